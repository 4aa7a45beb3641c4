/*
 * Serializable title and description pair with getters only; both return null until something
 * fills the private fields.
 */
package com.torneza.android.secondhouse.bean.newbean;

import java.io.Serializable;

public class SecondHouseFewDesc implements Serializable {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }
    public String getDesc() {
        return desc;
    }
}
