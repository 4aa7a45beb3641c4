/*
 * Serializable record of one agent. Its getters only read the public fields, and the fields stay
 * writable directly since there are no setters.
 */
package com.torneza.middlewarelibrary.newim.model;

import java.io.Serializable;

/**
 * A colleague (agent) of the IM address book.
 */
public class WorkmateListInfo implements Serializable {
    public String uc_id;
    public String usercode;
    public String name;
    public String avatar;
    public String city_code;
    /**
     * Three phone fields are kept apart, and this class does not prefer any one of them.
     */
    public String compPhone;
    public String homePhone;
    public String mobile;
    public String org_name;
    public String remark;
    /**
     * Status and type are ints that read 0 when not set; this class gives their values no meaning.
     */
    public int status;
    public int type;

    public String getUc_id() {
        return uc_id;
    }

    public String getUsercode() {
        return usercode;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCompPhone() {
        return compPhone;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
