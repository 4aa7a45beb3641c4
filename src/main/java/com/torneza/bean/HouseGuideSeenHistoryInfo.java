/*
 * One viewing entry: the agent's code, name, ucid, phone, mobile and photo url, an int online
 * status and the see time as a string.
 */
package com.torneza.bean;

import java.io.Serializable;

public class HouseGuideSeenHistoryInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String agent_code;
    public String agent_mobile;
    public String agent_name;
    public String agent_phone;
    public String agent_ucid;
    public int online_status;
    public String photo_url;
    public String see_time;
}
