/*
 * Robolectric tests of the start screen and the screens it opens. They cover launch counting, the
 * saved-picture count, rating, the language and pick-method menu, and exit confirmation. They also
 * follow each photo-picking path through permissions, the in-app picker, the chooser, crop and
 * camera, plus the blur and grid collages, the saved-pictures gallery and the hand-off to an
 * outside editor. Each test starts NE_MainActivity, calls a click handler directly, follows the
 * started intents and feeds results back with receiveResult.
 */
package com.next.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import com.next.data.NE_Common;
import com.next.funstion.NE_Fun_Pref;
import com.next.moneyphotoframes.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

public class NE_MainActivityTest extends NE_TestBase {

	@Test
	public void startShowsSavedCountAndCountsLaunches() throws Exception {
		NE_Fun_Pref pref = new NE_Fun_Pref(app);
		// The counter starts at 29 with the video-ad flag off. One start raises it to 30 and
		// leaves the flag off; the next start resets it to 1 and sets the flag.
		pref.set("KEY_DIALOGVIDEOAD", false);
		pref.set("KEY_DIALOGVIDEOAD_COUNT", 29);
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		// The start screen runs full screen.
		assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals("0 Saved photos", text(main, R.id.tvwPhotoSaved));
		assertEquals("", text(main, R.id.name1));
		assertEquals(30, pref.getInt("KEY_DIALOGVIDEOAD_COUNT", 0));
		assertFalse(pref.getBoolean("KEY_DIALOGVIDEOAD", true));

		File dir = new File(NE_Common.getPathToSave(app));
		// Two pictures in the save folder make the next start show 2.
		photo(dir, "a.png", 4, 4, 0xFF00FF00);
		photo(dir, "b.png", 4, 4, 0xFF00FF00);
		main = start(NE_MainActivity.class, new Intent());
		assertEquals("2 Saved photos", text(main, R.id.tvwPhotoSaved));
		assertEquals(1, pref.getInt("KEY_DIALOGVIDEOAD_COUNT", 0));
		assertTrue(pref.getBoolean("KEY_DIALOGVIDEOAD", false));
	}

	@Test
	public void rateOpensStorePageAndHidesStarLine() {
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		assertEquals(View.VISIBLE, main.findViewById(R.id.lineStar).getVisibility());
		main.onRateClick(new View(main));
		// Accepting the rating dialog opens this app's store page, and from the next start the
		// star line is gone.
		button(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.next.moneyphotoframes", shadowOf(main).getNextStartedActivity().getDataString());
		main = start(NE_MainActivity.class, new Intent());
		assertEquals(View.GONE, main.findViewById(R.id.lineStar).getVisibility());
	}

	@Test
	public void menuChangesLanguageAndPickMethod() {
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		main.showMenu(new View(main));
		// Menu item 1 switches the language: the labels change at once and stay changed on a new
		// start.
		pick(ShadowDialog.getLatestDialog(), 1);
		assertEquals("Làm mờ", text(main, R.id.tvwBlur));
		assertEquals("Bắt đầu", text(main, R.id.tvwMagic));
		assertEquals("Ghép ảnh", text(main, R.id.tvwCollage));
		assertEquals("0 Ảnh đã lưu", text(main, R.id.tvwPhotoSaved));
		assertEquals("Làm mờ", text(start(NE_MainActivity.class, new Intent()), R.id.tvwBlur));

		main.showMenu(new View(main));
		pick(ShadowDialog.getLatestDialog(), 3);
		// Menu item 3 stores 180 as the pick method, the value the chooser test below sets.
		assertEquals(180, new NE_Fun_Pref(app).getInt("KEY_METHOD_SELECTPHOTO", 0));
	}

	@Test
	public void backAsksBeforeExit() {
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		// Back is consumed and asks first: negative keeps the screen, positive finishes it.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		button(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		button(AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void startPicksInAppAndOpensEditor() throws Exception {
		// The picker's item 0 resolves to this file, so the editor must receive its path.
		Media.paths = new String[] { photo(app.getCacheDir(), "p.png", 8, 8, Color.RED) };
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		main.onStartClick(new View(main));
		Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
		MultiPickActivity picker = (MultiPickActivity) next(main);
		// Start asks the picker for one photo, and tapping item 0 finishes the picker at once with
		// its result.
		assertEquals(1, picker.numberPhoto);
		((GridView) child(picker, 1)).performItemClick(null, 0, 0);
		assertTrue(picker.isFinishing());
		shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		Intent editor = shadowOf(main).getNextStartedActivity();
		assertEquals(NE_ItemActivity.class.getName(), editor.getComponent().getClassName());
		assertEquals(Media.paths[0], editor.getData().getPath());

		// A cancelled pick starts nothing.
		shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void startPicksWithChooserOrCropAfterPermission() throws Exception {
		// Without write permission, start first requests it; granting it with pick method 180
		// opens a chooser.
		shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		new NE_Fun_Pref(app).set("KEY_METHOD_SELECTPHOTO", 180);
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		main.onStartClick(new View(main));
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
		main.onRequestPermissionsResult(1, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, new int[] { PackageManager.PERMISSION_GRANTED });
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Uri content = Uri.parse("content://photos/1");
		// A content uri from the chooser is copied to a file with the same bytes, and the editor
		// opens on that copy.
		shadowOf(app.getContentResolver()).registerInputStream(content, new ByteArrayInputStream("jpeg".getBytes()));
		shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(content));
		File copy = new File(shadowOf(main).getNextStartedActivity().getData().getPath());
		assertEquals("jpeg", new String(Files.readAllBytes(copy.toPath())));

		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		new NE_Fun_Pref(app).set("KEY_METHOD_SELECTPHOTO", 190);
		// With permission already granted and method 190, onCheckPermission goes straight to a
		// crop request that writes to temp.jpg, created before the request.
		ActivityController<NE_MainActivity> controller = Robolectric.buildActivity(NE_MainActivity.class).setup();
		main = controller.get();
		main.onCheckPermission();
		Intent crop = shadowOf(main).getNextStartedActivity();
		File temp = new File(NE_Common.SDCARD_TEMP_FILE, "temp.jpg");
		assertEquals(Uri.fromFile(temp), crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		assertTrue(temp.exists());
		// The crop result opens the editor on the temp file, and destroying the screen deletes it.
		shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null);
		assertEquals(Uri.fromFile(temp), shadowOf(main).getNextStartedActivity().getData());
		controller.destroy();
		assertFalse(temp.exists());
	}

	@Test
	public void blurSquareFromPickedPhotosSaves() throws Exception {
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		main.onBlurClick(new View(main));
		Intent request = shadowOf(main).getNextStartedActivity();
		// Blur takes two paths: a 40 by 40 red back and a 40 by 20 blue front.
		String back = photo(app.getCacheDir(), "back.png", 40, 40, Color.RED);
		String front = photo(app.getCacheDir(), "front.png", 40, 20, Color.BLUE);
		shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[] { back, front }));
		NE_BlurActivity blur = (NE_BlurActivity) next(main);
		// The corner shows the back and the centre the front; clicking child 1 of the blur screen
		// saves one file.
		assertEquals(Color.RED, blur.bmResult.getPixel(1, 1));
		assertEquals(Color.BLUE, blur.bmResult.getPixel(blur.size / 2, blur.size / 2));
		child(blur, 1).performClick();
		assertEquals(1, new File(NE_Common.getPathToSave(app)).list().length);
	}

	@Test
	public void cameraAfterPermissionOpensEditor() {
		// With camera permission denied, the request is made first, and granting it starts the
		// capture.
		shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		main.pickFromCamera(new View(main));
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
		main.onRequestPermissionsResult(2, new String[] { Manifest.permission.CAMERA }, new int[] { PackageManager.PERMISSION_GRANTED });
		Intent capture = shadowOf(main).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
		// The capture result opens the editor on temp.jpg under Android/temp.
		assertTrue(shadowOf(main).getNextStartedActivity().getData().getPath().endsWith("/Android/temp/temp.jpg"));
	}

	@Test
	public void gridPicksFourPhotosAndSaves() throws Exception {
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		main.onGridClick(new View(main));
		NE_GridFrameActivity grid = (NE_GridFrameActivity) next(main);
		Intent request = shadowOf(grid).getNextStartedActivity();
		// The grid screen asks for four photos, coloured red, green, blue and black in pick order.
		assertEquals(4, request.getIntExtra("KEY_NUMBER_PHOTO", 0));
		int[] colors = { Color.RED, Color.GREEN, Color.BLUE, Color.BLACK };
		String[] paths = new String[4];
		for (int i = 0; i < 4; i++) {
			paths[i] = photo(app.getCacheDir(), i + ".png", 10, 10, colors[i]);
		}
		shadowOf(grid).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("all_path", paths));
		// At a quarter of the side, (3q, q) lies in the top-right cell, which holds photo 1 (left
		// = half, top = 0). (q, 3q) lies in the bottom-left cell, which holds photo 2.
		int quarter = grid.size / 4;
		assertEquals(Color.GREEN, grid.bmResult.getPixel(3 * quarter, quarter));
		assertEquals(Color.BLUE, grid.bmResult.getPixel(quarter, 3 * quarter));
		child(grid, 1).performClick();
		assertEquals(1, new File(NE_Common.getPathToSave(app)).list().length);
	}

	@Test
	public void galleryListsSavedPicturesAndViewsOne() throws Exception {
		// Two saved pictures fill the gallery grid; clicking the one found through listPath opens
		// an image viewer on its path.
		String saved = photo(new File(NE_Common.getPathToSave(app)), "a.png", 4, 4, Color.RED);
		photo(new File(NE_Common.getPathToSave(app)), "b.png", 4, 4, Color.RED);
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		main.onGalleryClick(new View(main));
		NE_GalleryActivity gallery = (NE_GalleryActivity) next(main);
		GridView list = (GridView) child(gallery, 1);
		assertEquals(2, list.getCount());
		list.performItemClick(null, gallery.listPath.indexOf(saved), 0);
		Intent view = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("image/*", view.getType());
		assertEquals(saved, view.getData().getPath());
	}

	@Test
	public void editorHandsPhotoToOutsideEditor() {
		NE_MainActivity main = start(NE_MainActivity.class, new Intent());
		main.onEditorClick(new View(main));
		// The editor entry first picks an image, then passes its file path in the patch extra
		// under the outside editor's action.
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
		Intent outside = shadowOf(main).getNextStartedActivity();
		assertEquals("go.com.atsdev.hdphotoeditor", outside.getAction());
		assertEquals("/sdcard/a.jpg", outside.getStringExtra("patch"));

		// With activity checking on and nothing to handle that action, the screen shows the
		// exception name in a toast instead.
		shadowOf(app).checkActivities(true);
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.jpg")));
		assertEquals("ActivityNotFoundException", ShadowToast.getTextOfLatestToast());
	}
}
