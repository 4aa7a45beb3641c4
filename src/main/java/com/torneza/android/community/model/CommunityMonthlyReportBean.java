package com.torneza.android.community.model;

public class CommunityMonthlyReportBean implements java.io.Serializable {
    private java.lang.String month_en;
    private java.lang.String title;
    private java.lang.String sub_title;
    private java.lang.String summary;
    private java.lang.String detail_url;
    private java.lang.String list_url;

    public java.lang.String getMonth_en() {
        return month_en;
    }
    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getSub_title() {
        return sub_title;
    }
    public java.lang.String getSummary() {
        return summary;
    }
    public java.lang.String getDetail_url() {
        return detail_url;
    }
    public java.lang.String getList_url() {
        return list_url;
    }
}
