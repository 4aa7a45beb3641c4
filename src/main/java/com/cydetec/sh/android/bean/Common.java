/*
 * Holds app-wide shared values: fixed string keys, integer flags that tell login and contact entry
 * points apart, content URIs and table names for chat storage, and mutable static state for the
 * current chat, unread count and network status. The content URIs are built from the package name
 * during class initialization. The first use of any member that is not a compile-time constant,
 * such as getTagFilterAttrs or currentIMConversation, therefore calls
 * BaseApplication.getApplication(), so the application object must exist by then. The mutable
 * statics are shared by every caller with no locking.
 */
package com.cydetec.sh.android.bean;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.framework.component.config.ServiceConfig;
import com.framework.component.util.CitySwitchTool;
import com.cydetec.sh.android.application.BaseApplication;

public class Common {

    public static final String ENUM_CITY_SH = "sh";
    public static final String ENUM_CITY_SUZHOU = "su";

    /**
     * Prefixes the city code read at call time, so the key follows a city switch; with city code
     * "sh" the result is "sh_solrcode".
     */
    public static String getTagFilterAttrs() {
        return CitySwitchTool.getCityCode() + "_solrcode";
    }

    /**
     * Same pattern as getTagFilterAttrs with a longer suffix; city code "su" gives
     * "su_solrcode_schoolDistrict".
     */
    public static String getSchoolDistrictTagFilterAttrs() {
        return CitySwitchTool.getCityCode() + "_solrcode_schoolDistrict";
    }

    /**
     * Unprefixed forms of the two city keys above; these do not change when the city changes.
     */
    public static final String TAG_FILTER_ATTRS = "solrcode";
    public static final String TAG_FILTER_ATTRS_SCHOOL_DISTRICT = "solrcode_schoolDistrict";
    public static final String NOTIFICATION = "notifacation";
    public static final String TAG_PAGE_NAME = "TAG_PAGE_NAME";
    public static final String TAG_SEARCH_VILLAGE_ADDRESS = "SubdistrictAddress";
    public static final String TAG_SEARCH_VILLAGE_ID = "SubdistrictId";
    public static final String TAG_SEARCH_VILLAGE_NAME = "SubdistrictName";
    public static final String HOME_PAGE_IMAGE_SET = "home_page_image_set";
    public static final String HOME_PAGE_PIC = "home_page_pic";
    public static final String MAP_CONDITION_DATA = "condition_data";
    public static final String MAP_SECOND_COMMUNITY_DATA = "community_data";
    public static final String MAP_SECOND_COMMUNITY_NAME = "map_second_community_name";
    public static final String NEARBY_POI_OLD_POSITION = "nearby_poi_old_position";
    public static final String NEARBY_POI = "nearby_poi";
    public static final String NEARBY_POI_INDEX = "nearby_poi_index";
    public static final String HOME_PAGE_PIC_CACHED = "home_page_pic_cached";
    /**
     * Not final, so it can be reassigned at runtime; it starts as the Shanghai code "sh".
     */
    public static String LOCATION_CITY = ENUM_CITY_SH;
    public static final String MOBILEPHONE = "mobliephone";
    public static final String FLAG = "flag";
    public static final String CHAT_LIST_FLAG = "chat_list_flag";
    public static final String CHAT_OLD_LIST_FLAG = "chat_old_flag";
    public static final String CHOOSE_AGENT_FLAG = "choose_agent_flag";
    public static final String FROM = "from";
    public static final String AGENT_ID = "agent_ucid";
    public static final String AGENT = "agent";
    public static final String AGENT_DATA = "agents";
    public static final String QUICK_ANSWER_TITLE = "quickAnswerTitle";
    public static final String IS_QUICK_ANSWER_FAILURE = "isQuickAnswerFailed";
    public static final String ATTENTION = "send_attention";
    public static final String CONVERSATION_ID = "conversation_id";
    public static final String CONTACT_AGENT_FLAG = "contact_agent_flag";
    /**
     * Contact-agent flags take the distinct values 1 to 4, so one int can tell the four sources
     * apart.
     */
    public static final int SECOND_CONTACT_AGENT_FLAG = 1;
    public static final int TRAIDED_CONTACT_AGENT_FLAG = 2;
    public static final int PROPERTY_CONTACT_AGENT_FLAG = 3;
    public static final int TENEMENT_CONTACT_AGENT_FLAG = 4;
    public static final String SINGLE_CHAT_FLAG = "single_chat_flag";
    /**
     * Login flags are not contiguous (1, 3, 10 to 12, 15 to 21, with 18 to 20 declared further
     * down); a new flag must avoid every value already used.
     */
    public static final int LOGIN_CHANNEL_FLAG = 1;
    public static final int LOGIN_DETAIL_FLAG = 10;
    public static final int LOGIN_SELF_FLAG = 3;
    public static final int LOGIN_SHARE_AGENT_FLAG = 11;
    public static final int LOGIN_FEEDBACK_FLAG = 12;
    public static final int LOGIN_MAP_ATTENTION_FLAG = 15;
    public static final int LOGIN_PUBLISH_HOUSE_EDIT = 16;
    public static final int LOGIN_PUBLISH_HOUSE_RESULT = 17;
    public static final int LOGIN_COMMON = 21;

    /**
     * These four record fields are not final and stay null until some caller assigns them.
     */
    public static String RECORD_USERNAME;//随销客登录用户名
    public static String RECORD_MOBILEPHONE;//随销客登录手机号
    public static String RECORD_SELL_PRICE;//随销客卖房成交价格
    public static String RECORD_RENT_PRICE;//随销客租房成交价格
    public static final String RELAY_TEXT_MESSAGE = "relay_text_message";
    public static final String RELAY_PHOTO_MESSAGE = "relay_photo_message";
    public static final String RELAY_HOUSE_CARD_MESSAGE = "relay_house_card_message";

    public static final String MY_CLIENT_ID = "YOUR_CLIENT_ID";

    /**
     * Each URI is the package name plus ".imsdk/" plus a path, so they differ between builds with
     * different package names; for example, MSG_URI ends in "/msgs".
     */
    public static final String USER_URI = BaseApplication.getApplication().getPackageName() + ".imsdk/users";
    public static final String MSG_URI = BaseApplication.getApplication().getPackageName() + ".imsdk/msgs";
    public static final String UNREAD_URI = BaseApplication.getApplication().getPackageName() + ".imsdk/unreadmsgs";
    public static final String HOUSERECORD_URI = BaseApplication.getApplication().getPackageName() + ".imsdk/housesharerecord";
    /**
     * Each table name matches the last path segment of the URI above with the same role, for
     * example TABLE_MSG and MSG_URI both end in "msgs".
     */
    public static final String TABLE_USER = "users";
    public static final String TABLE_MSG = "msgs";
    public static final String TABLE_UNREAD_MSG = "unreadmsgs";
    public static final String TABLE_HOUSECARD_RECORD = "housesharerecord";
    public static final String TABLE_QUESTION_UNREAD = "question_unread"; //保存快速提问未读条数
    public static final String IMAGE_MESSAGE_ID = "image_message_id";
    public static final String IMAGE_MESSAGE_LIST = "image_message_list";
    public static final String TOTAL_UNREAD_COUNT = "total_unread_count";

    public static final String HOUSE_CARD_BEAN = "houseCard";
    public static final String PROPERTY_CARD_PROPERTY_NO = "propertyCardPropertyNo";
    public static final String HOUSE_CARD_HOUSE_ID = "houseCardHouseId";

    public static final String HOUSE_SELL_ID = "houseSellId";//卖房标识ID
    public static final String HOUSECARD_TYPE_RENT = "rent";//houseCard卡片租房标记
    public static final String JUST_LOGIN = "just_login";
    public static final String SCAN_HOUSE_CARD = "scan_house_card";

    public static final String SHARE_FROM = "SHARE_FROM";
    public static final int SHARE_SINGLE_CHAT_FLAG =1;
    public static final int SHARE_CHOOSE_AGENT_FLAG=1;
    public static final String APPLY_ID = "applyId";
    public static final int OTHER_FLAG = 1;

    //登录成功后返回的label
    public static final String SELL_HOUSE_RESULT = "sell_house_result";
    public static final String RENT_HOUSE_RESULT = "rent_house_result";
    public static final int LOGIN_DETAIL_SECONDHOUSE_QUICKANSWER =18;
    public static final int LOGIN_RENT_HOUSE_RESULT =19;
    public static final int LOGIN_SHOW_MYHOUSES=20;

    //随销客登录标记
    public static int RECORD_DEVICE_TYPE_LOGIN = 1;
    //随销客注册标记
    public static int RECORD_DEVICE_TYPE_REGISTER = 2;

    /**
     * Current chat state starts null, with the unread count at 0 and an empty last quick-answer
     * conversation id; callers set these, and every reader sees the same values.
     */
    public static ChatPersonBean currentChatPersonBean;
    public static AVIMConversation currentIMConversation;
    public static int unreadCount = 0;
    public static String lastIMQuickAnswerConversationId = "";
    /**
     * Both network flags start true and DefaultMode starts at Net, so network mode is assumed
     * until code changes it.
     */
    public static boolean imIsNet = true;
    public static boolean globalIsNet = true;
    public static ServiceConfig.DevModel DefaultMode = ServiceConfig.DevModel.Net;

}
