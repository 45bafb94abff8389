/*
 * Builds a two-by-two collage. On creation it asks the in-app picker for four photos and passes
 * the returned paths to the inherited show. compose then paints each photo, cropped, into one
 * quarter of the inherited square of side size. A cancelled pick, or a result without data, closes
 * the screen.
 */
package com.next.main;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;

import com.next.funstion.NE_Fun_File;

/**
 * Grid: up to 4 photos picked with MultiPickActivity, shown 2x2 in a square; Save as on the blur
 * screen.
 */
public class NE_GridFrameActivity extends NE_BlurActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, MultiPickActivity.class);
		intent.putExtra("KEY_NUMBER_PHOTO", 4);
		startActivityForResult(intent, 4);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && data != null) {
			show(data.getStringArrayExtra("all_path"));
		} else {
			finish();
		}
	}

	@Override
	protected void compose(Canvas canvas, String[] paths) {
		int half = size / 2;
		for (int i = 0; i < paths.length && i < 4; i++) {
			// i % 2 picks the column and i / 2 the row, so i = 3 gives left = half and top = half,
			// the bottom-right cell. The loop stops at four paths, so a shorter array leaves the
			// later cells empty.
			int left = i % 2 * half, top = i / 2 * half;
			NE_Fun_File.drawCrop(canvas, NE_Fun_File.getBitmap(paths[i], half), new Rect(left, top, left + half, top + half));
		}
	}
}
