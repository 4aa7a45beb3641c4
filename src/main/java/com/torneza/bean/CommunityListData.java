/*
 * A page of CommunityListBean rows, with total_count set separately from the list.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityListData implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<CommunityListBean> list;
    public int total_count;
}
