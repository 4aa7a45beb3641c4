/*
 * Declares the owner-side calls: submitting an introduction, paged transaction pushes, owner house
 * info, floor and building lookups, average price, publishing sale or rental listings, their
 * publish status and saving a sale listing. Each method returns void and hands its result to the
 * IHttpResult listener given last. The keys differ from call to call (externalId, houseId, rentId,
 * communityId, and building and community names), so a caller must pass exactly the identifier
 * each method names.
 */
package com.framework.net.api.interfaces;

import com.bean.house.proprietor.HouseIntroductionResponseBean;
import com.bean.proprietor.IntroductionRequestBean;
import com.bean.proprietor.IntroductionResponseBean;
import com.bean.proprietor.OwnerHouseInfoData;
import com.bean.proprietor.SaveSellHouseResponseBean;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.house.publish.bean.GetFloorDetailResponseBean;
import com.cydetec.sh.android.ownerscenter.bean.AveragePriceInfo;
import com.cydetec.sh.android.ownerscenter.bean.BuildingInfo;
import com.cydetec.sh.android.ownerscenter.bean.PublishResultInfo;

import java.util.List;

import push.bean.PushTransactionMessageResponse;

public interface IProprietorDataApi {

    //房源介绍
    void submitIntroduction(IntroductionRequestBean introductionRequestBean,
                            IHttpResult<IntroductionResponseBean> resultListener);

    /**
     * The timestamp is a String, and paging uses both page and pageSize.
     */
    void pushTransactionMessages(String timestampMs, int page, int pageSize, IHttpResult<PushTransactionMessageResponse> resultListener);

    /**
     * Takes a timestamp and a page, but unlike the push call it has no pageSize.
     */
    void getOwnerHouseInfo(String timestamp, int page, IHttpResult<OwnerHouseInfoData> resultListener);

    void getHouseIntroduction(String externalId, int page, IHttpResult<HouseIntroductionResponseBean> resultListener);

    /**
     * The floor is looked up by building and community names, not by ids.
     */
    void getFloorDetail(String buildingName, String communityName, IHttpResult<GetFloorDetailResponseBean> resultListener);

    /**
     * The result is a bare List of BuildingInfo rather than a wrapper bean.
     */
    void getBuildingList(String communityId, IHttpResult<List<BuildingInfo>> resultListener);

    void getAveragePrice(String communityId, IHttpResult<AveragePriceInfo> resultListener);

    void publishSellHouse(String houseId, IHttpResult<PublishResultInfo> resultListener);

    /**
     * Sale publishing is keyed by houseId and rental publishing by rentId, and both report
     * PublishResultInfo.
     */
    void publishRentHouse(String rentId, IHttpResult<PublishResultInfo> resultListener);

    /**
     * The status arrives as a plain String.
     */
    void getPublishStatus(String houseId, IHttpResult<String> resultListener);

    void saveSellHouse(String externalId, IHttpResult<SaveSellHouseResponseBean> resultListener);

}
