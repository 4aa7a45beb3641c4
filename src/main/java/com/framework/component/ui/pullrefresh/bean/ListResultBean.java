package com.framework.component.ui.pullrefresh.bean;

import java.util.List;

/**
 * One page of a list answer.
 */
public class ListResultBean<T> {

    public List<T> list;
    public int total_count;
    public int has_more_data;

    public List<T> getList() {
        return list;
    }

    public int getTotalCount() {
        return total_count;
    }
}
