package com.bean.proprietor;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Request of an owner's house; type tells sale from rent.
 */
public class GetHouseInfoRequest extends MyBaseRequestBean {

    private String houseId;
    private int type;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
