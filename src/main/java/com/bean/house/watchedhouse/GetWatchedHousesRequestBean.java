/*
 * Request for one page of the user's viewing history, paged by number and size and carrying an
 * access token.
 */
package com.bean.house.watchedhouse;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * One page of the houses the user has viewed.
 */
public class GetWatchedHousesRequestBean extends MyBaseRequestBean {

    /**
     * Page number and size are not bounded here and stay 0 until set.
     */
    private int pageNo;
    private int pageSize;
    private String sh_access_token;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSh_access_token(String sh_access_token) {
        this.sh_access_token = sh_access_token;
    }
}
