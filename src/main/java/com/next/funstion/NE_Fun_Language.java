package com.next.funstion;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class NE_Fun_Language {

	/** The languages of the settings dialog, in its order. */
	public static final String[] LANGUAGES = { "en", "vi" };

	/** Applies the language stored in KEY_LANGUAGE; none stored keeps the phone's. */
	public static void changeLanguage(Activity activity) {
		int index = new NE_Fun_Pref(activity).getInt("KEY_LANGUAGE", -1);
		if (index >= 0 && index < LANGUAGES.length) {
			Resources res = activity.getResources();
			Configuration config = res.getConfiguration();
			config.locale = new Locale(LANGUAGES[index]);
			res.updateConfiguration(config, res.getDisplayMetrics());
		}
	}
}
