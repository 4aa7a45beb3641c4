/*
 * A list of HostShoutRecordListBean records, with total_count held apart from the list's own size.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class HostShoutRecordListData implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<HostShoutRecordListBean> list;
    public int total_count;
}
