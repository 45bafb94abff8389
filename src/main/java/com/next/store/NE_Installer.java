package com.next.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class NE_Installer {

	Activity activity;

	public NE_Installer(Activity activity) {
		this.activity = activity;
	}

	public static boolean isInstalled(Context context, String packageName) {
		try {
			// Only the lookup's success matters; NameNotFoundException means the package is not
			// installed.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Opens the app's store page; the store knows the app by its package name. */
	public void goTOAppGP(String packageName, String packageId) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}
}
