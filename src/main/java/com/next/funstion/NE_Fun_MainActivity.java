/*
 * Helpers for the main screen: one opens the settings dialog, and the other sets up the star line
 * from the KEY_RATED flag that Dialog_NE_Review stores.
 */
package com.next.funstion;

import android.app.Activity;
import android.view.View;

import com.next.dialog.Dialog_NE_Review;
import com.next.dialog.Dialog_NE_Setting;
import com.next.moneyphotoframes.R;

public class NE_Fun_MainActivity {

	public static void showMenu(Activity activity, View v, Dialog_NE_Setting.ReadyListener listener) {
		new Dialog_NE_Setting(activity, listener).show();
	}

	/** The star line leads to rating; it is hidden once the user has rated. */
	public static void initLineStar(final Activity activity) {
		View lineStar = activity.findViewById(R.id.lineStar);
		if (new NE_Fun_Pref(activity).getBoolean(Dialog_NE_Review.KEY_RATED, false)) {
			NE_Fun_ItemActivity.setVisiableView(lineStar, View.GONE);
		} else if (lineStar != null) {
			lineStar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					new Dialog_NE_Review(activity).show();
				}
			});
		}
	}
}
