/*
 * Wraps a followed-list response as a ListResult over the private data list, with two extra maps
 * alongside it. Because hasMore always returns false, code reading it as a ListResult sees each
 * response as the last page.
 */
package com.framework.component.module.followed.bean;

import android.support.annotation.NonNull;

import com.framework.component.ui.pullrefresh.bean.ListResult;
import com.framework.net.bean.MyBaseResponseBean;

import java.util.List;
import java.util.Map;

public class FollowListResponse<T> extends MyBaseResponseBean implements ListResult<T> {

    public int recordCount;
    public String pageNo;
    private List<T> data;
    public Map<String,String> propertyMap;//小区
    public Map<String,String> roomMap;//户型

    @NonNull
    @Override
    public List<T> getList() {
        // getList simply returns the same data field that getData returns.
        return getData();
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    public List<T> getData() {
        return data;
    }

}
