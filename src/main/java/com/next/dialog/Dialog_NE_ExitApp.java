/*
 * Builds the exit confirmation from string resources when constructed; the caller only has to show
 * it.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.next.collagelib.R;

/**
 * Asks before closing the app: Yes finishes the activity, No keeps it.
 */
public class Dialog_NE_ExitApp extends AlertDialog {

	public Dialog_NE_ExitApp(final Activity activity) {
		super(activity);
		setMessage(activity.getString(R.string.exitapp));
		setButton(BUTTON_POSITIVE, activity.getString(R.string.Yes), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.finish();
			}
		});
		// A null listener makes No only dismiss the dialog; the cast selects the setButton
		// overload that takes a DialogInterface listener.
		setButton(BUTTON_NEGATIVE, activity.getString(R.string.No), (OnClickListener) null);
	}
}
