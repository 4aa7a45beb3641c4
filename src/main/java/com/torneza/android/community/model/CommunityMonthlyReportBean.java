/*
 * Holds one monthly report card: a month_en label, title, sub title, summary, and two URL strings,
 * detail_url and list_url. All six fields are Strings with getters only, so each reads null when
 * unset.
 */
package com.torneza.android.community.model;

import java.io.Serializable;

public class CommunityMonthlyReportBean implements Serializable {
    private String month_en;
    private String title;
    private String sub_title;
    private String summary;
    private String detail_url;
    private String list_url;

    public String getMonth_en() {
        return month_en;
    }
    public String getTitle() {
        return title;
    }
    public String getSub_title() {
        return sub_title;
    }
    public String getSummary() {
        return summary;
    }
    public String getDetail_url() {
        return detail_url;
    }
    public String getList_url() {
        return list_url;
    }
}
