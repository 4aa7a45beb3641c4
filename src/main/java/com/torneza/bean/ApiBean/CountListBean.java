/*
 * A generic page of T rows, with total_count and has_more_data set separately from the list.
 */
package com.torneza.bean.ApiBean;

import java.io.Serializable;
import java.util.List;

public class CountListBean<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<T> list;
    public int total_count;
    /** 1 while more pages follow. */
    public int has_more_data;
}
