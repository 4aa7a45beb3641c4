package com.torneza.android.contentguide.model;

public interface ContentFeedList {

    public interface ContentFeedBean {
        int getStyle_type();
        String getLm_name();
        String getTitle();
        String getDesc_time();
        String getHead_pic();
        String getLm_logo();
        String getDetail_url();
        String getLm_list();
    }
}
