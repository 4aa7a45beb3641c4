/*
 * Response listing the labels a viewed house can be given.
 */
package com.bean.house.watchedhouse;

import com.framework.component.ui.pullrefresh.bean.ListResultBean;
import com.framework.net.bean.MyBaseResponseBean;
import java.util.List;

/**
 * The labels a viewed house can get.
 */
public class RetrieveLabelResponseBean extends MyBaseResponseBean {

    private ListResultBean<Label> data;

    public ListResultBean<Label> getData() {
        return data;
    }

    /**
     * True only for a non-empty list; a null data, a null list or an empty list all give false.
     */
    public boolean hasLabels() {
        return data != null && data.getList() != null && !data.getList().isEmpty();
    }
}
