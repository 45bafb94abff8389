/*
 * Stand-in for the ad library's banner view: there is no ad network here, so a banner never loads
 * and the listener is never called.
 */
package com.next.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerNE extends View {

	ReadyListener listener;

	public BannerNE(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setReadyListener(ReadyListener listener) {
		this.listener = listener;
	}

	public void show() {
	}

	public interface ReadyListener {
		void onFail();

		void onShowComplete();

		void onNEComplete();
	}
}
