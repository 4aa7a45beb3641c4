/*
 * Request bean that carries the page type whose function list should be fetched.
 */
package com.framework.component.module.usercenter.bean;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * 获取功能项请求
 */

public class GetFunctionRequest extends MyBaseRequestBean {
    String pageType;

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

}
