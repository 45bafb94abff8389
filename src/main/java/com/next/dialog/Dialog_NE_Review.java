/*
 * Builds a rating prompt whose positive button first stores KEY_RATED as true, which
 * NE_Fun_MainActivity reads to hide the star line. It then opens the store page for this app's own
 * package through NE_Installer.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_Pref;
import com.next.store.NE_Installer;

/**
 * Asks for a rating: Rate opens this app's store page and remembers that the user rated.
 */
public class Dialog_NE_Review extends AlertDialog {

	public static final String KEY_RATED = "KEY_RATED";

	public Dialog_NE_Review(final Activity activity) {
		super(activity);
		setMessage(activity.getString(R.string.ratecontent));
		setButton(BUTTON_POSITIVE, activity.getString(R.string.Review), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				new NE_Fun_Pref(activity).set(KEY_RATED, true);
				new NE_Installer(activity).goTOAppGP(activity.getPackageName(), "");
			}
		});
		// Close only dismisses and leaves KEY_RATED unset, so the prompt can be offered again.
		setButton(BUTTON_NEGATIVE, activity.getString(R.string.Close), (OnClickListener) null);
	}
}
