/*
 * Builds its layout in code, then composes the picture once in onCreate when LISTPHOTO is present.
 * show allocates a size-by-size bitmap and compose draws into it; the same bitmap is shown and
 * kept in bmResult for Save. With a single path, the same photo serves as both background and
 * foreground.
 */
package com.next.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_File;

/**
 * Blur square: the first photo of LISTPHOTO blurred as a square background and the last one
 * fitted on it. Save writes the square into the save folder.
 */
public class NE_BlurActivity extends Activity {

	int size;
	ImageView imgResult;
	Bitmap bmResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The square is the screen width capped at 1080 px, and that value also bounds the decode
		// size.
		size = Math.min(getResources().getDisplayMetrics().widthPixels, 1080);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		imgResult = new ImageView(this);
		root.addView(imgResult, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		Button btnSave = new Button(this);
		btnSave.setText(R.string.Save);
		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (bmResult != null) {
					// Save does nothing before a picture exists; if the write fails, the message
					// shows a null path.
					Toast.makeText(getBaseContext(), getString(R.string.saveto, NE_Fun_File.saveBitmap(getBaseContext(), bmResult)), Toast.LENGTH_LONG).show();
				}
			}
		});
		root.addView(btnSave);
		setContentView(root);

		String[] listPhoto = getIntent().getStringArrayExtra("LISTPHOTO");
		if (listPhoto != null) {
			show(listPhoto);
		}
	}

	void show(String[] paths) {
		bmResult = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		compose(new Canvas(bmResult), paths);
		imgResult.setImageBitmap(bmResult);
	}

	protected void compose(Canvas canvas, String[] paths) {
		// getBitmap samples by powers of two, so each photo larger than size arrives with its
		// longer side between size and about twice that.
		Bitmap back = NE_Fun_File.getBitmap(paths[0], size);
		Bitmap front = NE_Fun_File.getBitmap(paths[paths.length - 1], size);
		// Scaled down to a sixteenth and drawn back up with filtering, the background blurs.
		Bitmap small = Bitmap.createScaledBitmap(back, Math.max(1, back.getWidth() / 16), Math.max(1, back.getHeight() / 16), true);
		NE_Fun_File.drawCrop(canvas, small, new Rect(0, 0, size, size));
		// The foreground is fitted whole: for a 1080 square and a 2000×1000 photo, scale is 0.54,
		// so it is drawn at 1080×540 and placed 270 px from the top.
		float scale = Math.min((float) size / front.getWidth(), (float) size / front.getHeight());
		int w = (int) (front.getWidth() * scale), h = (int) (front.getHeight() * scale);
		canvas.drawBitmap(front, null, new Rect((size - w) / 2, (size - h) / 2, (size + w) / 2, (size + h) / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
	}
}
