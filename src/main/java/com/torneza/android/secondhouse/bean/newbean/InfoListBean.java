/*
 * Holds one name/value pair of strings, with no id or link, read-only after construction.
 */
package com.torneza.android.secondhouse.bean.newbean;

import java.io.Serializable;

public class InfoListBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }
    public String getValue() {
        return value;
    }
}
