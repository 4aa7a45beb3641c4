/*
 * A page of CommunityDealHistoryInfo rows, with total_count set separately from the list.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityDealHistoryList implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<CommunityDealHistoryInfo> list;
    public int total_count;
}
