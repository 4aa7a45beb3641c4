/*
 * Lists lowercase snake_case event identifiers, grouped by area: tabs and channels, sharing and
 * detail views, login, nearby-search categories, viewing schedules, the viewing cart and selling.
 * Many end in "_click", and several values match Constants$Page or other interfaces, so meaning
 * comes from the constant, not the string alone.
 */
package com.torneza.middlewarelibrary.statistics.util;

public interface Constants$PageEvent {
    /**
     * The four tab events all end in "_tab".
     */
    String homepageTab = "homepage_tab";
    String messageTab = "message_tab";
    String settingTab = "setting_tab";
    String houseShowingTab = "house_showing_tab";
    /**
     * Starts with a digit, as Constants$Page does for its second-hand keys.
     */
    String secondHandHouse = "2nd_hand_house";
    String newHouse = "new_house";
    String community = "community";
    String saleHouse = "sale_house";
    /**
     * Confirm variants append "_sure" to their base event: "sale_house" becomes "sale_house_sure",
     * and callAgent's "call_agent" becomes "call_agent_sure".
     */
    String saleHouseConfirm = "sale_house_sure";
    String rentHouse = "rent_house";
    String mapSearch = "map_search";
    String schoolHouse = "school_house";
    /**
     * 微信聊天分享
     */
    String wxChatShare = "wx_chat_share";
    /**
     * 朋友圈分享
     */
    String wxFeedShare = "wx_feed_share";
    /**
     * 信息分享
     */
    String messageShare = "message_share";
    /**
     * 相册预览
     */
    String photoPreview = "photo_preview";
    /**
     * 房贷计算器
     */
    String mortgageCalc = "mortage_calc";
    /**
     * 调价记录
     */
    String priceHistory = "price_history";
    /**
     * 带看记录
     */
    String visitRecord = "visit_record";
    /**
     * 位置周边
     */
    String location = "location";
    /**
     * 学校详情
     */
    String schoolDetail = "school_detail";
    /**
     * 小区详情
     */
    String communityDetail = "community_detail";
    /**
     * 小区交易历史
     */
    String communityHistory = "community_history";
    /**
     * 数据频道
     */
    String dataChannel = "data_channel";

    String confirmCallAgent = "call_agent_sure";

    String callAgent = "call_agent";
    /**
     * 评价经纪人
     */
    String judgeAgent = "judge_agent";

    String login = "login";
    /**
     * 调价动态
     */
    String priceChange = "price_change";
    /**
     * 成交动态
     */
    String deal = "deal";

    /**
     * Login-flow events; register holds the same "register" string as Constants$Page.register.
     */
    String smsLogin = "sms_login";// 验证码登录
    String requestSms = "request_sms";// 获取验证码
    String register = "register";// 验证码注册
    String resetPassword = "reset_password";//找回密码
    String currentLocation = "current_location";
    //周边搜索
    String playNearby = "play";//玩乐
    /**
     * Nearby categories are single generic words such as "food" or "bus"; location in this
     * interface equals Constants$ExtraParamKey.location, both "location".
     */
    String foodNearby = "food";//美食
    String subwayNearby = "subway";//地铁
    String shoppingNearby = "shopping";//购物
    String busNearby = "bus";//公交车站
    String gymNearby = "gym";//健身
    String bankNearby = "bank";//银行
    String hospitalNearby = "hospital";//医院
    String educationNearby = "education";//教育
    //约看
    String scheduleUserCancelClick = "schedule_user_cancel_click"; //约看单取消
    /**
     * Schedule events share the "schedule_" prefix and "_click" suffix, but the middle need not
     * follow the name: scheduleRouteClick holds "schedule_look_for_way_click".
     */
    String scheduleBaseInfoClick = "schedule_base_info_click"; //约看单基本信息点击
    String scheduleOriginalHouseClick = "schedule_original_house_click";// 约看单原始房源点击
    String scheduleAgentSuspendClick = "schedule_agent_suspend_click"; // 约看单暂停服务
    String scheduleAgentPhoneClick = "schedule_agent_phone_click";//约看单经纪人電話点击
    String scheduleAgentImClick = "schedule_agent_im_click"; // 约看单经纪人IM点击
    String scheduleRouteClick = "schedule_look_for_way_click"; // 约看单找路线点击
    String scheduleViewHouseClick = "schedule_view_house_click"; // 约看单看房点击
    String scheduleCommentAgentClick = "schedule_comment_agent_click";// 约看单评价点击
    /**
     * Holds "schedule_rearranging_house_click", longer than its name suggests, so searches must
     * use the literal value.
     */
    String scheduleRearrangeClick = "schedule_rearranging_house_click";// 约看单重新排单点击
    String scheduleListClick = "schedule_list_click"; // 约看单列表项点击
    /**
     * Lacks the "schedule_" prefix even though it sits with the schedule events.
     */
    String houseShowRecordListClick = "house_show_record_list_click"; // House showing record
    // 购物车
    String enterCartClick = "enter_shopping_cart_click"; //进入购物车
    /**
     * Cart and appointment events end in "_click" except the last two.
     */
    String addToCartClick = "add_to_shopping_cart_click";//加入购物车
    String continueSelectHouseAlertClick = "continue_select_house_in_alert_click";//弹窗中继续选房点击
    String startAppointmentAlertClick = "start_appointment_in_alert_click";//弹窗中立即去约看
    String enterAppointmentClick = "enter_appointment_click";//进入约看页
    String enterScheduleDetailClick = "enter_schedule_detail_click";//进入约看单详情页
    String editCartClick = "edit_in_shopping_cart_click"; //购物车编辑
    String deleteCartHouseClick = "delete_house_in_shopping_cart_click";//删除购物车中的房源
    String addAppointmentNoteClick = "add_note_in_appointment_click";//填写约看单备注
    String skipCartTopAdClick = "skip_AD_in_shopping_cart_top_click";//跳过购物车顶部广告
    String selectAppointmentAgentClick = "select_agent_in_appointment_click"; //约看中选择经纪人
    String createScheduleClick = "creat_schedule_click";//提交约看单
    /**
     * These two name which agent an appointment uses, system default or user choice, and carry no
     * "_click" suffix.
     */
    String systemDefaultAppointmentAgent = "system_default_agent_in_appoimtment";//系统默认的经纪人
    String userSelectAppointmentAgent = "user_select_agent_in_appointment";//用户选择的经纪人

    //卖房事件
    String sellHouse = "sell_house";
    /**
     * Selling events after sellHouse share the "evaluation_" prefix.
     */
    String evaluationMyHouse = "evaluation_my_house";//评估我的房子
    String evaluationSubmitResult = "evaluation_submit_result"; //评估提交结果
    String evaluationCommunityPriceTrend = "evaluation_community_price_trend"; //评估小区价格趋势
    /**
     * Sold and for-sale details differ only in "sold" versus "sell" in the middle segment.
     */
    String evaluationSoldDetail = "evaluation_house_sold_detail"; // 评估已售房源详情
    String evaluationSellDetail = "evaluation_house_sell_detail"; // 评估在售房源详情
}
