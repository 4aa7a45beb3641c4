/*
 * Serializable single comment entry whose time, title and content are all strings.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HouseAgentCommentInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String update_time; // 点评时间
	public String title; // 点评标题
	public String content; // 点评内容
}
