/*
 * Request bean carrying a client id and a unit id, both set through setters and never read back in
 * this class.
 */
package com.framework.component.module.house.publish.bean;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Request of the floors of a building unit.
 */
public class GetFloorInfoRequestBean extends MyBaseRequestBean {

    private String clientId;
    private String unitId;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
