package com.torneza.bean;

import java.io.Serializable;

public class HostAgentInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String agent_code;
    public String agent_level;
    public String agent_ucid;
    public String good_rate;
    public String m_url;
    public String mobile_phone;
    public String name;
    public String online_status;
    public String phone;
    public String photo_url;
    public String shop_name;
}
