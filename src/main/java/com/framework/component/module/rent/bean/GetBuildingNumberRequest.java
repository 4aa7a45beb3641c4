/*
 * Request body built on MyBaseRequestBean that carries a resblockId for a building number lookup,
 * through a private field and its accessors.
 */
package com.framework.component.module.rent.bean;

import com.framework.net.bean.MyBaseRequestBean;

public class GetBuildingNumberRequest extends MyBaseRequestBean {
    private String resblockId;

    public String getResblockId() {
        return resblockId;
    }

    public void setResblockId(String resblockId) {
        this.resblockId = resblockId;
    }
}
