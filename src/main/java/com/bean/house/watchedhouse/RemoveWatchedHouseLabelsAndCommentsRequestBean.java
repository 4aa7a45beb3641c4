/*
 * Carries only the house id for a removal request; houseId stays 0 until setHouseId is called.
 */
package com.bean.house.watchedhouse;

import com.framework.net.bean.MyBaseRequestBean;

public class RemoveWatchedHouseLabelsAndCommentsRequestBean extends MyBaseRequestBean {
    long houseId;

    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }
}
