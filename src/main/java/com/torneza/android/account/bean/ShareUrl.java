/*
 * A serializable holder of one share link, readable only through its getter.
 */
package com.torneza.android.account.bean;

import java.io.Serializable;

public class ShareUrl implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
