/*
 * Declares the demand-house calls: submitting a request bean, reading back the stored demand and
 * reading its enter status. Each one reports through a typed IHttpResult listener.
 */
package com.framework.net.api.interfaces;

import com.bean.house.demandhouse.GetDemandhouseEnterStatusResponse;
import com.bean.house.demandhouse.GetDemandhouseResponseBean;
import com.bean.house.demandhouse.GetSubmitDemandhouseResponseBean;
import com.bean.house.demandhouse.SubmitDemandhouseRequestBean;
import com.dev.framework.net.interfaces.IHttpResult;

public interface IDemandHouseDataApi {
    /**
     * The whole submission travels as one SubmitDemandhouseRequestBean rather than as separate
     * fields.
     */
    void submitDemandHouse(SubmitDemandhouseRequestBean submitDemandhouseRequestBean,
                           IHttpResult<GetSubmitDemandhouseResponseBean> resultListener);

    void getDemandHouse(IHttpResult<GetDemandhouseResponseBean> resultListener);

    /**
     * Like getDemandHouse, this takes no key apart from its listener.
     */
    void getDemandHouseEnterStatus(IHttpResult<GetDemandhouseEnterStatusResponse> resultListener);
}
