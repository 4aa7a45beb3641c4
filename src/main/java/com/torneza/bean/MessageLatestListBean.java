/*
 * A serializable latest-message entry whose text, time and type are all strings.
 */
package com.torneza.bean;

import java.io.Serializable;

public class MessageLatestListBean implements Serializable {
	public static final long serialVersionUID = 1L;
	
	public String message;//消息简介，仅做实时提示
	public String time;//时间
	public String type;//消息类型
}
