/*
 * Stand-in for the maker's ad library: there is no ad network here, so setting it up does nothing.
 */
package com.next.ads;

import android.app.Activity;

public class MCNE {

	public static void init(Activity activity) {
	}

	public static void admob_init(Activity activity) {
	}
}
