/*
 * Routes the app's server calls. Each method fills a request bean from its arguments and from
 * app-wide helpers: the current city, the stored login token, and device or screen data. It then
 * passes the bean to a shared HttpProxy with a tag string, an endpoint path and the caller's
 * IHttpResult listener; no method returns data directly. One lazily created instance holds the
 * proxy read from AppApplication, and reset() re-reads it, so a proxy the application replaces is
 * used only after reset(). Most paths are relative, while the publish, edit-save and
 * house-introduction calls prefix APICommon.PUBLIC_URL. fetchAdvConfig alone goes through
 * LoginHttpProxy instead.
 */
package com.framework.net.api;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bean.beijing.GetAdvRequestBean;
import com.bean.beijing.GetAdvResponseBean;
import com.bean.chat.ChatRequestBean;
import com.bean.chat.ChatResponseBean;
import com.bean.chat.CreateConversationResponse;
import com.bean.chat.CreateQuickAnswerRequest;
import com.bean.chat.CreateSingleChatRequest;
import com.bean.chat.GetConversationInfoRequest;
import com.bean.chat.GetConversationInfoResponse;
import com.bean.chat.GetConversationListRequest;
import com.bean.chat.GetConversationListResponse;
import com.bean.chat.GetDynamicInfoListRequest;
import com.bean.chat.GetDynamicInfoListResponse;
import com.bean.chat.RecordDynamicClickTimeRequest;
import com.bean.chat.UpdateCallCardResponseBean;
import com.bean.common.RecordIdfaRequestBean;
import com.bean.community.BuildingDistributionResponse;
import com.bean.community.CommunityFavorRequestBean;
import com.bean.house.demandhouse.GetDemandhouseEnterStatusResponse;
import com.bean.house.demandhouse.GetDemandhouseResponseBean;
import com.bean.house.demandhouse.GetSubmitDemandhouseResponseBean;
import com.bean.house.demandhouse.SubmitDemandhouseRequestBean;
import com.bean.house.housestyle.GetHouseStyleRequestBean;
import com.bean.house.housestyle.HouseStyleResponseBean;
import com.bean.house.proprietor.AveragePriceRequestBean;
import com.bean.house.proprietor.HouseIntroductionRequestBean;
import com.bean.house.proprietor.HouseIntroductionResponseBean;
import com.bean.house.watchedhouse.GetWatchedHousesRequestBean;
import com.bean.house.watchedhouse.Label;
import com.bean.house.watchedhouse.RemoveWatchedHouseLabelsAndCommentsRequestBean;
import com.bean.house.watchedhouse.RemoveWatchedHouseRecordRequestBean;
import com.bean.house.watchedhouse.RetrieveLabelResponseBean;
import com.bean.house.watchedhouse.SaveWatchedHouseLabelsAndCommentsRequestBean;
import com.bean.house.watchedhouse.WatchedHousesResponseBean;
import com.bean.proprietor.GetHouseInfoRequest;
import com.bean.proprietor.IntroductionRequestBean;
import com.bean.proprietor.IntroductionResponseBean;
import com.bean.proprietor.OwnerHouseInfoData;
import com.bean.proprietor.SaveSellHouseResponseBean;
import com.bean.search.CalculatePushRateResponse;
import com.bean.search.DeleteUserSearchRequest;
import com.bean.search.LastUserSearchRequest;
import com.bean.search.LastUserSearchResponse;
import com.bean.search.SaveUserSearchRequest;
import com.bean.search.UpdateSubscribeStatusRequest;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.HttpProxy;
import com.dev.framework.net.PostBodyType;
import com.dev.framework.net.PostBodyTypeEnum;
import com.dev.framework.net.bean.BaseRequestBean;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.SystemUtil;
import com.framework.component.module.community.bean.CommunityDetailRequestBean;
import com.framework.component.module.community.bean.CommunityListBean;
import com.framework.component.module.community.bean.CommunityStrategyRequestBean;
import com.framework.component.module.community.bean.CommunityStrategyResponseBean;
import com.framework.component.module.filter.bean.CommunityFilterResponse;
import com.framework.component.module.homepage.bean.AppUpdateVersionInfoRequest;
import com.framework.component.module.homepage.bean.HomePageInfoRequest;
import com.framework.component.module.homepage.bean.HomePageResponseBean;
import com.framework.component.module.homepage.bean.RecommendedHouseResponseBean;
import com.framework.component.module.homepage.bean.TransactionsStatusBean;
import com.framework.component.module.house.dynamics.PushOwnerMessageResponse;
import com.framework.component.module.house.publish.bean.GetFloorDetailResponseBean;
import com.framework.component.module.house.publish.bean.GetFloorInfoRequestBean;
import com.framework.component.module.house.school.bean.SchoolDistrictSolrCodeResultData;
import com.framework.component.module.rent.bean.GetBuildingNumberRequest;
import com.framework.component.module.rent.bean.GetRentHouseCardRequest;
import com.framework.component.module.rent.bean.GetRentHouseStatusRequest;
import com.framework.component.module.usercenter.bean.FunctionsResponseBean;
import com.framework.component.module.usercenter.bean.GetFunctionRequest;
import com.framework.component.util.CitySwitchTool;
import com.framework.component.util.LoginManager;
import com.framework.net.LoginHttpProxy;
import com.framework.net.bean.GetBaseConfigRequestBean;
import com.framework.net.bean.MyBaseRequestBean;
import com.framework.net.bean.MyBaseResponseBean;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.CityDataResult;
import com.cydetec.sh.android.bean.CommunityDetailBean;
import com.cydetec.sh.android.bean.FollowCommunityListBean;
import com.cydetec.sh.android.bean.FollowedSecondHandListBean;
import com.cydetec.sh.android.bean.FollowedTenementListBean;
import com.cydetec.sh.android.bean.ImHouseStateParam;
import com.cydetec.sh.android.bean.ImHouseStateResult;
import com.cydetec.sh.android.bean.ImScanHouseCardParam;
import com.cydetec.sh.android.bean.ImScanHouseCardResult;
import com.cydetec.sh.android.bean.MapIsMyFavorPropertyParam;
import com.cydetec.sh.android.bean.MapIsMyFavorPropertyResult;
import com.cydetec.sh.android.bean.PushSystemMessageResponse;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.cydetec.sh.android.bean.VersionBean;
import com.cydetec.sh.android.map.common.APICommon;
import com.cydetec.sh.android.ownerscenter.bean.AveragePriceInfo;
import com.cydetec.sh.android.ownerscenter.bean.BuildingInfo;
import com.cydetec.sh.android.ownerscenter.bean.PublishResultInfo;
import com.cydetec.sh.android.tenement.bean.TenementDetailBean;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import push.bean.PushAnalysisRequestBean;
import push.bean.PushTransactionMessageResponse;
import push.request.PushOwnerRequest;
import push.request.PushSystemMessageRequest;
import push.request.TransactionRequest;

/**
 * 存放接口的类，大部分请求都通过该类分发接口
 */
public class LJApi implements ILJApi {
    /**
     * Single shared instance, created on the first getInstance() call. It is volatile because
     * getInstance reads it outside the lock: the write happens after construction, so a thread
     * that sees it non-null also sees the httpProxy the constructor set.
     */
    private static volatile LJApi api = null;

    /**
     * Proxy used by every call except fetchAdvConfig. It is captured from AppApplication at
     * construction and replaced only by reset(), so until reset() runs, requests keep going to
     * whatever proxy was current when the instance was built.
     */
    private HttpProxy httpProxy;

    /**
     * Double-checked locking. The outer null test skips the class lock once the instance exists.
     * The inner test stops a second thread that also passed the outer test from building another
     * instance.
     */
    public static LJApi getInstance() {
        if (api == null) {
            synchronized (LJApi.class) {
                if (api == null) {
                    api = new LJApi();
                }
            }
        }
        return api;
    }

    /**
     * Private, so instances come only from getInstance(). The proxy read here stays in use until
     * reset(), so whatever AppApplication held at the first getInstance() call persists, including
     * null.
     */
    private LJApi() {
        httpProxy = AppApplication.getInstance().getHttpProxy();
    }

    /**
     * Takes the application's current HTTP proxy again, e.g. after it was rebuilt.
     */
    @Override
    public void reset() {
        httpProxy = AppApplication.getInstance().getHttpProxy();
    }

    @Override
    public void getCityData(IHttpResult<CityDataResult> listener) {
        GetBaseConfigRequestBean requestBean = new GetBaseConfigRequestBean();
        httpProxy.getRequest("fetchCityInfoConfig", "api/v4/online/dict/city/info", requestBean, listener);
    }

    @Override
    public void getSolrCodes(IHttpResult<SolrCodeResultData> listener) {
        // Sets no range. The three loaders below hit this same solrCode endpoint with range
        // "zufang", "xuequ" and "xiaoqu", and each uses its own tag and result type.
        GetBaseConfigRequestBean requestBean = new GetBaseConfigRequestBean();
        httpProxy.getRequest("fetchSecondHandSolrCode", "api/v4/online/dict/solrCode/info", requestBean, listener);
    }

    @Override
    public void getSolrCodeMapping(IHttpResult<SolrCodeResultData> listener) {
        GetBaseConfigRequestBean requestBean = new GetBaseConfigRequestBean();
        requestBean.setRange("zufang");
        httpProxy.getRequest("fetchRentSolrCode", "api/v4/online/dict/solrCode/info", requestBean, listener);
    }

    @Override
    public void getSchoolDistrictSolrCodes(IHttpResult<SchoolDistrictSolrCodeResultData> listener) {
        GetBaseConfigRequestBean requestBean = new GetBaseConfigRequestBean();
        requestBean.setRange("xuequ");
        httpProxy.getRequest("fetchSchoolSolrCode", "api/v4/online/dict/solrCode/info", requestBean, listener);
    }

    @Override
    public void getCommunityFilters(IHttpResult<CommunityFilterResponse> listener) {
        GetBaseConfigRequestBean requestBean = new GetBaseConfigRequestBean();
        requestBean.setRange("xiaoqu");
        httpProxy.getRequest("fetchCommunitySolrCode", "api/v4/online/dict/solrCode/info", requestBean, listener);
    }

    @Override
    public void getCommunityDetail(String communityId, IHttpResult<CommunityDetailBean> listener) {
        CommunityDetailRequestBean requestBean = new CommunityDetailRequestBean(communityId);
        httpProxy.getRequest("fetchCommunityDetail", "api/v4/online/house/xiaoqu/detail", requestBean, listener);
    }

    @Override
    public void getBuildingDistribution(String communityId, IHttpResult<BuildingDistributionResponse> listener) {
        MyBaseRequestBean requestBean = new MyBaseRequestBean();
        Map<String, Object> params = new HashMap<>();
        // communityId must parse as a decimal long, and "123" is sent as the number 123.
        // Long.valueOf throws NumberFormatException for null or text such as "abc" before any
        // request is built.
        params.put("resblockId", Long.valueOf(communityId));
        requestBean.setParams(params);
        httpProxy.getRequest("getBuildingDistributionEntry", "api/v4/online/buildingMap/entrance", requestBean, listener);
    }

    @Override
    public void getCommunityStrategy(String communityId, IHttpResult<CommunityStrategyResponseBean> listener) {
        CommunityStrategyRequestBean requestBean = new CommunityStrategyRequestBean(communityId);
        httpProxy.getRequest("fetchCommunityStrategy", "api/v4/online/baike/qa/property/question/choiceness", requestBean, listener);
    }

    @Override
    public void getCommunityList(BaseRequestBean requestBean, IHttpResult<CommunityListBean> listener) {
        // The caller builds the whole search bean, so paging and filters are whatever it set; this
        // method only picks the path and tag.
        httpProxy.getRequest("fetchCommunityList", "api/v4/online/house/xiaoqu/search", requestBean, listener);
    }

    @Override
    public void followCommunity(String communityId, String AccessToken, IHttpResult<MyBaseResponseBean> listener) {
        // Follow and unfollow build the same favor bean from the id and the caller's token, with
        // client fixed to "android". They differ only in endpoint and share the tag
        // "starCommunity".
        CommunityFavorRequestBean requestBean = new CommunityFavorRequestBean();
        requestBean.setClient("android");
        requestBean.setPropertyNo(communityId);
        requestBean.setSh_access_token(AccessToken);
        httpProxy.postRequest("starCommunity", "api/v4/online/favor/addFavorProperty", requestBean, listener);
    }

    @Override
    public void unfollowCommunity(String communityId, String AccessToken, IHttpResult<MyBaseResponseBean> listener) {
        CommunityFavorRequestBean requestBean = new CommunityFavorRequestBean();
        requestBean.setClient("android");
        requestBean.setPropertyNo(communityId);
        requestBean.setSh_access_token(AccessToken);
        httpProxy.postRequest("starCommunity", "api/v4/online/favor/delFavorProperty", requestBean, listener);
    }

    @Override
    public void getHomePage(String cityCode, IHttpResult<HomePageResponseBean> listener) {
        HomePageInfoRequest requestBean = new HomePageInfoRequest();
        // The version code is converted to a string here, while getVersionInfo below passes it
        // unconverted. Screen size comes from SystemUtil's static fields and the device id from
        // GrowingIO.
        requestBean.setVersion(String.valueOf(SystemUtils.getAppVersionCode(AppApplication.getContext())));
        requestBean.setResolutionHeight(SystemUtil.screenHeight);
        requestBean.setResolutionWidth(SystemUtil.screenWidth);
        requestBean.setGrowingIoUserId(GrowingIO.getInstance().getDeviceId());
        // TextUtils.isEmpty is true for both null and "", so either falls back to the currently
        // selected city from CitySwitchTool. Any non-empty value is sent unchanged.
        requestBean.setCityCode(TextUtils.isEmpty(cityCode)?CitySwitchTool.getCityCode():cityCode);

        httpProxy.getRequest("fetchHomePageConfig", "api/v4/online/getHomeDataV2", requestBean, listener);
    }

    @Override
    public void getRecommendedHouses(IHttpResult<RecommendedHouseResponseBean> listener) {
        // Recommended houses and the transaction-status feed below take no parameters, so each
        // sends a bare MyBaseRequestBean.
        httpProxy.getRequest("fetchHomePageRecommendHouses", "api/v4/online/house/ershoufang/recomHouse", new MyBaseRequestBean(), listener);
    }

    @Override
    public void getTransactionsStatus(IHttpResult<List<TransactionsStatusBean>> listener) {
        httpProxy.getRequest("fetchTransactionStatus", "api/v4/online/notification/home", new MyBaseRequestBean(), listener);
    }

    @Override
    public void getFunctions(String pageType, IHttpResult<FunctionsResponseBean> result) {
        GetFunctionRequest request = new GetFunctionRequest();
        request.setPageType(pageType);
        // The tag embeds pageType, so pageType "mine" gives "fetchFunctionsByType_mine" and
        // requests for different pages carry different tags.
        httpProxy.getRequest("fetchFunctionsByType_" + pageType, "api/v4/online/getFunctionsByPageType", request, result);
    }

    @Override
    public void getVersionInfo(IHttpResult<VersionBean> listener) {
        AppUpdateVersionInfoRequest requestBean = new AppUpdateVersionInfoRequest();
        // Sends the raw version code and the GrowingIO device id, which is what the server has to
        // decide whether an update applies.
        requestBean.setVersion(SystemUtils.getAppVersionCode(AppApplication.getContext()));
        requestBean.setGrowingIoUserId(GrowingIO.getInstance().getDeviceId());

        httpProxy.getRequest("checkAppVersion", "api/v4/online/app/checkAppVersion", requestBean, listener);
    }

    @Override
    public void getServerTime(IHttpResult<String> listener) {
        MyBaseRequestBean requestBean = new MyBaseRequestBean();

        // Sent to the APICommon.LJ_HOUSE_LOAN_CALCULATOR address under the tag
        // "loadHouseCalculatorInfo"; the listener receives the reply typed as a String.
        httpProxy.getRequest("loadHouseCalculatorInfo", APICommon.LJ_HOUSE_LOAN_CALCULATOR, requestBean, listener);
    }

    @Override
    public void submitFeedback(String type, String pushId, IHttpResult<MyBaseResponseBean> listener) {
        PushAnalysisRequestBean requestBean = new PushAnalysisRequestBean();
        requestBean.setClient("android");
        requestBean.setType(type);
        requestBean.setPushId(pushId);

        // Reports a push event: the caller's event type and push id, with client fixed to
        // "android", go as a GET to APICommon.LJ_PUSH_STATUS_RECORD.
        httpProxy.getRequest("recordPushId", APICommon.LJ_PUSH_STATUS_RECORD, requestBean, listener);
    }

    @Override
    public void recordIdfa() {
        RecordIdfaRequestBean requestBean = new RecordIdfaRequestBean();
        // The same SystemUtils.getDeviceId() value fills both the device id and the imei field.
        requestBean.setDeviceId(SystemUtils.getDeviceId());
        requestBean.setDeviceType("android");
        requestBean.setImei(SystemUtils.getDeviceId());
        // User id is added only when LoginManager holds a login record, so a logged-out device is
        // recorded with the device fields alone.
        if (null != LoginManager.getInstance().getLoginInfo()) {
            requestBean.setUserId(LoginManager.getInstance().getLoginInfo().client_id);
        }
        // Passes null as the listener and the method takes no callback, so callers learn nothing
        // of the outcome.
        httpProxy.postRequest("recordIdFa", "api/v4/online/extend/app/recordIdfaV2", requestBean, null);
    }

    @Override
    public void getFloorDetail(String clientId, String unitId, IHttpResult<GetFloorDetailResponseBean> listener) {
        GetFloorInfoRequestBean requestBean = new GetFloorInfoRequestBean();
        requestBean.setClientId(clientId);
        requestBean.setUnitId(unitId);

        httpProxy.getRequest("fetchHouseFloorsInfo", "api/v4/online/vip/loupan/houses", requestBean, listener);
    }

    @Override
    public void pushTransactionMessages(String userId, int offset, int count, IHttpResult<PushTransactionMessageResponse> listener) {
        TransactionRequest requestBean = new TransactionRequest();
        requestBean.setUserId(userId);
        // offset and count go straight through as the paging window, with no defaults or bounds
        // applied here.
        requestBean.setOffset(offset);
        requestBean.setCount(count);

        httpProxy.getRequest("fetchPushTransactionMessages", "api/v4/online/tdNotify/notification/list", requestBean, listener);
    }

    @Override
    public void getOwnerHouseInfo(String houseId, int type, IHttpResult<OwnerHouseInfoData> listener) {
        GetHouseInfoRequest requestBean = new GetHouseInfoRequest();
        requestBean.setHouseId(houseId);
        requestBean.setType(type);

        httpProxy.getRequest("fetchHouseInfo", "api/v4/online/vip/house/info", requestBean, listener);
    }

    @Override
    public void isFavoriteProperty(String communityId, IHttpResult<MapIsMyFavorPropertyResult> listener) {
        MapIsMyFavorPropertyParam param = new MapIsMyFavorPropertyParam();
        param.setPropertyNo(communityId);
        param.setClient("android");
        // The token is read from the stored login result at call time, unlike followCommunity,
        // which takes it as an argument.
        param.setSh_access_token(Utils.getLoginResultInfo().access_token);
        httpProxy.getRequest("fetchPropertyFavorStatus", APICommon.MAP_IS_MY_FAVOR_PROPERTY, param, listener);
    }

    @Override
    public void getChatDetail(String conversationId, IHttpResult<ChatResponseBean> listener) {
        ChatRequestBean requestBean = new ChatRequestBean();
        // The conversation id is sent in the clientId field of the chat bean.
        requestBean.setClientId(conversationId);

        httpProxy.getRequest("fetchClientUserInfo", "api/v4/online/webchat/getClientUserInfo", requestBean, listener);
    }

    @Override
    public void updateCallCard(BaseRequestBean requestBean, IHttpResult<UpdateCallCardResponseBean> listener) {
        // Caller supplies the full bean; this only picks the POST endpoint and the tag.
        httpProxy.postRequest("updateChatPhoneRequestCardStatus", "api/v4/online/webchat/phoneCardStatus", requestBean, listener);
    }

    @Override
    public void pushSystemMessages(String userId, String systemMessageType, int readType, int offset, int count, IHttpResult<PushSystemMessageResponse> listener) {
        PushSystemMessageRequest requestBean = new PushSystemMessageRequest();
        // type and readType choose the messages; offset is stored as limit_offset and count as
        // limit_count.
        requestBean.setType(systemMessageType);
        requestBean.setReadType(readType);
        requestBean.setLimit_offset(offset);
        requestBean.setLimit_count(count);

        httpProxy.getRequest("fetchSystemMessages", "api/v4/online/webchat/getSysConversation", requestBean, listener);
    }

    @Override
    public void pushOwnerMessages(String userId, int offset, int count, IHttpResult<PushOwnerMessageResponse> listener) {
        PushOwnerRequest requestBean = new PushOwnerRequest();
        requestBean.setUserId(userId);
        // offset is stored as pageNo and count as pageSize, unlike pushTransactionMessages, which
        // sends them as offset and count.
        requestBean.setPageNo(offset);
        requestBean.setPageSize(count);

        httpProxy.getRequest("fetchOwnerMessages", "api/v4/online/vip/app/getMsgList", requestBean, listener);
    }

    @Override
    public void followSecondHand(String houseSellId, IHttpResult<MyBaseResponseBean> listener) {
        // The V2 favor calls from here to unfollowTenement each wrap one id in a params map on a
        // bare MyBaseRequestBean and POST it. Each tag appends the id, so id "42" gives
        // "followSecondhandHouse42" and calls for different items carry distinct tags.
        MyBaseRequestBean requestBean = new MyBaseRequestBean();
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseSellId", houseSellId);
        requestBean.setParams(params);

        httpProxy.postRequest("followSecondhandHouse" + houseSellId, "api/v4/online/favor/addFavorHouseV2", requestBean, listener);
    }

    @Override
    public void unfollowSecondHand(String houseSellId, IHttpResult<MyBaseResponseBean> listener) {
        MyBaseRequestBean requestBean = new MyBaseRequestBean();
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseSellId", houseSellId);
        requestBean.setParams(params);

        httpProxy.postRequest("unFollowSecondhandHouse" + houseSellId, "api/v4/online/favor/delFavorHouseV2", requestBean, listener);
    }

    @Override
    public void removeCommunityRecord(String propertyNo, IHttpResult<MyBaseResponseBean> listener) {
        MyBaseRequestBean requestBean = new MyBaseRequestBean();
        HashMap<String, Object> params = new HashMap<>();
        params.put("propertyNo", propertyNo);
        requestBean.setParams(params);

        // Posts propertyNo to the add-favor-property V2 endpoint under the tag "followCommunity"
        // plus the id.
        httpProxy.postRequest("followCommunity" + propertyNo, "api/v4/online/favor/addFavorPropertyV2", requestBean, listener);
    }

    @Override
    public void setCommunityVisited(String propertyNo, IHttpResult<MyBaseResponseBean> listener) {
        MyBaseRequestBean requestBean = new MyBaseRequestBean();
        HashMap<String, Object> params = new HashMap<>();
        params.put("propertyNo", propertyNo);
        requestBean.setParams(params);

        // Posts propertyNo to the delete-favor-property V2 endpoint under the tag
        // "unFollowCommunity" plus the id.
        httpProxy.postRequest("unFollowCommunity" + propertyNo, "api/v4/online/favor/delFavorPropertyV2", requestBean, listener);
    }

    @Override
    public void followTenement(String houseRentId, IHttpResult<MyBaseResponseBean> listener) {
        MyBaseRequestBean requestBean = new MyBaseRequestBean();
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseRentId", houseRentId);
        requestBean.setParams(params);

        httpProxy.postRequest("followRent" + houseRentId, "api/v4/online/favor/addFavorRentV2", requestBean, listener);
    }

    @Override
    public void unfollowTenement(String houseRentId, IHttpResult<MyBaseResponseBean> listener) {
        MyBaseRequestBean requestBean = new MyBaseRequestBean();
        HashMap<String, Object> params = new HashMap<>();
        params.put("houseRentId", houseRentId);
        requestBean.setParams(params);

        httpProxy.postRequest("unFollowRent" + houseRentId, "api/v4/online/favor/delFavorRentV2", requestBean, listener);
    }

    @Override
    public void getFollowedSecondHandList(IHttpResult<FollowedSecondHandListBean> listener) {
        // The three followed-list fetches take no arguments. They send a bare base request and
        // differ only in endpoint, tag and result type.
        MyBaseRequestBean requestBean = new MyBaseRequestBean();

        httpProxy.getRequest("fetchFollowHouses", "api/v4/online/favor/getMyFavorHouseListForAppV2", requestBean, listener);
    }

    @Override
    public void getFollowedCommunities(IHttpResult<FollowCommunityListBean> listener) {
        MyBaseRequestBean requestBean = new MyBaseRequestBean();

        httpProxy.getRequest("fetchFollowCommunities", "api/v4/online/favor/getMyFavorPropertyListV2", requestBean, listener);
    }

    @Override
    public void getFollowedTenementList(IHttpResult<FollowedTenementListBean> listener) {
        MyBaseRequestBean requestBean = new MyBaseRequestBean();

        httpProxy.getRequest("fetchFollowRents", "api/v4/online/favor/getMyFavorRentListV2", requestBean, listener);
    }

    @Override
    public void loginCallback(@Nullable IHttpResult<MyBaseResponseBean> listener) {
        // With no listener given, an anonymous one is put in whose success and failure handlers do
        // nothing. postRequest therefore always receives a listener object, and a caller may pass
        // null to fire and forget.
        if (null == listener) {
            listener = new IHttpResult<MyBaseResponseBean>() {
                @Override
                public void onSuccess(MyBaseResponseBean myBaseResponseBean) {
                    onLoginResponse(myBaseResponseBean);
                }

                // Called from onSuccess but empty, so a successful response is dropped.
                public void onLoginResponse(MyBaseResponseBean response) {

                }

                @Override
                public void onFailed(HttpCode httpCode) {
                }
            };
        }
        httpProxy.postRequest("loginCallback", "api/v4/online/app/callback/login",
                new MyBaseRequestBean(),
                listener);
    }

    @Override
    public void logoutCallback(@Nullable IHttpResult<MyBaseResponseBean> listener) {
        // Same fallback as loginCallback: a do-nothing listener replaces null before the logout
        // POST is sent.
        if (null == listener) {
            listener = new IHttpResult<MyBaseResponseBean>() {
                @Override
                public void onSuccess(MyBaseResponseBean myBaseResponseBean) {
                    onLoginResponse(myBaseResponseBean);
                }

                public void onLoginResponse(MyBaseResponseBean response) {

                }

                @Override
                public void onFailed(HttpCode httpCode) {
                }
            };
        }
        httpProxy.postRequest("logoutCallback", "api/v4/online/app/callback/logout", new MyBaseRequestBean(), listener);
    }

    @Override
    public void getDemandHouse(IHttpResult<GetDemandhouseResponseBean> listener) {
        httpProxy.getRequest("tagAndRoomList", "api/v4/online/agent/tagAndRoomList", new MyBaseRequestBean(), listener);
    }

    @Override
    public void submitDemandHouse(SubmitDemandhouseRequestBean requestBean, IHttpResult<GetSubmitDemandhouseResponseBean> listener) {
        // The caller builds the demand bean; this POSTs it to recommendAgentsV2 under its own tag.
        httpProxy.postRequest("demandhouse_recommendAgents", "api/v4/online/agent/recommendAgentsV2", requestBean, listener);
    }

    @Override
    public void getDemandHouseEnterStatus(IHttpResult<GetDemandhouseEnterStatusResponse> listener) {
        httpProxy.getRequest("getDemandHouseStatus", "api/v4/online/agent/checkIfEnter", new MyBaseRequestBean(), listener);
    }

    @Override
    public void getHouseState(String houseSellId, String conversationId, String messageId, long timestamp, IHttpResult<ImHouseStateResult> listener) {
        ImHouseStateParam param = new ImHouseStateParam();
        param.setHouseId(houseSellId);
        // Type is fixed at 1 for this sale-house check. The rent variant below uses a different
        // bean and sets checkPutAway to 1 instead.
        param.setType(1);
        param.setConvId(conversationId);
        param.setMessageId(messageId);
        param.setTimestamp(timestamp);

        httpProxy.getRequest("checkHouseStatus", "api/v4/online/webchat/isPutAway", param, listener);
    }

    @Override
    public void queryHouseState(String houseRentId, String conversationId, String messageId, long timestamp, IHttpResult<ImHouseStateResult> listener) {
        GetRentHouseStatusRequest param = new GetRentHouseStatusRequest();
        param.setHouseRentId(houseRentId);
        param.setConvId(conversationId);
        param.setMessageId(messageId);
        param.setCheckPutAway(1);
        param.setTimestamp(timestamp);

        // Shares the getRentMsg endpoint with scanHouseCardByCode but adds the conversation,
        // message, timestamp and checkPutAway fields, and uses a different tag.
        httpProxy.getRequest("checkRentHouseStatus", "api/v4/online/webchat/getRentMsg", param, listener);
    }

    @Override
    public void scanHouseCard(String houseId, IHttpResult<ImScanHouseCardResult> listener) {
        ImScanHouseCardParam param = new ImScanHouseCardParam();
        param.setKey(houseId);
        // Type is the string "1" here, whereas getHouseState sets a numeric 1 on its own bean.
        param.setType("1");

        httpProxy.getRequest("fetchHouseCardInfo", "api/v4/online/webchat/getHouseMsg", param, listener);
    }

    @Override
    public void scanHouseCardByCode(String houseRentId, IHttpResult<ImScanHouseCardResult> listener) {
        GetRentHouseCardRequest param = new GetRentHouseCardRequest();
        param.setHouseRentId(houseRentId);

        httpProxy.getRequest("fetchRentHouseCardInfo", "api/v4/online/webchat/getRentMsg", param, listener);
    }

    @Override
    public void createConversation(String houseSellId, String userId, String entry, IHttpResult<CreateConversationResponse> listener) {
        CreateSingleChatRequest param = new CreateSingleChatRequest();
        // houseSellId goes into sponsor and userId into receiver. The city is the current
        // selection's numeric code, and entry is sent as source.
        param.setSponsor(houseSellId);
        param.setReceiver(userId);
        param.setCity(CitySwitchTool.getCityCodeNumber());
        param.setSource(entry);

        httpProxy.getRequest("createSingleChat", "api/v4/online/webchat/api/webchatV2/generateSingleChat", param, listener);
    }

    @Override
    public void createGroupConversation(String houseSellId, String userId, String entry, IHttpResult<CreateConversationResponse> listener) {
        CreateQuickAnswerRequest param = new CreateQuickAnswerRequest();
        param.setHouseSellId(houseSellId);
        // Unlike the single-chat call, houseSellId has its own field and userId is the sponsor;
        // the city number goes through setCityId.
        param.setSponsor(userId);
        param.setCityId(CitySwitchTool.getCityCodeNumber());
        param.setSource(entry);

        httpProxy.getRequest("createQuickAnswer", "api/v4/online/webchat/api/webchatV2/generateQiangdaChat", param, listener);
    }

    @Override
    public void getConversationInfo(String conversationId, String userId, IHttpResult<GetConversationInfoResponse> listener) {
        GetConversationInfoRequest param = new GetConversationInfoRequest();
        param.setConvId(conversationId);
        param.setSponsor(userId);

        // The tag carries the conversation id, so lookups for two conversations use different
        // tags.
        httpProxy.getRequest("fetchConversationInfo" + conversationId, "api/v4/online/webchat/api/webchatV2/getChatDetails", param, listener);
    }

    @Override
    public void getConversationList(String userId, IHttpResult<GetConversationListResponse> listener) {
        GetConversationListRequest param = new GetConversationListRequest();
        param.setSponsor(userId);

        httpProxy.getRequest("fetchConversationList", "api/v4/online/webchat/api/webchatV2/getConvInfoList", param, listener);
    }

    @Override
    public void getDynamicInfoList(String userId, IHttpResult<GetDynamicInfoListResponse> listener) {
        GetDynamicInfoListRequest param = new GetDynamicInfoListRequest();
        param.setSponsor(userId);

        httpProxy.getRequest("fetchDynamicInfoList", "api/v4/online/webchat/api/webchatV2/getDynamicInfoList", param, listener);
    }

    @Override
    public void reportMessageStatus(long id, String type, IHttpResult<MyBaseResponseBean> listener) {
        RecordDynamicClickTimeRequest param = new RecordDynamicClickTimeRequest();
        // Records a click on a dynamic item, identified by its numeric id and its type string, as
        // a GET.
        param.setDynamicId(id);
        param.setDynamicType(type);

        httpProxy.getRequest("recordDynamicClickTime", "api/v4/online/webchat/api/webchatV2/recordClickTime", param, listener);
    }

    @Override
    public void getTenementDetail(String houseRentId, IHttpResult<TenementDetailBean> listener) {
        MyBaseRequestBean requestBean = new MyBaseRequestBean();
        Map<String, Object> params = new HashMap<>();
        params.put("houseRentId", houseRentId);
        // client "android" is added to the map beside the rent id. The tag joins the id after a
        // colon, so id "77" gives "fetchRentHouseDetail:77".
        params.put("client", "android");
        requestBean.setParams(params);

        httpProxy.getRequest("fetchRentHouseDetail:" + houseRentId, "api/v4/online/rent/zufang/detail", requestBean, listener);
    }

    @Override
    public void getHouseStyle(String houseId, String type, IHttpResult<HouseStyleResponseBean> listener) {
        GetHouseStyleRequestBean requestBean = new GetHouseStyleRequestBean();
        requestBean.setHouseId(houseId);
        requestBean.setType(type);

        httpProxy.getRequest("getHouseStyleInfo", "api/v4/online/house/getCells", requestBean, listener);
    }

    @Override
    public void getHouseLabels(String houseId, IHttpResult<RetrieveLabelResponseBean> listener) {
        // Sends a bare base request to getAvailableTagList under the tag "getWatchedHouseLabels".
        httpProxy.getRequest("getWatchedHouseLabels", "api/v4/online/favor/getAvailableTagList", new MyBaseRequestBean(), listener);
    }

    @Override
    public void getWatchedHouses(int offset, int count, String accessToken, IHttpResult<WatchedHousesResponseBean> listener) {
        GetWatchedHousesRequestBean requestBean = new GetWatchedHousesRequestBean();
        // offset is sent as pageNo and count as pageSize. The access token is supplied by the
        // caller rather than read from the login store.
        requestBean.setPageNo(offset);
        requestBean.setPageSize(count);
        requestBean.setSh_access_token(accessToken);

        httpProxy.getRequest("getWatchedHouses", "api/v4/online/favor/getAllLookRecord", requestBean, listener);
    }

    @Override
    public void updateHouseLabels(String userId, List<Label> labels, String notes, IHttpResult<MyBaseResponseBean> listener) {
        SaveWatchedHouseLabelsAndCommentsRequestBean requestBean = new SaveWatchedHouseLabelsAndCommentsRequestBean();
        // The userId argument is parsed with Long.valueOf and sent as the house id. It must be
        // numeric, or NumberFormatException is thrown before the request is built.
        requestBean.setHouseId(Long.valueOf(userId));
        Gson gson = new Gson();
        // Labels become one JSON string via Gson, so an empty list is sent as "[]".
        requestBean.setTagList(gson.toJson(labels));
        requestBean.setRemark(notes);

        httpProxy.postRequest("saveWatchedHouseLablesAndComments", "api/v4/online/favor/saveUpdateRemark", requestBean, listener);
    }

    @Override
    public void deleteWatchedHouse(String userId, IHttpResult<MyBaseResponseBean> listener) {
        RemoveWatchedHouseLabelsAndCommentsRequestBean requestBean = new RemoveWatchedHouseLabelsAndCommentsRequestBean();
        // Same numeric parse as updateHouseLabels; this one is a GET to deleteRemark.
        requestBean.setHouseId(Long.valueOf(userId));

        httpProxy.getRequest("removeWatchedHouseLablesAndComments", "api/v4/online/favor/deleteRemark", requestBean, listener);
    }

    @Override
    public void setWatchedHouseLabel(long lookRecordId, int type, IHttpResult<MyBaseResponseBean> listener) {
        RemoveWatchedHouseRecordRequestBean requestBean = new RemoveWatchedHouseRecordRequestBean();
        requestBean.setType(type);
        // Sends the look-record id and type to disableLookRecord, under the same tag
        // deleteWatchedHouse uses.
        requestBean.setLookRecordId(lookRecordId);

        httpProxy.getRequest("removeWatchedHouseLablesAndComments", "api/v4/online/favor/disableLookRecord", requestBean, listener);
    }

    public void fetchAdvConfig(GetAdvRequestBean requestBean, IHttpResult<GetAdvResponseBean> listener) {
        // Skips the stored httpProxy and uses LoginHttpProxy with the application context, so
        // reset() has no effect on this call. It is the only instance method here without
        // @Override.
        LoginHttpProxy.getInstance(AppApplication.getContext()).getRequest("GET_ADV_CONFIG", "appAds/getAds", requestBean, listener);
    }

    @Override
    public void getBuildingList(String communityId, IHttpResult<List<BuildingInfo>> listener) {
        GetBuildingNumberRequest requestBean = new GetBuildingNumberRequest();
        // communityId goes into resblockId as a string, unlike getBuildingDistribution, which
        // parses it to a long.
        requestBean.setResblockId(communityId);

        httpProxy.getRequest("retrieveBuildingNos", "api/v4/online/loupan/units", requestBean, listener);
    }

    @Override
    public void getAveragePrice(String propertyId, IHttpResult<AveragePriceInfo> listener) {
        AveragePriceRequestBean requestBody = new AveragePriceRequestBean();
        requestBody.setPropertyId(propertyId);

        httpProxy.getRequest("retrieveSellAveragePrice", "api/v4/online/vip/v2/house/nologin/getAvgHandPrice", requestBody, listener);
    }

    @Override
    public void publishSellHouse(String requestBody, IHttpResult<PublishResultInfo> listener) {
        MyBaseRequestBean bodyBean = new MyBaseRequestBean();
        // The caller's JSON string is sent as the raw body, with content type application/json,
        // through postBodyRequest. The full URL is built by prefixing APICommon.PUBLIC_URL.
        bodyBean.setBodyContent(requestBody);
        bodyBean.setbodyType(new PostBodyType(PostBodyTypeEnum.String, "application/json"));
        httpProxy.postBodyRequest("submitSecondhandHouseInfo", APICommon.PUBLIC_URL + "api/v4/online/vip/v2/house/add", bodyBean, listener);
    }

    @Override
    public void publishRentHouse(String requestBody, IHttpResult<PublishResultInfo> listener) {
        MyBaseRequestBean bodyBean = new MyBaseRequestBean();
        bodyBean.setBodyContent(requestBody);
        // Same raw-JSON POST as publishSellHouse, aimed at the rent add endpoint.
        bodyBean.setbodyType(new PostBodyType(PostBodyTypeEnum.String, "application/json"));
        httpProxy.postBodyRequest("submitRentHouseInfo", APICommon.PUBLIC_URL + "api/v4/online/vip/rent/house/add",
                bodyBean, listener);
    }

    @Override
    public void getPublishStatus(String requestBody, IHttpResult<String> listener) {
        MyBaseRequestBean bodyBean = new MyBaseRequestBean();
        bodyBean.setBodyContent(requestBody);
        bodyBean.setbodyType(new PostBodyType(PostBodyTypeEnum.String, "application/json"));
        // Raw-JSON POST to editRentHouseInfo under the tag "saveRentHouseInfo"; the listener
        // receives the reply as a String.
        httpProxy.postBodyRequest("saveRentHouseInfo", APICommon.PUBLIC_URL + "api/v4/online/vip/houseEdit/editRentHouseInfo",
                bodyBean, listener);
    }

    @Override
    public void getHouseIntroduction(String houseId, int type, IHttpResult<HouseIntroductionResponseBean> listener) {
        HouseIntroductionRequestBean requestBean = new HouseIntroductionRequestBean();
        requestBean.setHouseId(houseId);
        requestBean.setType(type);

        // A GET with a bean, but its URL is prefixed with APICommon.PUBLIC_URL like the raw-body
        // calls; submitIntroduction below uses a relative path.
        httpProxy.getRequest("getHouseIntroduction", APICommon.PUBLIC_URL + "api/v4/online/vip/houseIntro/getHouseDesc", requestBean, listener);
    }

    @Override
    public void submitIntroduction(IntroductionRequestBean requestBean, IHttpResult<IntroductionResponseBean> listener) {
        httpProxy.getRequest("submitIntroductionInfo", "api/v4/online/vip/houseIntro/v2/submitHouseDesc", requestBean, listener);
    }

    @Override
    public void saveSellHouse(String requestBody, IHttpResult<SaveSellHouseResponseBean> listener) {
        MyBaseRequestBean bodyBean = new MyBaseRequestBean();
        bodyBean.setBodyContent(requestBody);
        bodyBean.setbodyType(new PostBodyType(PostBodyTypeEnum.String, "application/json"));
        // Raw-JSON POST of the caller's edit data to submitHouseEditInfo under the tag
        // "submitSellHouseInfo".
        httpProxy.postBodyRequest("submitSellHouseInfo", APICommon.PUBLIC_URL + "api/v4/online/vip/houseEdit/submitHouseEditInfo", bodyBean, listener);
    }

    @Override
    public void saveSearchRecord(String custom, String url, int subscriptStatus, String channel, IHttpResult<MyBaseResponseBean> listener) {
        SaveUserSearchRequest request = new SaveUserSearchRequest();
        // The token comes from the stored login result and the city from CitySwitchTool, both read
        // at call time. The caller supplies only the description, url, subscribe status and
        // channel.
        request.setSh_access_token(Utils.getLoginResultInfo().access_token);
        request.setCityCode(CitySwitchTool.getCityCode());
        request.setChannel(channel);
        request.setCustom(custom);
        request.setUrl(url);
        request.setSubscribeStatus(subscriptStatus);

        httpProxy.postRequest("saveSecondHandUserSearch", "api/v4/online/search/saveUserSearchV2", request, listener);
    }

    @Override
    public void getLastUserSearch(int dataCount, int onlyValid, String channel, IHttpResult<LastUserSearchResponse> listener) {
        LastUserSearchRequest request = new LastUserSearchRequest();
        // dataCount and onlyValid go through unchanged; the token and city are read at call time
        // as in saveSearchRecord.
        request.setSh_access_token(Utils.getLoginResultInfo().access_token);
        request.setCityCode(CitySwitchTool.getCityCode());
        request.setChannel(channel);
        request.setOnlyValid(onlyValid);
        request.setDataCount(dataCount);

        httpProxy.getRequest("getLastUserSearch", "api/v4/online/search/getLastUserSearch", request, listener);
    }

    @Override
    public void deleteSearchRecord(int searchId, IHttpResult<MyBaseResponseBean> listener) {
        DeleteUserSearchRequest request = new DeleteUserSearchRequest();
        request.setSh_access_token(Utils.getLoginResultInfo().access_token);
        request.setSearchId(searchId);
        httpProxy.postRequest("deleteUserSearch", "api/v4/online/deleteUserSearch", request, listener);
    }

    @Override
    public void calculatePushRate(HashMap<String,Object> conditionMaps, String query, String communityId, IHttpResult<CalculatePushRateResponse> listener) {
        MyBaseRequestBean baseRequestBean = new MyBaseRequestBean();
        Map<String, Object> params = new HashMap<>();
        params.put("citCode", CitySwitchTool.getCityCode());
        // Paging is fixed at limit_count 10 and limit_offset 1 on every call.
        params.put("limit_count", 10);
        params.put("limit_offset", 1);

        // Exactly one of query or community_id is added. A null or empty communityId sends the
        // query text; otherwise the community id is sent and query is left out.
        if(TextUtils.isEmpty(communityId)){
            params.put("query",query);
        }else {
            params.put("community_id",communityId);
        }
        // putAll runs last, so a condition whose key matches one already set replaces it; a
        // "limit_count" of 20 in conditionMaps overrides the 10. conditionMaps must not be null,
        // since HashMap.putAll throws NullPointerException for null.
        params.putAll(conditionMaps);
        baseRequestBean.setParams(params);

        httpProxy.getRequest("calculatePushRate", "api/v4/online/house/ershoufang/calculatePushRate", baseRequestBean, listener);
    }

    @Override
    public void updateSearchSetting(int status, int searchId, IHttpResult<MyBaseResponseBean> listener) {
        UpdateSubscribeStatusRequest request = new UpdateSubscribeStatusRequest();
        request.setSubscribeStatus(status);
        request.setSearchId(searchId);
        // The new status and search id go with the token from the stored login result as a POST to
        // updateSubscribeStatus.
        request.setSh_access_token(Utils.getLoginResultInfo().access_token);
        httpProxy.postRequest("updateSubscribeStatus", "api/v4/online/search/updateSubscribeStatus", request, listener);
    }
}
