/*
 * Request bean that changes the subscription of one saved search, identified by searchId, and
 * sends an access token with it; subscribeStatus is meant to hold NOT_SUBSCRIBE or SUBSCRIBE.
 */
package com.bean.search;

import com.framework.net.bean.MyBaseRequestBean;

public class UpdateSubscribeStatusRequest  extends MyBaseRequestBean{
    //订阅状态 subscribeStatus
    public static final int NOT_SUBSCRIBE = 0;
    public static final int SUBSCRIBE = 1;

    private int searchId;
    /**
     * setSubscribeStatus stores any int; only 0 and 1 have named constants.
     */
    private int subscribeStatus;
    private String sh_access_token;

    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public int getSearchId() {
        return searchId;
    }

    public void setSearchId(int searchId) {
        this.searchId = searchId;
    }

    public String getSh_access_token() {
        return sh_access_token;
    }

    public void setSh_access_token(String sh_access_token) {
        this.sh_access_token = sh_access_token;
    }

}
