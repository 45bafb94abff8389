/*
 * Shows an edit box prefilled with the given text; Done passes the box's current text to the
 * listener's onOk.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.next.collagelib.R;

/**
 * Edits a text before it is added to the photo.
 */
public class Dialog_NE_SMS extends AlertDialog {

	public Dialog_NE_SMS(Activity activity, String text, final ReadyListener listener) {
		super(activity);
		final EditText edtText = new EditText(activity);
		edtText.setText(text);
		setView(edtText);
		setButton(BUTTON_POSITIVE, activity.getString(R.string.done), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The text is read when the button is tapped, so it includes the user's edits;
				// cancelling reaches no listener.
				listener.onOk(edtText.getText().toString());
			}
		});
	}

	public interface ReadyListener {
		void onOk(String text);
	}
}
