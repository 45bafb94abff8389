package com.next.funstion;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;

import com.next.data.NE_Common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NE_Fun_File {

	public static boolean deleteFile(String path) {
		return new File(path).delete();
	}

	/** The file path of a file or MediaStore uri, else null. */
	public static String getPathFromURI(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		try {
			Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						return cursor.getString(0);
					}
				} finally {
					cursor.close();
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	/** Copies the uri's stream into a temp file and returns its path, or null. */
	public String getPathFromInputStreamUri(Context context, Uri uri) {
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			File file = File.createTempFile("photo", ".jpg", context.getCacheDir());
			OutputStream out = new FileOutputStream(file);
			copy(in, out);
			out.close();
			return file.getPath();
		} catch (Exception e) {
			return null;
		}
	}

	/** Copies the stream to the end and closes it. */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		in.close();
	}

	/** Decodes a photo, sampled down so that no side is much above max. */
	public static Bitmap getBitmap(String path, int max) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= max) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/** Draws the middle of the bitmap that has the rect's shape over the whole rect. */
	public static void drawCrop(Canvas canvas, Bitmap bitmap, Rect dst) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		float scale = Math.min((float) w / dst.width(), (float) h / dst.height());
		int cw = (int) (dst.width() * scale), ch = (int) (dst.height() * scale);
		Rect src = new Rect((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
		canvas.drawBitmap(bitmap, src, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	/** Writes the picture as a JPEG into the save folder and returns its path, or null. */
	public static String saveBitmap(Context context, Bitmap bitmap) {
		File dir = new File(NE_Common.getPathToSave(context));
		dir.mkdirs();
		File file = new File(dir, "NE_" + System.currentTimeMillis() + ".jpg");
		try {
			OutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
			out.close();
			return file.getPath();
		} catch (Exception e) {
			return null;
		}
	}
}
