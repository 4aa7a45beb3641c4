/*
 * One saved search holding its city, keyword, condition text and id, readable only through
 * getters; the list adapter shows the keyword, or the condition when there is no keyword.
 */
package com.torneza.android.account.bean;

import java.io.Serializable;

public class SearchSubscribeListBean implements Serializable {
    private String city_id;
    private String keyword;
    private String condition;
    private String id;

    public String getCity_id() {
        return city_id;
    }
    public String getKeyword() {
        return keyword;
    }
    public String getCondition() {
        return condition;
    }
    public String getId() {
        return id;
    }
}
