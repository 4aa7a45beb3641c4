/*
 * One name, value and hint held as strings and read through getters; nothing in this class sets
 * them.
 */
package com.torneza.android.common.detail.model;

import java.io.Serializable;

public class BasicListBean implements Serializable {
    private String value;
    private String name;
    private String hint;

    public String getValue() {
        return value;
    }
    public String getName() {
        return name;
    }
    public String getHint() {
        return hint;
    }
}
