/*
 * A key and name pair with getters and setters; both fields are also public, so callers can bypass
 * the accessors.
 */
package com.torneza.bean;

import java.io.Serializable;

public class FilterOptionBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String key;
    public String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setKey(String p0) {
        this.key = p0;
    }

    public void setName(String p0) {
        this.name = p0;
    }
}
