/*
 * Builds a new list of six border colours on each call, as "#RRGGBB" texts in a fixed order.
 */
package com.next.data;

import com.next.bean.NE_Sms;

import java.util.ArrayList;
import java.util.List;

public class NE_Mana_Border {

	public static List<NE_Sms> frameList() {
		List<NE_Sms> list = new ArrayList<>();
		String[] colors = { "#FFFFFF", "#000000", "#D32F2F", "#FBC02D", "#388E3C", "#1976D2" };
		for (String color : colors) {
			list.add(new NE_Sms(color));
		}
		return list;
	}
}
