/*
 * Serializable record for one conversation entry: conversation id, contact names and phones,
 * unread count, last message and its times, and int flags for deletion, status, message type and
 * display. clone builds a new instance by hand and copies every field, so a copy's primitive
 * fields can change without affecting the original.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class ChatPersonBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String convid;
    public String name;
    public String phone;
    public String comp_phone;
    public int unreadCount;

    public String avastarPath;
    public String time;//最后显示的时间
    public long lastMessageTime;//最久时间
    public String lastMessage;//最后的消息
    public int  del; //1为删除,其他为未删除
    public int status;
    public int msg_type;   //7的消息才显示
    public int display; //1显示0不显示
    public String district;
    public String houseSellId;
    public int positionId;
    public String updatedAt;
    public String cityCode;
    public String isQuery;
    public String ucid;

    /**
     * Uses new instead of super.clone(), so the class needs no Cloneable interface and no
     * CloneNotSupportedException can arise. The copy is shallow, but every field is a primitive or
     * an immutable String. Any field added to the class must also be copied here, or copies will
     * hold its default value.
     */
    @Override
    public ChatPersonBean clone() {
        ChatPersonBean chatPersonBean = new ChatPersonBean();
        chatPersonBean.avastarPath = this.avastarPath;
        chatPersonBean.convid = this.convid;
        chatPersonBean.name = this.name;
        chatPersonBean.phone = this.phone;
        chatPersonBean.comp_phone = this.comp_phone;
        chatPersonBean.ucid = this.ucid;
        chatPersonBean.unreadCount = this.unreadCount;
        chatPersonBean.time = this.time;
        chatPersonBean.lastMessageTime = this.lastMessageTime;
        chatPersonBean.lastMessage = this.lastMessage;
        chatPersonBean.del = this.del;
        chatPersonBean.status = this.status;
        chatPersonBean.msg_type = this.msg_type;
        chatPersonBean.district = this.district;
        chatPersonBean.display = this.display;
        chatPersonBean.positionId = this.positionId;
        chatPersonBean.isQuery = this.isQuery;
        chatPersonBean.houseSellId = this.houseSellId;
        chatPersonBean.updatedAt = this.updatedAt;
        chatPersonBean.cityCode = this.cityCode;
        return chatPersonBean;
    }
}
