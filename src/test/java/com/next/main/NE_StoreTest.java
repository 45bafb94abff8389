package com.next.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.next.dialog.Dialog_NE_Video;
import com.next.moneyphotoframes.R;

import org.junit.Test;

public class NE_StoreTest extends NE_TestBase {

	@Test
	public void houseAdFromStoreAndVideoPopupWhileOn() throws Exception {
		startServer();
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		idleFor(2500);
		assertEquals("Money Collage", text(main, R.id.name1));
		assertEquals(View.VISIBLE, main.findViewById(R.id.tvwTitle).getVisibility());
		Intent video = shadowOf(main).getNextStartedActivity();
		assertEquals(Dialog_NE_Video.class.getName(), video.getComponent().getClassName());
		main.findViewById(R.id.btnC).performClick();
		assertEquals("market://details?id=com.example.moneycollage", shadowOf(main).getNextStartedActivity().getDataString());

		((ViewGroup) start(Dialog_NE_Video.class, video).findViewById(android.R.id.content)).getChildAt(0).performClick();
		main = start(NE_MainActivity.class, new Intent());
		idleFor(2500);
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void moreAppsListsStoreAppsAndOpensOne() throws Exception {
		startServer();
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		main.onRecomandClick(null);
		NE_StoreActivity store = (NE_StoreActivity) next(main);
		idleFor(500);
		assertEquals(3, store.listView.getCount());
		store.listView.performItemClick(null, 1, 1);
		assertEquals("market://details?id=com.example.framestudio", shadowOf(store).getNextStartedActivity().getDataString());
	}
}
