package com.cydetec.sh.android.bean;

import java.util.List;

/**
 * Holds a page of message logs with its counts and a type string, each field behind a getter and
 * setter.
 */
public class PushSystemMessageData {

	private List<PushMsgLog> msglog;
	private int returnCount;
	/**
	 * This is an int, while PushMsgLog keeps its own boolean hasMoreData. Nothing in this class
	 * converts between the two.
	 */
	private int has_more_data;
	private int totalCount;
	private String _type;

	public List<PushMsgLog> getMsglog() {
		return msglog;
	}

	public void setMsglog(List<PushMsgLog> msglog) {
		this.msglog = msglog;
	}

	public int getReturnCount() {
		return returnCount;
	}

	public void setReturnCount(int returnCount) {
		this.returnCount = returnCount;
	}

	public int getHas_more_data() {
		return has_more_data;
	}

	public void setHas_more_data(int has_more_data) {
		this.has_more_data = has_more_data;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

}
