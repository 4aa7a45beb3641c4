/*
 * Gathers what a share needs: a title, a link, a thumbnail, the SMS, WeChat and WeChat circle
 * texts, plus agents and a bod record. Most fields have both a setter and a getter. The setters
 * store the references given, so a list passed to setAgents is the one that getAgents returns.
 */
package com.torneza.android.schoolhouse.model;

import java.io.Serializable;
import java.util.List;

public class ShareBean implements Serializable {
    private List<AgentsBean> agents;
    private BodBean bod;
    /**
     * Each channel's text is kept apart, and setting one leaves the others as they were.
     */
    private String contentSms;
    private String contentWeChat;
    private String contentWechatCircle;
    private String url;
    private String title;
    private String thumbUrl;

    public List<AgentsBean> getAgents() {
        return agents;
    }
    public BodBean getBod() {
        return bod;
    }
    public void setContentSms(String contentSms) {
        this.contentSms = contentSms;
    }
    public String getContentWeChat() {
        return contentWeChat;
    }
    public String getContentWechatCircle() {
        return contentWechatCircle;
    }
    public String getContentSms() {
        return contentSms;
    }
    public String getUrl() {
        return url;
    }
    public String getTitle() {
        return title;
    }
    public String getThumbUrl() {
        return thumbUrl;
    }
    public void setBod(BodBean bod) {
        this.bod = bod;
    }
    public void setAgents(List<AgentsBean> agents) {
        this.agents = agents;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
    public void setContentWeChat(String contentWeChat) {
        this.contentWeChat = contentWeChat;
    }
}
