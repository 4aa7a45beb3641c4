package com.bean.house.proprietor;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Request of the owner's introduction of a house; type tells sale from rent.
 */
public class HouseIntroductionRequestBean extends MyBaseRequestBean {

    private String houseId;
    private int type;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
