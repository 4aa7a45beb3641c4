/*
 * Response telling whether the demand-house entry is shown; false unless the field is filled.
 */
package com.bean.house.demandhouse;

import com.framework.net.bean.MyBaseResponseBean;

/**
 * Whether the demand-house entry shows.
 */
public class GetDemandhouseEnterStatusResponse extends MyBaseResponseBean {

    private boolean show;

    public boolean isShow() {
        return show;
    }
}
