package com.next.funstion;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.next.muiltipicklib.R;

public class NE_Fun_Edior {

	/**
	 * Picks a photo with request 305; the activity's result hands it to the outside editor. The
	 * third argument is not used.
	 */
	public static void freeEditor(Activity activity, View v, Object extra) {
		if (v != null) {
			v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_press));
		}
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 305);
	}
}
