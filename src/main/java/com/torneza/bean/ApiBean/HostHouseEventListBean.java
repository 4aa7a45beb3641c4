package com.torneza.bean.ApiBean;

import java.io.Serializable;

/** One event on the owner's house: what happened and when. */
public class HostHouseEventListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public String time;
}
