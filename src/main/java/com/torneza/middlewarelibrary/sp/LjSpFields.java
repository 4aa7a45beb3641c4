/*
 * String constants, grouped under Javadoc headings by module, that name preference data. Each
 * value is the literal stored string, so if one is changed, data saved under the old string is no
 * longer found through the new one.
 */
package com.torneza.middlewarelibrary.sp;

/**
 * Holds only static constants. Two constants with the same string would address the same stored
 * entry, so a new value must not reuse an existing string within the same use.
 */
public class LjSpFields {

    /**
     * 埋点
     */
    public static final String mainHome = "main_home";

    public static final String isLinkUser = "is_link_user"; // 是否有链接用户

    /**
     * 模块 - 估价
     */
    public static final String moduleEvalV2 = "module_eval_v2";

    public static final String lastMissParams = "last_miss_params"; //上轮eval接口缺漏字段

    public static final String isQuitShow = "is_quit_show"; // 是否显示退出弹窗

    public static final String lastName = "last_name";//上一次用户填写称呼

    public static final String lastRequestInfo = "last_request_info";//上一次call接口信息

    public static final String firstIntoEval = "first_into_eval";//首次进入估价页面

    public static final String evalFormHistory = "eval_form_history"; //估价历史版本兼容

    public static final String evalV1LastSearchCommunity = "eval_v1_last_search_community";//记录上一次搜索小区

    /**
     * 模块 - 调试
     */
    public static final String moduleDebugOption = "module_debug_option";

    public static final String abtestEvalv2 = "abtest_evalv2";

    /**
     * 模块 - 二手房
     */
    public static final String moduleSecondHouse = "module_second_house";

    public static final String isShowFocusGuide = "is_show_focus_guide"; //是否展示过轮播图指引

    /**
     * 模块 - 关注
     */
    public static final String isShowAttentionTips = "is_show_attention_tips";

    /**
     * 模块 - 小区
     */
    public static final String moduleCommunity = "module_community";

    public static final String isShowCommunityAttentionTips = "is_show_community_attention_tips";

    /**
     * 个人信息模块
     */
    public static final String moduleHomePageMessage = "module_home_page_message";

    /**
     * 标记自选弹窗是否展示过
     */
    public static final String isShowSelectedPop = "is_show_selected_pop";

    /**
     * 是否显示过租房消息提示弹窗
     */
    public static final String isShowRentMsgHintDialog = "is_show_rent_msg_hint_dialog";

    /**
     * 用户中心
     */
    public static final String moduleUserCenterInfo = "module_user_center_info";

    /**
     * userInfo and the three user_center_* constants follow the user center heading. Their values
     * share no prefix with moduleUserCenterInfo, so the grouping exists only in the layout of this
     * class.
     */
    public static final String userInfo = "user_info";

    public static final String userCenterPhoneNumber = "user_center_phone_number";

    public static final String userCenterWorkTime = "user_center_work_time";

    public static final String userCenterAssetGuide = "user_center_asset_guide";

}
