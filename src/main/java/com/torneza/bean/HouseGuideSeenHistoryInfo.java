package com.torneza.bean;

import java.io.Serializable;

public class HouseGuideSeenHistoryInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String agent_name;
    public String online_status;
    public String see_time;
}
