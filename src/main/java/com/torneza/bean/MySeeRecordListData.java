/*
 * One page of viewing records grouped by agent, with totals, a hidden count, an int has_more_data
 * and a static FeedBackEntity holding a record's feedback status.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class MySeeRecordListData implements Serializable {

	private static final long serialVersionUID = 1L;
	public int total_count;
	public List<MySeeRecordHousesByAgentBean> list;
	public int hide_count;
	public int has_more_data;
	public FeedBackEntity feedback;

	public static class FeedBackEntity implements Serializable {
		private static final long serialVersionUID = -3432945463742520680L;
		public int status;
		public int showing_record_id;
	}
}
