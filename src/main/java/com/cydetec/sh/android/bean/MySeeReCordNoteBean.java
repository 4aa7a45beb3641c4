/*
 * A note with short text, tags, a first image and a total image count.
 */
package com.cydetec.sh.android.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MySeeReCordNoteBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String brief_content;
	public String[] tags;
	public String first_image;
	public int total_image_count;

	/**
	 * True only when all three are absent: tags is null or zero-length, and brief_content and
	 * first_image are null or empty. total_image_count is not checked.
	 */
	public boolean isEmpty() {
		return (tags == null || tags.length == 0)
				&& TextUtils.isEmpty(brief_content)
				&& TextUtils.isEmpty(first_image);
	}
}
