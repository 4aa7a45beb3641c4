/*
 * One page of messages with total_count and a has_more_data flag that is an int, not a boolean.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class MessageLists implements Serializable {
    private static final long serialVersionUID = 1L;
	public List<MessageListBean> list;//结构数组
	public int total_count;//总数
	public int has_more_data;
}
