/*
 * Lists page codes, mostly slash-separated paths of pinyin or English segments, where a longer
 * path often extends a shorter one, as "yezhu/fabu" extends to "yezhu/fabu/xiaoqu". Letter case is
 * part of each value: "erShou/list", "rentalHouse/detail" and "primarySchool/detail" keep capitals
 * while neighbours are lowercase, so an equals or startsWith check must match the case exactly.
 * Some values repeat under two names.
 */
package com.torneza.middlewarelibrary.statistics.util;

public interface Constants$UICode {
    /**
     * 中学海报
     */
    String middleSchoolPoster = "middleschoolhuapian";
    /**
     * 中学海报小区列表
     */
    String middleSchoolPosterCommunity = "middleschoolhuapianxiaoqu/xiaoqu";
    /**
     * 学区列表
     */
    String schoolDistrictList = "xuequlist";
    /**
     * 学区详情
     */
    String schoolDistrictDetail = "xuequdetail";
    /**
     * Both extend schoolDistrictDetail's "xuequdetail" with a school-level segment.
     */
    String schoolDistrictPrimary = "xuequdetail/primaryschool";
    String schoolDistrictMiddle = "xuequdetail/middleschool";
    String schoolDistrictToBuy = "xuequtobuy";//学区导购
    String tradedSearchList = "tradedSearch/list";//交易搜索列表
    String tradeHistoryDetail = "tradehistory/detail";//房源交易详情页
    /**
     * The three deal-detail codes share "chengjiaodetail/" and differ in the last segment.
     */
    String dealDetailLayout = "chengjiaodetail/huxing";//户型详情页
    String dealDetailCommunity = "chengjiaodetail/xiaoqu";//小区详情页
    String dealDetailArea = "chengjiaodetail/shangquan";//商圈详情页
    String communityList = "community/list";//小区列表
    /**
     * communityDetail, communityDetailLegacy and communityNewDetail are three distinct strings, so
     * each must be matched on its own.
     */
    String communityDetail = "community/detail";
    String communityDetailLegacy = "xiaoqudetail";//小区详情页
    String communityNewDetail = "xiaoqunewdetail";

    /**
     * houseValuation "fangjia" is a prefix of houseValuationArea's "fangjia/area".
     */
    String houseValuation = "fangjia";//房价详情页
    String houseValuationArea = "fangjia/area";//片区房价
    /**
     * profile and self carry the same comment yet hold different values, "profile" and "self".
     */
    String profile = "profile";//个人中心
    /**
     * Same values as profileSecondHandFollowingAlt and profileRentFollowingAlt further down.
     */
    String profileSecondHandFollowing = "profile/ershoufollowing";//关注二手房
    String profileRentFollowing = "profile/zufangfollowing";//关注租房
    String profileCommunityFollowing = "profile/xiaoqufollowing";//关注小区
    String profileHouseRecord = "profile/houserecord";//房源动态
    String profileQaQuestion = "profile/wenda/question"; //我的问答提问列表
    String profileQaFollowing = "profile/wenda/following";//我的问答关注列表
    String profileInvited = "profile/invited";//我的邀请
    String self = "self";//个人中心
    String chatMain = "chat/main";// 主聊天tab

    String agentIm = "jingjiren/im";// 跟房源具体经纪人聊天
    String funcPhysicalStore = "func/physical_store";//门店
    String funcPublishToRent = "func/publish_to_rent";//房东房间发布
    /**
     * Paths under "kanfang/" cover the schedule and record lists, while viewingList uses the
     * single segment "daikanlist".
     */
    String viewingScheduleList = "kanfang/schedulelist";// 我的排单列表
    String viewingRecordList = "kanfang/recordlist";// 我的带看记录列表
    String viewingList = "daikanlist";// 我的带看列表

    /**
     * Map codes add a third segment for subway ("ditie") or commute ("tongqin") under the
     * second-hand and rental branches; "map/xinfang" has no such split.
     */
    String mapSecondHand = "map/ershou";// 地图找房(二手房)
    String mapNewHouse = "map/xinfang";// 地图找房(新房)
    String mapRent = "map/zufang";// 地图找房(租房)
    String mapSecondHandSubway = "map/ershou/ditie";// 地图找房(二手房地铁)
    String mapSecondHandCommute = "map/ershou/tongqin";// 地图找房(二手房通勤)
    String mapRentSubway = "map/zufang/ditie";// 地图找房(租房地铁)
    String mapRentCommute = "map/zufang/tongqin";// 地图找房(租房通勤)

    /**
     * startsWith("yezhu/zichan") matches five codes: ownerAsset, ownerAssetHouseList,
     * ownerAssetIndex, ownerAssetAddHouse and ownerAssetHeadlinePush.
     */
    String ownerAssetHouseList = "yezhu/zichan/houselist";// 资产列表
    String ownerAssetIndex = "yezhu/zichan/index";// 资产首页
    /**
     * ownerAddHouse sits directly under "yezhu/", outside the "yezhu/zichan" branch, although
     * ownerAssetAddHouse nests an "addhouse" segment inside it.
     */
    String ownerAddHouse = "yezhu/addhouse";// 添加资产
    String ownerAddHouseCommunity = "yezhu/addhouse/xiaoqu";// 资产添加/选择小区
    String ownerAsset = "yezhu/zichan";// 资产入口页
    String ownerAssetAddHouse = "yezhu/zichan/addhouse/hdic";// 录入房源
    String ownerAssetHeadlinePush = "yezhu/zichan/toutiaopush";// 头条推送页
    String ownerSellDeal = "yezhu/sellhouse/chengjiao";// 售出房源页
    String ownerSellForSale = "yezhu/sellhouse/zaishou";// 在售房源页
    /**
     * The chat push codes share "chat/" with chatMain and the chat-tab codes further down.
     */
    String chatSearchSubscribe = "chat/sousuodingyue";// 搜索订阅推送页
    String chatCommunityActivity = "chat/xiaoqu/dongtai";//小区动态推送页
    String chatHouse = "chat/fangyuan";//房源推送页
    String sellHouseMain = "sellhouse/main";//卖房主页
    String ownerEntrust = "yezhu/weituo";//我的委托
    String ownerManage = "yezhu/guanli";//委托管理
    /**
     * ownerPublish is the root for the community, building, unit, door and result codes that
     * follow, each one segment deeper.
     */
    String ownerPublish = "yezhu/fabu";//委托发布
    String ownerPublishCommunity = "yezhu/fabu/xiaoqu";//委托发布选择小区
    String ownerPublishBuilding = "yezhu/fabu/loudong";//委托发布选择楼栋
    String ownerPublishResult = "yezhu/fabu/result";//委托发布结果页
    String ownerPublishUnit = "yezhu/fabu/danyuan";//委托发布选择单元
    String ownerPublishDoor = "yezhu/fabu/menpai";//委托发布选择门牌号
    String ownerHanhuaRecord = "yezhu/hanhua/record";
    String ownerSellCommunity = "yezhu/sellhouse/community";//小区二手房列表页
    String ownerSellInfo = "yezhu/sellhouse/info";//卖房资产页
    /**
     * Valuation codes branch under "yezhu/gujia"; the dictionary codes go one level further under
     * "loupanzidian" for building, unit, door number and supplement.
     */
    String ownerValuationHouse = "yezhu/gujia/house";//自助估价
    String ownerValuationResult = "yezhu/gujia/result";//估价结果
    String ownerValuationCommunity = "yezhu/gujia/xiaoqu";//选择小区
    String ownerValuationDictionary = "yezhu/gujia/loupanzidian";//楼盘字典
    String ownerValuationDictionaryBuilding = "yezhu/gujia/loupanzidian/loudong";
    String ownerValuationDictionaryUnit = "yezhu/gujia/loupanzidian/danyuan";
    String ownerValuationDictionaryDoorNo = "yezhu/gujia/loupanzidian/menpaihao";
    String ownerValuationDictionarySupplement = "yezhu/gujia/loupanzidian/buchong";
    /**
     * schoolListUi and schoolDetailUi live under "school/", while schoolDetailHouse uses the
     * joined segment "schooldetail/".
     */
    String schoolListUi = "school/list";
    String schoolDetailUi = "school/detail";
    String schoolDetailHouse = "schooldetail/house";
    // 地图找房
    String mapSearchUi = "mapSearch";
    // 我的积分
    String marketingMyCredit = "marketing/mycredit";
    // 房贷计算器
    String calculatorMain = "jisuanqi/main";
    //首页
    String homepageUi = "homepage";
    //对比看房列表
    String comparisonViewingList = "comparation/kanfanglist";
    //对比结果页
    String comparisonResults = "comparation/results";
    //我的关注页
    String followSubscribe = "guanzhu/dingyue";
    // Login Page
    String homeLogin = "zhuchedenglu";
    //Personal Information Page
    String personalInfo = "gerenxinxi";
    //聊天Tab: 我的客服
    String chatCustomerService = "chat/lianjiawang";
    //聊天Tab: 小区月报
    String chatCommunityMonthReport = "chat/xiaoqu/monthreport";
    //聊天Tab: 问答
    String chatQa = "chat/wenda";
    //聊天Tab: 新房动态
    String chatNewHouseActivity = "chat/xinfang/dongtai";
    //聊天Tab: 点评
    String chatReview = "chat/dianping";
    //个人中心Tab: 小区点评
    String profileReviewCommunity = "profile/dianping/xiaoqu";
    //个人中心Tab: 楼盘点评
    String profileReviewBuilding = "profile/dianping/loupan";
    //个人中心Tab: 我的经纪人
    String profileMyAgent = "profile/myagent";

    String profileSecondHandFollowingAlt = "profile/ershoufollowing";
    String profileRentFollowingAlt = "profile/zufangfollowing";
    //个人中心Tab: 看房二手房页
    String profileViewingSecondHand = "profile/kanfang/ershou";
    //个人中心Tab: 看房新房页
    String profileViewingNewHouse = "profile/kanfang/xinfang";
    //优惠券
    String marketingMyTickets = "marketing/mytickts";
    // 登录注册与账号页面
    String registerFastLogin = "register/fastlogin";
    /**
     * This path is also the prefix of registerFindPassword's longer path.
     */
    String registerPasswordLogin = "register/passwordlogin";
    String registerFast = "register/fastregister";
    String registerFindPassword = "register/passwordlogin/findpassword";
    String registerThirdPartyAddPhone = "register/3rdpartylogin/addphoneno";
    /**
     * The change-password and set-password codes extend profileMyAccount's path by one segment.
     */
    String profileMyAccount = "profile/myaccout";
    String profileChangePassword = "profile/myaccout/changepassword";
    String profileSetPassword = "profile/myaccout/setpassword";
    //小区页
    String communitySecondHandList = "community/ershoulist";
    String communityAllReviews = "community/alldianping";
    String communityReviewEdit = "community/dianping/edit";
    //对比页
    String comparisonList = "comparation/comparationlist";
    /**
     * Both comparison codes sit under "comparation/", as do comparisonViewingList and
     * comparisonResults above.
     */
    String comparisonFollowingList = "comparation/followinglist";
    //二手房页面
    String secondHandList = "erShou/list";  //二手房列表页
    /**
     * The list-search code is one joined word with no slash, unlike rentListSearch's
     * "rent/list/search", which extends rentList.
     */
    String secondHandListSearch = "ershoulistsearch";  //二手房列表搜索
    String secondHandDetail = "ershou/detail";    //二手房详情页
    String secondHandHomepage = "ershou/homepage";  //二手房首页
    //租房页面
    String rentList = "rent/list";//租房列表页
    /**
     * Rental detail codes extend "rentalHouse/detail", while rentDetailInfo and rentDetailIntro
     * use a separate "rent/detail/" branch.
     */
    String rentalHouseDetail = "rentalHouse/detail";//租房详情
    String rentalHouseDetailComment = "rentalHouse/detail/comment";//租房点评
    String rentalHouseDetailRecord = "rentalHouse/detail/record";//租房带看记录
    String rentListSearch = "rent/list/search";//租房列表搜索
    String secondHandMoreComment = "ershoudetail/morecomment";    //二手房点评列表
    String rentDetailInfo = "rent/detail/info";     //租房详情信息
    String rentDetailIntro = "rent/detail/intro";   //租房介绍页
    String schoolHome = "school/home";
    String primarySchoolList = "primaryschool/list";  // 小学列表
    String primarySchoolDetail = "primarySchool/detail";//小学详情
    String primarySchoolDetailHouse = "primaryschooldetail/house";  //小学详情房源
    String primarySchoolDetailAdmission = "primaryschooldetail/zhaosheng"; //小学详情招生
    /**
     * Poster codes for primary, middle and general schools end in "huapian"; the community lists
     * extend a "huapianxiaoqu" segment with "/xiaoqu".
     */
    String primarySchoolPoster = "primaryschoolhuapian";            //小学海报
    String primarySchoolPosterCommunity = "primaryschoolhuapianxiaoqu/xiaoqu"; //小学海报小区列表
    String middleSchoolList = "middleschool/list";    //中学列表
    String middleSchoolDetail = "middleSchool/detail";//中学详情
    String schoolAdmissionBrochure = "school/zhaoshengjianzhang"; //招生简章
    String schoolPoster = "schoolhuapian";            //学校海报
    String middleSchoolDetailPrimary = "middleschooldetail/primaryschool";//中学详情小学列表
}
