/*
 * Response bean whose data holds a GetAdvBean; data is package-private but is reached through
 * getData and setData.
 */
package com.bean.beijing;

import com.framework.net.bean.MyBaseResponseBean;

/**
 * 获取广告
 */
public class GetAdvResponseBean extends MyBaseResponseBean {

    GetAdvBean data;

    public GetAdvBean getData() {
        return data;
    }

    public void setData(GetAdvBean data) {
        this.data = data;
    }

}
