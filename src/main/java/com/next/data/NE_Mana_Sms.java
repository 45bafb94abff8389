/*
 * Builds a new list of four fixed caption texts on each call, so callers may change what they get
 * back.
 */
package com.next.data;

import com.next.bean.NE_Sms;

import java.util.ArrayList;
import java.util.List;

public class NE_Mana_Sms {

	public static List<NE_Sms> listMessage() {
		List<NE_Sms> list = new ArrayList<>();
		list.add(new NE_Sms("Happy New Year!"));
		list.add(new NE_Sms("Lucky money for you"));
		list.add(new NE_Sms("Wishing you wealth and prosperity"));
		list.add(new NE_Sms("Money makes the world go round"));
		return list;
	}
}
