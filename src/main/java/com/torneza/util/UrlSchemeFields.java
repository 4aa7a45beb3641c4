/*
 * Holds string constants, most of them URIs under the cydetec scheme, with a host and an optional
 * path, each naming an in-app page or action. The class has no methods or state; other code
 * compares or builds links against these values. Two entries break the pattern: RECORD_DETAIL and
 * RECORD_ID are bare tokens with no scheme. Three constants lack public and are visible only
 * inside com.torneza.util. No two entries share a value, even where names look alike, such as
 * ERSHOU_HOMEPAGE and ERSHOUFANG_HOME or the three community detail variants.
 */
package com.torneza.util;

/**
 * All fields are compile-time String constants, so Java copies their values into each class that
 * uses them, and a changed value takes effect there only after that class is recompiled. SHARE is
 * a prefix of SHARE_IMAGE, so a startsWith check against SHARE also accepts SHARE_IMAGE and must
 * be tested after it or replaced by an exact comparison. HOUSE_SHOWING uses the host houseshowing
 * while HOUSE_SHOWING_TODO_LIST uses house_showing, so neither matches the other by prefix.
 */
public class UrlSchemeFields {

	/**
	 * 看房待办列表
	 */
	public static final String HOUSE_SHOWING_TODO_LIST = "cydetec://house_showing/todo_list";

	/**
	 * 卖房委托列表
	 */
	public static final String SELLHOUSE_DELEGATE_LIST = "cydetec://sellhouse/delegatelist";

	/**
	 * 同楼栋成交
	 */
	public static final String SAME_BUILDING = "cydetec://tradedsearch/same_building";

	/**
	 * 资产管理事件列表
	 */
	public static final String ASSET_EVENT_LIST = "cydetec://assetmanage/eventlist";

	/**
	 * 经纪人卖房
	 */
	public static final String AGENT_SELLHOUSE = "cydetec://jingjiren/sellhouse";

	/**
	 * 学校首页
	 */
	public static final String SCHOOL_HOME = "cydetec://school/home";
	/**
	 * Uses the middleschool host rather than the school host shared by SCHOOL_HOME, SCHOOL_DETAIL,
	 * SCHOOL_LIST and SCHOOL_SCRIBING, so matching on the school host alone does not cover it.
	 */
	public static final String MIDDLE_SCHOOL_DETAIL = "cydetec://middleschool/detail";
	/**
	 * Differs from MIDDLE_SCHOOL_DETAIL only in its host; both end in /detail, so code telling
	 * them apart must compare the host, not just the path.
	 */
	public static final String PRIMARY_SCHOOL_DETAIL = "cydetec://primaryschool/detail";

	/**
	 * 学区房学校页面
	 */
	public static final String SCHOOLHOUSE_SCHOOL ="cydetec://schoolhouse/school";

	/**
	 * 学区房学区页面
	 */
	public static final String SCHOOLHOUSE_DISTRICT = "cydetec://schoolhouse/district";

	/**
	 * 学区房买房页面
	 */
	public static final String SCHOOLHOUSE_BUY = "cydetec://schoolhouse/buy";


	/**
	 * 网页主页
	 */
	public static final String WEB_MAIN = "cydetec://web/main";


	/**
	 * 通用网页
	 */
	public static final String WEB_COMMON = "cydetec://web/common";

	/**
	 * 活动
	 */
	public static final String WEB_CAMPAIGN = "cydetec://web/campaign";

	/**
	 * 分享图片页面
	 */
	public static final String SHARE_IMAGE = "cydetec://share_image";

	/**
	 * 分享页面
	 */
	public static final String SHARE = "cydetec://share";
	/**
	 * A host with no path, like SHARE, PAY and SELECT_CITY, so a link that adds a path or query
	 * string is no longer equal to it.
	 */
	public static final String SAVE_DATA = "cydetec://savedata";
	/**
	 * Separate from COMMUNITY_COMMENTS, which sits under the content host with a two-level path.
	 */
	public static final String COMMENT = "cydetec://comment";

	/**
	 * 保存攻略进度
	 */
	public static final String SAVE_STRATEGY_PROGRESS = "cydetec://savestrategyprogress";
	/**
	 * A bare host with no path; a login link with added parameters does not equal this value.
	 */
	public static final String ACTION_LOGIN = "cydetec://actionlogin";
	/**
	 * The host is a single run of lowercase letters with no path separators, so the value can only
	 * be matched whole.
	 */
	public static final String SET_BOTTOM_BAR = "cydetec://pageconsultsetbottombar";

	/**
	 * 客服电话
	 */
	public static final String CUSTOMER_SERVICES = "cydetec://phonenum/customerservices";

	/**
	 * 客户端电话
	 */
	public static final String CLIENT_TEL_MAIN = "cydetec://clienttel/main";

	/**
	 * 发送短信
	 */
	public static final String SEND_MESSAGE = "cydetec://func/sendmessage";

	/**
	 * 新房话题
	 */
	public static final String NEWHOUSE_TOPIC = "cydetec://newhouse/topic";

	/**
	 * 新房详情
	 */
	public static final String NEWHOUSE_DETAIL = "cydetec://newhouse/detail";

	/**
	 * 二手房列表
	 */
	public static final String ERSHOU_LIST = "cydetec://ershou/list";

	/**
	 * 佣金
	 */
	public static final String COMMISSION_MAIN = "cydetec://yongjin/main";

	/**
	 * 保单
	 */
	public static final String INSURANCE_MAIN = "cydetec://baodan/main";

	/**
	 * 房价
	 */
	public static final String HOUSE_PRICE_MAIN = "cydetec://fangjia/main";

	/**
	 * 中介联系界面
	 */
	public static final String AGENT_CONTACT = "cydetec://jingjiren/contact";

	/**
	 * 营销门店
	 */
	public static final String MARKETING_STORE = "cydetec://marketing/store";

	/**
	 * 门店
	 */
    public static final String PHYSICAL_STORE = "cydetec://func/physical_store";

	/**
	 * 经纪人 IM
	 */
	public static final String AGENT_IM = "cydetec://jingjiren/im";

	/**
	 * 指南
	 */
	public static final String GUIDE_CONTENT = "cydetec://content/zhinan";

	/**
	 * 问答列表
	 */
	public static final String QA_CONTENT = "cydetec://content/wenda";

	/**
	 * 百科列表
	 */
	public static final String BAIKE_CONTENT = "cydetec://content/baike";

	/**
	 * 二手房的小区列表
	 */
	public static final String ERSHOU_COMMUNITY_LIST = "cydetec://ershou/community_list";

	/**
	 * 租房的小区页面
	 */
	public static final String RENTALHOUSE_COMMUNITY = "cydetec://rentalhouse/community";

	/**
	 * 定位小区
	 */
	public static final String LOCATION_COMMUNITY = "cydetec://location/community";

	/**
	 * 中介联系方式
	 */
	public static final String AGENT_CONTACT_WAY = "cydetec://jingjiren/contact_way";

	/**
	 * 学校划片
	 */
	public static final String SCHOOL_SCRIBING = "cydetec://school/scribing";

	/**
	 * 小区评论
	 */
	public static final String COMMUNITY_COMMENTS = "cydetec://content/community/comments";

	/**
	 * 小区资讯
	 */
	public static final String COMMUNITY_ARTICLES = "cydetec://content/community/articles";

	/**
	 * 房屋成交详情页面
	 */
	public static final String TRADE_HISTORY_DETAIL = "cydetec://tradehistory/detail";

	/**
	 * 同小区成交
	 */
	public static final String SAME_COMMUNITY = "cydetec://tradedsearch/same_community";

	/**
	 * 问答
	 */
	public static final String IM_WENDA = "cydetec://im/wenda";

	/**
	 * 小区动态
	 */
	public static final String IM_COMMUNITY_NEWS = "cydetec://im/xiaoqudongtai";
	/**
	 * 房源动态
	 */
	public static final String IM_HOUSE_NEWS = "cydetec://im/fangyuandongtai";
	/**
	 *新房动态
	 */
	public static final String IM_NEWHOUSE_NEWS = "cydetec://im/xinfangdongtai";

	/**
	 *团队
	 */
	public static final String IM_TEAM = "cydetec://im/lianjiatuandui";

	/**
	 *小区月报
	 */
	public static final String IM_COMMUNITY_MONTH_REPORT = "cydetec://im/community_month_report";
	/**
	 *找房条件
	 */
	public static final String IM_SEARCH_CONDITION = "cydetec://im/search_condition";
	/**
	 * 二手房的首页
	 */
	public static final String ERSHOU_HOMEPAGE = "cydetec://ershou/homepage";

	/**
	 * 全部新房列表页
	 */
	public static final String NEWHOUSE_LIST = "cydetec://newhouse/list";

	/**
	 * 小区列表页
	 */
	public static final String COMMUNITY_LIST = "cydetec://community/list";

	/**
	 * 租房列表
	 */
	public static final String RENTALHOUSE_LIST = "cydetec://rentalhouse/list";

	/**
	 * 学校列表页
	 */
	public static final String SCHOOL_LIST = "cydetec://school/list";

	/**
	 * 成交房源列表页面
	 */
	public static final String TRADEDSEARCH_LIST = "cydetec://tradedsearch/list";

	/**
	 * 租房同小区成交记录
	 */
	public static final String RENTAL_SAME_COMMUNITY_TRADE_HISTORY = "cydetec://rentalhouse/same_community/trade_history";

	/**
	 * 二手房详情页
	 */
	public static final String ERSHOU_DETAIL = "cydetec://ershou/detail";

	/**
	 * 学校详情页
	 */
	public static final String SCHOOL_DETAIL = "cydetec://school/detail";

	/**
	 * 小区详情页
	 */
	public static final String COMMUNITY_DETAIL = "cydetec://community/detail";
	/**
	 * 新版小区详情页
	 */
	public static final String COMMUNITY_NEW_DETAIL = "cydetec://community/newdetail";

	/**
	 * 升级版小区详情页
	 */
    public static final String COMMUNITY_DETAIL_V3 = "cydetec://community/detailv3";

	/**
	 * 海外找房
	 */
	public static final String FIND_OVERSEA = "cydetec://func/find_oversea";

	/**
	 * 家基金
	 */
	public static final String JIAJIJIN_WEB = "cydetec://web/jiajijin";

	/**
	 * 地图搜索
	 */
	public static final String MAP_SEARCH_MAIN = "cydetec://mapsearch/main";


	/**
	 * 计算器入口
	 */
	public static final String CALCULATOR_MAIN = "cydetec://jisuanqi/main";


	/**
	 * 房屋估价
	 */
	public static final String VALUATION_MAIN = "cydetec://gujia/main";


	/**
	 * 中介首页
	 */
	public static final String AGENT_MAIN = "cydetec://jingjiren/main";

	/**
	 * 更多
	 */
	public static final String MORE = "cydetec://func/more";


	/**
	 * 意见反馈
	 */
	public static final String FEEDBACK = "cydetec://func/feedback";


	/**
	 * 邀请好友
	 */
	public static final String INVITE_FRIENDS = "cydetec://func/invitefriends";

	/**
	 * 卖房首页
	 */
	public static final String SELLHOUSE_MAIN = "cydetec://sellhouse/main";


	/**
	 * 发布出租信息
	 */
	public static final String PUBLISH_TO_RENT = "cydetec://func/publish_to_rent";

	/**
	 * 房主发布房源
	 */
	public static final String PUBLISH_HOUSE = "cydetec://houseowner/publishhouse";

	/**
	 * 房主有话说
	 */
	public static final String OWNER_SAY = "cydetec://houseowner/ownersay";


	/**
	 * 附近推荐小区列表
	 */
	static final String COMMUNITY_RECOMMEND_NEARBY = "cydetec://page/community/recommend/list/nearby";

	/**
	 * 附近推荐二手房列表
	 */
	static final String ERSHOU_RECOMMEND_NEARBY = "cydetec://page/ershou/recommend/list/nearby";

	/**
	 * 二手房介绍详情页面
	 */
	static final String ERSHOU_INTRO_DETAIL = "cydetec://page/ershou/intro_detail";

	/**
	 * 我的资料
	 */
	public static final String MY_PROFILE_MAIN = "cydetec://myprofile/main";

	/**
	 * 二手房首页
	 */
	public static final String ERSHOUFANG_HOME = "cydetec://ershoufang/home";

	/**
	 * 选择城市
	 */
	public static final String SELECT_CITY = "cydetec://selectcity";

	/**
	 * 租房详情
	 */
	public static final String RENTHOUSE_DETAIL = "cydetec://renthouse/detail";

	/**
	 * 支付
	 */
	public static final String PAY = "cydetec://pay";

	/**
	 * 检查安装
	 */
	public static final String CHECK_INSTALL = "cydetec://checkinstall";

	/**
	 * 我的看房记录
	 */
	public static final String MY_SEE_RECORD = "cydetec://myprofile/myseerecord";

	/**
	 * 我的搜索订阅
	 */
	public static final String MY_SEARCH_SUBSCRIBE = "cydetec://myprofile/mysearchsubscribe";

	/**
	 * 我关注的二手房
	 */
	public static final String MY_FOLLOWED_SECOND_HOUSE = "cydetec://myprofile/myfollowedsecondhouse";

	/**
	 * 我关注的新房
	 */
	public static final String NEWHOUSE_MY_FOLLOWED = "cydetec://newhouse/myfollowed";

	/**
	 * 我关注的租房
	 */
	public static final String MY_FOLLOWED_RENT_HOUSE = "cydetec://myprofile/myfollowedrenthouse";

	/**
	 * 我的点评
	 */
	public static final String MY_REVIEWS = "cydetec://myprofile/myreviews";

	/**
	 * 我关注的小区
	 */
	public static final String MY_FOLLOWED_COMMUNITY = "cydetec://myprofile/myfollowedcommunity";

	/**
	 * 我的经纪人
	 */
	public static final String MY_AGENTS = "cydetec://myprofile/myagents";

	/**
	 * 我的问答
	 */
	public static final String MY_QA = "cydetec://myprofile/myqa";

	/**
	 * 拨打客服电话
	 */
	public static final String CALL_SERVICE = "cydetec://func/callservice";

	/**
	 * 看房
	 */
	public static final String HOUSE_SHOWING = "cydetec://houseshowing";

	/**
	 * 记录详情
	 */
	public static final String RECORD_DETAIL = "recorddetail";

	/**
	 * 记录 id
	 */
	public static final String RECORD_ID = "record_id";

	/**
	 * 主页
	 */
	public static final String MAIN_HOME = "cydetec://mainhome";

	/**
	 * 打开帮帮
	 */
	public static final String IM_BANGBANG = "cydetec://im/lianjiabangbang";
}
