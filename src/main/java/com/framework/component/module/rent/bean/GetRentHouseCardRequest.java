/*
 * Request body built on MyBaseRequestBean that carries the houseRentId for a rent house card
 * request; the field is public and also has accessors.
 */
package com.framework.component.module.rent.bean;

import com.framework.net.bean.MyBaseRequestBean;

public class GetRentHouseCardRequest extends MyBaseRequestBean {

    public String houseRentId;

    public String getHouseRentId() {
        return houseRentId;
    }

    public void setHouseRentId(String houseRentId) {
        this.houseRentId = houseRentId;
    }
}
