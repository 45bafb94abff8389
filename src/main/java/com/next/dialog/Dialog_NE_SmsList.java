/*
 * Shows the given texts in a list and hands the tapped one to the listener after dismissing. Rows
 * use the platform's simple list item layout, and a text that starts with "#" is painted as its
 * own colour.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.next.bean.NE_Sms;

import java.util.List;

/**
 * A list of texts to choose from; a colour "#RRGGBB" is shown on its own colour.
 */
public class Dialog_NE_SmsList extends AlertDialog {

	public Dialog_NE_SmsList(Activity activity, final List<NE_Sms> list, final ReadyListener listener) {
		super(activity);
		ListView listView = new ListView(activity);
		listView.setAdapter(new ArrayAdapter<NE_Sms>(activity, android.R.layout.simple_list_item_1, list) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView supplies the row's TextView, and the text is then set from
				// getText, because the default row would show the object's toString.
				TextView tvw = (TextView) super.getView(position, convertView, parent);
				String text = getItem(position).getText();
				tvw.setText(text);
				// Color.parseColor throws on a text that starts with "#" but is not a valid
				// colour.
				if (text.startsWith("#")) {
					int color = Color.parseColor(text);
					tvw.setBackgroundColor(color);
					// Flipping the RGB bits keeps alpha and gives a contrasting text colour:
					// "#000000" gets white text, and "#D32F2F" gets 0x2CD0D0.
					tvw.setTextColor(color ^ 0x00FFFFFF);
				}
				return tvw;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dismiss();
				listener.onItemClick(list.get(position));
			}
		});
		setView(listView);
	}

	public interface ReadyListener {
		void onItemClick(NE_Sms sms);
	}
}
