/*
 * Runs the home screen of a photo app: it fills an ad slot, sends taps to the editing, blur, grid,
 * gallery and store screens, and passes picked or captured photos on to the next screen. At
 * creation a store-update check runs in the background. Its result, held in appMainStore, decides
 * between a network banner and a house ad drawn from the store's app lists, and the ViewFlipper vf
 * switches between the two. Photo actions first check storage or camera permission, then launch a
 * picker whose request code (base 170, 180 or 190, plus 0 for editing or 1 for blur) tells
 * onActivityResult which screen to open.
 */
package com.next.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.next.ads.BannerNE;
import com.next.ads.IconApp;
import com.next.ads.MCNE;
import com.next.bean.NE_AdsApps;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.dialog.Dialog_NE_ExitApp;
import com.next.dialog.Dialog_NE_Review;
import com.next.dialog.Dialog_NE_Setting;
import com.next.dialog.Dialog_NE_Video;
import com.next.funstion.NE_Fun_Edior;
import com.next.funstion.NE_Fun_File;
import com.next.funstion.NE_Fun_ItemActivity;
import com.next.funstion.NE_Fun_Language;
import com.next.funstion.NE_Fun_MainActivity;
import com.next.funstion.NE_Fun_Pref;
import com.next.funstion.NE_Fun_Setting;
import com.next.funstion.NE_Fun_visiableView;
import com.next.store.NE_CheckUpdate;
import com.next.store.NE_Installer;
import com.next.store.NE_Store_Main;

import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.sjava.advancedasynctask.AdvancedAsyncTask;
import net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer;

public class NE_MainActivity extends Activity {

	/**
	 * Switches the ad slot between child 0, used whenever a house ad is filled, and child 1, shown
	 * after the network banner completes with no special app on screen.
	 */
	ViewFlipper vf;
	/**
	 * Request codes for camera capture and a direct file pick; the photo pickers launched by
	 * pickFromFile use 170, 180 or 190 plus an offset instead.
	 */
	public static final int PICK_FROM_CAMERA = 11;
	public static final int PICK_FROM_FILE = 22;
	Dialog_NE_ExitApp dialogExit;

	/**
	 * Last picked or captured image. The camera flow sets it before launching, so the result
	 * handler can forward it even when the camera returns no data.
	 */
	private Uri mImageCaptureUri;
	/**
	 * Decided once per launch in onCreate; false means a house ad is tried instead of the network
	 * banner.
	 */
	boolean isShowBanner = true;
	NE_Fun_Pref pref;
	/**
	 * Set when a special-list app fills the house ad, so a later banner completion keeps child 0
	 * on screen.
	 */
	boolean isAppSpecial = false;
	/**
	 * Null until the update check delivers a store object; loadCAD and the banner failure path
	 * both read it.
	 */
	NE_Store_Main appMainStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MCNE.init(this);
		// Full-screen, language and status-bar setup run before setContentView, so the layout is
		// inflated after these changes.
		NE_Fun_Setting.setFullScreen(this);
		NE_Fun_Language.changeLanguage(this);
		NE_Fun_Setting.setStatusBarColor(this, ContextCompat.getColor(getBaseContext(), R.color.menubar));
		setContentView(R.layout.activity_main);

		vf = findViewById(com.next.nextblurlib.R.id.vfAd);
		MCNE.admob_init(this);
		// one launch in four skips the banner
		switch (new Random().nextInt(4)) {
		case 0:
			isShowBanner = false;
			break;
		default:
			break;
		}
		pref = new NE_Fun_Pref(this);
		// While the video-ad flag is off, each launch counts up. Once the stored count has reached
		// 30, the flag is turned back on and counting restarts: a stored 30 becomes flag true with
		// count 1, while a stored 5 simply becomes 6.
		if (!pref.getBoolean("KEY_DIALOGVIDEOAD", true)) {
			int count = pref.getInt("KEY_DIALOGVIDEOAD_COUNT", 0);
			if (count >= 30) {
				pref.set("KEY_DIALOGVIDEOAD", true);
				count = 0;
			}
			count += 1;
			pref.set("KEY_DIALOGVIDEOAD_COUNT", count);
		}

		// The banner starts at once; the store callbacks below may still replace it with a house
		// ad.
		if (isShowBanner) {
			showBanner(NE_MainActivity.this);
		}
		NE_Fun_MainActivity.initLineStar(NE_MainActivity.this);
		// Runs the update check on the async library's thread-pool executor with a 5000/5000
		// cancel timer. Both callbacks store the result and fall back to the banner when it is
		// null.
		new NE_CheckUpdate(NE_MainActivity.this, new NE_CheckUpdate.ReadyListener() {

			@Override
			public void onTimeOutOrCancel(NE_Store_Main objAppMain) {
				if (objAppMain == null) {
					showBanner(NE_MainActivity.this);
				} else {
					appMainStore = objAppMain;

					// Without a banner this launch, loadCAD picks a house ad. With a banner, only
					// a special-list app takes over the slot, chosen uniformly at random.
					if (!isShowBanner) {
						loadCAD();
					} else if (isShowBanner && appMainStore != null) {
						List<NE_AdsApps> listSpecial = appMainStore.getListSpecial(NE_MainActivity.this);
						if (listSpecial != null && listSpecial.size() > 0) {
							isAppSpecial = true;
							fillad(listSpecial.get(new Random().nextInt(listSpecial.size())));
							vf.setDisplayedChild(0);
						}
					}
				}
			}

			@Override
			public void onReady(final NE_Store_Main objAppMain) {
				Log.e("", "onReady " + objAppMain);
				if (objAppMain == null) {
					showBanner(NE_MainActivity.this);
				} else {
					appMainStore = objAppMain;
					if (!isShowBanner) {
						loadCAD();
					} else if (isShowBanner && appMainStore != null) {
						List<NE_AdsApps> listSpecial = appMainStore.getListSpecial(NE_MainActivity.this);
						if (listSpecial != null && listSpecial.size() > 0) {
							isAppSpecial = true;
							fillad(listSpecial.get(new Random().nextInt(listSpecial.size())));
							vf.setDisplayedChild(0);
						}
					}
					// Only a ready store also loads the app icons and, after a two-second delay,
					// may open the video dialog.
					IconApp.load(NE_MainActivity.this, objAppMain);
					TimerTask tt = new TimerTask() {

						@Override
						public void run() {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// Opens the video dialog for the first app in list order whose
									// popup value is not null, empty or the text "null", provided
									// the video-ad flag is on and the app's package is not
									// installed; break stops after one dialog.
									List<NE_AdsApps> list = objAppMain.getListAdsAppFull(NE_MainActivity.this);
									for (NE_AdsApps item : list) {
										if (item.getYoutubePopup() != null && !item.getYoutubePopup().equals("") && !item.getYoutubePopup().equals("null")) {
											if (new NE_Fun_Pref(getBaseContext()).getBoolean("KEY_DIALOGVIDEOAD", true)) {
												boolean isInstalled = NE_Installer.isInstalled(NE_MainActivity.this, item.getPackageName());
												if (!isInstalled) {
													Intent myIntent = new Intent(NE_MainActivity.this, Dialog_NE_Video.class);
													startActivity(myIntent);
													break;
												}
											}
										}
									}
								}
							});
						}
					};

					// Timer(false) runs on a non-daemon thread; the task fires once after 2000 ms
					// and then hands its work to the UI thread.
					new Timer(false).schedule(tt, 2000);
				}

			}

		}, new AdvancedAsyncTaskCancelTimer(5000, 5000)).executeOnExecutor(AdvancedAsyncTask.getThreadPoolExecutor(), new String[] { "" });

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		// Refreshes the saved-photo count on every resume. On Android M and later this happens
		// only when storage permission is already granted, so no prompt appears here.
		super.onResume();
		IconApp.resume(NE_MainActivity.this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				haveGrand_Gallery();
			}
		} else {
			haveGrand_Gallery();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void onMaketClick(View v) {
		Intent myIntent = new Intent(NE_MainActivity.this, NE_StoreActivity.class);
		startActivity(myIntent);
	}

	@Override
	protected void onDestroy() {
		// Removes the temp JPEG that the crop picker writes to, before the activity is torn down.
		NE_Fun_File.deleteFile((NE_Common.SDCARD_TEMP_FILE + "temp.jpg"));
		super.onDestroy();
	}

	/**
	 * Chooses a house ad from the store lists. The title and ad frame are hidden first, and only
	 * fillad makes them visible again, so a branch that fills nothing leaves the slot empty. With
	 * no store loaded it falls back to the network banner.
	 */
	private void loadCAD() {
		NE_Fun_visiableView.set(NE_MainActivity.this, com.next.nextblurlib.R.id.tvwTitle, View.GONE);
		NE_Fun_visiableView.set(NE_MainActivity.this, com.next.nextblurlib.R.id.adsframes1, View.GONE);

		if (appMainStore != null) {
			List<NE_AdsApps> listSpecial = appMainStore.getListSpecial(NE_MainActivity.this);
			// A special-list app always wins and is flagged, so the banner callbacks keep child 0.
			if (listSpecial != null && listSpecial.size() > 0) {
				isAppSpecial = true;
				fillad(listSpecial.get(new Random().nextInt(listSpecial.size())));
				vf.setDisplayedChild(0);
			} else {
				isAppSpecial = false;
				// With no special apps, a 50/50 draw picks between the high-priority list and the
				// no-random list. The high-priority branch falls back to the no-random list when
				// its list is empty, and an empty no-random list leaves the ad hidden.
				switch (new Random().nextInt(2)) {
				case 0:
				{
					List<NE_AdsApps> listHighPriority = appMainStore.getListHighPriority(NE_MainActivity.this);
					if (listHighPriority != null && listHighPriority.size() > 0) {
						fillad(listHighPriority.get(new Random().nextInt(listHighPriority.size())));
						break;
					} else {
						List<NE_AdsApps> listApp = appMainStore.getListNoRandom(NE_MainActivity.this);
						if (listApp.size() > 0) {
							fillad(listApp.get(new Random().nextInt(listApp.size())));
						}
						break;
					}
				}
				case 1:
				{
					List<NE_AdsApps> listApp = appMainStore.getListNoRandom(NE_MainActivity.this);
					if (listApp.size() > 0) {
						fillad(listApp.get(new Random().nextInt(listApp.size())));
					}
					break;
				}
				default:
					break;
				}
			}

		} else {
			showBanner(NE_MainActivity.this);
		}
	}

	/**
	 * Fills the house-ad views from one app entry. Nothing happens unless the panel, icon and name
	 * views exist. When they do, the panel and title are shown, the icon and background load
	 * through Picasso at low priority with placeholders, and the install button opens the app's
	 * store page through NE_Installer.
	 */
	private void fillad(final NE_AdsApps app) {
		LinearLayout adspanel = findViewById(com.next.nextblurlib.R.id.adsframes1);

		if (adspanel != null) {
			ImageView img = findViewById(com.next.nextblurlib.R.id.imgad1);
			TextView name = findViewById(com.next.nextblurlib.R.id.name1);
			TextView tvwDes = findViewById(com.next.nextblurlib.R.id.bannerDes);
			ImageView bgimgad1 = findViewById(com.next.nextblurlib.R.id.bgimgad1);
			View bgoverlay = findViewById(com.next.nextblurlib.R.id.bgoverlay);
			Button btnC = findViewById(R.id.btnC);
			if (name != null && img != null) {
				NE_Fun_ItemActivity.setVisiableView(adspanel, View.VISIBLE);
				NE_Fun_visiableView.set(NE_MainActivity.this, com.next.nextblurlib.R.id.tvwTitle, View.VISIBLE);

				if (img != null) {
					Picasso.with(NE_MainActivity.this).load(app.getIconUrl()).priority(Picasso.Priority.LOW).placeholder(com.next.nextblurlib.R.drawable.gifticon).into(img);
				}

				if (bgimgad1 != null) {
					// random counts the banners that hold "http", and banner1 holds banner2 when
					// only banner2 does. With 2, nextInt(2) picks banner1 or banner2 with equal
					// chance.
					int random = 0;
					String banner1 = app.getBanner1();
					if (banner1 != null && banner1.contains("http")) {
						random = 1;
					}
					String banner2 = app.getBanner2();
					if (banner2 != null && banner2.contains("http")) {
						if (random == 0) {
							banner1 = banner2;
						}
						random++;
					}
					if (random == 0) {
						Picasso.with(NE_MainActivity.this).load(app.getIconUrl()).priority(Picasso.Priority.LOW).placeholder(com.next.nextblurlib.R.drawable.bgads).into(bgimgad1);
						// With no banner URL, the icon serves as the background and the overlay is
						// stretched over the whole frame with zero margins.
						FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
						viewParams.setMargins(0, 0, 0, 0);
						bgoverlay.setLayoutParams(viewParams);
					} else if (random == 1) {
						// Exactly one banner URL exists here, and it has already been moved into
						// banner1.
						Picasso.with(NE_MainActivity.this).load(banner1).priority(Picasso.Priority.LOW).placeholder(com.next.nextblurlib.R.drawable.bgads).into(bgimgad1);
					} else {
						switch (new Random().nextInt(random)) {
						case 0:
							Picasso.with(NE_MainActivity.this).load(banner1).priority(Picasso.Priority.LOW).placeholder(com.next.nextblurlib.R.drawable.bgads).into(bgimgad1);
							break;
						case 1:
							Picasso.with(NE_MainActivity.this).load(banner2).priority(Picasso.Priority.LOW).placeholder(com.next.nextblurlib.R.drawable.bgads).into(bgimgad1);
							break;
						default:
							break;
						}
					}

					if (bgoverlay != null) {
						bgoverlay.setVisibility(View.VISIBLE);
					}
				}

				if (name != null) {
					name.setText(app.getName1());
				}

				// The listener is replaced on each fill, so the button always targets the most
				// recently filled app.
				if (btnC != null) {
					btnC.setText("INSTALL");
					btnC.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							new NE_Installer(NE_MainActivity.this).goTOAppGP(app.getPackageName(), app.getPackageId());
						}
					});
				}

				if (tvwDes != null) {
					// One of five fixed captions is drawn at random on each fill; nextInt(5) gives
					// 0 to 4.
					switch (new Random().nextInt(5)) {
					case 0:
						tvwDes.setText("Google play editor choice");
						break;
					case 1:
						tvwDes.setText("Game of the year");
						break;
					case 2:
						tvwDes.setText("Recommend for you");
						break;
					case 3:
						tvwDes.setText("Your friends also play");
						break;
					case 4:
						tvwDes.setText("Free for today");
						break;

					default:
						tvwDes.setText("Game of the year");
						break;
					}
				}
			}
		}

	}

	/**
	 * Shows the network banner if the layout contains one; its callbacks decide which flipper
	 * child stays visible.
	 */
	public void showBanner(Activity mActivity) {
		BannerNE banner = mActivity.findViewById(com.next.moneyphotoframes.R.id.bannerView);
		if (banner != null) {
			banner.setReadyListener(new BannerNE.ReadyListener() {

				@Override
				public void onFail() {
					// A failed banner falls back to a house ad once the store is loaded.
					vf.setDisplayedChild(0);
					if (appMainStore != null) {
						loadCAD();
					}
				}

				@Override
				public void onShowComplete() {
					// A special app already on screen keeps child 0 even after the banner finishes
					// loading.
					if (!isAppSpecial) {
						vf.setDisplayedChild(1);
					} else {
						vf.setDisplayedChild(0);
					}
				}

				@Override
				public void onNEComplete() {

				}

			});
			banner.show();
		}
	}

	/**
	 * Each button tap plays the scale_press animation before acting.
	 */
	public void onRateClick(View v) {
		v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), com.next.muiltipicklib.R.anim.scale_press));
		new Dialog_NE_Review(NE_MainActivity.this).show();
	}

	public void onStartClick(View v) {
		v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), com.next.muiltipicklib.R.anim.scale_press));
		onCheckPermission();

	}

	public void onBlurClick(View v) {
		v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), com.next.muiltipicklib.R.anim.scale_press));
		onCheckPermission_Blur();
	}

	/**
	 * Launches a single-photo picker. addon is 0 for the editor flow and 1 for the blur flow, and
	 * it is added to the request code. The stored KEY_METHOD_SELECTPHOTO chooses the route: 180
	 * opens a system chooser, 190 a cropping picker, and any other value (170 by default) the
	 * in-app multi-pick screen.
	 */
	public void pickFromFile(View v, int addon) {
		int method = new NE_Fun_Pref(getBaseContext()).getInt("KEY_METHOD_SELECTPHOTO", 170);

		if (method == 180) {
			try {
				Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
				getIntent.setType("image/*");
				Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				pickIntent.setType("image/*");
				Intent chooserIntent = Intent.createChooser(getIntent, "Select a photo");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { pickIntent });
				startActivityForResult(chooserIntent, 180 + addon);
			} catch (ActivityNotFoundException e) {
				Intent i = new Intent(NE_MainActivity.this, MultiPickActivity.class);
				i.setAction("at.ACTION_PICK");
				i.putExtra("KEY_NUMBER_PHOTO", 1);
				startActivityForResult(i, 170 + addon);
				new NE_Fun_Pref(getBaseContext()).set("KEY_METHOD_SELECTPHOTO", 170 + addon);
			} catch (IllegalStateException e) {
				Intent i = new Intent(NE_MainActivity.this, MultiPickActivity.class);
				i.setAction("at.ACTION_PICK");
				i.putExtra("KEY_NUMBER_PHOTO", 1);
				startActivityForResult(i, 170 + addon);
				new NE_Fun_Pref(getBaseContext()).set("KEY_METHOD_SELECTPHOTO", 170 + addon);
			}

		} else if (method == 190) {
			// The crop picker writes its output to temp.jpg in the temp folder. The old file is
			// deleted and an empty one created first, and onActivityResult reads that fixed path
			// for codes 190 and 191.
			Intent intentCrop = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intentCrop.setType("image/*");
			intentCrop.putExtra("crop", "true");
			NE_Fun_File.deleteFile((NE_Common.SDCARD_TEMP_FILE + "temp.jpg"));
			File file = new File(NE_Common.SDCARD_TEMP_FILE);
			file.mkdir();

			try {
				file = new File(NE_Common.SDCARD_TEMP_FILE, "temp.jpg");
				file.createNewFile();
			} catch (IOException e) {
			}

			intentCrop.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			intentCrop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
			startActivityForResult(intentCrop, 190 + addon);

		} else {
			// code onclick select photo
			Intent i = new Intent(NE_MainActivity.this, MultiPickActivity.class);
			i.setAction("at.ACTION_PICK");
			i.putExtra("KEY_NUMBER_PHOTO", 1);
			startActivityForResult(i, 170 + addon);
		}
	}

	@SuppressLint("NewApi")
	public void onCheckPermission() {
		// Below Android M, storage permission is granted at install, so the pick starts directly.
		// Request code 1 resumes the editor pick in onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				haveGrand();
			} else {
				ActivityCompat.requestPermissions(NE_MainActivity.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
			}
		} else {
			haveGrand();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first grant result is read, since each request asks for a single permission.
		// Code 1 maps to the editor pick, 2 to the camera, 4 to the gallery count and 5 to the
		// blur pick.
		if (grantResults != null && grantResults.length != 0) {
			if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				haveGrand();
			}
			if (requestCode == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				haveGrand_Camera();
			}
			if (requestCode == 4 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				haveGrand_Gallery();
			}
			if (requestCode == 5 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				haveGrand_Blur();
			}
		}
	}

	private void haveGrand_Blur() {
		pickFromFile(null, 1);
	}

	private void haveGrand() {
		pickFromFile(null, 0);
	}

	public void pickFromCamera(View v) {
		onCheckPermission_Camera();
	}

	@SuppressLint("NewApi")
	public void onCheckPermission_Blur() {
		// Same check as onCheckPermission, but it resumes the blur flow and uses request code 5.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				haveGrand_Blur();
			} else {
				ActivityCompat.requestPermissions(NE_MainActivity.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 5);
			}
		} else {
			haveGrand_Blur();
		}
	}

	@SuppressLint("NewApi")
	public void onCheckPermission_Camera() {
		// Camera permission uses request code 2, which resumes haveGrand_Camera once granted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
				haveGrand_Camera();
			} else {
				ActivityCompat.requestPermissions(NE_MainActivity.this, new String[] { Manifest.permission.CAMERA }, 2);
			}
		} else {
			haveGrand_Camera();
		}
	}

	/**
	 * Captures a photo into Android/temp/temp.jpg on external storage. Both folder levels are
	 * created before the file URI is built, and the URI is kept in mImageCaptureUri for the
	 * PICK_FROM_CAMERA result.
	 */
	private void haveGrand_Camera() {
		Intent i = new Intent("android.media.action.IMAGE_CAPTURE");

		File dir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/");
		dir.mkdirs();
		dir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/temp/");
		dir.mkdirs();

		mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Android/temp/temp.jpg"));
		i.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
		// On a device with no camera app, the exception is only logged and nothing opens.
		try {
			i.putExtra("return-data", true);
			startActivityForResult(i, PICK_FROM_CAMERA);
		} catch (ActivityNotFoundException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isSupper = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (dialogExit == null) {
				dialogExit = new Dialog_NE_ExitApp(this);
			}
			dialogExit.show();

			isSupper = true;
		} else {
			isSupper = super.onKeyDown(keyCode, event);
		}
		return isSupper;
	}

	/**
	 * This and onMaketClick open the same store screen.
	 */
	public void onRecomandClick(View v) {
		Intent myIntent = new Intent(NE_MainActivity.this, NE_StoreActivity.class);
		startActivity(myIntent);
	}

	public void onGridClick(View v) {
		v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), com.next.muiltipicklib.R.anim.scale_press));
		Intent myIntent = new Intent(NE_MainActivity.this, NE_GridFrameActivity.class);
		startActivity(myIntent);
	}

	public void onEditorClick(View v) {
		NE_Fun_Edior.freeEditor(NE_MainActivity.this, v, null);
	}

	public void onGalleryClick(View v) {
		v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), com.next.muiltipicklib.R.anim.scale_press));
		Intent myIntent = new Intent(NE_MainActivity.this, NE_GalleryActivity.class);
		startActivity(myIntent);
	}

	public void showMenu(View v) {
		NE_Fun_MainActivity.showMenu(NE_MainActivity.this, v, new Dialog_NE_Setting.ReadyListener() {

			@Override
			public void onOk() {

			}

			@Override
			public void onChangeLanguage() {
				try {
					TextView tvwBlur = findViewById(R.id.tvwBlur);
					tvwBlur.setText(R.string.Blur);

					TextView tvwStart = findViewById(R.id.tvwMagic);
					tvwStart.setText(R.string.StartNow);

					TextView tvwCl = findViewById(R.id.tvwCollage);
					tvwCl.setText(R.string.Grid);
					haveGrand_Gallery();
				} catch (NullPointerException e) {
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker, camera or crop starts nothing.
		if (resultCode == RESULT_CANCELED)
			return;
		// Result codes other than RESULT_OK and RESULT_CANCELED are ignored as well.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 190:
				// Check to see if the SD card is mounted
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					// The cropper wrote to this fixed path, so the returned data is not read.
					File f = new File(NE_Common.SDCARD_TEMP_FILE + "temp.jpg"); // The path of the file
					Intent myIntent2 = new Intent(NE_MainActivity.this, NE_ItemActivity.class);
					myIntent2.setAction(Intent.ACTION_SEND);
					myIntent2.setData(Uri.fromFile(f));
					startActivity(myIntent2);
				}
				break;
			case 191:
				// Check to see if the SD card is mounted
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File f = new File(NE_Common.SDCARD_TEMP_FILE + "temp.jpg"); // The path of the file

					Intent intentBlur = new Intent(NE_MainActivity.this, NE_BlurActivity.class);
					// The blur screen receives the same path twice in LISTPHOTO.
					intentBlur.putExtra("LISTPHOTO", new String[] { f.getPath(), f.getPath() });
					startActivity(intentBlur);
				}
				break;
			case PICK_FROM_CAMERA: {
				Intent myIntent2 = new Intent(NE_MainActivity.this, NE_ItemActivity.class);
				myIntent2.setAction(Intent.ACTION_SEND);
				myIntent2.setData(mImageCaptureUri);
				startActivity(myIntent2);
			}
				break;
			case PICK_FROM_FILE: {
				if (data != null) {
					// A picker that returns no data leaves the previous URI in place.
					mImageCaptureUri = data.getData();
				}
				Intent myIntent2 = new Intent(NE_MainActivity.this, NE_ItemActivity.class);
				myIntent2.setAction(Intent.ACTION_SEND);
				myIntent2.setData(mImageCaptureUri);
				startActivity(myIntent2);
			}
				break;
			case 180:

				if (data != null) {
					mImageCaptureUri = data.getData();
				}

				// Resolves the content URI to a file path, falling back to the input-stream route
				// when the lookup gives null or empty, then rebuilds a file URI from that path.
				String single_path = NE_Fun_File.getPathFromURI(NE_MainActivity.this, mImageCaptureUri);
				if (single_path == null || single_path.isEmpty()) {
					single_path = new NE_Fun_File().getPathFromInputStreamUri(this, mImageCaptureUri);
				}

				mImageCaptureUri = Uri.parse("file://" + single_path);
				if (mImageCaptureUri != null) {
					Intent myIntent2 = new Intent(NE_MainActivity.this, NE_ItemActivity.class);
					myIntent2.setAction(Intent.ACTION_SEND);
					myIntent2.setData(mImageCaptureUri);
					startActivity(myIntent2);
				}

				break;
			case 181: {
				if (data != null) {
					mImageCaptureUri = data.getData();
				}
				if (mImageCaptureUri != null) {
					single_path = NE_Fun_File.getPathFromURI(NE_MainActivity.this, mImageCaptureUri);
					if (single_path == null || single_path.isEmpty()) {
						single_path = new NE_Fun_File().getPathFromInputStreamUri(this, mImageCaptureUri);
					}
					Intent intentBlur = new Intent(NE_MainActivity.this, NE_BlurActivity.class);
					intentBlur.putExtra("LISTPHOTO", new String[] { single_path, single_path });
					startActivity(intentBlur);
				}
			}
				break;
			case 170: {
				if (data != null) {
					// The in-app picker returns paths in all_path. Only the first becomes the
					// editor URI, and an empty array keeps the previous URI.
					final String[] all_path = data.getStringArrayExtra("all_path");

					if (all_path.length > 0) {
						mImageCaptureUri = Uri.parse("file://" + all_path[0]);
					}
					Intent myIntent2 = new Intent(NE_MainActivity.this, NE_ItemActivity.class);
					myIntent2.setAction(Intent.ACTION_SEND);
					myIntent2.setData(mImageCaptureUri);
					startActivity(myIntent2);

				}
			}
				break;
			case 171: {
				if (data != null) {
					final String[] all_path = data.getStringArrayExtra("all_path");
					Intent intentBlur = new Intent(NE_MainActivity.this, NE_BlurActivity.class);
					// The blur flow passes the whole path array on unchanged.
					intentBlur.putExtra("LISTPHOTO", all_path);
					startActivity(intentBlur);
				}
			}
				break;
			case 305:
				if (data != null) {
					mImageCaptureUri = data.getData();
				}
				try {
					// Code 305 hands the resolved path to an external editor by intent action,
					// under the extra key "patch"; if no app handles that action, a toast is
					// shown.
					Intent myIntent2 = new Intent("go.com.atsdev.hdphotoeditor");
					single_path = NE_Fun_File.getPathFromURI(NE_MainActivity.this, mImageCaptureUri);
					if (single_path == null || single_path.isEmpty()) {
						single_path = new NE_Fun_File().getPathFromInputStreamUri(this, mImageCaptureUri);
					}

					myIntent2.putExtra("patch", single_path);
					startActivity(myIntent2);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getBaseContext(), "ActivityNotFoundException", Toast.LENGTH_LONG).show();
				}

				break;
			}
		}
	}

	/**
	 * Counts the entries in the save folder, creating the folder if it is absent, and shows the
	 * count with the localized gallery label. listFiles counts every entry, sub-folders included,
	 * and a null listing shows 0.
	 */
	private void haveGrand_Gallery() {
		File f = new File(NE_Common.getPathToSave(getBaseContext()));
		f.mkdir();
		File[] files = f.listFiles();

		Button tvwPhotoSaved = findViewById(R.id.tvwPhotoSaved);
		String gall = getString(R.string.gallerystr);
		if (files != null && files.length > 0) {
			tvwPhotoSaved.setText(files.length + " " + gall);
		} else {
			tvwPhotoSaved.setText("0 " + gall);
		}
	}

}
