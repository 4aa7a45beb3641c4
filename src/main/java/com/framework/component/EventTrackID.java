/*
 * Holds string constants for event tracking: status and type codes, event and page keys, Chinese
 * display labels, filter keys and chat context names. It has no methods and no changing state;
 * callers read the fields directly.
 */
package com.framework.component;

/**
 * Every field is a static final String compile-time constant, so the Java compiler copies each
 * value into the classes that use it; a changed value only reaches classes that are recompiled
 * with it.
 */
public class EventTrackID {

	// 事件状态值
	public static final String statusOn = "1";
	/**
	 * statusUnknown and typeUnknown share "-1", and statusOn and typeOne share "1", so the string
	 * alone cannot tell a status from a type; only the field it is compared against decides.
	 */
	public static final String statusUnknown = "-1";
	public static final String statusNone = "0";

	// type 取值
	public static final String typeOne = "1";
	public static final String typeTwo = "2";
	public static final String typeUnknown = "-1";

	/**
	 * The values from here to saveSubscribe are Chinese display texts rather than snake_case keys,
	 * so they never equal any of the key constants below.
	 */
	public static final String followSecondHouseDynamic = "关注二手房源动态";
	public static final String followCommunityDynamic = "关注小区动态";
	public static final String curatedForYou = "益居为您精选";// 为您精选

	public static final String tradeLabel = "交易";
	public static final String ownerLabel = "业主";

	public static final String saveSubscribe = "保存订阅";
	// 拨打电话记录
	public static final String confirmCall = "confirm_call";
	public static final String searchKeyword = "search_keyword";
	public static final String search = "search";
	public static final String searchSource = "search_source";
	/**
	 * houseTradeListActivity is spelled like a class name but is only a string; renaming a class
	 * does not change it.
	 */
	public static final String houseTradeListActivity = "HouseTradeListActivity";
	public static final String home = "home";
	public static final String list = "list";
	public static final String map = "map";
	public static final String trade = "trade";
	public static final String concernHouseProperty = "concern_house_property";
	// 关注、取关
	public static final String followLabel = "关注";
	/**
	 * Each action label has a matching success text: followLabel goes with followSuccess, and
	 * unfollowLabel goes with unfollowSuccess.
	 */
	public static final String followSuccess = "关注成功";
	public static final String unfollowLabel = "取关";
	public static final String unfollowSuccess = "取关成功";

	public static final String filterArea = "filter_area";

	public static final String jiajuDisplay = "jiaju_display";
	public static final String jiajuClick = "jiaju_click";
	public static final String photo = "photo";
	public static final String photoRoom = "photo_room";
	public static final String userLocation = "user_location";
	public static final String enterPhotoAlbum = "enter_photo_album";
	/**
	 * ershou, chengjiao, zufang, xinfang, xiaoqu and yezhu are pinyin keys; sub-events are the key
	 * plus an underscore suffix, e.g. ershou plus _daikan gives ershou_daikan.
	 */
	public static final String ershou = "ershou";
	public static final String ershouQiangda = "ershou_qiangda";
	public static final String ershouXuqiu = "ershou_xuqiu";
	public static final String ershouDaikan = "ershou_daikan";

	public static final String chengjiao = "chengjiao";
	public static final String zufang = "zufang";
	public static final String zufangDaikan = "zufang_daikan";

	public static final String xinfang = "xinfang";
	public static final String xiaoqu = "xiaoqu";
	public static final String yezhu = "yezhu";
	// 消息
	public static final String xiaoxi = "xiaoxi";
	// 约看
	public static final String ucDaikan = "uc_daikan";
	// 其他
	public static final String other = "other";

	public static final String secondHouse = "secondHouse";
	public static final String rentHouse = "rentHouse";
	/**
	 * xinfangTag, yezhuTag and otherTag hold exactly the same strings as xinfang, yezhu and other,
	 * so equals() treats each pair as one value.
	 */
	public static final String xinfangTag = "xinfang";
	public static final String yezhuTag = "yezhu";
	public static final String otherTag = "other";
	public static final String secondHouseLabel = "二手房";
	public static final String transactionHouseLabel = "成交房源";
	public static final String communityLabel = "小区";
	public static final String rentLabel = "租房";

	/**
	 * Both source names carry an "Android-" prefix in front of the screen they name.
	 */
	public static final String androidDynamicList = "Android-动态列表";
	public static final String androidWebview = "Android-Webview";

	// 筛选
	public static final String areaDistrict = "area_district";
	/**
	 * Filter keys come in levels: area_district with area_plate, and subway_line with
	 * subway_station.
	 */
	public static final String areaPlate = "area_plate";
	public static final String subwayLine = "subway_line";
	public static final String subwayStation = "subway_station";
	public static final String filterHousetype = "filter_housetype";
	public static final String filterHousetypeSingle = "filter_housetype_single";
	public static final String filterPrice = "filter_price";
	public static final String filterSquare = "filter_square";
	public static final String filterMore = "filter_more";
	public static final String filterZizhi = "filter_zizhi";

	public static final String filterShengxue = "filter_shengxue";
	public static final String filterUnitPrice = "filter_unit_price";
	public static final String filterHouseAge = "filter_house_age";
	public static final String filterType = "filter_type";

	/** activity */
	public static final String activityErshouPrice = "activity_ershou_price";

	// 小区新增
	public static final String activityXiaoquNew = "activity_xiaoqu_new";

	/**
	 * Activity event keys share the "activity_" prefix followed by a pinyin key, e.g.
	 * activity_ershou_daikan.
	 */
	public static final String activityErshouDaikan = "activity_ershou_daikan";
	public static final String activityErshouFocus = "activity_ershou_focus";

	/** weiliao 微聊 */
	public static final String weiliao = "weiliao";

	public static final String startWeiliaoSession = "start_weiliao_session";

	// 微聊事件
	public static final String weiliaoFailed = "weiliao_failed";

	// 微聊context
	public static final String session = "session";
	/**
	 * session, message and network are context values for weiliao events such as weiliao_failed.
	 */
	public static final String message = "message";
	public static final String network = "network";

	// 微聊发送手机号
	public static final String weiliaoSendPhoneNumber = "weiliao_send_phone_number";
}
