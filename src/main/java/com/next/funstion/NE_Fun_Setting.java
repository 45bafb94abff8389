/*
 * Window helpers: one hides the title bar and the status bar, and the other colours the status
 * bar.
 */
package com.next.funstion;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class NE_Fun_Setting {

	/** Call before setContentView. */
	public static void setFullScreen(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public static void setStatusBarColor(Activity activity, int color) {
		// setStatusBarColor exists from Lollipop on; older versions keep their default colour.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().setStatusBarColor(color);
		}
	}
}
