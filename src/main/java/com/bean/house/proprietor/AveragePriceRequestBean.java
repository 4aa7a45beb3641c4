package com.bean.house.proprietor;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Request of the average sale price of a community.
 */
public class AveragePriceRequestBean extends MyBaseRequestBean {

    private String propertyId;

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }
}
