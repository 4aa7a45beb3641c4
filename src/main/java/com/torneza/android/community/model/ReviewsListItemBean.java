/*
 * One review row with its author details, time, content, source, tag and status, plus its
 * favourite state. It is the row type of both the AllReviewsBean and HotReviewsBean lists, so a
 * change here reaches both.
 */
package com.torneza.android.community.model;

import java.io.Serializable;

public class ReviewsListItemBean implements Serializable {
    private String user_pic;
    private String user_name;
    private String user_tag;
    private String time;
    private String content;
    private String from;
    private String comment_id;
    /**
     * is_current_user, is_v and is_recommend are ints, not booleans, so checks on them compare
     * numbers.
     */
    private int is_current_user;
    private int is_user_fav;
    private int is_recommend;
    private int is_v;
    private int fav_count;
    private String comment_tag;
    private int status;

    public String getUser_pic() {
        return user_pic;
    }
    public String getUser_name() {
        return user_name;
    }
    public String getUser_tag() {
        return user_tag;
    }
    public String getTime() {
        return time;
    }
    public String getContent() {
        return content;
    }
    public String getFrom() {
        return from;
    }
    public String getComment_id() {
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
    public String getComment_tag() {
        return comment_tag;
    }
    public int getStatus() {
        return status;
    }
    /**
     * Only is_user_fav and fav_count have setters, so just these two can change on a loaded row;
     * each setter stores its own value without touching the other.
     */
    public void setIs_user_fav(int is_user_fav) {
        this.is_user_fav = is_user_fav;
    }
    public void setFav_count(int fav_count) {
        this.fav_count = fav_count;
    }
}
