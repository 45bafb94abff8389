/*
 * Robolectric tests of the single-photo editor, driven through its function grid as a user would.
 * Each test opens NE_ItemActivity on a generated red photo, taps entries found by their display
 * name, and checks the resulting views, dialogs, preferences and saved files. Helpers open the
 * editor with the first-run frames flag set or cleared, locate and tap entries, and simulate a
 * one-move drag.
 */
package com.next.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.next.bean.NE_HL;
import com.next.bean.NE_Photo;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.dialog.Dialog_NE_Frames;
import com.next.dialog.Dialog_NE_Setup;
import com.next.funstion.NE_Fun_Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class NE_ItemActivityTest extends NE_TestBase {

	/** Opens the editor as the main screen does; the frames dialog shows by itself only the first time. */
	ActivityController<NE_ItemActivity> open(boolean first) throws Exception {
		// This flag decides whether the frames dialog opens on its own after start.
		new NE_Fun_Pref(app).set("KEY_SHOWFRAMES_START", first);
		// Writes a 60 by 40 red picture to the cache and passes its file uri as the intent data.
		Uri photo = Uri.fromFile(new File(photo(app.getCacheDir(), "photo.png", 60, 40, Color.RED)));
		return Robolectric.buildActivity(NE_ItemActivity.class, new Intent(Intent.ACTION_SEND).setData(photo)).setup();
	}

	static NE_HL entry(NE_ItemActivity editor, int name) {
		for (int i = 0; i < editor.listFuntions.size(); i++) {
			// Matches on the displayed name, so entries are found whatever their order; returns
			// null when no entry has that name.
			if (editor.getString(name).equals(editor.listFuntions.get(i).getName())) {
				return editor.listFuntions.get(i);
			}
		}
		return null;
	}

	static void tap(NE_ItemActivity editor, int name) {
		int position = editor.listFuntions.indexOf(entry(editor, name));
		// Clicks the entry's grid position, which goes through the same item listener as a real
		// tap.
		editor.hlFuntion.performItemClick(null, position, position);
	}

	static void drag(View view, float x, float y, float toX, float toY) {
		// One down event and one move event are enough for both a sticker drag and a painted
		// segment.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
	}

	@Test
	public void firstOpenShowsFramesOnce() throws Exception {
		NE_ItemActivity editor = open(true).get();
		assertEquals(Color.RED, ((BitmapDrawable) editor.imgPhoto.getDrawable()).getBitmap().getPixel(1, 1));
		// No dialog right after start: the frames dialog is delayed and appears within 1700 ms of
		// idle time.
		assertNull(ShadowDialog.getLatestDialog());
		idleFor(1700);
		Dialog frames = ShadowDialog.getLatestDialog();
		assertTrue(frames instanceof Dialog_NE_Frames);
		assertEquals("Select a frame", ShadowToast.getTextOfLatestToast());
		// The first automatic show clears the flag, so a second open with it cleared adds no new
		// dialog.
		assertFalse(new NE_Fun_Pref(app).getBoolean("KEY_SHOWFRAMES_START", true));
		open(false);
		idleFor(1700);
		assertSame(frames, ShadowDialog.getLatestDialog());
	}

	@Test
	public void framePickSetsFrameAndRecentKeepsFifty() throws Exception {
		startServer();
		ActivityController<NE_ItemActivity> controller = open(false);
		NE_ItemActivity editor = controller.get();
		tap(editor, R.string.Frames);
		// The frames dialog lists 35 frames; picking item 3 loads that frame into imgFrame once
		// the loader has run.
		assertEquals(35, items(ShadowDialog.getLatestDialog()).getCount());
		pick(ShadowDialog.getLatestDialog(), 3);
		idleFor(1500);
		assertNotNull(editor.imgFrame.getDrawable());
		String thumb = Data_NE_Money.init().get(3).getUrlThuml();
		tap(editor, R.string.Frames);
		// Picking the same frame again leaves a single recent entry, so repeats are not
		// duplicated.
		pick(ShadowDialog.getLatestDialog(), 3);
		assertEquals(1, editor.listRecent.size());
		assertEquals(thumb, editor.listRecent.get(0).getUrlThuml());

		// The list holds 61 entries before the next pick; after it, the list is cut to 50 with the
		// new pick first.
		for (int i = 0; i < 60; i++) {
			editor.listRecent.add(new NE_Photo("/t" + i, "/f" + i, "Test"));
		}
		tap(editor, R.string.Frames);
		pick(ShadowDialog.getLatestDialog(), 5);
		assertEquals(50, editor.listRecent.size());
		// After pause, stop and destroy, a fresh editor reads the same 50 entries from
		// preferences: newest first, the earlier pick second.
		controller.pause().stop().destroy();
		editor = open(false).get();
		assertEquals(50, editor.listRecent.size());
		assertEquals(Data_NE_Money.init().get(5).getUrlThuml(), editor.listRecent.get(0).getUrlThuml());
		assertEquals(thumb, editor.listRecent.get(1).getUrlThuml());
	}

	@Test
	public void recentIsEmptyOrListsHistory() throws Exception {
		NE_ItemActivity editor = open(false).get();
		tap(editor, R.string.Recent);
		// With no history, the recent entry only shows a toast and opens no dialog.
		assertEquals("List recent is empty.", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		editor.listRecent.add(new NE_Photo("/t1", "/f1", "Test"));
		editor.listRecent.add(new NE_Photo("/t2", "/f2", "Test"));
		tap(editor, R.string.Recent);
		// With history, the dialog lists entries in list order.
		assertEquals("/t1", ((NE_Photo) items(ShadowDialog.getLatestDialog()).getItem(0)).getUrlThuml());
	}

	@Test
	public void photoAndTextStickersMove() throws Exception {
		NE_ItemActivity editor = open(false).get();
		tap(editor, R.string.AddPhoto);
		Intent request = shadowOf(editor).getNextStartedActivity();
		// AddPhoto asks the picker for exactly one photo.
		assertEquals(1, request.getIntExtra("KEY_NUMBER_PHOTO", 0));
		String sticker = photo(app.getCacheDir(), "sticker.png", 10, 10, Color.BLUE);
		shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[] { sticker }));
		View image = editor.frameMain.getChildAt(editor.frameMain.getChildCount() - 1);
		// The picked file becomes the topmost child of the square, at widthSticker.
		assertEquals(editor.widthSticker, image.getLayoutParams().width);
		drag(image, 10, 10, 30, 45);
		// Down at (10,10) and a move to (30,45) shift the sticker by 20 and 35.
		assertEquals(20f, image.getTranslationX(), 0.1);
		assertEquals(35f, image.getTranslationY(), 0.1);

		tap(editor, R.string.Text);
		// Text lists four preset messages; the second prefills the edit box, and OK adds the
		// edited text as the top child.
		assertEquals(4, items(ShadowDialog.getLatestDialog()).getCount());
		pick(ShadowDialog.getLatestDialog(), 1);
		EditText edit = (EditText) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
		assertEquals("Lucky money for you", edit.getText().toString());
		edit.setText("Lucky you");
		button(AlertDialog.BUTTON_POSITIVE);
		TextView text = (TextView) editor.frameMain.getChildAt(editor.frameMain.getChildCount() - 1);
		assertEquals("Lucky you", text.getText().toString());
	}

	@Test
	public void borderOverlayAndPaintColours() throws Exception {
		NE_ItemActivity editor = open(false).get();
		tap(editor, R.string.Border);
		pick(ShadowDialog.getLatestDialog(), 2);
		// Border item 2 colours the photo's background and pads it.
		assertEquals(0xFFD32F2F, ((ColorDrawable) editor.imgPhoto.getBackground()).getColor());
		assertTrue(editor.imgPhoto.getPaddingLeft() > 0);

		tap(editor, R.string.Color);
		pick(ShadowDialog.getLatestDialog(), 2);
		// The same item picked as overlay keeps the colour, with alpha 0x66.
		assertEquals(0x66D32F2F, ((ColorDrawable) editor.viewOverlay.getBackground()).getColor());

		tap(editor, R.string.paint);
		pick(ShadowDialog.getLatestDialog(), 1);
		drag(editor.imgPaint, 10, 10, 50, 10);
		// A stroke from (10,10) to (50,10) covers (30,10) in the chosen paint colour.
		assertEquals(Color.BLACK, ((BitmapDrawable) editor.imgPaint.getDrawable()).getBitmap().getPixel(30, 10));
	}

	@Test
	public void saveWritesPictureThatMainScreenCounts() throws Exception {
		NE_ItemActivity editor = open(false).get();
		tap(editor, R.string.Save);
		// Saving writes one file to the save folder, and a freshly started main screen counts it.
		assertEquals(1, new File(NE_Common.getPathToSave(app)).list().length);
		assertEquals("1 Saved photos", text(start(NE_MainActivity.class, new Intent()), R.id.tvwPhotoSaved));
	}

	@Test
	public void lockedFramesAskForUnlock() throws Exception {
		NE_ItemActivity editor = open(false).get();
		// A locked Frames entry opens the unlock dialog, and its negative button opens nothing
		// new. Once the entry is active, the frames dialog opens.
		entry(editor, R.string.Frames).setActive(app, false);
		tap(editor, R.string.Frames);
		Dialog setup = ShadowDialog.getLatestDialog();
		assertTrue(setup instanceof Dialog_NE_Setup);
		assertEquals("Watch a video to unlock Frames Photo Frames", ((TextView) setup.findViewById(android.R.id.message)).getText().toString());
		button(AlertDialog.BUTTON_NEGATIVE);
		assertSame(setup, ShadowDialog.getLatestDialog());

		entry(editor, R.string.Frames).setActive(app, true);
		tap(editor, R.string.Frames);
		assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_NE_Frames);
	}
}
