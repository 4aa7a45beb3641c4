package com.torneza.android.host.model;

public class SeeRecordInfoBean implements java.io.Serializable {
    public java.lang.String agent_name;
    public java.lang.String see_time;
    public java.lang.String agent_phone;
    public java.lang.String agent_mobile;
    public java.lang.String agent_ucid;
    public java.lang.String photo_url;
    public int online_status;
    public int agent_code;

}
