/*
 * Callers read each key with a default and write one key at a time to the private NE_PREF file.
 * Each set uses commit, which writes synchronously, so the value is stored by the time set
 * returns.
 */
package com.next.funstion;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class NE_Fun_Pref {

	SharedPreferences pref;

	public NE_Fun_Pref(Context context) {
		pref = context.getSharedPreferences("NE_PREF", Context.MODE_PRIVATE);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return pref.getBoolean(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return pref.getInt(key, defValue);
	}

	public String getString(String key, String defValue) {
		return pref.getString(key, defValue);
	}

	public void set(String key, boolean value) {
		pref.edit().putBoolean(key, value).commit();
	}

	public void set(String key, int value) {
		pref.edit().putInt(key, value).commit();
	}

	public void set(String key, String value) {
		pref.edit().putString(key, value).commit();
	}
}
