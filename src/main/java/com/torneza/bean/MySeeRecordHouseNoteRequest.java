/*
 * A note-saving request for one viewing record.
 */
package com.torneza.bean;

import android.text.TextUtils;

public class MySeeRecordHouseNoteRequest {
	//看房记录ID
	public String showing_house_id;
	public String detail;//笔记内容
	public String tags;//标签
	public String image_ids;//图片id(多个按，字符分割)

	/**
	 * Ignores showing_house_id; returns true when detail, tags and image_ids are all null or
	 * empty.
	 */
	public boolean isEmpty() {
		if (TextUtils.isEmpty(detail) && TextUtils.isEmpty(tags)
				&& TextUtils.isEmpty(image_ids)) {
			return true;
		}
		return false;
	}
}
