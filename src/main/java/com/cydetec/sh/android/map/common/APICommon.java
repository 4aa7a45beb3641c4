/*
 * Holds the request paths the app's network calls use, as string constants. Most are relative
 * paths under "api/v4/online/" with no leading slash, so none of them is a complete address on its
 * own. A few ("user/...", "appAds/...", "static/html/...") sit outside that prefix, and one is a
 * full external http address. Final fields with literal values are compile-time constants, so
 * their values are copied into any class that reads them. The non-final statics are read at run
 * time and start out as the values shown here.
 */
package com.cydetec.sh.android.map.common;

import com.cydetec.sh.android.utils.SystemUtils;

/**
 * 网络接口和图片等固定常量
 */
public class APICommon {
    /**
     * Ends with a slash, so whatever text is appended becomes one more path segment.
     */
    public static final String OWNER_HOUSE_VERIFY_CODE = "api/v4/online/vip/verificationCode/";
    public static final String LJ_CHECK_VERSION = "api/v4/online/app/checkAppVersion";

    /**
     * Unlike most paths here it has no "api/v4/online/" prefix.
     */
    public static final String GET_ADV_CONFIG = "appAds/getAds";

    public static final String COMMUNITY_BUILDING_DISTRIBUTION = "api/v4/online/buildingMap/entrance";
    public static final String LOUPAN_UNITS = "api/v4/online/loupan/units";
    public static final String LOUPAN_HOUSE_NUMBER = "api/v4/online/loupan/houses";
    /**
     * Same trailing path as LOUPAN_HOUSE_NUMBER but under "vip/", so the two are different
     * endpoints.
     */
    public static final String OWNER_HOUSE_HOUSE_FLOORS = "api/v4/online/vip/loupan/houses";
    public static final String OWNER_HOUSE_LIST = "api/v4/online/vip/v2/house/list";
    /**
     * Differs from OWNER_HOUSE_WAITING_EXAMINE_INFO, which lies under "vip/v2/" and ends in a
     * slash.
     */
    public static final String OWNER_HOUSE_DETAIL = "api/v4/online/vip/house/info";
    public static final String OWNER_HOUSE_SEARCH_LOUPAN = "api/v4/online/loupan/resblock/search";
    public static final String OWNER_HOUSE_SEARCH_RENT_LOUPAN="api/v4/online/vip/resblock/rentSearch";
    public static final String OWNER_HOUSE_PREDICT_PRICE ="api/v4/online/vip/v2/house/nologin/getAvgHandPrice";
    public static final String OWNER_HOUSE_PREDICT_RENT_PRICE = "api/v4/online/vip/resblock/getAvgRentPrice";
    public static final String OWNER_HOUSE_HOUSE_INTRODUCTION = "api/v4/online/vip/houseIntro/getHouseDesc";
    public static final String OWNER_HOUSE_DESC = "api/v4/online/vip/houseIntro/v2/submitHouseDesc";
    public static final String OWNER_HOUSE_ADD_HOUSE = "api/v4/online/vip/v2/house/add";
    public static final String OWNER_HOUSE_ADD_RENT_HOUSE = "api/v4/online/vip/rent/house/add";
    /**
     * Ends with a slash, so an appended value becomes the last path segment.
     */
    public static final String OWNER_HOUSE_DELETE_HOUSE = "api/v4/online/vip/v2/house/deleteHouseApplyRecord/";
    public static final String OWNER_HOUSE_PRICE_ADJUST = "api/v4/online/vip/houseEdit/adjustHousePrice";
    /**
     * The only absolute address in this class, a full http URL on the Baidu Maps static-image
     * service; prefixing it with a root such as BASE_URL would give a broken address.
     */
    public static final String MAP_BAIDU_IMAGE_URL = "http://api.map.baidu.com/staticimage";
    public static final String NEW_HOUSE_SEARCH = "api/v4/online/xinfang/search/keyword";
    /**
     * These three paths share the "xuequ/" segment.
     */
    public static final String SCHOOL_DISTRICT_LIST = "api/v4/online/xuequ/search";
    public static final String SCHOOL_DISTRICT_DETAIL = "api/v4/online/xuequ/detail";
    public static final String SCHOOL_DISCLAIMER = "api/v4/online/xuequ/getDisclaimer";
    /**
     * Despite its SCHOOL_ prefix, this path sits under "homepage/city/", not "xuequ/".
     */
    public static final String SCHOOL_HOTHOUSE_SEARCH = "api/v4/online/homepage/city/hotsearch";
    public static final String DEMAND_HOUSE_SHOW_ENTER = "api/v4/online/agent/checkIfEnter";
    public static final String DEMAND_HOUSE_TAG_INFO = "api/v4/online/agent/tagAndRoomList";
    public static final String DEMAND_HOUSE_RECOMMEND_AGENTS = "api/v4/online/agent/recommendAgentsV2";
    /**
     * Not a compile-time constant: it is built once, when APICommon is first initialized, from
     * USER_PICTURE_VERIFY_CODE plus whatever SystemUtils.getDeviceId() returns at that moment, and
     * it keeps that id afterwards. The forward reference works because USER_PICTURE_VERIFY_CODE is
     * a constant and is inlined. For a device id D the text reads
     * "user/VerifyCode/GeneratePicture?device_id=D&ac=", ready for a value to be appended.
     */
    public static final String USER_GENERATE_VERIFY_IMAGE = APICommon.USER_PICTURE_VERIFY_CODE
            + SystemUtils.getDeviceId() + "&ac=";
    public static final String SECONDHAND_HOUSESTYLE_GETCELL = "api/v4/online/house/getCells";
    /**
     * The two map-result paths differ only in the listing-type segment before "listMapResult".
     */
    public static final String MAP_RENT_HOUSE = "api/v4/online/house/rent/listMapResult";
    public static final String MAP_SECONDHAND_HOUSE = "api/v4/online/house/ershoufang/listMapResult";
    /**
     * Chat paths come in two shapes, "webchat/api/webchatV2/..." and plain "webchat/...", and each
     * constant carries its full prefix.
     */
    public static final String CHAT_DYNAMIC_INFO_LIST = "api/v4/online/webchat/api/webchatV2/getDynamicInfoList";
    public static final String CHAT_CONVERSATION_LIST_V2 = "api/v4/online/webchat/api/webchatV2/getConvInfoList";
    public static final String CHAT_SYSTEM_CONVERSATION = "api/v4/online/webchat/getSysConversation";
    public static final String CHAT_HOUSE_CARD = "api/v4/online/webchat/getHouseMsg";
    public static final String CHAT_RENT_HOUSE_CARD = "api/v4/online/webchat/getRentMsg";
    public static final String CHAT_CREATE_CONVERSATION_V2 = "api/v4/online/webchat/api/webchatV2/generateSingleChat";
    public static final String CHAT_CREATE_QUICK_ANSWER_V2 = "api/v4/online/webchat/api/webchatV2/generateQiangdaChat";
    public static final String CHAT_GET_CONVERSATION_INFOS = "api/v4/online/webchat/api/webchatV2/getChatDetails";
    public static final String CHAT_CALLREQUEST_STATUS_UPDATE = "api/v4/online/webchat/phoneCardStatus";
    public static final String CHAT_GET_AGENT_INFO = "api/v4/online/webchat/getClientUserInfo";
    /**
     * Although it is grouped with the chat paths, this one is under "vip/app/".
     */
    public static final String CHAT_GET_OWNERHOUSE_MESSAGE_LIST = "api/v4/online/vip/app/getMsgList";
    public static final String CHAT_HOUSE_STATE = "api/v4/online/webchat/isPutAway";
    public static final String CHAT_RECORD_DYNAMIC_CLICK_TIME = "api/v4/online/webchat/api/webchatV2/recordClickTime";

    /**
     * Starts empty and, not being final, can be reassigned at run time; readers see the value
     * current at the moment they read it.
     */
    public static String PUBLIC_URL = "";

    /**
     * Root of the plug-in's own protocols (MyBaseProtocol), the server root their keys
     * ("api/v4/online/...") are paths under. AppApplication sets it from ServiceConfig.
     */
    public static String BASE_URL = "";

    /**
     * Not final, unlike its neighbours, so code can overwrite it and every later read sees the new
     * value.
     */
    public static String MAP_IS_MY_FAVOR_PROPERTY = "api/v4/online/favor/isMyFavorProperty";

    /**
     * The account paths in this block start with "user/" rather than "api/v4/online/".
     */
    public static final String USER_VERIFY_REGISTER = "user/account/sendVerifyCodeForRegisterV2"; // 注册验证码
    public static final String USER_REGISTER = "user/account/registerV2"; // 注册
    public static final String USER_SEND_FAST_LOGIN_VERIFY_CODE = "user/account/sendVerifyCodeForFastLoginV2";// 快速登录验证码
    public static final String USER_SEND_CODE_FOR_CHANGE_PASSWORD = "user/account/sendVerifyCodeForChangePasswordV2"; // 重置密码验证码
    /**
     * Ends with an open query parameter, so the device id is appended directly after "=".
     */
    public static final String USER_PICTURE_VERIFY_CODE = "user/VerifyCode/GeneratePicture?device_id="; // 图形验证码
    public static final String USER_LOGIN_BY_CODE = "user/account/loginByVerifyCodeV2";
    public static final String USER_LOGIN_BY_PASSWORD = "user/account/loginByPasswordV2";
    public static final String USER_LOGOUT = "user/account/logout"; // 退出登录
    public static final String USER_CHANGE_PASSWORD_BY_VERIFY_CODE = "user/account/changePasswordByVerifyCodeV2"; // 验证码重置密码
    public static final String USER_CHANGE_PASSWORD_BY_PASSWORD = "user/account/changePasswordByPassword"; // 密码重置密码
    /**
     * These two device-info paths carry the "api/v4/online/" prefix, unlike the "user/" account
     * paths above.
     */
    public static final String USER_RECORD_DEVICEINFO = "api/v4/online/user/account/recordDeviceInfo";
    public static final String USER_DELETE_DEVICEINFO = "api/v4/online/user/account/deleteDeviceInfo";

    // 登录登出回调
    public static final String USER_LOGIN_CALLBACK = "api/v4/online/app/callback/login";
    public static final String USER_LOGOUT_CALLBACK = "api/v4/online/app/callback/logout";

    /**
     * 房贷计算器接口
     */
    public static String LJ_HOUSE_LOAN_CALCULATOR = "api/v4/online/extend/calc/loanInfoV2";

    /**
     * 记录设备IDFA
     */
    public static final String RECORD_DEVICE_IDFA ="api/v4/online/extend/app/recordIdfaV2";

    /**
     * hotfix检查补丁
     */
    public static final String LJ_HOTFIX_CHECK_PATCH = "api/v4/online/support/checkPatch";
    public static final String LJ_REPORT_HOUSE = "api/v4/online/support/reportFromApp";

    /**
     * Ends with a slash for an appended segment; compare OWNER_HOUSE_DETAIL, which has neither
     * "v2/" nor the slash.
     */
    public static final String OWNER_HOUSE_WAITING_EXAMINE_INFO = "api/v4/online/vip/v2/house/info/";
    public static final String OWNER_HOUSE_RENT_EDIT_SAVE = "api/v4/online/vip/houseEdit/editRentHouseInfo";
    // 下架
    public static final String OWNER_HOUSE_RENT_OFF = "api/v4/online/vip/houseEdit/stopHouseRent";
    public static final String OWNER_HOUSE_SOLD_DETAIL_SUBMIT = "api/v4/online/vip/houseEdit/submitHouseEditInfo";
    public static final String OWNER_HOUSE_RENT_ADJUST_PRICE = "api/v4/online/vip/houseEdit/adjustRentPrice";
    public static final String OWNER_HOUSE_UPDATE_STATUS = "api/v4/online/vip/houseEdit/updateHouseStatus";
    /**
     * Not final, so it can be changed at run time, unlike the owner-house paths around it.
     */
    public static String LJ_PUSH_STATUS_RECORD = "api/v4/online/push/count";
    public static final String OWNER_HOUSE_PUSH_TRANSACTION = "api/v4/online/tdNotify/notification/list";
    /**
     * Points at a static HTML page rather than an API path, with no "api/v4/online/" prefix.
     */
    public static final String OWNER_HOUSE_ADVERTISEMENT_LAW = "static/html/advertisementLaw.html";

    public static final String TRADE_LIST = "api/v4/online/house/chengjiao/search";
    public static final String TRADE_DETAIL = "api/v4/online/house/chengjiao/detail";
    // 同小区成交接口
    public static final String TRADE_PROPERTY_LIST = "api/v4/online/house/chengjiao/sameProperty";
    // 同板块成交接口
    public static final String TRADE_PLATE_LIST = "api/v4/online/house/chengjiao/samePlate";
    // 二手房详情接口
    public static final String SECONDHAND_DETAIL = "api/v4/online/house/ershoufang/detail";
    public static final String SECONDHAND_RECOMMENDED = "api/v4/online/house/ershoufang/recomHouse";

    public static final String SECONDHAND_FOLLOW_LIST_V2 = "api/v4/online/favor/getMyFavorHouseListForAppV2";
    // 添加二手房关注
    public static final String SECONDHAND_HOUSE_ADD_FAVOR_V2 = "api/v4/online/favor/addFavorHouseV2";
    // 删除二手房关注
    public static final String SECONDHAND_HOUSE_DELETE_FAVOR_V2 = "api/v4/online/favor/delFavorHouseV2";
    public static final String TENEMENT_LIST = "api/v4/online/rent/zufang/search";
    /**
     * Unlike the neighbouring list paths, this one ends in a slash.
     */
    public static final String SECONDHAND_LIST = "api/v4/online/house/ershoufang/search/";
    public static final String TENEMENT_DETAIL = "api/v4/online/rent/zufang/detail";

    public static final String COMMUNITY_DETAIL = "api/v4/online/house/xiaoqu/detail";
    public static final String COMMUNITY_STRATEGY = "api/v4/online/baike/qa/property/question/choiceness";
    public static final String TENEMENT_SEE_RECORD = "api/v4/online/rent/zufang/seeRecord";
    /**
     * SECONDHAND_SEE_RECORD and SECONDHAND_LOOK_RECORD are separate endpoints, one under
     * "house/ershoufang/" and the other under "favor/".
     */
    public static final String SECONDHAND_SEE_RECORD = "api/v4/online/house/ershoufang/seeRecord";
    public static final String SECONDHAND_LOOK_RECORD = "api/v4/online/favor/getLookRecord";
    public static final String TENEMENT_ADD_FAVOR_V2 = "api/v4/online/favor/addFavorRentV2";
    public static final String TENEMENT_DEL_FAVOR_V2 = "api/v4/online/favor/delFavorRentV2";
    public static final String TENEMENT_FOLLOW_LIST_V2 = "api/v4/online/favor/getMyFavorRentListV2";

    public static final String CONFIG_HOME_PAGE = "api/v4/online/getHomeDataV2";
    public static final String CONFIG_CITYINFO = "api/v4/online/dict/city/info";
	public static final String CONFIG_SOLRCODE = "api/v4/online/dict/solrCode/info";
    public static final String SEARCH_SUGGESTION = "api/v4/online/house/suggestion/index";
    public static final String SEARCH_SAVE_USER_SEARCH_V2 = "api/v4/online/search/saveUserSearchV2";
    public static final String SEARCH_GET_LAST_USER_SEARCH = "api/v4/online/search/getLastUserSearch";
    /**
     * Unlike the other search paths, this one has no "search/" segment.
     */
    public static final String SEARCH_DELETE_USER_SEARCH = "api/v4/online/deleteUserSearch";
    //重新订阅
    public static final String SEARCH_UPDATE_SUBSCRIBE_STATUS = "api/v4/online/search/updateSubscribeStatus";

    public static final String SEARCH_CALCULATE_PUSH_RATE = "api/v4/online/house/ershoufang/calculatePushRate";


    public static final String CONFIG_TRANSACTIONS_STATUS = "api/v4/online/notification/home";
    public static final String CONFIG_FUNCTIONS = "api/v4/online/getFunctionsByPageType";

    public static final String COMMUNITY_LIST = "api/v4/online/house/xiaoqu/search";
    public static final String COMMUNITY_FOLLOW_LIST_V2 = "api/v4/online/favor/getMyFavorPropertyListV2";
    public static final String WATCHED_HOUSE_ALL_RECORD = "api/v4/online/favor/getAllLookRecord";
    public static final String WATCHED_HOUSE_DELETE_REMARK = "api/v4/online/favor/deleteRemark";
    public static final String WATCHED_HOUSE_DISABLE_LOOK_RECORD = "api/v4/online/favor/disableLookRecord";
    public static final String WATCHED_HOUSE_SAVE_REMARKS = "api/v4/online/favor/saveUpdateRemark";
    //标签检索
    public static final String WATCHED_HOUSE_RETRIEVE_LABEL = "api/v4/online/favor/getAvailableTagList";
    public static final String COMMUNITY_ADD_FAVOR_V2 = "api/v4/online/favor/addFavorPropertyV2";
    public static final String COMMUNITY_DELETE_FAVOR_V2 = "api/v4/online/favor/delFavorPropertyV2";

    /**
     * Non-V2 paths for the same actions as COMMUNITY_ADD_FAVOR_V2 and COMMUNITY_DELETE_FAVOR_V2;
     * both pairs stay defined and name different endpoints, so callers pick one explicitly.
     */
    public static final String COMMUNITY_ADD_FAVOR = "api/v4/online/favor/addFavorProperty";
    public static final String COMMUNITY_DELETE_FAVOR = "api/v4/online/favor/delFavorProperty";

    public static final String GET_HOMEPAGE_CONFIG_INFO = "api/v4/online/homepage/config";
    /**
     * Despite the name, this is a relative path like the others, not a full URL.
     */
    public static final String SPLASH_URL = "api/v4/online/app/splash";
    /** The city's districts, plates and subway lines for the map filters. */
    public static final String BASE_MAP_FILTER2 = "api/v4/online/dict/cityData";
    /**
     * Distinct from CONFIG_SOLRCODE: this one lies under "xuequ/", not "dict/".
     */
    public static final String URL_SORLCODE_SCHOOL_DISTRICT = "api/v4/online/xuequ/solrCode/info";
}
