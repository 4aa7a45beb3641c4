/*
 * A response wrapper for a community guide list: the entries as CommunityStrategyData plus one
 * page URL at the response level, both exposed only through getters.
 */
package com.framework.component.module.community.bean;

import com.framework.net.bean.MyBaseResponseBean;

import java.util.List;

/**
 * 小区攻略列表返回结果bean
 *
 */
public class CommunityStrategyResponseBean extends MyBaseResponseBean {

	/**
	 * Package-private, so classes in this package can read or set it directly.
	 */
	List<CommunityStrategyData> data;
	
	private String wapUrl;
	
	
	public List<CommunityStrategyData> getData() {
		return data;
	}


	public String getWapUrl() {
		return wapUrl;
	}



}
