/*
 * Checks, under Robolectric, how the main screen and store screen use store data from the local
 * stub server, and how the update check behaves when no server answers. Each test that needs the
 * server calls startServer before creating an activity, then waits with idleFor so background
 * fetches and main-looper callbacks can finish. The tests observe results through started intents,
 * view text and visibility, and the banner's listener, which they read by reflection. The last
 * test drives NE_CheckUpdate directly and records each listener callback in a list.
 */
package com.next.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.next.ads.BannerNE;
import com.next.dialog.Dialog_NE_Video;
import com.next.moneyphotoframes.R;
import com.next.store.NE_CheckUpdate;
import com.next.store.NE_Store_Main;
import com.next.stubserver.NE_StubServer;

import net.sjava.advancedasynctask.AdvancedAsyncTask;
import net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class NE_StoreTest extends NE_TestBase {

	@Test
	public void houseAdFromStoreAndVideoPopupWhileOn() throws Exception {
		// The server must be up before the activity is created so the store fetch can succeed;
		// idleFor waits in real time because that fetch runs off the main thread.
		startServer();
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		idleFor(3500);
		assertEquals("Money Collage", text(main, R.id.name1));
		assertEquals(View.VISIBLE, main.findViewById(R.id.tvwTitle).getVisibility());
		// The video dialog is started by the main activity itself during the idle, not by the
		// test.
		Intent video = shadowOf(main).getNextStartedActivity();
		assertEquals(Dialog_NE_Video.class.getName(), video.getComponent().getClassName());
		main.findViewById(R.id.btnC).performClick();
		assertEquals("market://details?id=com.example.moneycollage", shadowOf(main).getNextStartedActivity().getDataString());

		((ViewGroup) start(Dialog_NE_Video.class, video).findViewById(android.R.id.content)).getChildAt(0).performClick();
		main = start(NE_MainActivity.class, new Intent());
		idleFor(3500);
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void failedBannerAsksOnceAndFallsBackToHouseAd() throws Exception {
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		idleFor(1500);
		BannerNE banner = main.findViewById(R.id.bannerView);
		BannerNE.ReadyListener failed = listener(banner);
		// With no server, one failure leaves the same listener on the banner, so no new one is
		// set.
		failed.onFail();
		assertSame(failed, listener(banner));

		startServer();
		main = start(NE_MainActivity.class, new Intent());
		idleFor(1500);
		banner = main.findViewById(R.id.bannerView);
		main.showBanner(main);
		// Even after twenty failures the house ad still shows the first store app.
		for (int i = 0; i < 20; i++) {
			listener(banner).onFail();
		}
		assertEquals("Money Collage", text(main, R.id.name1));

		// Once all three store apps count as installed, the next failure hides the house-ad frame
		// instead of showing one.
		for (String name : new String[] { "com.example.moneycollage", "com.example.framestudio", "com.example.blurcamera" }) {
			PackageInfo installed = new PackageInfo();
			installed.packageName = name;
			shadowOf(main.getPackageManager()).installPackage(installed);
		}
		listener(banner).onFail();
		assertEquals(View.GONE, main.findViewById(R.id.adsframes1).getVisibility());
	}

	/**
	 * The field is package-private in another package, so only reflection can reach it.
	 */
	static BannerNE.ReadyListener listener(BannerNE banner) throws Exception {
		Field field = BannerNE.class.getDeclaredField("listener");
		field.setAccessible(true);
		return (BannerNE.ReadyListener) field.get(banner);
	}

	@Test
	public void moreAppsListsStoreAppsAndOpensOne() throws Exception {
		startServer();
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		main.onRecomandClick(null);
		NE_StoreActivity store = (NE_StoreActivity) next(main);
		idleFor(1500);
		assertEquals(3, store.listView.getCount());
		// Position 1 is the second of the three apps, so its market link names framestudio.
		store.listView.performItemClick(null, 1, 1);
		assertEquals("market://details?id=com.example.framestudio", shadowOf(store).getNextStartedActivity().getDataString());
	}

	@Test
	public void storeFailsWithoutServerAndTimesOutWhenSilent() throws Exception {
		final List<String> calls = new ArrayList<>();
		NE_CheckUpdate.ReadyListener listener = new NE_CheckUpdate.ReadyListener() {

			@Override
			public void onTimeOutOrCancel(NE_Store_Main objAppMain) {
				calls.add("timeout " + objAppMain);
			}

			@Override
			public void onReady(NE_Store_Main objAppMain) {
				calls.add("ready " + objAppMain);
			}
		};
		Activity activity = Robolectric.setupActivity(Activity.class);
		// With nothing listening on the port, the request fails at once, and the listener gets
		// onReady with a null store long before the 5000 ms timer ends.
		new NE_CheckUpdate(activity, listener, new AdvancedAsyncTaskCancelTimer(5000, 5000)).executeOnExecutor(AdvancedAsyncTask.getThreadPoolExecutor(), "");
		idleFor(1500);
		assertEquals("[ready null]", calls.toString());

		// The socket binds the stub port but never accepts, so the request connects and then
		// waits; only the timer can end it.
		ServerSocket silent = new ServerSocket(NE_StubServer.PORT, 5, InetAddress.getByName("127.0.0.1"));
		new NE_CheckUpdate(activity, listener, new AdvancedAsyncTaskCancelTimer(5000, 5000)).executeOnExecutor(AdvancedAsyncTask.getThreadPoolExecutor(), "");
		// This advances the main looper's clock by the timer's full 5 seconds, so onFinish cancels
		// the task and onTimeOutOrCancel receives null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// Closing the socket frees the port for later tests that start the stub server.
		silent.close();
		assertEquals("[ready null, timeout null]", calls.toString());
	}
}
