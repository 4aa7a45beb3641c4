/*
 * A generic list of T rows with total_count, but with no more-data flag.
 */
package com.torneza.bean.ApiBean;

import java.io.Serializable;
import java.util.List;

public class ListBean<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<T> list;
    public int total_count;
}
