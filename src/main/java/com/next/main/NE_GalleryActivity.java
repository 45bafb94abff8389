/*
 * Reuses the picker's grid but fills it from the files in the save folder, in listFiles order. A
 * tap opens the file in an outside viewer instead of selecting it.
 */
package com.next.main;

import android.content.Intent;
import android.net.Uri;

import com.next.data.NE_Common;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved pictures in a grid; a tap views one.
 */
public class NE_GalleryActivity extends MultiPickActivity {

	@Override
	protected List<String> loadPaths() {
		List<String> list = new ArrayList<>();
		File[] files = new File(NE_Common.getPathToSave(this)).listFiles();
		// listFiles returns null when the folder does not exist yet, which leaves the grid empty.
		if (files != null) {
			for (File file : files) {
				list.add(file.getPath());
			}
		}
		return list;
	}

	@Override
	protected void onPhotoClick(String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
		startActivity(intent);
	}
}
