/*
 * Response envelope for a submission whose data field is a DemandhouseSubmitBean. The field is
 * package-private and also exposed through accessors.
 */
package com.bean.house.demandhouse;

import com.framework.net.bean.MyBaseResponseBean;

public class GetSubmitDemandhouseResponseBean extends MyBaseResponseBean {
    DemandhouseSubmitBean data;

    public DemandhouseSubmitBean getData() {
        return data;
    }

    public void setData(DemandhouseSubmitBean data) {
        this.data = data;
    }

}
