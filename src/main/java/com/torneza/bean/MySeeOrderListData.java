/*
 * Holds the MySeeOrderListBean groups and their total_count.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class MySeeOrderListData implements Serializable {
    public List<MySeeOrderListBean> list;
    public int total_count;
}
