package com.next.bean;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.next.funstion.NE_Fun_Pref;

import java.util.List;

/**
 * One entry of the editor's function bar. The type tells the editor what a tap does.
 */
public class NE_HL {

	public static final int TYPE_HEADER = -1;
	public static final int TYPE_CLICK = 0;
	public static final int TYPE_ADDPHOTO = 5;
	public static final int TYPE_TEXT = 6;
	public static final int TYPE_BORDER = 7;
	public static final int TYPE_OVERLAY = 8;
	public static final int TYPE_PAINT = 9;
	public static final int TYPE_SAVE = 10;

	String name;
	int icon;
	int type;
	boolean active = true;
	ReadyListener listener;
	Activity activity;
	List<NE_Sms> listSms;

	/** A section header: an icon only. */
	public NE_HL(int icon) {
		this(null, icon, TYPE_HEADER);
	}

	public NE_HL(String name, int icon, int type) {
		this.name = name;
		this.icon = icon;
		this.type = type;
	}

	/** An entry whose tap goes to the listener; active is false for an entry locked at start. */
	public NE_HL(String name, int icon, ReadyListener listener, Activity activity, boolean active) {
		this(name, icon, TYPE_CLICK);
		this.listener = listener;
		this.activity = activity;
		this.active = active;
	}

	/** The text entry: its messages. */
	public NE_HL(String name, int icon, ReadyListener listener, Activity activity, List<NE_Sms> listSms) {
		this(name, icon, TYPE_TEXT);
		this.listener = listener;
		this.activity = activity;
		this.listSms = listSms;
	}

	/** A colour entry (border, overlay, paint): its colours. */
	public NE_HL(String name, int icon, List<NE_Sms> listSms, int type, ReadyListener listener) {
		this(name, icon, type);
		this.listSms = listSms;
		this.listener = listener;
	}

	public String getName() {
		return name;
	}

	public int getIcon() {
		return icon;
	}

	public int getType() {
		return type;
	}

	public ReadyListener getListener() {
		return listener;
	}

	public List<NE_Sms> getListSms() {
		return listSms;
	}

	/** The start value, or the unlock stored under the name. */
	public boolean isActive() {
		if (activity == null) {
			return active;
		}
		return new NE_Fun_Pref(activity).getBoolean(name, active);
	}

	public void setActive(Context context, boolean active) {
		new NE_Fun_Pref(context).set(name, active);
	}

	public interface ReadyListener {
		void onItemClick(View v, int position, NE_HL hl);

		void onClick(View v, NE_HL hl);
	}
}
