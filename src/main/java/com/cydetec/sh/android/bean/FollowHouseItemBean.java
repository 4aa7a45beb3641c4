/*
 * Holds one followed house listing's display fields: flags, prices, size, photos, location names,
 * tags and viewing times. It is Serializable, and every field is a primitive or a String, so
 * default Java serialization covers the whole object.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class FollowHouseItemBean implements Serializable{

	public	boolean isNew,isSole,isChecked;//是否新上，是否独家，是否选中
	public	int putAway,showPrice,unitPrice,lookCount;
	public	double acreage;
	public	String allowedPhoto,floorTypeName,label,mainPhotoUrl,title,totalFloor,favorPId;
	public	String schoolRemark,metroRemark,propertyNo,houseServerUrl,room,hall,districtName,propertyName,userName;
	public	String districtSpelling,houseSellId,fangBenRemark;
	public	String face,englishTags;
	/**
	 * A long count, unlike lookTime, which is kept as a ready-made string.
	 */
	public	long onlineTime;
	public	String lookTime;//最近看房的时间字符串
	public	boolean isKeyHouse;

}
