/*
 * One message: a type, a long timestamp to order by, a display date string and its MessageListData
 * content.
 */
package com.torneza.bean;

import java.io.Serializable;

public class MessageListBean implements Serializable {
	public static final long serialVersionUID = 1L;
	public String message_type;//消息类型
    public long message_time;//消息时间按时间戳排序
    public String message_date;//消息时间展示
    public MessageListData message_data;//消息内容
}
