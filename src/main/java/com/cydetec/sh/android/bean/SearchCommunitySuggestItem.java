/*
 * One search suggestion. Its type string is compared against the district, stop and property
 * constants declared here.
 */
package com.cydetec.sh.android.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SearchCommunitySuggestItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String DISTRICT = "district"; //区
	public static final String STOP = "stop"; //地铁
	public static final String PROPERTY = "property"; //小区

	public String propertyId;
	public String remark;//房子type
	public String showName;//名称
	public String type;//类型
	public String typeName;
	public String url;//小图
	public int sellCount;

	/**
	 * serialize = false keeps fastjson from writing a derived property flag when the item is
	 * turned into JSON. A null type gives false.
	 */
	@JSONField(serialize = false)
	public boolean isProperty() {
		return TextUtils.equals(type, PROPERTY);
	}
}
