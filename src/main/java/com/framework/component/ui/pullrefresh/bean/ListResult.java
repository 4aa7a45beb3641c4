package com.framework.component.ui.pullrefresh.bean;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * One page of list data plus whether another page can be requested.
 */
public interface ListResult<T> {

    /**
     * 返回数据列表
     *
     * @return the data list
     */
    @NonNull
    List<? extends T> getList();

    /**
     * 返回是否有更多数据
     *
     * @return the boolean
     */
    boolean hasMore();

}
