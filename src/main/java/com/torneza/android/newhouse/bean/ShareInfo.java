/*
 * Serializable holder of share fields. isNull both tests them and, when something is present,
 * fills gaps in place.
 */
package com.torneza.android.newhouse.bean;

import com.torneza.middlewarelibrary.util.Tools;

import java.io.Serializable;

/**
 * 新房分享数据实体
 */
public class ShareInfo implements Serializable {

	private static final long serialVersionUID = 2393968647965337817L;

	public String share_title;
	public String share_description;
	public String share_image;
	public String share_url;

	/**
	 * The argument must not be null. It returns true only when title, description and image are
	 * all empty, and share_url is never checked. Otherwise an empty title or description is
	 * overwritten with a fixed default.
	 */
	public static boolean isNull(ShareInfo share_zone_data) {
		boolean isNull = false;
		if (Tools.isEmpty(share_zone_data.share_title) && Tools.isEmpty(share_zone_data.share_description) && Tools.isEmpty(share_zone_data.share_image)) {
			isNull = true;
		}

		if (!isNull) {
			if (Tools.isEmpty(share_zone_data.share_title)) {
				share_zone_data.share_title = "示例房产";
			}

			if (Tools.isEmpty(share_zone_data.share_description)) {
				share_zone_data.share_description = "买房卖房上示例房产";
			}
		}
		return isNull;
	}
}
