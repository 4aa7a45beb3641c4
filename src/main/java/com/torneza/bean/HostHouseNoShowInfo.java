/*
 * The title, subtitle and picture url of one item; there are getters but no setters, so writers
 * set the public fields directly.
 */
package com.torneza.bean;

import java.io.Serializable;

public class HostHouseNoShowInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String pic_url;
    public String sub_title;
    public String title;

    public String getPic_url() {
        return pic_url;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }
}
