/*
 * Serializable short form of a viewing note.
 */
package com.torneza.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MySeeReCordNoteBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public String[] tags;
	public String brief_content;
	public String first_image;
	public int total_image_count;

	/**
	 * Ignores total_image_count: an empty tags array, an empty brief_content and a null
	 * first_image return true even when the count is 3.
	 */
	public boolean isEmpty() {
		if ((tags == null || tags.length==0) && TextUtils.isEmpty(brief_content) && TextUtils.isEmpty(first_image)) {
			return true;
		}
		return false;
	}
}
