/*
 * A coin account page: the balance as a String plus paged ItemDetail entries with total_count and
 * has_more_data.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class MyFoundationDataInfo implements Serializable {

    private static final long serialVersionUID = 447682939789602581L;

    public String balance;// 当前x金币

    public int total_count;

    public List<ItemDetail> list;

    public int has_more_data;

    /**
     * ItemDetail is a static nested class, so an entry serializes without its enclosing page
     * object.
     */
    public static class ItemDetail implements Serializable {

        private static final long serialVersionUID = 2446749267429565222L;

        public double amount;// x金币数量有正负
        public String comment;// 明细说明
        public long ctime;// 时间戳
        public int type;// 交易渠道
        public String transaction_id;
    }

}
