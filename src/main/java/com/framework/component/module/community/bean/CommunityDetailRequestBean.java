/*
 * Request parameters for a community detail call. The constructor captures the community number,
 * the fixed client value "android" and the login access token once, and getParams returns them in
 * a new map on each call.
 */
package com.framework.component.module.community.bean;

import com.framework.net.bean.MyBaseRequestBean;
import com.cydetec.sh.android.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 小区详情请求bean
 *
 */
public class CommunityDetailRequestBean extends MyBaseRequestBean {

	/**
	 * 小区ID
	 */
	private final String propertyNo;

	/**
	 * 客户端类型，固定为 android
	 */
	private final String client;
	/**
	 * 登录信息
	 */
	private final String sh_access_token;

	/**
	 * @param propertyNo 小区ID
	 */
	public CommunityDetailRequestBean(String propertyNo) {
		
		this.propertyNo = propertyNo;
        this.client = "android";

		// The token is read once at construction; with no login info it is an empty string, and a
		// later login does not update this bean.
		sh_access_token = Utils.getLoginResultInfo() != null ? Utils.getLoginResultInfo().access_token : "";
	}
	
	@Override
	public Map<String, Object> getParams() {
		// A new map on each call, so callers can change it without affecting this bean; a null
		// propertyNo is stored as a null value.
		Map<String, Object> params = new HashMap<>();

		params.put("propertyNo", propertyNo);
		params.put("client", client);
		params.put("sh_access_token", sh_access_token);

		return params;
	}

}
