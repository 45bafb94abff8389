/*
 * Background task that fetches the store description over the network and parses it into
 * NE_Store_Main. Its result or cancellation is reported to the listener through onPostExecute or
 * onCancelled.
 */
package com.next.store;

import android.app.Activity;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_File;

import net.sjava.advancedasynctask.AdvancedAsyncTask;
import net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the store JSON from the store url setting. A failure gives onReady(null); the timer's
 * cancel gives onTimeOutOrCancel(null).
 */
public class NE_CheckUpdate extends AdvancedAsyncTask<String, Void, NE_Store_Main> {

	Activity activity;
	ReadyListener listener;

	public NE_CheckUpdate(Activity activity, ReadyListener listener, AdvancedAsyncTaskCancelTimer timer) {
		super(timer);
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	protected NE_Store_Main doInBackground(String... params) {
		try {
			// The address comes from the url_store string resource and is read on the worker
			// thread.
			InputStream in = new URL(activity.getString(R.string.url_store)).openStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			NE_Fun_File.copy(in, out);
			return new NE_Store_Main(out.toString("UTF-8"));
		} catch (Exception e) {
			// Network, read and JSON errors all end here, so the listener's onReady must accept
			// null.
			return null;
		}
	}

	@Override
	protected void onPostExecute(NE_Store_Main result) {
		// Forwards the result as is, null included.
		listener.onReady(result);
	}

	@Override
	protected void onCancelled() {
		listener.onTimeOutOrCancel(null);
	}

	public interface ReadyListener {
		void onTimeOutOrCancel(NE_Store_Main objAppMain);

		void onReady(NE_Store_Main objAppMain);
	}
}
