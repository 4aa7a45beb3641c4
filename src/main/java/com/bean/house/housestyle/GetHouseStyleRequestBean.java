package com.bean.house.housestyle;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Request of the floor plan of a house.
 */
public class GetHouseStyleRequestBean extends MyBaseRequestBean {

    private String houseId;
    private String type;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
