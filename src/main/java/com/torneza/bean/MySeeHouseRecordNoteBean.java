/*
 * A full viewing note: text content, uploaded images with url and id, and TagItem tags.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class MySeeHouseRecordNoteBean implements Serializable {
	public String content;
	public List<UploadImage> image_list;
	public List<TagItem> tags;
	public static class UploadImage implements Serializable {
		public String url;
		public String id;
	}
}
