/*
 * Lists the entries of the settings string array; a tap stores the choice through NE_Fun_Pref and
 * dismisses the dialog. Positions below the length of NE_Fun_Language.LANGUAGES store a language
 * index, apply it at once and report it through onChangeLanguage. Later positions store a
 * photo-pick method code. The array must therefore list the languages first, in the same order as
 * LANGUAGES.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_Language;
import com.next.funstion.NE_Fun_Pref;

/**
 * Settings: the first items choose the language, the last three the photo-pick method
 * (170 in-app picker, 180 phone gallery, 190 crop).
 */
public class Dialog_NE_Setting extends AlertDialog {

	public Dialog_NE_Setting(final Activity activity, final ReadyListener listener) {
		super(activity);
		setTitle(activity.getString(R.string.Setting));
		final ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, activity.getResources().getStringArray(R.array.settings)));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NE_Fun_Pref pref = new NE_Fun_Pref(activity);
				int languages = NE_Fun_Language.LANGUAGES.length;
				if (position < languages) {
					// The index is stored before changeLanguage is called, because that method
					// reads it back from KEY_LANGUAGE.
					pref.set("KEY_LANGUAGE", position);
					NE_Fun_Language.changeLanguage(activity);
					listener.onChangeLanguage();
				} else {
					// Each step past the languages adds 10: with two languages, position 2 gives
					// 170, 3 gives 180 and 4 gives 190.
					pref.set("KEY_METHOD_SELECTPHOTO", 170 + (position - languages) * 10);
				}
				dismiss();
			}
		});
		setView(list);
		setButton(BUTTON_POSITIVE, activity.getString(R.string.done), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onOk();
			}
		});
	}

	public interface ReadyListener {
		void onOk();

		void onChangeLanguage();
	}
}
