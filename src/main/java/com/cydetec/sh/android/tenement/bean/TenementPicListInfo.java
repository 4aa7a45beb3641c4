/*
 * One photo of a listing's detail, serializable, with three string fields; MyPagerAdapter loads
 * getFullPhotoUrl into each pager page.
 */
package com.cydetec.sh.android.tenement.bean;

import java.io.Serializable;

/**
 * 房源详情中照片的ItemBean
 * 
 * 
 *
 */
public class TenementPicListInfo implements Serializable{
	//fullPhotoUrl,parentCategories,photoUrl
	private String fullPhotoUrl;
	private String parentCategories;
	private String photoUrl;
	
	public String getFullPhotoUrl() {
		return fullPhotoUrl;
	}
	public void setFullPhotoUrl(String fullPhotoUrl) {
		this.fullPhotoUrl = fullPhotoUrl;
	}
	public String getParentCategories() {
		return parentCategories;
	}
	public void setParentCategories(String parentCategories) {
		this.parentCategories = parentCategories;
	}
	public String getPhotoUrl() {
		return photoUrl;
	}
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}
	
	
}
