/*
 * Response bean carrying one PushSystemMessageData in data, read and written through a getter and
 * setter.
 */
package com.cydetec.sh.android.bean;

import com.framework.net.bean.MyBaseResponseBean;

public class PushSystemMessageResponse extends MyBaseResponseBean {

	private PushSystemMessageData data;

	public PushSystemMessageData getData() {
		return data;
	}

	public void setData(PushSystemMessageData data) {
		this.data = data;
	}



}
