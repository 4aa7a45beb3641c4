package com.torneza.android.tradedhouse.model;

public class AgentBean implements java.io.Serializable {
    private java.lang.String agent_ucid;
    private java.lang.String source;
    private java.lang.String stat_id;
    private java.lang.String photo_url;
    private java.lang.String name;
    private java.lang.String desc;
    private java.lang.String m_url;
    private java.lang.String phone;
    private int online_status;

    public java.lang.String getAgent_ucid() {
        return agent_ucid;
    }
    public java.lang.String getSource() {
        return source;
    }
    public java.lang.String getStat_id() {
        return stat_id;
    }
    public java.lang.String getPhoto_url() {
        return photo_url;
    }
    public java.lang.String getName() {
        return name;
    }
    public java.lang.String getDesc() {
        return desc;
    }
    public java.lang.String getM_url() {
        return m_url;
    }
    public java.lang.String getPhone() {
        return phone;
    }
    public int getOnline_status() {
        return online_status;
    }
}
