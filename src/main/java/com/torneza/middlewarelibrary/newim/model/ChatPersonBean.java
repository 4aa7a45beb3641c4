/*
 * Plain serializable holder with public fields, filled either field by field or through the full
 * constructor.
 */
package com.torneza.middlewarelibrary.newim.model;

import java.io.Serializable;

/**
 * The person a chat is opened with (usually an agent).
 */
public class ChatPersonBean implements Serializable {
    /**
     * Kept fixed so that serialized copies still read back after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    public String name;
    public String avatar;
    public String ucid;
    public String houseCode;
    public int onlineStatus;
    public int type;
    public String phone;
    public String code;

    /**
     * Leaves every string null and every int 0. The other constructor takes its values in field
     * order.
     */
    public ChatPersonBean() {
    }

    public ChatPersonBean(String name, String avatar, String ucid, String houseCode, int onlineStatus,
                          int type, String phone, String code) {
        this.name = name;
        this.avatar = avatar;
        this.ucid = ucid;
        this.houseCode = houseCode;
        this.onlineStatus = onlineStatus;
        this.type = type;
        this.phone = phone;
        this.code = code;
    }
}
