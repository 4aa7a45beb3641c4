/*
 * Names of the init-data keys, plus arrays that group them. Each name serves both as the key
 * requested from the server and as the SharedPreferences key. ALL_KEYS, CITY_DATA_KEYS and
 * QUICK_CONFIG_KEYS decide what a refresh asks for. BOOT_KEYS and PER_KEY_PREFS_KEYS decide which
 * preferences file InitDataUtil uses to store and read each key.
 */
package com.torneza.middlewarelibrary.initdata;

public class InitDataFields {

    //基础字段
    public static final String VERSION = "version";

    //城市相关
    public static final String CITY_CONFIG_ALL = "city_config_all";
    public static final String NH_CITY_INFO = "nh_city_info";
    public static final String CITY_INFO = "city_info";
    public static final String SEARCH_FILTER = "search_filter";
    public static final String XQF_FILTER = "xqf_filter";
    public static final String PACKAGES = "packages";
    public static final String CONST_V2 = "constv2";

    /**
     * Appears in both CITY_DATA_KEYS and QUICK_CONFIG_KEYS, so either refresh updates it.
     */
    public static final String TE_IS_SHOW = "te_is_show";
    public static final String NEW_ACCESS_TOKEN = "new_access_token";
    public static final String MALL_CONST = "mall_const";

    public static final String FEEDBACK_CONFIG = "feedback_config";

    /**
     * Listed in ALL_KEYS but in neither storage list, so it is kept in the shared
     * init_data_nor_all file along with the other unlisted keys.
     */
    public static final String OFFICIAL_ACCOUNTS = "official_accounts";

    // 房贷
    public static final String LOAN_RATE_V2 = "loan_rate_v2";

    /**
     * Fetched by MidInitDataHelper.syncAllKeys; adding a key here makes it part of a full refresh.
     */
    public static final String[] ALL_KEYS = new String[]{
            VERSION,
            CITY_CONFIG_ALL,
            LOAN_RATE_V2,
            CITY_INFO,
            NH_CITY_INFO,
            SEARCH_FILTER,
            XQF_FILTER,
            PACKAGES,
            CONST_V2,

            TE_IS_SHOW,
            NEW_ACCESS_TOKEN,
            MALL_CONST,

            FEEDBACK_CONFIG,
            OFFICIAL_ACCOUNTS
    };

    /**
     * Fetched by MidInitDataHelper.syncCityKeys.
     */
    public static final String[] CITY_DATA_KEYS = new String[]{
            CITY_CONFIG_ALL,
            CITY_INFO,
            NH_CITY_INFO,
            SEARCH_FILTER,
            XQF_FILTER,
            TE_IS_SHOW,
            MALL_CONST,
            CONST_V2,
    };

    /**
     * These, not BOOT_KEYS, are what syncBootKeys fetches, synchronously.
     */
    public static final String[] QUICK_CONFIG_KEYS = new String[]{
            TE_IS_SHOW,
            FEEDBACK_CONFIG
    };

    //存储在boot pref中的key
    public static final String[] BOOT_KEYS = new String[]{
            VERSION,
            MALL_CONST,
    };

    //每个key单独用一个pref来存储的
    public static final String[] PER_KEY_PREFS_KEYS = new String[]{
            CITY_CONFIG_ALL,
            CITY_INFO,
            NH_CITY_INFO,
            SEARCH_FILTER,
            XQF_FILTER,
            FEEDBACK_CONFIG,
            CONST_V2
    };

    /**
     * The constants from here on belong to no key array. M_AGENT_URL_PREFIX is looked up by
     * MidConstHelper as a member inside the stored CONST_V2 object, not as a preferences key of
     * its own.
     */
    public static final String REG_AGREEMENT_URL = "reg_agreement_url"; // 注册协议
    public static final String HOUSE_SELL_STRATEGY_LIST = "house_sell_strategy_list";
    public static final String HOUSE_COMPARE_URL = "house_compare_url";
    public static final String ERSHOUFANG_DETAIL = "ershoufang_detail";
    public static final String HOUSE_TOO_FEW = "house_too_few"; // 房源不足
    public static final String FOCUS = "focus";
    public static final String MARKETING_SHOP_INDEX_URL = "marketing.shop.index_url"; // 商城
    public static final String MARKETING_SHOP_ORDER_LIST_URL = "marketing.shop.order_list_url"; // 订单中心地址
    public static final String GUJIA_HELP_URL = "gujia_help_url"; // 估价帮助页面
    public static final String GUJIA_MIANZE_STATE = "gujia_mianze_state"; // 估价免责

    public static final String YEZHU_MIANZE = "yezhu_mianze";
    public static final String OTHER_BAODAN = "other_baodan";
    public static final String OTHER_KANJIA = "other_kanjia";
    public static final String M_AGENT_URL_PREFIX = "m_agent_url_prefix";
    public static final String DIANPING_RENZHENG_URL = "dianping_renzheng_url";
    public static final String DIANPING_RENZHENG_TEXT = "dianping_renzheng_text";
    public static final String NOT_AUDITED_URL = "not_audited_url";
}
