/*
 * One article row as AllArticlesActivity's list holds it: a title, a summary, time text and a head
 * picture string, all read-only and null when unset.
 */
package com.torneza.android.community.model;

import java.io.Serializable;

public class ArticlesItemBean implements Serializable {
    private String title;
    private String summary;
    private String time;
    private String head_pic;

    public String getTitle() {
        return title;
    }
    public String getSummary() {
        return summary;
    }
    public String getTime() {
        return time;
    }
    public String getHead_pic() {
        return head_pic;
    }
}
