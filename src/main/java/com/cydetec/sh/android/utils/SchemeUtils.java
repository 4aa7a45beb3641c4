/*
 * Turns deep-link URIs into screen launches. route reads only the URI path and walks an ordered
 * chain of prefix checks. Each branch either prepares one Intent, which is flagged and started at
 * the end, or does its own work and returns. Chat links go through openChatWithHouse or
 * openChatWithAgent, which fetch chat details over the network and open the chat screen from the
 * callback, after route has returned. buildSecondHandListIntent maps list-page query parameters to
 * extras, and isAppHost decides whether a web link opens in the in-app web view or the external
 * browser. No state is kept between calls.
 */
package com.cydetec.sh.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bean.chat.ChatResponseBean;
import com.component.views.webview.WebViewBuilder;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.config.ServiceConfig;
import com.framework.component.map.MapActivity;
import com.framework.component.module.community.activity.CommunityListActivity;
import com.framework.component.module.followed.activity.FollowCommunityActivity;
import com.framework.component.module.followed.activity.FollowTenementActivity;
import com.framework.component.module.followed.activity.FollowedSecondHandActivity;
import com.framework.component.module.house.MenuActivity;
import com.framework.component.module.house.school.activity.SchoolDistrictListActivity;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.framework.component.module.trade.activity.HouseTradeListActivity;
import com.framework.component.util.CitySwitchTool;
import com.framework.component.util.DialogUtils;
import com.framework.component.util.LoginManager;
import com.framework.component.util.PluginCommon;
import com.framework.net.api.LJApi;
import com.cydetec.common.business.UserSharedPreferences;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.activity.HomeTradeDetailActivity;
import com.cydetec.sh.android.activity.HouseLoanCalculatorActivity;
import com.cydetec.sh.android.activity.NewHouseWebView;
import com.cydetec.sh.android.activity.RegisterActivity;
import com.cydetec.sh.android.bean.ImScanHouseCard;
import com.cydetec.sh.android.bean.ImScanHouseCardResult;
import com.cydetec.sh.android.manager.ImController;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.ownerscenter.activity.OwnerHouseListActivityV2;
import com.module.chat.activity.SingleChatActivity;
import com.module.house.community.CommunityDetailActivity;
import com.module.house.demand.DemandHouseActivity;
import com.module.house.rent.detail.RentDetailActivity;
import com.module.house.rent.list.TenementListActivity;
import com.module.house.watched.list.WatchedHousesActivity;
import com.module.proprietor.house.ProprietorHouseStateActivity;
import com.module.proprietor.publish.PublishHouseActivity;
import com.module.push.util.LeanCloudConfig;
import com.module.search.activity.SaveSearchFilterActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import me.sytebex.filterview.util.HandleHashUtils;

public class SchemeUtils {

    // 参数元素key值
    public static final String PARAMS_KEY = "params";
    /**
     * Query names that buildSecondHandListIntent maps to their own extras; the PARAMS_KEY value is
     * parsed into the filter map, and any other name goes into that map as is.
     */
    public static final String KEYWORD_KEY = "keyword";
    public static final String COMMUNITY_ID_KEY = "communityId";
    public static final String COMMUNITY_NAME_KEY = "communityName";
    public static final String SORT_PARAMS_KEY = "sort_params";

    /**
     * Prefix for the link constants below; route matches on the path alone, so the scheme and host
     * of an incoming URI are never checked.
     */
    public static final String SCHEME_HOST = "shlianjia://sh.cydetec.com";

    public static final String SCHEME_YEZHU_DETAIL = SCHEME_HOST + "/yezhu/detail";
    public static final String SCHEME_YEZHU_GUAPAI = SCHEME_HOST + "/yezhu/guapai";
    public static final String SCHEME_YEZHU_ZUFANG = SCHEME_HOST + "/yezhu/zufang";
    public static final String SCHEME_MAP_RENT = SCHEME_HOST + "/map/rent";
    public static final String SCHEME_CUSTOMER_SERVICE = SCHEME_HOST + "/customerService";

    // 链接后缀类型标识
    public static final String HAIWAI_TYPE_SUFFIX = "&type=haiwai"; // 海外房源

    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    /**
     * Extra key set to 2 by the /chatlist route on its HomeActivity intent.
     */
    public static final String TAG_SCHEME_HOMEPAGE_INDEX_KEY = "TAG_SCHEME_HOMEPAGE_INDEX";

    /**
     * Same as passing a null flag, so no flags are added to the final intent.
     */
    public static void route(Context context, Uri schemeUri) {
        route(context, schemeUri, null);
    }

    /**
     * Prefix checks run top to bottom and the first match wins, so order matters: /chatlist must
     * come before /chat, and /yezhu/detail/ with its slash must come before the bare
     * /yezhu/detail. flag is added to the intent started at the end and set on the chat carrier
     * intents; activities started by startActivityWithBundle or the jump helpers do not get it. A
     * null URI does nothing.
     */
    public static void route(Context context, Uri schemeUri, Integer flag) {
        if (schemeUri != null) {
            String path = schemeUri.getPath();
            // An empty path ends routing with nothing started.
            if (StringUtils.isAllEmpty(path)) {
                return;
            }

            // Every branch that falls through to the end assigns this and all others return, so
            // the startActivity call below never gets null.
            Intent intent = null;

            if (path.startsWith("/login")) {

                // Only the login flow is started; this link opens nothing else.
                LoginManager.getInstance().login(context, 30000);

                return;
            } else if (path.startsWith("/signin")) {
                if (PluginCommon.isPluginAvailable()) {
                    intent = new Intent();
                    // With the plugin present, registration is opened by class name within this
                    // package and in a new task; otherwise the local RegisterActivity is used.
                    intent.setClassName(context.getPackageName(), "com.torneza.android.account.UserRegisterActivity");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    intent = new Intent(context, RegisterActivity.class);
                }
            } else if (path.startsWith("/app/home")) {// 首页
                intent = new Intent(context, HomeActivity.class);

            } else if (path.startsWith("/app/rent")) { // 租房列表页
                intent = new Intent(context, TenementListActivity.class);

                // Nested check inside /app/rent: /app/rent/subway sets type 1, /app/rent/ziroom
                // sets 2, and plain /app/rent adds no type extra.
                if (path.startsWith("/app/rent/subway")) { // 地铁房
                    intent.putExtra("to_tenement_type", 1);
                } else if (path.startsWith("/app/rent/ziroom")) { // 自如房
                    intent.putExtra("to_tenement_type", 2);
                }

            } else if (path.startsWith("/zufang/detail") || path.startsWith("/ziroom/detail")) { // 租房详情，有新老两个格式
                intent = new Intent(context, RentDetailActivity.class);

                // The id is the last segment, so /zufang/detail/123 gives "123"; a path ending at
                // /zufang/detail would give "detail".
                String houseSellId = schemeUri.getLastPathSegment();
                intent.putExtra("houseSellId", houseSellId);

            } else if (path.startsWith("/yezhu/home")) {// 业主首页
                // Two screens open: HomeActivity with the tab extra right away, then MenuActivity
                // on top through the shared start at the end, which alone receives flag.
                Bundle bundle = new Bundle();
                bundle.putInt("changeTab", R.id.bt_homescreen);
                startActivityWithBundle(context, HomeActivity.class, bundle);

                intent = new Intent(context, MenuActivity.class);

            } else if (path.startsWith("/yezhu/guapai")) {// 业主挂牌
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                // type 0 here and type 1 under /yezhu/zufang are the only difference between the
                // two publish links.
                ActivityJumpUtils.jumpOrLogin(context, PublishHouseActivity.class, bundle);
                return;

            } else if (path.startsWith("/app/xuequ")) { // 学区列表页
                intent = new Intent(context, SchoolDistrictListActivity.class);

            } else if (path.startsWith("/yezhu/zufang")) { // 业主出租
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityJumpUtils.jumpOrLogin(context, PublishHouseActivity.class, bundle);
                return;

            } else if (path.startsWith("/app/chengjiao")) { // 成交房源列表页
                intent = new Intent(context, HouseTradeListActivity.class);

            } else if (path.startsWith("/chatlist")) { // IM 消息页
                // If HomeActivity is already in the task, CLEAR_TOP finishes the screens above it;
                // index 2 is passed under TAG_SCHEME_HOMEPAGE_INDEX_KEY.
                intent = new Intent(context, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(TAG_SCHEME_HOMEPAGE_INDEX_KEY, 2);

            } else if (path.startsWith("/xiaoqu/xiaoqulist")) {// 小区
                intent = new Intent(context, CommunityListActivity.class);

            } else if (path.startsWith("/app/xinfang")) { // 新房列表页
                intent = new Intent(context, NewHouseWebView.class);
                intent.putExtra("url", ServiceConfig.getFangUrl());
                intent.putExtra("name", CitySwitchTool.getCityName());
                intent.putExtra("urlFlag", 2);

            } else if (path.startsWith("/chat")) { // 单聊界面

                // This intent is never started; it only carries source and position, which the
                // chat helpers copy into the bundle they open the chat with.
                final Intent intentChat = new Intent();
                if (flag != null) {
                    intentChat.setFlags(flag);
                }

                final String chatId = schemeUri.getLastPathSegment();

                String houseId = schemeUri.getQueryParameter("houseId");
                String source = schemeUri.getQueryParameter("source");
                String position = schemeUri.getQueryParameter("position");

                // A missing or empty source or position defaults to "other".
                if (!TextUtils.isEmpty(source)) {
                    intentChat.putExtra("source", source);
                }else {
                    intentChat.putExtra("source","other");
                }

                if (!TextUtils.isEmpty(position)) {
                    intentChat.putExtra("position", position);
                }else {
                    intentChat.putExtra("position", "other");
                }

                // Either way the chat opens later from a network callback, so route returns before
                // anything is shown.
                if (!StringUtils.isAllEmpty(houseId)) {
                    openChatWithHouse(chatId, context, intentChat, houseId, source);
                    return;
                } else {
                    openChatWithAgent(chatId, context, intentChat);
                    return;
                }

            } else if (path.startsWith("/app/demandhouse")) { // 发布二手房客源
                intent = new Intent(context, DemandHouseActivity.class);

            } else if (path.startsWith("/vipchat")) {// 业主发布房源的客服单聊界面
                final Intent intentChat = new Intent();
                if (flag != null) {
                    intentChat.setFlags(flag);
                }

                final String chatId = schemeUri.getLastPathSegment();
                // Source is fixed to "yezhu" and no position is set, so the chat bundle gets a
                // null position.
                intentChat.putExtra("source", "yezhu");

                openChatWithAgent(chatId, context, intentChat);
                return;

            } else if (path.startsWith("/ershoufang/detail/")) { // 二手房详情
                String houseSellId = schemeUri.getLastPathSegment();
                // referer is passed on as given, and is null when the query lacks it.
                String refererRaw = schemeUri.getQueryParameter("referer");
                intent = new Intent(context, HouseDetailActivity.class);
                intent.putExtra("houseSellId", houseSellId);
                intent.putExtra("referer", refererRaw);

            } else if (path.startsWith("/chengjiao/detail/")) { // 成交详情
                String houseSellId = schemeUri.getLastPathSegment();
                intent = new Intent(context, HomeTradeDetailActivity.class);
                intent.putExtra("houseSellId", houseSellId);

            } else if (path.startsWith("/xiaoqu/detail/")) { // 小区详情
                String houseSellId = schemeUri.getLastPathSegment();
                intent = new Intent(context, CommunityDetailActivity.class);
                intent.putExtra("propertyNo", houseSellId);

            } else if (path.startsWith("/app/ershoufang") || path.startsWith("/app/ershoufang/list")) { //二手房列表页
                // The /app/ershoufang prefix already covers the /list form.
                intent = buildSecondHandListIntent(context, schemeUri);

            } else if (path.startsWith("/openurl")) { // H5链接
                String h5Query = schemeUri.getQuery();
                if (h5Query == null) {
                    return;
                }
                String h5Url = h5Query.replace("url=", "");
                // For overseas links with the plugin, the last saved nation URL wins and the link
                // minus the marker is the fallback; without the plugin, the link minus the marker
                // opens in the in-app web view.
                if (h5Url.contains(HAIWAI_TYPE_SUFFIX)) { // 海外房源
                    if (PluginCommon.isPluginAvailable()) {
                        String url = UserSharedPreferences.getInstance().getLastNationUrl();
                        PluginCommon.openWebView(TextUtils.isEmpty(url) ? h5Url.replace(HAIWAI_TYPE_SUFFIX, "") : url);
                    } else {
                        String url = h5Url.replace(HAIWAI_TYPE_SUFFIX, "");
                        new WebViewBuilder(context)
                                .show(url);
                    }
                } else if (!isAppHost(h5Url)) { // 站外页面交给浏览器，不进带桥接的WebView
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(h5Url)));
                } else {
                    new WebViewBuilder(context)
                            .show(h5Url);
                }
                return;

            } else if (path.startsWith("/openweb")) { // H5跳转，不带公参
                // getQueryParameter decodes the value; a missing url skips the host check and is
                // handed on as null.
                String h5Url = schemeUri.getQueryParameter("url");

                if (h5Url != null && !isAppHost(h5Url)) { // 站外页面交给浏览器，不进带桥接的WebView
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(h5Url)));
                } else if (PluginCommon.isPluginAvailable()) {

                    PluginCommon.openWebView(h5Url);
                } else {
                    new WebViewBuilder(context)
                            .show(h5Url);
                }
                return;

            } else if (path.startsWith("/yezhu/detail/")) {// 发布的二手房详情
                Bundle bundle = new Bundle();
                bundle.putInt("changeTab", R.id.bt_homescreen);
                startActivityWithBundle(context, HomeActivity.class, bundle);

                String houseId = schemeUri.getLastPathSegment();

                Bundle detailBundle = new Bundle();

                List<String> paths = schemeUri.getPathSegments();
                // For /yezhu/detail/sale/123 the segments are yezhu, detail, sale, 123, so index 2
                // gives "sale" (type 1) and the last segment gives house id 123; any other third
                // segment leaves the type unset.
                String saleType = paths.size() > 2 ? paths.get(2) : null;
                if ("sale".equals(saleType)) {
                    detailBundle.putInt("ProprietorType", 1);
                } else if ("rent".equals(saleType)) {
                    detailBundle.putInt("ProprietorType", 2);
                }

                detailBundle.putString("houseSellId", houseId);
                ActivityJumpUtils.jumpActivity(context, ProprietorHouseStateActivity.class, detailBundle, OwnerHouseListActivityV2.class, false);
                return;

            } else if (path.startsWith("/map/rent")) {// 租房地图
                intent = new Intent(context, MapActivity.class);
                intent.putExtra("TAG_SHOW_TYPE", 1);

            } else if (path.startsWith("/map/secondhand")) {// 二手房地图
                intent = new Intent(context, MapActivity.class);
                intent.putExtra("TAG_SHOW_TYPE", 0);

            } else if (path.startsWith("/myHouseReviewRecord")) { // 访客记录
                ActivityJumpUtils.jumpWithAnalysis(context, WatchedHousesActivity.class, "self_02", path);
                return;

            } else if (path.startsWith("/transactionRecord")) { // 免费查成交

                // Without login info, the login flow starts with 300013 and the page is not
                // opened.
                if (Utils.getLoginResultInfo() == null) {
                    LoginManager.getInstance().login(context, 300013);
                    return;
                }

                String accessToken = Utils.getLoginResultInfo().access_token;
                // The script becomes init('<token>' ,'app','<device id>') and runs after the index
                // page finishes loading.
                String jsToAppFunctionParams = "init('" + accessToken + "' ,'app','" + SystemUtils.getDeviceIdentity() + "')";
                WebViewBuilder builder = new WebViewBuilder(context);
                builder.setJsCodeOnPageFinished(jsToAppFunctionParams)
                        .show(ServiceConfig.getIndexUrl());
                return;
            } else if (path.startsWith("/yezhu/detail")) { // 业主名下房源 - 房源列表
                ActivityJumpUtils.jumpWithAnalysis(context, OwnerHouseListActivityV2.class, null, path);
                return;

            } else if (path.startsWith("/saveSearch")) { // 保存的搜索
                ActivityJumpUtils.jumpWithAnalysis(context, SaveSearchFilterActivity.class, null, path);
                return;

            } else if (path.startsWith("/myFollowSecondHouse")) { // 我的二手房关注
                AnalysisTool.getInstance().onCityEvent(context, "self_01");
                intent = new Intent(context, FollowedSecondHandActivity.class);

            } else if (path.startsWith("/myFollowProperty")) { // 我的小区关注
                intent = new Intent(context, FollowCommunityActivity.class);

            } else if (path.startsWith("/myFollowRentHouse")) { // 我的租房关注
                intent = new Intent(context, FollowTenementActivity.class);

            } else if (path.startsWith("/myFollowNewHouse")) { // 我的新房关注
                // Recognised but opens nothing.
                return;

            } else if (path.startsWith("/loanCalculator")) {//贷款计算
                intent = new Intent(context, HouseLoanCalculatorActivity.class);

            } else if (path.startsWith("/userFeedback")) {//用户反馈
                LeanCloudConfig.getInstance().openFeedback();
                return;

            } else if (path.startsWith("/customerService")) { //拨打客服电话
                String phoneNum = schemeUri.getQueryParameter("phone");
                // The dialog is shown only for an Activity context; phone is null when the query
                // lacks it.
                if (context instanceof Activity) {
                    DialogUtils.showCallDialog((Activity) context, phoneNum);
                }

                return;
            } else {
                // Unrecognised paths are ignored.
                return;
            }

            if (flag != null) {
                intent.addFlags(flag);
            }

            // From a non-Activity context Android requires FLAG_ACTIVITY_NEW_TASK, which callers
            // must supply through flag on most routes.
            context.startActivity(intent);
        }
    }

    /**
     * 页面是否在本应用的站点：与配置的接口地址或M站同一域名
     */
    public static boolean isAppHost(String url) {
        // Hosts are compared case-insensitively with those of the API base URL and the mobile URL;
        // a URL with no host, such as a relative path, counts as off-site.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(ServiceConfig.getApiBaseUrl()).getHost())
                || host.equalsIgnoreCase(Uri.parse(ServiceConfig.getMobileUrl()).getHost()));
    }

    /**
     * 链接是否通向别的站点：http(s)链接，且与所在页面不同域名
     */
    public static boolean isForeignUrl(String pageUrl, String target) {
        // Only http and https targets can be foreign, so mailto: links return false; a null or
        // hostless pageUrl makes every http(s) target foreign, and hosts are compared ignoring
        // case.
        Uri uri = Uri.parse(target);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        return host == null || !host.equalsIgnoreCase(uri.getHost());
    }

    /**
     * 跳转房源聊天界面
     *
     * @param chatId    聊天 ID
     * @param context   context
     * @param intent    Intent
     * @param houseId   houseId
     * @param source    聊天来源
     */
    private static void openChatWithHouse(final String chatId, final Context context, final Intent intent, final String houseId, final String source) {
        // The chat detail is fetched first to learn the agent's client id; a failed request shows
        // a toast, a null bean is dropped silently, and in both cases nothing opens.
        LJApi.getInstance().getChatDetail(chatId, new IHttpResult<ChatResponseBean>() {
            @Override
            public void onSuccess(ChatResponseBean bean) {
                handleChatResponse(bean);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                LToast.show("网络异常，请稍后重试！");
            }

            public void handleChatResponse(ChatResponseBean bean) {
                if (bean != null) {
                    final Bundle bundle = new Bundle();
                    final String agentId = bean.getUser().getClientId();
                    bundle.putString("source", intent.getStringExtra("source"));
                    bundle.putString("position", intent.getStringExtra("position"));
                    bundle.putSerializable("chat_agent_id", agentId);

                    // source picks the card: secondHouse fetches a sale card with the agent id,
                    // rentHouse fetches a rent card by house id only, and any other value opens
                    // the chat without a card; matching ignores case.
                    if ("secondHouse".equalsIgnoreCase(source)) {
                        ImController.getInstance().fetchHouseCard(houseId, agentId, new APICallback() {
                            @Override
                            public void onSuccess(Object result) {
                                ImScanHouseCardResult houseCardResult = (ImScanHouseCardResult) result;
                                // The bundle is filled and the chat opened only when errno is 0
                                // and data is present; anything else shows the same network toast.
                                if (houseCardResult.errno == 0 && houseCardResult.data != null) {
                                    ImScanHouseCard scanHouseCard = houseCardResult.data;
                                    bundle.putString("houseSellId", scanHouseCard.houseSellId);
                                    bundle.putString("house_type", "second_house");
                                    ActivityJumpUtils.jumpOrLogin(context, SingleChatActivity.class, bundle);
                                } else {
                                    LToast.show("网络异常，请稍后重试！");
                                }
                            }

                            @Override
                            public void onFailed(int errorcode) {
                                LToast.show("网络异常，请稍后重试！");
                            }
                        });
                    } else if ("rentHouse".equalsIgnoreCase(source)) {
                        ImController.getInstance().fetchRentHouseCard(houseId, new APICallback() {
                            @Override
                            public void onSuccess(Object result) {
                                ImScanHouseCardResult houseCardResult = (ImScanHouseCardResult) result;
                                if (houseCardResult.errno == 0 && houseCardResult.data != null) {
                                   ImScanHouseCard scanHouseCard = houseCardResult.data;
                                    // The rent id goes under the same houseSellId key and is told
                                    // apart from sales by house_type.
                                    bundle.putString("houseSellId", scanHouseCard.houseRentId);
                                    bundle.putString("house_type", "rent");
                                    ActivityJumpUtils.jumpOrLogin(context, SingleChatActivity.class, bundle);

                                } else {
                                    LToast.show("网络异常，请稍后重试！");
                                }
                            }

                            @Override
                            public void onFailed(int errorcode) {
                                LToast.show("网络异常，请稍后重试！");
                            }
                        });
                    } else {
                        ActivityJumpUtils.jumpOrLogin(context, SingleChatActivity.class, bundle);
                    }
                }
            }
        });
    }

    /**
     * Starts at once, without the route flag.
     */
    private static void startActivityWithBundle(Context context, Class activityClass, Bundle bundle) {
        Intent intent = new Intent(context, activityClass);
        if (bundle != null)
            intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Does the same chat-detail lookup as openChatWithHouse but always opens the chat with no
     * house card.
     */
    private static void openChatWithAgent(final String chatId, final Context context, final Intent intent) {

        LJApi.getInstance().getChatDetail(chatId, new IHttpResult<ChatResponseBean>() {
            @Override
            public void onSuccess(ChatResponseBean result) {
                handleChatResponse(result);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                LToast.show("网络异常，请稍后重试！");
            }

            public void handleChatResponse(ChatResponseBean result) {

                if (result != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", intent.getStringExtra("source"));
                    bundle.putString("position", intent.getStringExtra("position"));
                    bundle.putSerializable("chat_agent_id", result.getUser().getClientId()); // manager ID

                    ActivityJumpUtils.jumpOrLogin(context, SingleChatActivity.class, bundle);
                }
            }
        });
    }

    /**
     * getQueryParameterNames yields each name once, in order of first appearance, and
     * getQueryParameter returns the first value, so a duplicated name keeps its first value. Empty
     * keys or values are skipped. For ?keyword=a&area=5 the intent gets query_key_word "a" and
     * anti_params {area=5}.
     */
    public static Intent buildSecondHandListIntent(Context context, Uri schemeUri) {

        final Intent intent = new Intent(context, SecondHandListActivity.class);

        Set<String> queryNames = schemeUri.getQueryParameterNames();

        HashMap<String, String> antiParamsHashMap = new HashMap<>();
        for (String key : queryNames) {
            String value = schemeUri.getQueryParameter(key);
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }

            if (TextUtils.equals(key, PARAMS_KEY)) {
                // The params value is parsed into a map and merged, so its entries can overwrite,
                // or be overwritten by, same-named plain parameters depending on query order.
                HashMap hashmap = HandleHashUtils.toHashMap(value);
                antiParamsHashMap.putAll(hashmap);

            } else if (TextUtils.equals(key, KEYWORD_KEY)) {
                intent.putExtra("query_key_word", value);

            } else if (TextUtils.equals(key, COMMUNITY_ID_KEY)) {
                intent.putExtra("community_id", value);

            } else if (TextUtils.equals(key, COMMUNITY_NAME_KEY)) {
                intent.putExtra("community_name", value);

            } else if (TextUtils.equals(key, SORT_PARAMS_KEY)) {
                intent.putExtra("anti_sort_params", value);

            } else {
                antiParamsHashMap.put(key, value);
            }
        }

        // Always put, even when empty; HashMap is Serializable, so it travels as a Serializable
        // extra.
        intent.putExtra("anti_params", antiParamsHashMap);

        return intent;
    }
}
