/*
 * Response extending MyBaseResponseBean; its package-private data field is read through getData,
 * with no setter here.
 */
package com.cydetec.sh.android.bean;

import com.bean.TenementListResultBean;
import com.framework.net.bean.MyBaseResponseBean;

public class TenementListBean extends MyBaseResponseBean{
	
	TenementListResultBean data;

	public TenementListResultBean getData() {
		return data;
	}
	
}
