/*
 * Holds one row of the suggestion list. It is filled either by Gson from subscription data through
 * the SerializedName keys, or by hand from a history request. type defaults to TYPE_SUBSCRIBE, so
 * beans parsed from the server count as subscribe rows, while the history builders set
 * TYPE_HISTORY explicitly. editionsHistory has no serialized name, so Gson matches it by its field
 * name.
 */
package com.torneza.android.common.search.secd;

import com.google.gson.annotations.SerializedName;

/**
 * equals is not overridden, so list lookups find a bean only by identity.
 */
public class SearchItemBean {
    @SerializedName("id")
    private String id;

    @SerializedName("city_id")
    private String cityId;

    @SerializedName("text")
    private String text;

    @SerializedName("condition")
    private String condition;

    @SerializedName("keyword")
    private String keyword;

    private String editionsHistory;

    private int type = SecdSearchSugListCard.TYPE_SUBSCRIBE;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getEditionsHistory() {
        return editionsHistory;
    }

    public void setEditionsHistory(String editionsHistory) {
        this.editionsHistory = editionsHistory;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
