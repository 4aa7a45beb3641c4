/*
 * Wraps one RecommendedHouseResultDataBean on MyBaseResponseBean. data has only a getter, so it
 * reads null until filled.
 */
package com.framework.component.module.homepage.bean;

import com.framework.net.bean.MyBaseResponseBean;

public class RecommendedHouseResponseBean extends MyBaseResponseBean {


    RecommendedHouseResultDataBean data;

    public RecommendedHouseResultDataBean getData() {
        return data;
    }
}
