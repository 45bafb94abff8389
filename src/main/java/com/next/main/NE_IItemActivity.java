/*
 * Shared editor screen. It decodes the photo from the intent's data and stacks it in a square
 * FrameLayout under a colour overlay, a frame image and a paint layer, with a five-column grid of
 * function entries below. A tap on the grid is dispatched by entry type to the picker, text
 * dialogs, colour lists or save. Photo and text stickers are added over the layers and dragged
 * freely. The recent-frames list is read from preferences on create and written back on every
 * pause in the same tab-and-newline format.
 */
package com.next.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.next.bean.NE_HL;
import com.next.bean.NE_Photo;
import com.next.bean.NE_Sms;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.data.NE_Mana_Border;
import com.next.dialog.Dialog_NE_SMS;
import com.next.dialog.Dialog_NE_SmsList;
import com.next.funstion.NE_Fun_File;
import com.next.funstion.NE_Fun_Pref;
import com.next.funstion.NE_Fun_Setting;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the editor screens: the photo in a square with a frame over it, stickers, border,
 * overlay and painting, and the function bar built from listFuntions. onCreate runs initOnCreate,
 * initExtra and initView in that order; subclasses add their entries before super.initView().
 */
public abstract class NE_IItemActivity extends Activity {

	/**
	 * Preference key for the recent list: one line per photo, holding its thumb url, full url and
	 * category joined by tabs.
	 */
	static final String KEY_RECENT = "KEY_RECENT";

	public int screen_w;
	public int widthSticker;
	public NE_Fun_Pref preManager;
	public List<NE_HL> listFuntions = new ArrayList<>();
	public List<NE_Photo> listRecent = new ArrayList<>();
	public boolean isFIllFrames = false;
	public GridView hlFuntion;

	Uri uriPhoto;
	Bitmap bmPhoto;
	FrameLayout frameMain;
	ImageView imgPhoto;
	View viewOverlay;
	ImageView imgFrame;
	ImageView imgPaint;
	Paint paint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NE_Fun_Setting.setFullScreen(this);
		initOnCreate();
		initExtra();
		initView();
	}

	public void initOnCreate() {
		preManager = new NE_Fun_Pref(this);
		screen_w = getResources().getDisplayMetrics().widthPixels;
		// An empty preference splits into a single empty line, which has one field and is skipped.
		// Any line without exactly three fields is dropped too.
		for (String line : preManager.getString(KEY_RECENT, "").split("\n")) {
			String[] item = line.split("\t");
			if (item.length == 3) {
				listRecent.add(new NE_Photo(item[0], item[1], item[2]));
			}
		}
	}

	public void getExtra() {
		uriPhoto = getIntent().getData();
	}

	public void initExtra() {
		// Decodes the photo behind uriPhoto, passing the screen width to getBitmap as the target
		// size.
		bmPhoto = NE_Fun_File.getBitmap(NE_Fun_File.getPathFromURI(this, uriPhoto), screen_w);
	}

	public void initView() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		frameMain = new FrameLayout(this);
		// The editing area is a screen_w by screen_w square, and every layer below fills it.
		root.addView(frameMain, new LinearLayout.LayoutParams(screen_w, screen_w));
		// Layers draw in the order they are added, each over the earlier ones: photo, overlay,
		// frame, paint. Stickers added later sit over all of them.
		imgPhoto = addLayer();
		imgPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imgPhoto.setImageBitmap(bmPhoto);
		viewOverlay = new View(this);
		frameMain.addView(viewOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imgFrame = addLayer();
		imgPaint = addLayer();

		hlFuntion = new GridView(this);
		hlFuntion.setNumColumns(5);
		hlFuntion.setAdapter(new NE_Adapter_HL1(this, listFuntions));
		hlFuntion.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onFuntionClick(view, listFuntions.get(position));
			}
		});
		// Zero height with weight 1 gives the grid all the height left under the square.
		root.addView(hlFuntion, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	private ImageView addLayer() {
		ImageView img = new ImageView(this);
		// FIT_XY stretches the frame and paint bitmaps over the whole square without keeping their
		// aspect.
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		frameMain.addView(img, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return img;
	}

	private void onFuntionClick(View view, final NE_HL hl) {
		// Header entries ignore taps; click entries delegate to their own listener.
		switch (hl.getType()) {
		case NE_HL.TYPE_HEADER:
			break;
		case NE_HL.TYPE_CLICK:
			hl.getListener().onClick(view, hl);
			break;
		case NE_HL.TYPE_ADDPHOTO:
			Intent intent = new Intent(this, MultiPickActivity.class);
			intent.putExtra("KEY_NUMBER_PHOTO", 1);
			// The entry type doubles as the request code, so onActivityResult can tell this pick
			// from others.
			startActivityForResult(intent, NE_HL.TYPE_ADDPHOTO);
			break;
		case NE_HL.TYPE_TEXT:
			// Two steps: pick a preset message, then edit it. Only OK adds the text as a sticker.
			new Dialog_NE_SmsList(this, hl.getListSms(), new Dialog_NE_SmsList.ReadyListener() {

				@Override
				public void onItemClick(NE_Sms sms) {
					new Dialog_NE_SMS(NE_IItemActivity.this, sms.getText(), new Dialog_NE_SMS.ReadyListener() {

						@Override
						public void onOk(String text) {
							addText(text);
						}
					}).show();
				}
			}).show();
			break;
		case NE_HL.TYPE_SAVE:
			save();
			break;
		default:
			// border, overlay and paint entries: a colour of their list
			new Dialog_NE_SmsList(this, hl.getListSms(), new Dialog_NE_SmsList.ReadyListener() {

				@Override
				public void onItemClick(NE_Sms sms) {
					// Each list item's text is parsed as a colour string; Color.parseColor throws
					// IllegalArgumentException for text it cannot read.
					setColor(hl.getType(), Color.parseColor(sms.getText()));
				}
			}).show();
			break;
		}
	}

	public void initOverlay() {
		listFuntions.add(new NE_HL(getString(R.string.Color), android.R.drawable.ic_menu_gallery, NE_Mana_Border.frameList(), NE_HL.TYPE_OVERLAY, null));
	}

	public void initFunsPainting() {
		listFuntions.add(new NE_HL(getString(R.string.paint), android.R.drawable.ic_menu_edit, NE_Mana_Border.frameList(), NE_HL.TYPE_PAINT, null));
	}

	void setColor(int type, int color) {
		if (type == NE_HL.TYPE_BORDER) {
			// The border is padding of a thirtieth of the width (1080 / 30 = 36 px), which shows
			// the background colour around the photo.
			int border = screen_w / 30;
			imgPhoto.setPadding(border, border, border, border);
			imgPhoto.setBackgroundColor(color);
		} else if (type == NE_HL.TYPE_OVERLAY) {
			// The mask keeps the colour's RGB and caps alpha at 0x66, so 0xFFD32F2F becomes
			// 0x66D32F2F and the photo shows through.
			viewOverlay.setBackgroundColor(color & 0x66FFFFFF);
		} else {
			// The paint layer is built once, on the first paint colour. Later picks only change
			// the colour of the shared Paint.
			if (paint == null) {
				Bitmap bmPaint = Bitmap.createBitmap(screen_w, screen_w, Bitmap.Config.ARGB_8888);
				final Canvas canvas = new Canvas(bmPaint);
				imgPaint.setImageBitmap(bmPaint);
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				// The stroke is a sixtieth of the width (18 px at 1080), with round caps so joined
				// segments look continuous.
				paint.setStrokeWidth(screen_w / 60f);
				paint.setStrokeCap(Paint.Cap.ROUND);
				imgPaint.setOnTouchListener(new View.OnTouchListener() {
					float lastX, lastY;

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_MOVE) {
							// Each move draws one segment from the previous point onto the bitmap,
							// then invalidates the view so it redraws.
							canvas.drawLine(lastX, lastY, event.getX(), event.getY(), paint);
							v.invalidate();
						}
						// The last point is updated on every event, down included, so a new stroke
						// starts at the touch-down and not where the previous one ended.
						lastX = event.getX();
						lastY = event.getY();
						return true;
					}
				});
			}
			paint.setColor(color);
		}
	}

	/** Puts the frame over the photo. */
	public void setFrames(NE_Photo photo, boolean isRecent) {
		// Picasso loads asynchronously into imgFrame, from the url NE_Common builds out of the
		// photo's full url.
		Picasso.with(this).load(NE_Common.getUrl(this, photo.getUrlFull())).into(imgFrame);
	}

	/** Adds a picture as a sticker of width widthSticker. */
	public void addImageURLPHOTO(NE_Photo photo) {
		ImageView img = new ImageView(this);
		img.setAdjustViewBounds(true);
		Picasso.with(this).load(NE_Common.getUrl(this, photo.getUrlFull())).into(img);
		addSticker(img, widthSticker);
	}

	void addText(String text) {
		TextView tvw = new TextView(this);
		tvw.setText(text);
		tvw.setTextSize(24);
		tvw.setTextColor(Color.WHITE);
		tvw.setShadowLayer(4, 2, 2, Color.BLACK);
		addSticker(tvw, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/** A sticker follows the finger that drags it. */
	void addSticker(View sticker, int width) {
		// Stickers start centred in the square at the given width and wrap their height.
		frameMain.addView(sticker, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		sticker.setOnTouchListener(new View.OnTouchListener() {
			float startX, startY;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Stores the touch point minus the current offset, so a second drag continues
					// from where the sticker was. For example, down at raw 10 with offset 0, then
					// a move to 30, gives translation 20.
					startX = event.getRawX() - v.getTranslationX();
					startY = event.getRawY() - v.getTranslationY();
				} else {
					// Every later event, UP included, moves the sticker to follow the finger.
					v.setTranslationX(event.getRawX() - startX);
					v.setTranslationY(event.getRawY() - startY);
				}
				return true;
			}
		});
	}

	/** Writes the composed square as a JPEG into the save folder. */
	void save() {
		// The bitmap takes the frame's laid-out size, so save needs the view laid out first. The
		// white fill shows wherever the layers are transparent.
		Bitmap bitmap = Bitmap.createBitmap(frameMain.getWidth(), frameMain.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		frameMain.draw(canvas);
		// The path returned by saveBitmap is formatted into the saveto string shown in the toast.
		Toast.makeText(this, getString(R.string.saveto, NE_Fun_File.saveBitmap(this, bitmap)), Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == NE_HL.TYPE_ADDPHOTO && resultCode == RESULT_OK && data != null) {
			String path = "file://" + data.getStringArrayExtra("all_path")[0];
			addImageURLPHOTO(new NE_Photo(path, path, null));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Writes the recent list in the format initOnCreate reads. A field holding a tab or
		// newline would not read back as the same entry.
		StringBuilder recent = new StringBuilder();
		for (NE_Photo photo : listRecent) {
			recent.append(photo.getUrlThuml()).append('\t').append(photo.getUrlFull()).append('\t').append(photo.getCategory()).append('\n');
		}
		preManager.set(KEY_RECENT, recent.toString());
	}
}
