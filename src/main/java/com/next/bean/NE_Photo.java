package com.next.bean;

/**
 * One frame of a catalogue: a thumbnail path, the full picture's path and its category. Paths on
 * the frames server start with "/", local photos are "file://" uris.
 */
public class NE_Photo {

	String urlThuml;
	String urlFull;
	String category;

	public NE_Photo(String urlThuml, String urlFull, String category) {
		this.urlThuml = urlThuml;
		this.urlFull = urlFull;
		this.category = category;
	}

	public String getUrlThuml() {
		return urlThuml;
	}

	public String getUrlFull() {
		return urlFull;
	}

	public String getCategory() {
		return category;
	}
}
