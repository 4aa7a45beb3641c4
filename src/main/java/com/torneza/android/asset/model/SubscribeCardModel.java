/*
 * Holds a card's title, subtitle and is_subscribe flag. Only the flag has a setter, so it is the
 * one field a caller can change after the object is built.
 */
package com.torneza.android.asset.model;

import java.io.Serializable;

public class SubscribeCardModel implements Serializable {
    private String title;
    private String sub_title;
    private int is_subscribe;

    public String getTitle() {
        return title;
    }
    public String getSub_title() {
        return sub_title;
    }
    public int getIs_subscribe() {
        return is_subscribe;
    }
    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }
}
