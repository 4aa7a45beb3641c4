package com.torneza.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.torneza.android.MainActivity;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.MyFollowCommunityListActivity;
import com.torneza.android.account.MyFollowRentHouseListActivity;
import com.torneza.android.account.MyFollowSecondHouseListActivity;
import com.torneza.android.account.MySearchSubscribeListActivity;
import com.torneza.android.account.UserFeedBackNewActivity;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.account.data.UCInfoCacheHelperKt;
import com.torneza.android.agent.MyAgentListActivity;
import com.torneza.android.asset.activity.AssetEventsListActivity;
import com.torneza.android.calculator.LoanCalculatorActivity;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.common.physicalstore.activity.StoreListActivity;
import com.torneza.android.community.activity.AllArticlesActivity;
import com.torneza.android.community.activity.AllReviewsActivity;
import com.torneza.android.community.activity.CommunityDetailActivity;
import com.torneza.android.community.activity.MyReviewsActivity;
import com.torneza.android.community.activity.NewCommunityDetailActivity;
import com.torneza.android.community.old.CommunityListActivity;
import com.torneza.android.community.old.CommunityRentDealHistoryActivity;
import com.torneza.android.datachannel.SecondHandHouseMarketActivity;
import com.torneza.android.homepage.view.activity.MoreFunctionActivity;
import com.torneza.android.homepage.view.activity.SelectCityActivity;
import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.android.host.activity.NewHostModeMainActivity;
import com.torneza.android.host.activity.renthouse.RentHouseMainActivity;
import com.torneza.android.host.activity.sellhouse.SellHouseMainActivity;
import com.torneza.android.host.activity.sellhouse.SellHouseWithAgentActivity;
import com.torneza.android.houseevaluation.EvaluationMainActivity;
import com.torneza.android.houseevaluation.HouseEvaIndexActivity;
import com.torneza.android.houseshowing.HouseNeedSeeListActivity;
import com.torneza.android.houseshowing.HouseShowingOrderDetailActivity;
import com.torneza.android.init.LoadFinishListener;
import com.torneza.android.integralmall.InviteFriendActivity;
import com.torneza.android.integralmall.MyFoundationListActivity;
import com.torneza.android.map.MapShowHouseActivity;
import com.torneza.android.newim.activity.CommunitySecondMsgListActivity;
import com.torneza.android.newim.activity.SearchSubscriptionMessageListActivity;
import com.torneza.android.newim.activity.SecondHouseMsgListActivity;
import com.torneza.android.news.CommunityMonReportListActivity;
import com.torneza.android.news.CydetecPublicMsgActivity;
import com.torneza.android.policyandcommission.PolicyCommissionWebViewActivity;
import com.torneza.android.qaIndex.MyQuestionActivity;
import com.torneza.android.qaIndex.QaIndexActivity;
import com.torneza.android.qaIndex.QaMessageListActivity;
import com.torneza.android.rentalhouse.activity.CommunityRentHouseListActivity;
import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.rentalhouse.activity.RentHouseListActivity;
import com.torneza.android.schoolhouse.activity.MiddleSchoolDetailActivity;
import com.torneza.android.schoolhouse.activity.NewSchoolListActivity;
import com.torneza.android.schoolhouse.activity.PrimaryRecruitListActivity;
import com.torneza.android.schoolhouse.activity.PrimarySchoolDetailActivity;
import com.torneza.android.schoolhouse.activity.SchoolAreaListActivity;
import com.torneza.android.schoolhouse.activity.SchoolDetailActivity;
import com.torneza.android.schoolhouse.activity.SchoolHouseIndexActivity;
import com.torneza.android.schoolhouse.activity.SchoolHouseToBuyActivity;
import com.torneza.android.schoolhouse.activity.SchoolListActivity;
import com.torneza.android.secondhouse.activity.CommunitySecondHouseListActivity;
import com.torneza.android.secondhouse.activity.HouseIntroduceDetailActivity;
import com.torneza.android.secondhouse.activity.RecommendCommunityListActivity;
import com.torneza.android.secondhouse.activity.RecommendHouseListActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseHomePage;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseSameCommunityListActivity;
import com.torneza.android.tradedhouse.activity.TradedSearchHouseListActivity;
import com.torneza.android.tradedhouse.model.TradedHouseDetail;
import com.torneza.android.webview.FullScreenWebViewActivity;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.bean.HouseSchoolInfo;
import com.torneza.common.abtest.AbTestHelper;
import com.torneza.dialog.CallDialog;
import com.torneza.dialog.CallServiceDialog;
import com.torneza.dialog.CallServiceDialog$IOnActionClick;
import com.torneza.dialogs.core.ContactAgentDialogFragment;
import com.torneza.middlewarelibrary.base.ActivityIntentFactory;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.route.UrlUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.cydetec.NHBisnessHelper;
import com.cydetec.i.eventbus.PluginEventBus;

import dmax.dialog.SpotsDialog;

import java.util.Map;

import newhouse.android.MySeeRecordAllActivity;
import newhouse.event.LaunchNhSchemaEvent;

/**
 * Holds only constants and static methods, so each call works solely through the activity passed
 * in and the application singletons it reads.
 */
public class UrlSchemeUtils {

    /**
     * Public request code kept beside the routing constants.
     */
    public static final int REQUEST_CODE = 101;

    /**
     * Prefix that selects the switch in openUrlWithName; the cases below each spell it out in full
     * rather than building on this constant.
     */
    public static final String CYDETEC_SCHEME = "cydetec://";

    /**
     * Used both as the query parameter name read from the URL and as the Bundle key written for
     * the map screen, so the two names must stay equal.
     */
    public static final String FROM_TYPE_KEY = "from_type";
    /**
     * Read from the rental list URL and written back under the same key as an int, with 0 when the
     * URL lacks it.
     */
    public static final String SEARCH_TYPE_KEY = "search_type";

    /**
     * When a list URL carries this parameter, the list screen is opened through its own start
     * method with the raw value instead of through goToOthers.
     */
    private static final String SEARCH_CONDITION_KEY = "searchCondition";

    /**
     * Gives other code the class of the home screen.
     */
    public static Class<?> getMainActivityClass() {
        return MainActivity.class;
    }

    /**
     * Delegates to UrlUtil.decodeUrl. The result is marked nullable, so the SMS branch may hand a
     * null body on to goToSms.
     */
    @Nullable
    public static String decodeSmsMessage(String message) {
        return UrlUtil.decodeUrl(message);
    }

    /**
     * Gives the address with its query removed. This string is the key the switch in
     * openUrlWithName matches on, so a case string must never include a query.
     */
    public static String getSchemeWithoutParams(String url) {
        return UrlUtil.stripQuery(url);
    }

    /**
     * Parses the query part into a name-to-value map. Lookups below use exact parameter names and
     * give null for a missing one.
     */
    public static Map<String, String> getUrlParams(String url) {
        return UrlUtil.parseQuery(url);
    }

    /**
     * Same as openUrlWithName with no name, so web and unmatched routes receive a null name.
     */
    public static void openUrl(String url, final BaseActivity activity) {
        openUrlWithName(url, null, activity);
    }

    /**
     * Entry point for every route. name is only forwarded to the common and campaign web views and
     * to the event posted for unknown addresses. The activity is used both as the launch context
     * and for its goToOthers, goToCall and goToSms helpers.
     */
    public static void openUrlWithName(String url, String name, final BaseActivity activity) {
        // An empty or null URL does nothing and returns quietly.
        if (!TextUtils.isEmpty(url)) {
            // One Bundle and one params map are shared by all cases below. They are final so the
            // anonymous listeners in the plugin cases can capture them and fill them later.
            final Bundle bundle = new Bundle();
            final Map<String, String> params = getUrlParams(url);
            // Read up front because three web cases use it. When it is present, only the value 1
            // means full screen.
            String is_fullscreen = params.get("is_fullscreen");
            // Any address starting with http, including https, opens as-is in the bridge web view
            // under the url key. It cannot also start with the cydetec prefix, so the switch below
            // is skipped for it.
            if (url.startsWith("http")) {
                bundle.putString("url", url);
                activity.goToOthers(JsBridgeWebViewActivity.class, bundle);
            }

            if (url.startsWith(CYDETEC_SCHEME)) {
                LjLogUtil.error("TAG", "getSchemeWithoutParams: " + getSchemeWithoutParams(url));
                switch (getSchemeWithoutParams(url)) {
                    // Opens the page named by the url parameter. With login=true and no signed-in
                    // user it goes to the login screen instead, carrying the web view class name
                    // and the page url so the login screen can resume there.
                    case "cydetec://web/main":
                        String login = params.get("login");
                        // Boolean.parseBoolean accepts only a case-insensitive true, so login=1 or
                        // login=yes skips the sign-in check.
                        if (null != login && Boolean.parseBoolean(login)) {
                            if (!MyApplication.getInstance().isLogin()) {
                                bundle.putString("activityName", JsBridgeWebViewActivity.class.getName());
                                bundle.putString("url", params.get("url"));
                                activity.goToOthers(UserLoginActivity.class, bundle);
                                // This break leaves the switch early, so the web view below is not
                                // opened while the user is sent to log in.
                                break;
                            }
                        }
                        // is_fullscreen=1 gives true and any other number gives false. Absence
                        // also gives false, because the flag starts false and is only changed when
                        // the parameter exists.
                        boolean isFullscreen = false;
                        if (null != is_fullscreen) {
                            isFullscreen = Integer.parseInt(is_fullscreen) == 1;
                        }
                        // Same rule as full screen: only open_anim=1 turns the opening animation
                        // on.
                        boolean openAnim = false;
                        String open_anim_str = params.get("open_anim");
                        if (null != open_anim_str) {
                            if (Integer.parseInt(open_anim_str) == 1) {
                                openAnim = true;
                            }
                        }
                        String webUrl = params.get("url");
                        JsBridgeWebViewActivity.open(activity, webUrl, isFullscreen, openAnim);
                        break;
                    // Unlike web/main, this case passes the caller's name and picks the activity
                    // class instead of flags. is_fullscreen=1 selects FullScreenWebViewActivity,
                    // and any other value or no value selects JsBridgeWebViewActivity.
                    case "cydetec://web/common":
                        bundle.putString("name", name);
                        bundle.putString("url", params.get("url"));
                        if (null != is_fullscreen) {
                            if (Integer.parseInt(is_fullscreen) == 1) {
                                activity.goToOthers(FullScreenWebViewActivity.class, bundle);
                            } else {
                                activity.goToOthers(JsBridgeWebViewActivity.class, bundle);
                            }
                        } else {
                            activity.goToOthers(JsBridgeWebViewActivity.class, bundle);
                        }
                        break;
                    // Behaves the same as web/common; the two addresses share identical handling.
                    case "cydetec://web/campaign":
                        bundle.putString("name", name);
                        bundle.putString("url", params.get("url"));
                        if (null != is_fullscreen) {
                            if (Integer.parseInt(is_fullscreen) == 1) {
                                activity.goToOthers(FullScreenWebViewActivity.class, bundle);
                            } else {
                                activity.goToOthers(JsBridgeWebViewActivity.class, bundle);
                            }
                        } else {
                            activity.goToOthers(JsBridgeWebViewActivity.class, bundle);
                        }
                        break;
                    // URL parameters in lower case are copied to camel-case Bundle keys. The
                    // bundle is wrapped under intentData by startActivityWithBundle rather than
                    // passed through goToOthers.
                    case "cydetec://page/community/recommend/list/nearby": // 小区推荐详情, 参数:cityid, communityid, title
                        bundle.putString("cityId", params.get("cityid"));
                        bundle.putString("communityId", params.get("communityid"));
                        bundle.putString("title", params.get("title"));
                        startActivityWithBundle(activity, RecommendCommunityListActivity.class, bundle);
                        break;

                    // Both this case and the next open the same web view and differ only in
                    // policy_commission_from, which is 1 here and 0 for baodan.
                    case "cydetec://yongjin/main": {//政策佣金
                        bundle.putInt("policy_commission_from", 1);
                        startActivityWithBundle(activity, PolicyCommissionWebViewActivity.class, bundle);
                        break;
                    }
                    case "cydetec://baodan/main": {
                        bundle.putInt("policy_commission_from", 0);
                        startActivityWithBundle(activity, PolicyCommissionWebViewActivity.class, bundle);
                        break;
                    }

                    // Renames the URL parameters for the market screen: query becomes data, region
                    // becomes type, city_id becomes cityId and suggest_id becomes id.
                    case "cydetec://fangjia/main": // 二手房价
                        bundle.putString("data", params.get("query"));
                        bundle.putString("type", params.get("region"));
                        bundle.putString("cityId", params.get("city_id"));
                        bundle.putString("id", params.get("suggest_id"));
                        activity.goToOthers(SecondHandHouseMarketActivity.class, bundle);
                        break;
                    case "cydetec://marketing/store":
                        // Uses a fresh Bundle and ignores the URL's parameters. The page address
                        // comes from ConstHelper's stored mall index URL.
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("url", ConstHelper.getInstance().getMallIndexUrl());
                        activity.goToOthers(JsBridgeWebViewActivity.class, bundle1);

                        break;
                    case "cydetec://func/physical_store": {
                        activity.goToOthers(StoreListActivity.class);
                    }
                    break;
                    case "cydetec://mainhome":
                        activity.goToOthers(MainActivity.class);
                        break;
                    case "cydetec://myprofile/main":
                        bundle.putString("id", "cydetec://myprofile/main");
                        activity.goToOthers(MainActivity.class, bundle);
                        break;
                    case "cydetec://selectcity":
                        activity.goToOthers(SelectCityActivity.class);
                        break;
                    case "cydetec://community/list":
                        activity.goToOthers(CommunityListActivity.class);
                        break;
                    case "cydetec://community/newdetail":
                        // Both this case and detailv3 pass only communityid, with null as the
                        // second argument, and differ in the activity class used.
                        CommunityDetailActivity.start(activity, params.get("communityid"), null);
                        break;
                    case "cydetec://community/detailv3":
                        NewCommunityDetailActivity.start(activity, params.get("communityid"), null);
                        break;
                    case "cydetec://ershou/list": {
                        // containsKey is tested rather than a null value, so an empty
                        // searchCondition still takes the start path with that empty string.
                        if (params.containsKey(SEARCH_CONDITION_KEY)) {
                            SecondHandHouseListActivity.start(activity, null, params.get(SEARCH_CONDITION_KEY));
                        } else {
                            activity.goToOthers(SecondHandHouseListActivity.class);
                        }
                        break;
                    }
                    case "cydetec://ershou/homepage": {
                        activity.goToOthers(SecondHandHouseHomePage.class);
                    }
                    break;
                    case "cydetec://ershou/detail":
                        // The URL uses houseCode in camel case while the rental and trade detail
                        // cases read housecode in lower case; each name must match what its links
                        // send.
                        bundle.putString("id", params.get("houseCode"));
                        activity.goToOthers(SecondHandHouseDetailActivity.class, bundle);
                        break;

                    case "cydetec://func/callservice":
                        // Phone number and work time come from the cached user-center info both
                        // when the dialog is built and again when Call is pressed. Each button
                        // records a statistics event.
                        new CallServiceDialog(activity, UCInfoCacheHelperKt.getPhoneNumber(), UCInfoCacheHelperKt.getWorkTime(), new CallServiceDialog$IOnActionClick() {
                            @Override
                            public void onCall() {
                                // The cached number is formatted by Tools.formatPhone before
                                // dialing.
                                new ActivityIntentFactory(activity).goToCall(Tools.formatPhone((UCInfoCacheHelperKt.getPhoneNumber())));
                                DigUploadHelper.uploadCallServiceConfirm();
                            }

                            @Override
                            public void onCancel() {
                                DigUploadHelper.uploadCallServiceCancel();
                            }
                        }).show();
                        break;
                    case "cydetec://clienttel/main":
                        // Dialog texts come from string resources and the number dialed is fixed
                        // in code. Cancel does nothing.
                        CallDialog dialog2 = new CallDialog(activity, activity.getString(R.string.call_immediate), activity.getString(R.string.service_time), new CallDialog.CallListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onCall() {
                                activity.goToCall("10100000");
                            }
                        });
                        dialog2.show();
                        break;

                    case "cydetec://func/more":
                        activity.goToOthers(MoreFunctionActivity.class);
                        break;
                    case "cydetec://func/feedback":
                        activity.goToOthers(UserFeedBackNewActivity.class);
                        break;
                    case "cydetec://func/invitefriends":
                        // Signed-in users open the invite screen directly. Others go to login with
                        // the invite class name under activityName.
                        if (MyApplication.getInstance().isLogin()) {
                            activity.goToOthers(InviteFriendActivity.class);
                        } else {
                            Bundle inviteBundle = new Bundle();
                            inviteBundle.putString("activityName", InviteFriendActivity.class.getName());
                            activity.goToOthers(UserLoginActivity.class, inviteBundle);
                        }
                        break;
                    case "cydetec://sellhouse/main":
                        activity.goToOthers(NewHostModeMainActivity.class);
                        break;
                    case "cydetec://sellhouse/delegatelist":
                        // The house code is put in the bundle before the login check. When signed
                        // in, it is passed straight to HostModeMainActivity.start and the bundle
                        // is unused. Otherwise the bundle carries both the id and the target class
                        // name to the login screen.
                        String id = params.get("houseCode");
                        bundle.putString("id", id);
                        if (MyApplication.getInstance().isLogin()) {
                            HostModeMainActivity.start(activity, id);
                        } else {
                            bundle.putString("activityName", HostModeMainActivity.class.getName());
                            startActivityWithBundle(activity, UserLoginActivity.class, bundle);
                        }
                        break;
                    case "cydetec://func/publish_to_rent":
                        if (MyApplication.getInstance().isLogin()) {
                            activity.goToOthers(RentHouseMainActivity.class);
                        } else {
                            bundle.putString("activityName", RentHouseMainActivity.class.getName());
                            startActivityWithBundle(activity, UserLoginActivity.class, bundle);
                        }
                        break;
                    case "cydetec://houseowner/publishhouse":
                        activity.goToOthers(SellHouseMainActivity.class);
                        break;
                    case "cydetec://school/list":
                        activity.goToOthers(SchoolListActivity.class);
                        break;
                    case "cydetec://school/detail":
                        // Wraps the schoolID parameter in a new HouseSchoolInfo with only
                        // school_id set and passes it as a serializable extra under info.
                        String schoolId = params.get("schoolID");
                        HouseSchoolInfo info = new HouseSchoolInfo();
                        info.school_id = schoolId;
                        bundle.putSerializable("info", info);
                        activity.goToOthers(SchoolDetailActivity.class, bundle);
                        break;
                    case "cydetec://school/scribing":
                        // Passes only the community_name parameter.
                        PrimaryRecruitListActivity.startCommunityList(activity, params.get("community_name"));
                        break;
                    case "cydetec://school/home":
                        activity.goToOthers(SchoolHouseIndexActivity.class);
                        break;
                    case "cydetec://newhouse/list":
                        // Pattern shared by the newhouse, map and several profile cases. If the
                        // plugin is already loaded, the target opens at once. If not, a loading
                        // dialog is shown and a listener is registered with the application's init
                        // helper, so the launch happens when loading finishes.
                        if (!NHBisnessHelper.isPluginLoaded()) {

                            final SpotsDialog dialog = new SpotsDialog(activity, UIUtils.getString(R.string.loading));
                            LoadFinishListener loadFinishListener = new LoadFinishListener() {

                                @Override
                                public void onLoadFinish() {
                                    // The plugin activity is named by a string because it lives in
                                    // the plugin. The dialog is dismissed after the launch.
                                    PluginHelper.launchNewhouseActivity(activity, "newhouse.android.NewHouseMainActivity");

                                    dialog.dismiss();
                                }
                            };
                            dialog.show();
                            // Added after show so the dialog is already visible when the listener
                            // is registered.
                            MyApplication.getInstance().getInitHelper().addLoadFinishListener(loadFinishListener);
                            // Dismissing the dialog, whether from onLoadFinish or by the user
                            // cancelling, unregisters the listener. A dismissed request then does
                            // not launch the screen later.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    MyApplication.getInstance().getInitHelper().removeLoadFinishListener(loadFinishListener);
                                }
                            });

                        } else {
                            PluginHelper.launchNewhouseActivity(activity, "newhouse.android.NewHouseMainActivity");
                        }

                        break;
                    case "cydetec://newhouse/topic":
                        if (!NHBisnessHelper.isPluginLoaded()) {

                            final SpotsDialog dialog = new SpotsDialog(activity, UIUtils.getString(R.string.loading));
                            LoadFinishListener loadFinishListener = new LoadFinishListener() {

                                @Override
                                public void onLoadFinish() {
                                    // Runs when loading finishes. It opens the topic list only
                                    // when topic_id is present, and it always dismisses the
                                    // dialog, so a link without topic_id just closes the loader.
                                    LjLogUtil.error("TAG", "Params: " + params.get("topic_id"));

                                    // The topic id goes into the shared bundle under id, the key
                                    // the plugin screen is given.
                                    if (params != null && params.get("topic_id") != null) {
                                        bundle.putString("id", params.get("topic_id"));
                                        PluginHelper.launchNewhouseActivityWithBundle(activity, "com.torneza.android.newhouse.NewHouseTopicListActivity", bundle);
                                    }
                                    dialog.dismiss();
                                }
                            };
                            dialog.show();
                            MyApplication.getInstance().getInitHelper().addLoadFinishListener(loadFinishListener);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    MyApplication.getInstance().getInitHelper().removeLoadFinishListener(loadFinishListener);
                                }
                            });

                        } else {

                            // Already-loaded path with the same rule: without topic_id nothing
                            // opens.
                            LjLogUtil.error("TAG", "Params: " + params.get("topic_id"));

                            if (params != null && params.get("topic_id") != null) {
                                bundle.putString("id", params.get("topic_id"));
                                PluginHelper.launchNewhouseActivityWithBundle(activity, "com.torneza.android.newhouse.NewHouseTopicListActivity", bundle);
                            }

                        }

                        break;
                    case "cydetec://newhouse/detail":
                        // Same waiting pattern. The project_name parameter becomes the id extra
                        // for the plugin detail screen, and no screen opens when it is missing.
                        if (!NHBisnessHelper.isPluginLoaded()) {

                            final SpotsDialog dialog = new SpotsDialog(activity, UIUtils.getString(R.string.loading));
                            LoadFinishListener loadFinishListener = new LoadFinishListener() {

                                @Override
                                public void onLoadFinish() {
                                    // Dismissal happens whether or not a project name was found,
                                    // so the loader never stays up after loading finishes.
                                    if (params != null) {
                                        String projectName = params.get("project_name");
                                        if (projectName != null) {
                                            bundle.putString("id", projectName);

                                            PluginHelper.launchNewhouseActivityWithBundle(activity, "com.torneza.android.newhouse.NewHouseDetailActivity", bundle);
                                        }
                                    }
                                    dialog.dismiss();
                                }
                            };
                            dialog.show();
                            MyApplication.getInstance().getInitHelper().addLoadFinishListener(loadFinishListener);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    MyApplication.getInstance().getInitHelper().removeLoadFinishListener(loadFinishListener);
                                }
                            });

                        } else {
                            if (params != null) {
                                String projectName = params.get("project_name");
                                if (projectName != null) {
                                    bundle.putString("id", projectName);

                                    PluginHelper.launchNewhouseActivityWithBundle(activity, "com.torneza.android.newhouse.NewHouseDetailActivity", bundle);
                                }
                            }
                        }

                        break;
                    case "cydetec://rentalhouse/list": {
                        if (params.containsKey(SEARCH_CONDITION_KEY)) {
                            RentHouseListActivity.start(activity, null, params.get(SEARCH_CONDITION_KEY));
                        } else {
                            // Without searchCondition, search_type is parsed as a decimal int. For
                            // example, search_type=2 puts 2 under search_type, and a missing value
                            // puts 0.
                            int searchType = params.get(SEARCH_TYPE_KEY) != null ? Integer.valueOf(params.get(SEARCH_TYPE_KEY)) : 0;
                            bundle.putInt(SEARCH_TYPE_KEY, searchType);
                            activity.goToOthers(RentHouseListActivity.class, bundle);
                        }
                        break;
                    }

                    // The URL parameter is housecode in lower case here, stored under id.
                    case "cydetec://renthouse/detail":
                        bundle.putString("id", params.get("housecode"));
                        activity.goToOthers(RentHouseDetailActivity.class, bundle);
                        break;
                    case "cydetec://page/ershou/intro_detail":
                        // The trailing 1 is a fixed argument for the intro screen. The focus
                        // parameter may be null when absent.
                        HouseIntroduceDetailActivity.start(activity, params.get("house_code"), params.get("focus"), 1);
                        break;

                    case "cydetec://phonenum/customerservices":
                        // The number from the URL is shown formatted in the dialog text, but the
                        // unformatted value is dialed.
                        final String telephone = params.get("telephone");
                        CallDialog customserviceDialog = new CallDialog(activity, UIUtils.getString(R.string.call_sure),
                                UIUtils.getString(R.string.contact_agent) + Tools.formatPhone(telephone), new CallDialog.CallListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onCall() {
                                activity.goToCall(telephone);
                            }
                        });
                        customserviceDialog.show();
                        break;
                    case "cydetec://func/sendmessage":
                        // The message text is decoded through decodeSmsMessage before the SMS
                        // screen is opened; the phone number is used as given.
                        final String PHONE = params.get("telephone");
                        String MESSAGE = params.get("message");
                        MESSAGE = decodeSmsMessage(MESSAGE);
                        activity.goToSms(PHONE, MESSAGE);
                        break;
                    case "cydetec://mapsearch/main":
                        // The map screen is a host activity, but this case still waits for the
                        // plugin load before opening it.
                        if (!NHBisnessHelper.isPluginLoaded()) {
                            final SpotsDialog dialog = new SpotsDialog(activity, UIUtils.getString(R.string.loading));
                            LoadFinishListener loadFinishListener = new LoadFinishListener() {

                                @Override
                                public void onLoadFinish() {

                                    // from_type is parsed as an int with 0 as the default and
                                    // stored under the same key. For example, from_type=3 stores
                                    // 3.
                                    bundle.putInt(FROM_TYPE_KEY, params.get(FROM_TYPE_KEY) != null
                                            ? Integer.valueOf(params.get(FROM_TYPE_KEY)) : 0);
                                    activity.goToOthers(MapShowHouseActivity.class, bundle);

                                    dialog.dismiss();
                                }
                            };
                            dialog.show();
                            MyApplication.getInstance().getInitHelper().addLoadFinishListener(loadFinishListener);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    MyApplication.getInstance().getInitHelper().removeLoadFinishListener(loadFinishListener);
                                }
                            });

                        } else {
                            bundle.putInt(FROM_TYPE_KEY, params.get(FROM_TYPE_KEY) != null
                                    ? Integer.valueOf(params.get(FROM_TYPE_KEY)) : 0);
                            activity.goToOthers(MapShowHouseActivity.class, bundle);
                        }

                        break;
                    // Signed-in users open the list directly. Others go through redirectToLogin,
                    // which stores only the class name; the same shape repeats in the cases below.
                    case "cydetec://myprofile/mysearchsubscribe":
                        if (MyApplication.getInstance().isLogin()) {
                            activity.goToOthers(MySearchSubscribeListActivity.class);
                        } else {
                            redirectToLogin(activity, MySearchSubscribeListActivity.class);
                        }
                        break;
                    case "cydetec://myprofile/myagents":
                        if (MyApplication.getInstance().isLogin()) {
                            activity.goToOthers(MyAgentListActivity.class);
                        } else {
                            redirectToLogin(activity, MyAgentListActivity.class);
                        }
                        break;
                    case "cydetec://myprofile/myqa":
                        if (MyApplication.getInstance().isLogin()) {
                            activity.goToOthers(MyQuestionActivity.class);
                        } else {
                            redirectToLogin(activity, MyQuestionActivity.class);
                        }
                        break;
                    case "cydetec://myprofile/myseerecord":
                        // Waits for the plugin before the sign-in check. The shared bundle goes
                        // with the record screen but carries no values from this URL.
                        if (!NHBisnessHelper.isPluginLoaded()) {

                            final SpotsDialog dialog = new SpotsDialog(activity, UIUtils.getString(R.string.loading));
                            LoadFinishListener loadFinishListener = new LoadFinishListener() {

                                @Override
                                public void onLoadFinish() {
                                    // The login check runs at load-finish time, so it sees the
                                    // sign-in state at that moment rather than when the link was
                                    // opened.
                                    if (MyApplication.getInstance().isLogin()) {
                                        activity.goToOthers(MySeeRecordAllActivity.class, bundle);
                                    } else {
                                        redirectToLogin(activity, MySeeRecordAllActivity.class);
                                    }

                                    dialog.dismiss();
                                }
                            };

                            MyApplication.getInstance().getInitHelper().addLoadFinishListener(loadFinishListener);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    MyApplication.getInstance().getInitHelper().removeLoadFinishListener(loadFinishListener);
                                }
                            });

                        } else {
                            if (MyApplication.getInstance().isLogin()) {
                                activity.goToOthers(MySeeRecordAllActivity.class, bundle);
                            } else {
                                redirectToLogin(activity, MySeeRecordAllActivity.class);
                            }
                        }

                        break;
                    case "cydetec://myprofile/myreviews":
                        // Same wait, then the same sign-in check for the reviews screen, which is
                        // opened without a bundle.
                        if (!NHBisnessHelper.isPluginLoaded()) {

                            final SpotsDialog dialog = new SpotsDialog(activity, UIUtils.getString(R.string.loading));
                            LoadFinishListener loadFinishListener = new LoadFinishListener() {

                                @Override
                                public void onLoadFinish() {
                                    if (MyApplication.getInstance().isLogin()) {
                                        activity.goToOthers(MyReviewsActivity.class);
                                    } else {
                                        redirectToLogin(activity, MyReviewsActivity.class);
                                    }
                                    dialog.dismiss();
                                }
                            };

                            MyApplication.getInstance().getInitHelper().addLoadFinishListener(loadFinishListener);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    MyApplication.getInstance().getInitHelper().removeLoadFinishListener(loadFinishListener);
                                }
                            });

                        } else {
                            if (MyApplication.getInstance().isLogin()) {
                                activity.goToOthers(MyReviewsActivity.class);
                            } else {
                                redirectToLogin(activity, MyReviewsActivity.class);
                            }
                        }

                        break;
                    case "cydetec://myprofile/myfollowedcommunity":
                        if (MyApplication.getInstance().isLogin()) {
                            activity.goToOthers(MyFollowCommunityListActivity.class);
                        } else {
                            redirectToLogin(activity, MyFollowCommunityListActivity.class);
                        }
                        break;
                    case "cydetec://myprofile/myfollowedrenthouse":
                        if (MyApplication.getInstance().isLogin()) {
                            activity.goToOthers(MyFollowRentHouseListActivity.class);
                        } else {
                            redirectToLogin(activity, MyFollowRentHouseListActivity.class);
                        }
                        break;
                    case "cydetec://myprofile/myfollowedsecondhouse":
                        if (MyApplication.getInstance().isLogin()) {
                            activity.goToOthers(MyFollowSecondHouseListActivity.class);
                        } else {
                            redirectToLogin(activity, MyFollowSecondHouseListActivity.class);
                        }
                        break;
                    case "cydetec://newhouse/myfollowed":
                        // Because the follow list lives in the plugin, the login redirect goes
                        // through redirectToPluginLogin, which names the plugin and the activity
                        // class by string.
                        if (!NHBisnessHelper.isPluginLoaded()) {

                            final SpotsDialog dialog = new SpotsDialog(activity, UIUtils.getString(R.string.loading));
                            LoadFinishListener loadFinishListener = new LoadFinishListener() {

                                @Override
                                public void onLoadFinish() {
                                    if (MyApplication.getInstance().isLogin()) {
                                        PluginHelper.launchNewhouseActivity(activity, "com.torneza.android.newhouse.NewHouseFollowListActivity");
                                    } else {
                                        // Plugin name and activity name are given as strings
                                        // because the plugin's classes are not referenced directly
                                        // here.
                                        redirectToPluginLogin(activity, "newhouse", "com.torneza.android.newhouse.NewHouseFollowListActivity");
                                    }

                                    dialog.dismiss();
                                }
                            };

                            MyApplication.getInstance().getInitHelper().addLoadFinishListener(loadFinishListener);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    MyApplication.getInstance().getInitHelper().removeLoadFinishListener(loadFinishListener);
                                }
                            });

                        } else {
                            if (MyApplication.getInstance().isLogin()) {
                                PluginHelper.launchNewhouseActivity(activity, "com.torneza.android.newhouse.NewHouseFollowListActivity");
                            } else {
                                redirectToPluginLogin(activity, "newhouse", "com.torneza.android.newhouse.NewHouseFollowListActivity");
                            }
                        }

                        break;
                    case "cydetec://jingjiren/sellhouse":
                        // from is set to true and the agent fields are renamed: agent_ucid keeps
                        // its name and agent_name becomes name. When not signed in, the same
                        // bundle also gets the target class name and goes wrapped under intentData
                        // to the login screen.
                        bundle.putBoolean("from", true);
                        bundle.putString("agent_ucid", params.get("agent_ucid"));
                        bundle.putString("name", params.get("agent_name"));
                        if (MyApplication.getInstance().isLogin()) {
                            activity.goToOthers(SellHouseWithAgentActivity.class, bundle);
                        } else {
                            bundle.putString("activityName", SellHouseWithAgentActivity.class.getName());
                            startActivityWithBundle(activity, UserLoginActivity.class, bundle);
                        }
                        break;
                    case "cydetec://jingjiren/main":
                        // Opens the url parameter in the bridge web view without the login or
                        // full-screen options of web/main.
                        bundle.putString("url", params.get("url"));
                        activity.goToOthers(JsBridgeWebViewActivity.class, bundle);
                        break;
                    case "cydetec://content/zhinan":
                        // zhinan, wenda and baike open the same Q&A index with start values 0, 1
                        // and 2 respectively.
                        QaIndexActivity.start(activity, 0);
                        break;
                    case "cydetec://ershoufang/home":
                        activity.goToOthers(MainActivity.class);
                        break;
                    case "cydetec://content/wenda":
                        QaIndexActivity.start(activity, 1);
                        break;
                    case "cydetec://content/baike":
                        QaIndexActivity.start(activity, 2);
                        break;
                    case "cydetec://primaryschool/detail":
                        // The primary and middle school detail cases both read schoolid in lower
                        // case, unlike schoolID in school/detail.
                        PrimarySchoolDetailActivity.start(activity, params.get("schoolid"));
                        break;
                    case "cydetec://middleschool/detail":
                        MiddleSchoolDetailActivity.start(activity, params.get("schoolid"));
                        break;
                    case "cydetec://schoolhouse/school":
                        activity.goToOthers(NewSchoolListActivity.class);
                        break;
                    case "cydetec://schoolhouse/district":
                        activity.goToOthers(SchoolAreaListActivity.class);
                        break;
                    case "cydetec://schoolhouse/buy":
                        activity.goToOthers(SchoolHouseToBuyActivity.class);
                        break;
                    case "cydetec://rentalhouse/community":
                        // Argument order is community id, city id, title, read from community_id,
                        // city_id and title.
                        CommunityRentHouseListActivity.start(activity, params.get("community_id"), params.get("city_id"), params.get("title"));
                        break;
                    case "cydetec://ershou/community_list":
                        // Key names here differ from the rental community case: the community id
                        // goes under id and the title under name.
                        bundle.putString("cityId", params.get("city_id"));
                        bundle.putString("id", params.get("community_id"));
                        bundle.putString("name", params.get("title"));
                        activity.goToOthers(CommunitySecondHouseListActivity.class, bundle);
                        break;

                    case "cydetec://page/ershou/recommend/list/nearby": // 二手房推荐详情, 参数:city_id, house_code, title
                        // Unlike the other recommendation case, house_code keeps its name as the
                        // key while city_id becomes cityId.
                        bundle.putString("cityId", params.get("city_id"));
                        bundle.putString("house_code", params.get("house_code"));
                        bundle.putString("title", params.get("title"));
                        startActivityWithBundle(activity, RecommendHouseListActivity.class, bundle);
                        break;

                    case "cydetec://tradehistory/detail":
                        bundle.putString("id", params.get("housecode"));
                        activity.goToOthers(TradedHouseDetailActivity.class, bundle);
                        break;

                    case "cydetec://tradedsearch/list":
                        activity.goToOthers(TradedSearchHouseListActivity.class);
                        break;
                    // Builds a TradedHouseDetail from the URL. When room_count is given, for
                    // example room_count=3, the bedroom number is set to 3 and is_need_room_count
                    // is flagged true; without it the flag is not put at all.
                    case "cydetec://tradedsearch/same_community": {
                        TradedHouseDetail tradedHouseDetail = new TradedHouseDetail();
                        if (params.get("room_count") != null) {
                            tradedHouseDetail.blueprint_bedroom_num = Integer.valueOf(params.get("room_count"));
                            bundle.putBoolean("is_need_room_count", true);
                        }
                        tradedHouseDetail.community_id = params.get("community_id");
                        tradedHouseDetail.house_code = params.get("housecode");
                        tradedHouseDetail.city_id = params.get("city_id");
                        bundle.putSerializable("data", tradedHouseDetail);
                        activity.goToOthers(TradedHouseSameCommunityListActivity.class, bundle);
                    }
                    break;

                    case "cydetec://rentalhouse/same_community/trade_history":
                        // The community id goes under id and the city under cityId for the deal
                        // history screen.
                        bundle.putString("id", params.get("community_id"));
                        bundle.putString("cityId", params.get("city_id"));
                        activity.goToOthers(CommunityRentDealHistoryActivity.class, bundle);
                        break;
                    case "cydetec://im/xinfangdongtai":
                        // No loading dialog is shown here. When the plugin is not loaded, the
                        // listener alone waits for loading and launches the message list when it
                        // finishes.
                        if (!NHBisnessHelper.isPluginLoaded()) {
                            MyApplication.getInstance().getInitHelper().addLoadFinishListener(new LoadFinishListener() {

                                @Override
                                public void onLoadFinish() {
                                    PluginHelper.launchNewhouseActivity(activity, "newhouse.android.NewhouseMessageListActivity");
                                }
                            });

                        } else {
                            PluginHelper.launchNewhouseActivity(activity, "newhouse.android.NewhouseMessageListActivity");
                        }

                        break;
                    case "cydetec://im/lianjiatuandui":
                        // The IM list cases below each pass the shared bundle, which holds nothing
                        // from the URL at this point.
                        activity.goToOthers(CydetecPublicMsgActivity.class, bundle);
                        break;
                    case "cydetec://im/wenda":
                        activity.goToOthers(QaMessageListActivity.class, bundle);
                        break;
                    case "cydetec://im/xiaoqudongtai":
                        activity.goToOthers(CommunitySecondMsgListActivity.class, bundle);
                        break;
                    case "cydetec://im/fangyuandongtai":
                        activity.goToOthers(SecondHouseMsgListActivity.class, bundle);
                        break;
                    case "cydetec://im/community_month_report":
                        activity.goToOthers(CommunityMonReportListActivity.class, bundle);
                        break;
                    case "cydetec://im/search_condition":
                        activity.goToOthers(SearchSubscriptionMessageListActivity.class, bundle);
                        break;
                    case "cydetec://im/lianjiabangbang":
                        // Opens a chat directly by a fixed id through IMProxy, without building a
                        // bundle.
                        IMProxy.openChatByUcid(activity, "SN_LJBB");
                        break;
                    case "cydetec://content/community/articles":
                        // articles passes only id, while comments below passes both id and name.
                        bundle.putString("id", params.get("id"));
                        activity.goToOthers(AllArticlesActivity.class, bundle);
                        break;
                    case "cydetec://content/community/comments":
                        bundle.putString("id", params.get("id"));
                        bundle.putString("name", params.get("name"));
                        activity.goToOthers(AllReviewsActivity.class, bundle);
                        break;
                    case "cydetec://assetmanage/eventlist":
                        // Passes only the asset_id parameter.
                        AssetEventsListActivity.start(activity, params.get("asset_id"));
                        break;
                    // Starts the foundation list with a plain Intent when signed in. Otherwise it
                    // goes to login with the class name under activityName.
                    case "cydetec://web/jiajijin":
                        if (MyApplication.getInstance().isLogin()) {
                            activity.startActivity(new Intent(activity, MyFoundationListActivity.class));
                        } else {
                            bundle.putString("activityName", MyFoundationListActivity.class.getName());
                            startActivityWithBundle(activity, UserLoginActivity.class, bundle);
                        }
                        break;
                    case "cydetec://jisuanqi/main":
                        // Fixed launch arguments; nothing is read from the URL.
                        LoanCalculatorActivity.launch(activity, 2, 0.0D);

                        break;
                    case "cydetec://gujia/main":
                        // The A/B test flag picks the evaluation screen. When it is off, the older
                        // index screen opens with fixed arguments.
                        if (AbTestHelper.getInstance().isGujiaV2()) {
                            EvaluationMainActivity.start(activity);
                        } else {
                            activity.startActivity(HouseEvaIndexActivity.createIntent(activity, "1", "", ""));
                        }
                        break;
                    case "cydetec://func/find_oversea":
                        // A URL saved in shared preferences wins. The url parameter is used only
                        // when the saved value is null or empty.
                        String overSeaUrl = MyApplication.getInstance().sharedPreferencesFactory.getString("LJViewStatusForOverseaNationURL");
                        if (overSeaUrl == null || overSeaUrl.isEmpty()) {
                            overSeaUrl = params.get("url");
                        }
                        // When neither source gives a non-empty URL, the case opens nothing.
                        if (overSeaUrl != null && !overSeaUrl.isEmpty()) {
                            bundle.putString("url", overSeaUrl);
                            activity.goToOthers(JsBridgeWebViewActivity.class, bundle);
                        }

                        break;
                    case "cydetec://houseshowing/recorddetail":
                    case "cydetec://houseshowing":
                        Uri uri = Uri.parse(url);
                        String last = uri.getLastPathSegment();
                        if(last != null && last.equals("recorddetail")){
                            bundle.putString("id", params.get("record_id"));
                            activity.goToOthers(HouseShowingOrderDetailActivity.class, bundle);
                        }
                        break;
                    // Signed-in users open the to-see list. Others go to login with the class
                    // name, wrapped under intentData by startActivityWithBundle.
                    case "cydetec://house_showing/todo_list": //房源待看详情
                        if (MyApplication.getInstance().isLogin()) {
                            activity.goToOthers(HouseNeedSeeListActivity.class);
                        } else {
                            bundle.putString("activityName", HouseNeedSeeListActivity.class.getName());
                            startActivityWithBundle(activity, UserLoginActivity.class, bundle);
                        }
                        break;
                    case "cydetec://jingjiren/contact":
                        // Builds the agent contact dialog from agent_id, phone and mobile_phone,
                        // any of which may be null when missing.
                        ContactAgentDialogFragment dfv = ContactAgentDialogFragment.newInstance(params.get("agent_id"), params.get("phone"),
                                params.get("mobile_phone"));
                        // Shown on the activity's framework fragment manager under a fixed tag.
                        dfv.show(activity.getFragmentManager(), "prompt_dialog_tag");
                        break;
                    default:
                        // Any cydetec address not matched above is posted as an event carrying the
                        // full URL with its query and the name. Subscribers such as the newhouse
                        // plugin can then handle it.
                        PluginEventBus.post(new LaunchNhSchemaEvent(url, name));
                        break;
                }
            }
        }
    }

    /**
     * Wraps the whole bundle as one extra rather than spreading its keys over the Intent.
     * Activities started this way must read their arguments from the nested intentData bundle.
     */
    private static void startActivityWithBundle(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("intentData", bundle);
        context.startActivity(intent);
    }

    /**
     * Sends the user to the login screen with only the target class name under activityName. This
     * is the same key the inline login redirects in openUrlWithName use.
     */
    static void redirectToLogin(BaseActivity activity, Class<?> clazz) {
        Bundle bundle = new Bundle();
        bundle.putString("activityName", clazz.getName());
        activity.goToOthers(UserLoginActivity.class, bundle);
    }

    /**
     * Plugin variant of redirectToLogin. It adds pluginName beside activityName because the target
     * is given by a class-name string inside the plugin rather than by a host class.
     */
    static void redirectToPluginLogin(BaseActivity activity, String pluginName, String activityName) {
        Bundle bundle = new Bundle();
        bundle.putString("pluginName", pluginName);
        bundle.putString("activityName", activityName);
        activity.goToOthers(UserLoginActivity.class, bundle);
    }

}
