package com.torneza.android.schoolhouse.model;

public class ShareBean implements java.io.Serializable {
    private java.util.List<java.lang.String> agents;
    private java.lang.String bod;
    private java.lang.String contentSms;
    private java.lang.String contentWeChat;
    private java.lang.String contentWechatCircle;
    private java.lang.String url;
    private java.lang.String title;
    private java.lang.String thumbUrl;

    public java.util.List<java.lang.String> getAgents() {
        return agents;
    }
    public java.lang.String getBod() {
        return bod;
    }
    public void setContentSms(java.lang.String p0) {
        this.contentSms = p0;
    }
    public java.lang.String getContentWeChat() {
        return contentWeChat;
    }
    public java.lang.String getContentWechatCircle() {
        return contentWechatCircle;
    }
    public java.lang.String getContentSms() {
        return contentSms;
    }
    public java.lang.String getUrl() {
        return url;
    }
    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getThumbUrl() {
        return thumbUrl;
    }
    public void setBod(java.lang.String p0) {
        this.bod = p0;
    }
    public void setAgents(java.util.List<java.lang.String> p0) {
        this.agents = p0;
    }
    public void setTitle(java.lang.String p0) {
        this.title = p0;
    }
    public void setUrl(java.lang.String p0) {
        this.url = p0;
    }
    public void setThumbUrl(java.lang.String p0) {
        this.thumbUrl = p0;
    }
    public void setContentWeChat(java.lang.String p0) {
        this.contentWeChat = p0;
    }
}
