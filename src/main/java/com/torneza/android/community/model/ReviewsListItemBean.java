package com.torneza.android.community.model;

public class ReviewsListItemBean implements java.io.Serializable {
    private java.lang.String user_pic;
    private java.lang.String user_name;
    private java.lang.String user_tag;
    private java.lang.String time;
    private java.lang.String content;
    private java.lang.String from;
    private java.lang.String comment_id;
    private int is_current_user;
    private int is_user_fav;
    private int is_recommend;
    private int is_v;
    private int fav_count;
    private java.lang.String comment_tag;
    private int status;

    public java.lang.String getUser_pic() {
        return user_pic;
    }
    public java.lang.String getUser_name() {
        return user_name;
    }
    public java.lang.String getUser_tag() {
        return user_tag;
    }
    public java.lang.String getTime() {
        return time;
    }
    public java.lang.String getContent() {
        return content;
    }
    public java.lang.String getFrom() {
        return from;
    }
    public java.lang.String getComment_id() {
        return comment_id;
    }
    public int getIs_current_user() {
        return is_current_user;
    }
    public int getIs_user_fav() {
        return is_user_fav;
    }
    public int getIs_recommend() {
        return is_recommend;
    }
    public int getIs_v() {
        return is_v;
    }
    public int getFav_count() {
        return fav_count;
    }
    public java.lang.String getComment_tag() {
        return comment_tag;
    }
    public int getStatus() {
        return status;
    }
    public void setIs_user_fav(int p0) {
        this.is_user_fav = p0;
    }
    public void setFav_count(int p0) {
        this.fav_count = p0;
    }
}
