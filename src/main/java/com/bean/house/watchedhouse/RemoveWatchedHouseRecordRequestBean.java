/*
 * Request deleting one viewing record, identified by its long id together with an int type.
 */
package com.bean.house.watchedhouse;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Removes one viewing record.
 */
public class RemoveWatchedHouseRecordRequestBean extends MyBaseRequestBean {

    /**
     * Both values are 0 until set.
     */
    private int type;
    private long lookRecordId;

    public void setType(int type) {
        this.type = type;
    }

    public void setLookRecordId(long lookRecordId) {
        this.lookRecordId = lookRecordId;
    }
}
