package com.next.bean;

/**
 * One text of a list: a caption message, or a colour "#RRGGBB" for borders, overlays and paint.
 */
public class NE_Sms {

	String text;

	public NE_Sms(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
