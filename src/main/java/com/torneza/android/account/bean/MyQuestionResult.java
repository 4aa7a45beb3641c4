/*
 * Gson response wrapper for the question list. It holds a total count, an integer more-data value
 * and the MyQuestionBean entries, all as read-only fields.
 */
package com.torneza.android.account.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 我的问答 返回实体
 *
 */
public class MyQuestionResult implements Serializable {
    @Expose
    private int total_count;
    @Expose
    private int has_more_data;
    @Expose
    private List<MyQuestionBean> list;

    public int getTotal_count() {
        return total_count;
    }

    public int getHas_more_data() {
        return has_more_data;
    }

    public List<MyQuestionBean> getList() {
        return list;
    }
}
