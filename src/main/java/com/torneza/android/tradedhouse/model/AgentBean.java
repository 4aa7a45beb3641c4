/*
 * Read-only holder of one agent's data: nine private fields, each returned as is by its getter.
 * With no setters and only the default constructor, the fields are set only by deserialization or
 * reflection, and any field left unset reads as null, or 0 for online_status.
 */
package com.torneza.android.tradedhouse.model;

import java.io.Serializable;

public class AgentBean implements Serializable {
    private String agent_ucid;
    private String source;
    private String stat_id;
    private String photo_url;
    private String name;
    private String desc;
    private String m_url;
    private String phone;
    private int online_status;

    public String getAgent_ucid() {
        return agent_ucid;
    }
    public String getSource() {
        return source;
    }
    public String getStat_id() {
        return stat_id;
    }
    public String getPhoto_url() {
        return photo_url;
    }
    public String getName() {
        return name;
    }
    public String getDesc() {
        return desc;
    }
    public String getM_url() {
        return m_url;
    }
    public String getPhone() {
        return phone;
    }
    public int getOnline_status() {
        return online_status;
    }
}
