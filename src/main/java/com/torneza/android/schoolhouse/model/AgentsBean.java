/*
 * Holds one agent's ids, name, photo address, two phone numbers and link behind getters only, so
 * nothing shown writes these fields. It is Serializable and is listed in the detail beans and in
 * ShareBean.
 */
package com.torneza.android.schoolhouse.model;

import java.io.Serializable;

public class AgentsBean implements Serializable {
    private String agent_ucid;
    private String name;
    private String photo_url;
    private String phone;
    private String agent_code;
    private String mobile_phone;
    private String url;

    public String getAgent_ucid() {
        return agent_ucid;
    }
    public String getName() {
        return name;
    }
    public String getPhoto_url() {
        return photo_url;
    }
    public String getPhone() {
        return phone;
    }
    public String getAgent_code() {
        return agent_code;
    }
    public String getMobile_phone() {
        return mobile_phone;
    }
    public String getUrl() {
        return url;
    }
}
