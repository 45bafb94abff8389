/*
 * Reads one app entry out of a JSON object into fields that the getters return unchanged. Each
 * value is read with optString or optBoolean, so a missing key leaves an empty string or false
 * instead of throwing.
 */
package com.next.bean;

import org.json.JSONObject;

/**
 * One app of the store data, read from its JSON object.
 */
public class NE_AdsApps {

	String name1;
	String packageName;
	String packageId;
	String iconUrl;
	String banner1;
	String banner2;
	String youtubePopup;
	boolean special;
	boolean highPriority;

	public NE_AdsApps(JSONObject obj) {
		// Field and key names differ here: name1 takes "name", packageId takes "id" and
		// highPriority takes "priority".
		name1 = obj.optString("name");
		packageName = obj.optString("package");
		packageId = obj.optString("id");
		iconUrl = obj.optString("icon");
		banner1 = obj.optString("banner1");
		banner2 = obj.optString("banner2");
		youtubePopup = obj.optString("youtube");
		special = obj.optBoolean("special");
		highPriority = obj.optBoolean("priority");
	}

	public String getName1() {
		return name1;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getPackageId() {
		return packageId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getBanner1() {
		return banner1;
	}

	public String getBanner2() {
		return banner2;
	}

	public String getYoutubePopup() {
		return youtubePopup;
	}

	public boolean isSpecial() {
		return special;
	}

	public boolean isHighPriority() {
		return highPriority;
	}
}
