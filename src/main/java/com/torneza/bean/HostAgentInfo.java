package com.torneza.bean;

import java.io.Serializable;

public class HostAgentInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String agent_code;
    public String agent_level;
    public String agent_ucid;
    public double good_rate;
    public String m_url;
    public String mobile_phone;
    public String name;
    public int online_status;
    public String phone;
    public String photo_url;
    public String shop_name;

    public String get400TeleNum() {
        return phone == null || phone.length() == 0 ? mobile_phone : phone;
    }
}
