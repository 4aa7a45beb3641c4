package com.torneza.android.community.model;

public class CommunityNavigationBean implements java.io.Serializable {
    private java.lang.String action_url;
    private java.lang.String title;
    private java.lang.String image_url;

    public java.lang.String getAction_url() {
        return action_url;
    }
    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getImage_url() {
        return image_url;
    }
}
