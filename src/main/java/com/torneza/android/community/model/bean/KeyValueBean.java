/*
 * One entry with a title, a desc text and an actionUrl, read through getters only;
 * QualityBean.ListBean holds a list of these.
 */
package com.torneza.android.community.model.bean;

import java.io.Serializable;

public class KeyValueBean implements Serializable {
    private String actionUrl;
    private String title;
    private String desc;

    public String getActionUrl() {
        return actionUrl;
    }
    public String getTitle() {
        return title;
    }
    public String getDesc() {
        return desc;
    }
}
