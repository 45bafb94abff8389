/*
 * Configures the shared item screen inherited from NE_IItemActivity: it sizes stickers from the
 * screen width and fills listFuntions with the frame, recent, tool, text and border entries before
 * handing over to the parent. Frame picking runs through callDialog, which creates one
 * Dialog_NE_Frames on first use and reuses it for both the full catalogue and the recent list. A
 * picked frame is either applied and moved to the front of listRecent, which has no duplicate
 * thumbnails and at most 50 items, or added as a photo when isFIllFrames is set. The Frames entry
 * passes through checkActive, which shows a setup dialog until the entry is marked active. On
 * first run a timer opens the frame dialog after 1.5 seconds.
 */
package com.next.main;

import android.content.res.Configuration;
import android.view.View;
import android.widget.Toast;

import com.next.bean.NE_HL;
import com.next.bean.NE_Photo;
import com.next.bean.NE_Sms;
import com.next.collagelib.R;
import com.next.data.NE_Mana_Border;
import com.next.data.NE_Mana_Sms;
import com.next.dialog.Dialog_NE_Frames;
import com.next.dialog.Dialog_NE_SMS;
import com.next.dialog.Dialog_NE_Setup;
import com.next.dialog.Dialog_NE_SmsList;
import com.next.funstion.NE_Fun_ItemActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NE_ItemActivity extends NE_IItemActivity {

    boolean isFrist = true;
    /**
     * Created lazily by callDialog and kept for the activity's lifetime, so the Frames and Recent
     * entries share the same dialog.
     */
    Dialog_NE_Frames dialogFrames;
    Dialog_NE_SmsList dialogSmsList;
    Dialog_NE_SMS dialogMess;

    @Override
    public void initExtra() {
        getExtra();

        // Defaults to two fifths of the screen width, e.g. 1080 px gives 432 px; on extra-large
        // screens it drops to a third, 360 px for the same width. A failure reading the
        // configuration is swallowed and keeps the 2/5 value.
        widthSticker = screen_w * 2 / 5;

        try {
            Configuration config = getResources().getConfiguration();
            if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                widthSticker = screen_w / 3;
            }
        } catch (Exception e) {
        }

        // Runs after widthSticker is set and after getExtra().
        super.initExtra();


    }

    @Override
    public void initOnCreate() {
        super.initOnCreate();
    }


    @Override
    public void initView() {


        // Defaults to true so the first launch opens the dialog; the flag is cleared only once the
        // dialog has actually been opened.
        boolean isShow = preManager.getBoolean("KEY_SHOWFRAMES_START", true);

        if (isShow) {

            TimerTask tt = new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's background thread, and Android dialogs and
                    // toasts must be created on the UI thread, hence the hop.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            callDialog(getString(R.string.Frames), Data_NE_Money.init());
                            preManager.set("KEY_SHOWFRAMES_START", false);
                            Toast.makeText(getBaseContext(), R.string.SelectAFrames, Toast.LENGTH_LONG).show();

                        }
                    });
                }
            };
            // A non-daemon timer with a 1500 ms delay; it fires once.
            new Timer(false).schedule(tt, 1500);
        }


        listFuntions.add(new NE_HL(R.drawable.menu_frames));

        listFuntions.add(new NE_HL(getString(R.string.Frames), com.next.moneyphotoframes.R.drawable.ic_f_money, new NE_HL.ReadyListener() {
            @Override
            public void onItemClick(View v, int position, NE_HL hl) {

            }

            @Override
            public void onClick(View v, NE_HL hl) {

                // Loads a fresh catalogue on every click, and opens it only if the entry is active
                // or becomes active through the setup dialog.
                checkActive(getString(R.string.Frames), Data_NE_Money.init(), hl);
            }
        }, this, true));


        listFuntions.add(new NE_HL(getString(R.string.Recent), R.drawable.hl_recent, new NE_HL.ReadyListener() {
            @Override
            public void onItemClick(View v, int position, NE_HL hl) {

            }

            @Override
            public void onClick(View v, NE_HL hl) {
                // Avoids opening an empty dialog; listRecent is filled only by selections in
                // callDialog.
                if (listRecent == null || listRecent.size() == 0) {
                    Toast.makeText(getBaseContext(), "List recent is empty.", Toast.LENGTH_LONG).show();

                } else {
                    callDialog(getString(R.string.Recent), listRecent);
                }


            }
        }, this, true));


        listFuntions.add(new NE_HL(R.drawable.menu_tool));
        //Overlay
        initOverlay();
        //Funstion
        initFunsPainting();
        //Add Photo
        listFuntions.add(new NE_HL(getString(R.string.AddPhoto), R.drawable.menu_addphoto, 5));
        //Text
        listFuntions.add(new NE_HL(getString(R.string.Text), R.drawable.hl_sms, null, null, NE_Mana_Sms.listMessage()));


        List<NE_Sms> listFrame = NE_Mana_Border.frameList();
        listFuntions.add(new NE_HL(getString(R.string.Border), R.drawable.menu_borderchange, listFrame, 7, new NE_HL.ReadyListener() {
            @Override
            public void onItemClick(View v, int position, NE_HL hl) {

            }

            @Override
            public void onClick(View v, NE_HL hl) {

            }
        }));

        // Appends further entries after the built-in ones; this must happen before
        // super.initView() to be included with them.
        NE_Fun_ItemActivity.addon(this, listFuntions);

        super.initView();

    }


    /**
     * If the entry is active, the list opens at once. Otherwise the setup dialog's onLoadDone
     * marks it active and refreshes the menu adapter, and closing or cancelling opens the list
     * only if that activation happened.
     */
    private void checkActive(final String name, final List<NE_Photo> list, final NE_HL objHL) {

        if (objHL.isActive()) {
            callDialog(name, list);

        } else {

            Dialog_NE_Setup dialog_Setup = new Dialog_NE_Setup(this, new Dialog_NE_Setup.ReadyListener() {

                @Override
                public void onLoadDone() {
                    objHL.setActive(getBaseContext(), true);
                    ((NE_Adapter_HL1) hlFuntion.getAdapter()).notifyDataSetChanged();

                }

                @Override
                public void onActive() {

                }

                @Override
                public void onClose() {
                    if (objHL.isActive())
                        callDialog(name, list);
                }

                @Override
                public void onCancel() {
                    if (objHL.isActive())
                        callDialog(name, list);
                }
            });

            dialog_Setup.setTextMessLoadDone(getString(R.string.done));
            dialog_Setup.show();

            // Both texts are set after show().
            dialog_Setup.setTextLoad(R.string.PleaseWait);
            dialog_Setup.setTextMess(String.format(getResources().getString(R.string.unlockpackage), objHL.getName() + " Photo Frames"));

        }


    }


    /**
     * On the first call the dialog is created and shown before the list is set, so the later
     * isShowing check skips a second show. On later calls the list is swapped and the dialog is
     * reshown only if it was hidden.
     */
    private void callDialog(String name, List<NE_Photo> list) {
        if (dialogFrames == null) {
            dialogFrames = new Dialog_NE_Frames(this, null, new Dialog_NE_Frames.ReadyListener() {
                @Override
                public void onItemClick(NE_Photo ne_hl) {

                    // When isFIllFrames is set, the pick is added as a photo and the recent list
                    // is left unchanged.
                    if (!isFIllFrames) {

                        setFrames(ne_hl, false);

                        // Duplicates are detected by thumbnail URL; only the first match is
                        // removed, and the break keeps the loop from running on shifted indices.
                        for (int i = 0; i < listRecent.size(); i++) {
                            if (listRecent.get(i).getUrlThuml().equals(ne_hl.getUrlThuml())) {
                                listRecent.remove(i);
                                break;
                            }
                        }
                        listRecent.add(0, ne_hl);

                        // Keep at most this many recent frames
                        int max = 50;
                        // Removing index max repeatedly drops the tail: with 51 items, i runs from
                        // 50 to 50 and removes one item, leaving 50.
                        if (listRecent.size() > max) {
                            int size = listRecent.size();
                            for (int i = max; i < size; i++) {
                                listRecent.remove(max);
                            }
                        }
                    } else {

                        addImageURLPHOTO(ne_hl);

                    }

                }
            });
            dialogFrames.show();
        }
        dialogFrames.setList(name, list);

        if (dialogFrames != null && !dialogFrames.isShowing()) {
            dialogFrames.show();
        }

    }

}
