/*
 * Response bean that adds a CommunityFilterData payload under the data field to the fields of
 * MyBaseResponseBean.
 */
package com.framework.component.module.filter.bean;

import com.framework.net.bean.MyBaseResponseBean;

public class CommunityFilterResponse extends MyBaseResponseBean {
    /**
     * Package-private, so classes in this package can read it without the getter.
     */
    CommunityFilterData data;

    public CommunityFilterData getData() {
        return data;
    }

    public void setData(CommunityFilterData data) {
        this.data = data;
    }
}
