/*
 * Holds a list of AdjustRecordListBean entries together with total_count, has_more_data kept as an
 * int, and recent_30day_count.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class AdjustRecordListData implements Serializable{
    private static final long serialVersionUID = 1L;

    public int total_count;
    public int has_more_data;
    public List<AdjustRecordListBean> list;
    public int recent_30day_count;
    
}
