/*
 * Holds a house code and an optional note. The one-argument constructor leaves the note null.
 */
package com.torneza.android.account.bean;

public class ShareFollowBean {
    private String house_code;
    private String note;

    public ShareFollowBean(String house_code, String note) {
        super();
        this.house_code = house_code;
        this.note = note;
    }

    public ShareFollowBean(String house_code) {
        super();
        this.house_code = house_code;
        this.note = null;
    }

}
