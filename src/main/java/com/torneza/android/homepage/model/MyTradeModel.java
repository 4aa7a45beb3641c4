/*
 * Holds an int show flag and a url, both read through getters only; they default to 0 and null.
 */
package com.torneza.android.homepage.model;

import java.io.Serializable;

public class MyTradeModel implements Serializable {
    private int isShow;
    private String url;

    public int getIsShow() {
        return isShow;
    }
    public String getUrl() {
        return url;
    }
}
