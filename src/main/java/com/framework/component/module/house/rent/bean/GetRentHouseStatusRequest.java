/*
 * Rent-house status request built on the shared request fields; checkPutAway defaults to 1 unless
 * set.
 */
package com.framework.component.module.house.rent.bean;

import com.framework.net.bean.BaseRequestBean;

public class GetRentHouseStatusRequest extends BaseRequestBean {
    public String houseRentId;
    public int checkPutAway = 1;
}
