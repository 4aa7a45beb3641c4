/*
 * A similar house: its code, title, cover picture, tag, price and unit price, all held as strings,
 * with getters and no setters. The prices stay as text, so sorting or comparing them needs parsing
 * first.
 */
package com.torneza.bean;

import java.io.Serializable;

public class SimilarHouseInSell implements Serializable {
    private static final long serialVersionUID = 1L;
    public String cover_pic;
    public String house_code;
    public String price;
    public String tag;
    public String title;
    public String unit_price;

    public String getCover_pic() {
        return cover_pic;
    }

    public String getHouse_code() {
        return house_code;
    }

    public String getPrice() {
        return price;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit_price() {
        return unit_price;
    }
}
