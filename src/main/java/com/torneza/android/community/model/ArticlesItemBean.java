package com.torneza.android.community.model;

public class ArticlesItemBean implements java.io.Serializable {
    private java.lang.String title;
    private java.lang.String summary;
    private java.lang.String time;
    private java.lang.String head_pic;

    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getSummary() {
        return summary;
    }
    public java.lang.String getTime() {
        return time;
    }
    public java.lang.String getHead_pic() {
        return head_pic;
    }
}
