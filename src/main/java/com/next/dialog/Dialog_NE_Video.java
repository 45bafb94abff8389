package com.next.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_Pref;

/**
 * Stand-in for the video-ad popup: there is no ad network here, so it shows only its close
 * button. Closing turns KEY_DIALOGVIDEOAD off; the main screen counts launches to turn it on.
 */
public class Dialog_NE_Video extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button close = new Button(this);
		close.setText(R.string.Close);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new NE_Fun_Pref(Dialog_NE_Video.this).set("KEY_DIALOGVIDEOAD", false);
				finish();
			}
		});
		setContentView(close);
	}
}
