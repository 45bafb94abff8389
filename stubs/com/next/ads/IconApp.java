/*
 * Stand-in for the ad library's app-icon ads: there is no ad network here, so it shows none.
 */
package com.next.ads;

import android.app.Activity;

import com.next.store.NE_Store_Main;

public class IconApp {

	public static void load(Activity activity, NE_Store_Main store) {
	}

	public static void resume(Activity activity) {
	}
}
