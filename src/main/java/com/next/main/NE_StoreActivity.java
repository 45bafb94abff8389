/*
 * Lists the store's apps. On create it starts an NE_CheckUpdate download with a cancel timer, and
 * either outcome reaches show. show returns without change on null data, so the list then stays
 * empty. Each row is an icon and a name, and a tap hands the app's package to NE_Installer to open
 * its store page.
 */
package com.next.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.next.bean.NE_AdsApps;
import com.next.store.NE_CheckUpdate;
import com.next.store.NE_Installer;
import com.next.store.NE_Store_Main;

import it.sephiroth.android.library.picasso.Picasso;

import net.sjava.advancedasynctask.AdvancedAsyncTask;
import net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer;

/**
 * More apps: the store's apps with icon and name; a tap opens the app's store page.
 */
public class NE_StoreActivity extends Activity {

	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = new ListView(this);
		setContentView(listView);
		// Both callbacks go to show, so a timeout and a success share one path.
		new NE_CheckUpdate(this, new NE_CheckUpdate.ReadyListener() {

			@Override
			public void onTimeOutOrCancel(NE_Store_Main objAppMain) {
				show(objAppMain);
			}

			@Override
			public void onReady(NE_Store_Main objAppMain) {
				show(objAppMain);
			}
		}, new AdvancedAsyncTaskCancelTimer(5000, 5000)).executeOnExecutor(AdvancedAsyncTask.getThreadPoolExecutor(), "");
	}

	void show(NE_Store_Main store) {
		if (store == null) {
			return;
		}
		// Icons are a sixth of the screen width on each side, for example 180 px at 1080.
		final int size = getResources().getDisplayMetrics().widthPixels / 6;
		// Resource id 0 is not used for rows, because getView builds each one itself.
		final ArrayAdapter<NE_AdsApps> adapter = new ArrayAdapter<NE_AdsApps>(this, 0, store.getListAdsAppFull(this)) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				LinearLayout row = new LinearLayout(NE_StoreActivity.this);
				row.setGravity(Gravity.CENTER_VERTICAL);
				ImageView img = new ImageView(NE_StoreActivity.this);
				row.addView(img, new LinearLayout.LayoutParams(size, size));
				// Picasso fetches the icon by url asynchronously into the row's image.
				Picasso.with(NE_StoreActivity.this).load(getItem(position).getIconUrl()).into(img);
				TextView name = new TextView(NE_StoreActivity.this);
				name.setText(getItem(position).getName1());
				row.addView(name);
				return row;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NE_AdsApps app = adapter.getItem(position);
				// Only the package name and id of the tapped app are passed on.
				new NE_Installer(NE_StoreActivity.this).goTOAppGP(app.getPackageName(), app.getPackageId());
			}
		});
	}
}

