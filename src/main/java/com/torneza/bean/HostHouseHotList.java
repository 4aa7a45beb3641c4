package com.torneza.bean;

import com.torneza.bean.ApiBean.HostHouseHotListBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the hot houses ranked by one measure, with my house's count and rank in it.
 */
public class HostHouseHotList implements Serializable {
    private static final long serialVersionUID = 1L;
    public int total_count;
    public int my_count;
    public int rank;
    public List<HostHouseHotListBean> list;
}
