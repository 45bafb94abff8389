/*
 * Shows frame thumbnails in a four-column grid, each cell a square one fifth of the screen width.
 * Each thumbnail is loaded by Picasso from the url that NE_Common.getUrl builds from its path. The
 * adapter keeps its own list, filled from the constructor's list and replaced by setList, so one
 * dialog can be reused for several categories. A tap dismisses the dialog first and then hands the
 * chosen photo to the listener.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.next.bean.NE_Photo;
import com.next.data.NE_Common;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of frame thumbnails; a pick goes to the listener and closes the dialog.
 */
public class Dialog_NE_Frames extends AlertDialog {

	ArrayAdapter<NE_Photo> adapter;

	public Dialog_NE_Frames(final Activity activity, List<NE_Photo> list, final ReadyListener listener) {
		super(activity);
		final int size = activity.getResources().getDisplayMetrics().widthPixels / 5;
		adapter = new ArrayAdapter<NE_Photo>(activity, 0, new ArrayList<NE_Photo>()) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell is reused when there is one, and each cell gets the square size
				// set again.
				ImageView img = convertView == null ? new ImageView(activity) : (ImageView) convertView;
				img.setLayoutParams(new GridView.LayoutParams(size, size));
				Picasso.with(activity).load(NE_Common.getUrl(activity, getItem(position).getUrlThuml())).into(img);
				return img;
			}
		};
		// A null list gives an empty grid until setList fills it.
		if (list != null) {
			adapter.addAll(list);
		}
		GridView grid = new GridView(activity);
		grid.setNumColumns(4);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dismiss();
				listener.onItemClick(adapter.getItem(position));
			}
		});
		setView(grid);
	}

	/**
	 * The list must not be null here; the title and contents change in place, even while the
	 * dialog is showing.
	 */
	public void setList(String title, List<NE_Photo> list) {
		setTitle(title);
		adapter.clear();
		adapter.addAll(list);
	}

	public interface ReadyListener {
		void onItemClick(NE_Photo photo);
	}
}
