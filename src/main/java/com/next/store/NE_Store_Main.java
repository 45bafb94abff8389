package com.next.store;

import android.content.Context;

import com.next.bean.NE_AdsApps;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The store data: every app of the store JSON, in its order.
 */
public class NE_Store_Main {

	List<NE_AdsApps> listApps = new ArrayList<>();

	public NE_Store_Main(String json) throws JSONException {
		JSONArray apps = new JSONObject(json).getJSONArray("apps");
		for (int i = 0; i < apps.length(); i++) {
			listApps.add(new NE_AdsApps(apps.getJSONObject(i)));
		}
	}

	/** Every app, installed or not. */
	public List<NE_AdsApps> getListAdsAppFull(Context context) {
		return listApps;
	}

	/** The apps that are not installed, in the store's order. */
	public List<NE_AdsApps> getListNoRandom(Context context) {
		List<NE_AdsApps> list = new ArrayList<>();
		for (NE_AdsApps app : listApps) {
			if (!NE_Installer.isInstalled(context, app.getPackageName())) {
				list.add(app);
			}
		}
		return list;
	}

	public List<NE_AdsApps> getListSpecial(Context context) {
		return getListFlagged(context, true);
	}

	public List<NE_AdsApps> getListHighPriority(Context context) {
		return getListFlagged(context, false);
	}

	/** The apps that are not installed and are special, or of high priority. */
	List<NE_AdsApps> getListFlagged(Context context, boolean special) {
		List<NE_AdsApps> list = new ArrayList<>();
		for (NE_AdsApps app : getListNoRandom(context)) {
			if (special ? app.isSpecial() : app.isHighPriority()) {
				list.add(app);
			}
		}
		return list;
	}
}
