package com.torneza.middlewarelibrary.route;

public class UrlSchemeFields {

    /**
     * The host here is house_showing with an underscore, while HOUSE_SHOWING below uses
     * houseshowing, so the two never share a host.
     */
    public static final String HOUSE_SHOWING_TODO_LIST = "cydetec://house_showing/todo_list";

    public static final String SELL_HOUSE_DELEGATE_LIST = "cydetec://sellhouse/delegatelist";

    public static final String TRADED_SEARCH_SAME_BUILDING = "cydetec://tradedsearch/same_building";

    public static final String ASSET_MANAGE_EVENT_LIST = "cydetec://assetmanage/eventlist";

    public static final String SCHOOL_HOME = "cydetec://school/home";

    public static final String MIDDLE_SCHOOL_DETAIL = "cydetec://middleschool/detail";

    public static final String PRIMARY_SCHOOL_DETAIL = "cydetec://primaryschool/detail";

    public static final String SCHOOL_HOUSE_SCHOOL = "cydetec://schoolhouse/school";

    public static final String SCHOOL_HOUSE_DISTRICT = "cydetec://schoolhouse/district";

    public static final String SCHOOL_HOUSE_BUY = "cydetec://schoolhouse/buy";

    /**
     * WEB_MAIN, WEB_COMMON, WEB_CAMPAIGN and WEB_JIAJIJIN share the host web and differ only in
     * path.
     */
    public static final String WEB_MAIN = "cydetec://web/main";

    public static final String WEB_COMMON = "cydetec://web/common";

    public static final String WEB_CAMPAIGN = "cydetec://web/campaign";

    /**
     * Host-only, as are the constants down to PAGE_CONSULT_SET_BOTTOM_BAR, so a URI parser sees an
     * empty path; SHARE below is a string prefix of this value, so startsWith(SHARE) also matches
     * it.
     */
    public static final String SHARE_IMAGE = "cydetec://share_image";
    
    public static final String SHARE = "cydetec://share";
    
    public static final String SAVE_DATA = "cydetec://savedata";

    public static final String COMMENT = "cydetec://comment";

    public static final String SAVE_STRATEGY_PROGRESS = "cydetec://savestrategyprogress";

    public static final String ACTION_LOGIN = "cydetec://actionlogin";

    public static final String PAGE_CONSULT_SET_BOTTOM_BAR = "cydetec://pageconsultsetbottombar";

    public static final String PHONE_NUM_CUSTOMER_SERVICES = "cydetec://phonenum/customerservices";

    public static final String CLIENT_TEL_MAIN = "cydetec://clienttel/main";

    /**
     * The func host is shared by eight constants here (sendmessage, callservice, physical_store,
     * find_oversea, more, feedback, invitefriends, publish_to_rent).
     */
    public static final String FUNC_SEND_MESSAGE = "cydetec://func/sendmessage";

    public static final String NEW_HOUSE_TOPIC = "cydetec://newhouse/topic";

    public static final String NEW_HOUSE_DETAIL = "cydetec://newhouse/detail";

    public static final String YONGJIN_MAIN = "cydetec://yongjin/main";

    public static final String ERSHOU_LIST = "cydetec://ershou/list";

    /**
     * Package-private, like the next constant and COMMUNITY_RECOMMEND_LIST_NEARBY_PAGE; its host
     * is page and the rest, ershou/recommend/list/nearby, is all path.
     */
    static final String ERSHOU_RECOMMEND_LIST_NEARBY_PAGE = "cydetec://page/ershou/recommend/list/nearby";

    static final String ERSHOU_INTRO_DETAIL_PAGE = "cydetec://page/ershou/intro_detail";

    public static final String MY_PROFILE_MAIN = "cydetec://myprofile/main";

    public static final String ERSHOUFANG_HOME = "cydetec://ershoufang/home";

    /**
     * Also host-only, like PAY, CHECK_INSTALL, HOUSE_SHOWING and MAIN_HOME.
     */
    public static final String SELECT_CITY = "cydetec://selectcity";

    /**
     * Uses the host renthouse, whereas RENTAL_HOUSE_COMMUNITY, RENTAL_HOUSE_LIST and the
     * trade-history constant use rentalhouse.
     */
    public static final String RENT_HOUSE_DETAIL = "cydetec://renthouse/detail";

    public static final String PAY = "cydetec://pay";

    public static final String CHECK_INSTALL = "cydetec://checkinstall";

    public static final String MY_PROFILE_SEE_RECORD = "cydetec://myprofile/myseerecord";

    public static final String MY_PROFILE_SEARCH_SUBSCRIBE = "cydetec://myprofile/mysearchsubscribe";

    public static final String MY_PROFILE_FOLLOWED_SECOND_HOUSE = "cydetec://myprofile/myfollowedsecondhouse";

    /**
     * Sits under the newhouse host, unlike the other followed lists around it, which sit under
     * myprofile.
     */
    public static final String NEW_HOUSE_FOLLOWED = "cydetec://newhouse/myfollowed";

    public static final String MY_PROFILE_FOLLOWED_RENT_HOUSE = "cydetec://myprofile/myfollowedrenthouse";

    public static final String MY_PROFILE_REVIEWS = "cydetec://myprofile/myreviews";

    public static final String MY_PROFILE_FOLLOWED_COMMUNITY = "cydetec://myprofile/myfollowedcommunity";

    public static final String MY_PROFILE_AGENTS = "cydetec://myprofile/myagents";

    public static final String MY_PROFILE_QA = "cydetec://myprofile/myqa";

    public static final String FUNC_CALL_SERVICE = "cydetec://func/callservice";

    public static final String HOUSE_SHOWING = "cydetec://houseshowing";

    public static final String RECORD_DETAIL_NAME = "recorddetail";

    /**
     * A bare string with no scheme; if used as a key into the map from UrlUtil.parseQuery, the
     * values found there are not URL-decoded.
     */
    public static final String RECORD_ID_KEY = "record_id";

    public static final String MAIN_HOME = "cydetec://mainHome";

    public static final String BAODAN_MAIN = "cydetec://baodan/main";

    public static final String FANGJIA_MAIN = "cydetec://fangjia/main";

    public static final String AGENT_CONTACT = "cydetec://jingjiren/contact";

    public static final String MARKETING_STORE = "cydetec://marketing/store";

    public static final String FUNC_PHYSICAL_STORE = "cydetec://func/physical_store";

    public static final String AGENT_IM = "cydetec://jingjiren/im";

    public static final String CONTENT_ZHINAN = "cydetec://content/zhinan";

    public static final String CONTENT_WENDA = "cydetec://content/wenda";

    public static final String CONTENT_BAIKE = "cydetec://content/baike";

    public static final String ERSHOU_COMMUNITY_LIST = "cydetec://ershou/community_list";

    public static final String RENTAL_HOUSE_COMMUNITY = "cydetec://rentalhouse/community";

    public static final String LOCATION_COMMUNITY = "cydetec://location/community";

    public static final String AGENT_CONTACT_WAY = "cydetec://jingjiren/contact_way";

    public static final String SCHOOL_SCRIBING = "cydetec://school/scribing";

    /**
     * The path has two segments, community/comments, under the host content, the same shape as
     * CONTENT_COMMUNITY_ARTICLES.
     */
    public static final String CONTENT_COMMUNITY_COMMENTS = "cydetec://content/community/comments";

    public static final String CONTENT_COMMUNITY_ARTICLES = "cydetec://content/community/articles";

    public static final String TRADE_HISTORY_DETAIL = "cydetec://tradehistory/detail";

    public static final String TRADED_SEARCH_SAME_COMMUNITY = "cydetec://tradedsearch/same_community";

    public static final String IM_WENDA = "cydetec://im/wenda";

    public static final String IM_XIAOQU_DYNAMIC = "cydetec://im/xiaoqudongtai";

    public static final String IM_FANGYUAN_DYNAMIC = "cydetec://im/fangyuandongtai";

    public static final String IM_XINFANG_DYNAMIC = "cydetec://im/xinfangdongtai";

    public static final String IM_CYDETEC_TEAM = "cydetec://im/lianjiatuandui";

    public static final String IM_COMMUNITY_MONTH_REPORT = "cydetec://im/community_month_report";

    public static final String IM_SEARCH_CONDITION = "cydetec://im/search_condition";

    static final String COMMUNITY_RECOMMEND_LIST_NEARBY_PAGE = "cydetec://page/community/recommend/list/nearby";

    public static final String ERSHOU_HOMEPAGE = "cydetec://ershou/homepage";

    public static final String NEW_HOUSE_LIST = "cydetec://newhouse/list";

    public static final String COMMUNITY_LIST = "cydetec://community/list";

    public static final String RENTAL_HOUSE_LIST = "cydetec://rentalhouse/list";

    public static final String SCHOOL_LIST = "cydetec://school/list";

    public static final String TRADED_SEARCH_LIST = "cydetec://tradedsearch/list";

    /**
     * Three path segments under rentalhouse: same_community/trade_history.
     */
    public static final String RENTAL_HOUSE_SAME_COMMUNITY_TRADE_HISTORY = "cydetec://rentalhouse/same_community/trade_history";

    public static final String ERSHOU_DETAIL = "cydetec://ershou/detail";

    public static final String SCHOOL_DETAIL = "cydetec://school/detail";

    public static final String COMMUNITY_DETAIL = "cydetec://community/detail";

    public static final String COMMUNITY_NEW_DETAIL = "cydetec://community/newdetail";

    public static final String COMMUNITY_DETAIL_V3 = "cydetec://community/detailv3";

    public static final String FUNC_FIND_OVERSEA = "cydetec://func/find_oversea";

    public static final String WEB_JIAJIJIN = "cydetec://web/jiajijin";

    public static final String MAP_SEARCH_MAIN = "cydetec://mapsearch/main";

    public static final String CALCULATOR_MAIN = "cydetec://jisuanqi/main";

    public static final String VALUATION_MAIN = "cydetec://gujia/main";

    public static final String AGENT_MAIN = "cydetec://jingjiren/main";

    public static final String FUNC_MORE = "cydetec://func/more";

    public static final String FUNC_FEEDBACK = "cydetec://func/feedback";

    public static final String FUNC_INVITE_FRIENDS = "cydetec://func/invitefriends";

    public static final String SELL_HOUSE_MAIN = "cydetec://sellhouse/main";

    public static final String FUNC_PUBLISH_TO_RENT = "cydetec://func/publish_to_rent";

    public static final String HOUSE_OWNER_PUBLISH_HOUSE = "cydetec://houseowner/publishhouse";

    public static final String HOUSE_OWNER_SAY = "cydetec://houseowner/ownersay";
}
