/*
 * Holds a person's name, description, phone and photo address behind getters only. The detail
 * beans and ShareBean carry one as their bod.
 */
package com.torneza.android.schoolhouse.model;

import java.io.Serializable;

public class BodBean implements Serializable {
    private String name;
    private String desc;
    private String phone;
    private String photo_url;

    public String getName() {
        return name;
    }
    public String getDesc() {
        return desc;
    }
    public String getPhone() {
        return phone;
    }
    public String getPhoto_url() {
        return photo_url;
    }
}
