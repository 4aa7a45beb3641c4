/*
 * Holds share content: a title, summary, head picture, an sms text and an m_url string, all
 * Strings with getters only and null when unset.
 */
package com.torneza.android.community.model;

import java.io.Serializable;

public class CommunityShareBean implements Serializable {
    private String title;
    private String summary;
    private String head_pic;
    private String sms;
    private String m_url;

    public String getTitle() {
        return title;
    }
    public String getSummary() {
        return summary;
    }
    public String getHead_pic() {
        return head_pic;
    }
    public String getSms() {
        return sms;
    }
    public String getM_url() {
        return m_url;
    }
}
