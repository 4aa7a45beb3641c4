/*
 * A response wrapper whose data field holds one page of CommunityListInfo items;
 * CommunityListActivity passes getData() to handleListResult.
 */
package com.framework.component.module.community.bean;

import com.framework.component.ui.pullrefresh.bean.ListResultBean;
import com.framework.net.bean.MyBaseResponseBean;

/**
 * 小区列表返回结果bean
 *
 */
public class CommunityListBean extends MyBaseResponseBean {

	private ListResultBean<CommunityListInfo> data;

	public ListResultBean<CommunityListInfo> getData() {
		return data;
	}

}
