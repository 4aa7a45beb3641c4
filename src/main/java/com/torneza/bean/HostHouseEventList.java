package com.torneza.bean;

import com.torneza.bean.ApiBean.HostHouseEventListBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a house's events with the total count.
 */
public class HostHouseEventList implements Serializable {
    private static final long serialVersionUID = 1L;
    public int total_count;
    public List<HostHouseEventListBean> list;
}
