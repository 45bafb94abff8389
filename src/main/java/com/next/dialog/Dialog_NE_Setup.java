package com.next.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.next.collagelib.R;

/**
 * The unlock dialog: an entry unlocks by watching a rewarded ad. There is no ad network here, so
 * no ad ever loads: onLoadDone and onActive are never called. Close calls onClose, cancelling
 * calls onCancel. The caller does the unlocking.
 */
public class Dialog_NE_Setup extends AlertDialog {

	String textMessLoadDone;

	public Dialog_NE_Setup(Activity activity, final ReadyListener listener) {
		super(activity);
		setMessage("");
		setButton(BUTTON_NEGATIVE, activity.getString(R.string.Close), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onClose();
			}
		});
		setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onCancel();
			}
		});
	}

	/** The message shown once an ad has loaded. */
	public void setTextMessLoadDone(String text) {
		textMessLoadDone = text;
	}

	public void setTextLoad(int resId) {
		setTitle(resId);
	}

	public void setTextMess(String text) {
		setMessage(text);
	}

	public interface ReadyListener {
		void onLoadDone();

		void onActive();

		void onClose();

		void onCancel();
	}
}
