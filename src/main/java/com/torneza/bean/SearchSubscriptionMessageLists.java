/*
 * One page of search subscription messages: the items, a total count and a has_more_data flag held
 * as an int.
 */
package com.torneza.bean;

import com.torneza.android.newim.model.SearchSubscriptionMessageBean;

import java.io.Serializable;
import java.util.List;

public class SearchSubscriptionMessageLists implements Serializable {

    private static final long serialVersionUID = 1L;

    public int total_count;
    public int has_more_data;
    public List<SearchSubscriptionMessageBean> list;
}
