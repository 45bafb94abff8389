/*
 * Finds a view by id and sets its visibility, skipping ids that are not found.
 */
package com.next.funstion;

import android.app.Activity;

public class NE_Fun_visiableView {

	public static void set(Activity activity, int id, int visibility) {
		NE_Fun_ItemActivity.setVisiableView(activity.findViewById(id), visibility);
	}
}
