/*
 * Serializable base result holding an int error code and three text fields; BaseResultDataInfo,
 * FollowHouseListBean and HouseDetail2 extend it.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class BaseResultInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public int errno; //错误码
	public String status; //错误状态
	public String message; //错误提示匹配文本
	public String error; //错误信息
}
