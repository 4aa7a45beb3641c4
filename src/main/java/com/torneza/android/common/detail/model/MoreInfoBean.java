package com.torneza.android.common.detail.model;

import java.io.Serializable;

/**
 * One titled paragraph of a "more information" page: its title and its text.
 */
public class MoreInfoBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
