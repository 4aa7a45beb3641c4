package com.framework.component.ui.pullrefresh.bean;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list answer: the rows, the total and whether more pages follow (has_more_data 1).
 */
public class ListResultBean<T> implements ListResult<T> {

    public List<T> list;
    public int total_count;
    public int has_more_data;

    @NonNull
    @Override
    public List<T> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public int getTotalCount() {
        return total_count;
    }

    @Override
    public boolean hasMore() {
        return has_more_data == 1;
    }
}
