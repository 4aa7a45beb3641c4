/*
 * Response envelope whose data field holds a DemandhouseDetail. The field stays null until it is
 * set.
 */
package com.bean.house.demandhouse;

import com.framework.net.bean.MyBaseResponseBean;

public class GetDemandhouseResponseBean extends MyBaseResponseBean {

    private DemandhouseDetail data;

    public DemandhouseDetail getData() {
        return data;
    }

    public void setData(DemandhouseDetail data) {
        this.data = data;
    }

}
