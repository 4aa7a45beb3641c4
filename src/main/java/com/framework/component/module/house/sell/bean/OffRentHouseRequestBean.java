/*
 * Request that carries only the id of the house to take off rent.
 */
package com.framework.component.module.house.sell.bean;

import com.framework.net.bean.MyBaseRequestBean;

public class OffRentHouseRequestBean extends MyBaseRequestBean {
    public String houseId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
