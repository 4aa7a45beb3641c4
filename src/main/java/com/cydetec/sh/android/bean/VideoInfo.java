/*
 * Holds a video's title, video id and main photo URL; toString prints the id and the photo URL but
 * leaves out the title.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

/**
 * 视频: 直播看房, 楼盘视频
 */
public class VideoInfo implements Serializable{

	public String title;//标题
	public String youkuVideoId;
	public String videoMainPhotoURL;

	@Override
	public String toString() {
		return "VideoInfo{" +
				"youkuVideoId='" + youkuVideoId + '\'' +
				", videoMainPhotoURL='" + videoMainPhotoURL + '\'' +
				'}';
	}
}
