package com.bean.house.watchedhouse;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * One page of the houses the user has viewed.
 */
public class GetWatchedHousesRequestBean extends MyBaseRequestBean {

    private int pageNo;
    private int pageSize;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
