package com.torneza.android.contentguide.model;

public interface ContentFeedList {

    public interface ContentFeedBean {
        int getStyle_type();
        java.lang.String getLm_name();
        java.lang.String getTitle();
        java.lang.String getDesc_time();
        java.lang.String getHead_pic();
        java.lang.String getLm_logo();
        java.lang.String getDetail_url();
        java.lang.String getLm_list();
    }
}
