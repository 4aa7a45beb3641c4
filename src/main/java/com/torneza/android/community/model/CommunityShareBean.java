package com.torneza.android.community.model;

public class CommunityShareBean implements java.io.Serializable {
    private java.lang.String title;
    private java.lang.String summary;
    private java.lang.String head_pic;
    private java.lang.String sms;
    private java.lang.String m_url;

    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getSummary() {
        return summary;
    }
    public java.lang.String getHead_pic() {
        return head_pic;
    }
    public java.lang.String getSms() {
        return sms;
    }
    public java.lang.String getM_url() {
        return m_url;
    }
}
