package com.next.data;

import android.content.Context;
import android.os.Environment;

import com.next.collagelib.R;

public class NE_Common {

	/** Work folder for the crop output; its parent is the storage root. */
	public static final String SDCARD_TEMP_FILE = Environment.getExternalStorageDirectory().getPath() + "/.moneyframes/";

	/** The folder that the editor, blur and grid screens save into. */
	public static String getPathToSave(Context context) {
		return Environment.getExternalStorageDirectory().getPath() + "/" + context.getString(R.string.app_name).replace(" ", "") + "/";
	}

	/** A frame's path on the frames server as a full url; a url with a scheme stays as it is. */
	public static String getUrl(Context context, String path) {
		return path.contains("://") ? path : context.getString(R.string.url_frames) + path;
	}
}
