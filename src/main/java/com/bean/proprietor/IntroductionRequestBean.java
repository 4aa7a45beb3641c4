package com.bean.proprietor;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Saves one attribute of the owner's introduction of a house.
 */
public class IntroductionRequestBean extends MyBaseRequestBean {

    private String houseId;
    private String attrName;
    private String attr;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }
}
