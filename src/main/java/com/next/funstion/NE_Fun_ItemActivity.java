package com.next.funstion;

import android.app.Activity;
import android.view.View;

import com.next.bean.NE_HL;
import com.next.collagelib.R;

import java.util.List;

public class NE_Fun_ItemActivity {

	/** A missing view is skipped. */
	public static void setVisiableView(View view, int visibility) {
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

	/** Adds the Save entry to the function bar. */
	public static void addon(Activity activity, List<NE_HL> listFuntions) {
		listFuntions.add(new NE_HL(activity.getString(R.string.Save), android.R.drawable.ic_menu_save, NE_HL.TYPE_SAVE));
	}
}
