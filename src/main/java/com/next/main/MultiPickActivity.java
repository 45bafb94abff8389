/*
 * Loads the image paths once in onCreate and shows them as a three-column grid of square
 * thumbnails under a Done button. Selection lives in listSelected: a tap toggles a path, redraws
 * the grid so that selected cells are dimmed, and finishes once the count reaches numberPhoto.
 * done returns the selection as a string array with RESULT_OK, or with RESULT_CANCELED when
 * nothing is selected. Subclasses can replace the source of paths by overriding loadPaths and the
 * tap by overriding onPhotoClick.
 */
package com.next.main;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.next.collagelib.R;

import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The in-app photo picker: the device's images in a grid. Picking KEY_NUMBER_PHOTO of them, or
 * Done after fewer, returns their paths in all_path.
 */
public class MultiPickActivity extends Activity {

	List<String> listPath;
	ArrayList<String> listSelected = new ArrayList<>();
	int numberPhoto;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without KEY_NUMBER_PHOTO, the first pick finishes the screen; a value of zero or less
		// also finishes on the first tap.
		numberPhoto = getIntent().getIntExtra("KEY_NUMBER_PHOTO", 1);
		// This list is loaded before the adapter is built, because the adapter wraps this same
		// list object.
		listPath = loadPaths();
		final int size = getResources().getDisplayMetrics().widthPixels / 3;

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Button btnDone = new Button(this);
		btnDone.setText(R.string.done);
		btnDone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				done();
			}
		});
		root.addView(btnDone);

		adapter = new ArrayAdapter<String>(this, 0, listPath) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView img = convertView == null ? new ImageView(MultiPickActivity.this) : (ImageView) convertView;
				img.setLayoutParams(new GridView.LayoutParams(size, size));
				Picasso.with(MultiPickActivity.this).load(new File(getItem(position))).resize(size, size).centerCrop().into(img);
				// The dimming is set again on every bind, so a recycled cell does not keep another
				// photo's selection state.
				img.setAlpha(listSelected.contains(getItem(position)) ? 0.4f : 1f);
				return img;
			}
		};
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onPhotoClick(listPath.get(position));
			}
		});
		root.addView(grid);
		setContentView(root);
	}

	/** The paths of the device's images, newest first. */
	protected List<String> loadPaths() {
		List<String> list = new ArrayList<>();
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				list.add(cursor.getString(0));
			}
			cursor.close();
		}
		return list;
	}

	/** A tap selects a photo, or unselects it. */
	protected void onPhotoClick(String path) {
		// remove returns false when the path was not selected, so this one call both tests the
		// path and unselects it.
		if (!listSelected.remove(path)) {
			listSelected.add(path);
		}
		adapter.notifyDataSetChanged();
		if (listSelected.size() >= numberPhoto) {
			done();
		}
	}

	void done() {
		// The all_path extra is attached even on cancel, as an empty array.
		setResult(listSelected.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra("all_path", listSelected.toArray(new String[0])));
		finish();
	}
}
