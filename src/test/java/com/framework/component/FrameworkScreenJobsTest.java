package com.framework.component;

import com.torneza.android.start.PluginScreens;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.component.views.webview.WebViewActivity;
import com.component.views.webview.WebViewBuilder;
import com.cydetec.sh.android.R;
import com.framework.component.city.CitySelectActivity;
import com.framework.component.feedback.MyThreadActivity;
import com.framework.component.map.MapActivity;
import com.framework.component.module.followed.activity.FollowedSecondHandActivity;
import com.framework.component.module.house.MenuActivity;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.framework.component.testtools.TestToolsActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.torneza.android.start.PluginScreens.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The framework's screens, reached from the plug-in's home and routes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class FrameworkScreenJobsTest {

    private Activity home;

    @Before
    public void start() throws Exception {
        logStart = ServedApplication.server().requestLog().size();
        home = PluginScreens.home();
    }

    /** The stand-in's request log since this test's start (the server lives for the whole run). */
    private List<String> log() {
        List<String> all = ServedApplication.server().requestLog();
        return all.subList(logStart, all.size());
    }

    private int logStart;

    private boolean requested(String path) {
        for (String line : log()) {
            if (line.endsWith(" api/v4/online/" + path)) {
                return true;
            }
        }
        return false;
    }

    /** The detail of the house asked for, with its community's strategy; its heart follows it, and the followed list then holds it. */
    @Test
    public void detailFollowsHouseAndFollowedListShowsIt() throws Exception {
        Activity detail = PluginScreens.route("/ershoufang/detail/S00003");
        assertEquals(HouseDetailActivity.class, detail.getClass());
        assertTrue(StartDriver.visibleTexts(detail).toString(), String.join("|", StartDriver.visibleTexts(detail)).contains("Aspen Terrace"));
        // its community's strategy section holds the stand-in's questions about Aspen Terrace
        assertTrue(log().toString(), requested("baike/qa/property/question/choiceness"));
        List<String> sections = new ArrayList<>();
        android.widget.ListView list = (android.widget.ListView) detail.findViewById(R.id.observable_lv);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sections.addAll(PluginScreens.texts(list.getAdapter().getView(i, null, list)));
        }
        assertTrue(sections.toString(), sections.contains("Aspen Terrace 满五唯一的房源多吗？"));

        detail.findViewById(R.id.fl_follow).performClick();
        StartDriver.until(20000, () -> requested("favor/addFavorHouseV2"));
        assertTrue(log().toString(), requested("favor/addFavorHouseV2"));

        Activity followed = PluginScreens.route("/myFollowSecondHouse");
        assertEquals(FollowedSecondHandActivity.class, followed.getClass());
        List<com.google.gson.JsonObject> rows = PluginScreens.rows(followed);
        // the stand-in keeps other tests' follows for the run: this house is followed by this test alone
        List<String> ids = new ArrayList<>();
        for (com.google.gson.JsonObject row : rows) {
            ids.add(row.get("houseSellId").getAsString());
        }
        assertTrue(ids.toString(), ids.contains("S00003"));
    }

    /** The detail's picture opens the plug-in's picture viewer on it, with its group. */
    @Test
    public void detailPictureOpensTheViewerOnIt() throws Exception {
        Activity detail = PluginScreens.route("/ershoufang/detail/S00003");
        android.support.v4.view.ViewPager pager = PluginScreens.find(PluginScreens.find(detail.getWindow().getDecorView(),
                com.dev.framework.widget.banners.Banner.class), android.support.v4.view.ViewPager.class);
        StartDriver.until(20000, () -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Activity viewer = PluginScreens.next(detail, com.cydetec.sh.android.activity.ViewPagerActivity.class);
        assertEquals("1/4", ((android.widget.TextView) viewer.findViewById(R.id.point)).getText().toString());
        assertEquals("客厅", ((android.widget.TextView) viewer.findViewById(R.id.tv_photo)).getText().toString());
    }

    /** The map screen asks the stand-in for the city's district markers; switching to rent asks for rent markers. */
    @Test
    public void mapSearchLoadsMarkersForSaleAndRent() throws Exception {
        Activity map = PluginScreens.route("/map/secondhand");
        assertEquals(MapActivity.class, map.getClass());
        assertTrue(log().toString(), log().contains("GET api/v4/online/house/ershoufang/listMapResult"));
        map.findViewById(R.id.tv_rent).performClick();
        StartDriver.until(20000, () -> log().contains("GET api/v4/online/house/rent/listMapResult"));
        assertTrue(log().toString(), log().contains("GET api/v4/online/house/rent/listMapResult"));
    }

    /** The owner menu from its route; "my houses" signed out asks for sign-in. */
    @Test
    public void ownerMenuAsksSignedOutOwnerToSignIn() throws Exception {
        Activity menu = PluginScreens.route("/yezhu/home");
        assertEquals(MenuActivity.class, menu.getClass());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        menu.findViewById(R.id.btn_my_houses).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("LoginActivity"));
    }

    /** An answer with an error number reaches the screen as a failure: the detail of an unknown house shows its error view. */
    @Test
    public void detailOfUnknownHouseShowsErrorView() throws Exception {
        Activity detail = PluginScreens.route("/ershoufang/detail/S99999");
        assertTrue(requested("house/ershoufang/detail"));
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.view_err_secondhand_detail).getVisibility());
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.observable_lv).getVisibility());
    }

    /**
     * A patch push makes the hot-fix manager (set up by the framework app in standalone mode) ask the stand-in for a
     * newer patch, the download service fetch it, and the manager keep it with its version.
     */
    @Test
    public void hotFixDownloadsNewerPatch() throws Exception {
        com.framework.component.hotfix.HotFixManager.getInstance().init(home.getApplicationContext());
        new com.module.push.action.PatchUpdateAction().handlePush(null, null, home, true);
        StartDriver.until(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream().anyMatch(i -> i.getComponent() != null
                && com.framework.component.service.DownLoadPatcherService.class.getName().equals(i.getComponent().getClassName())));
        assertTrue(requested("support/checkPatch"));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (download != null && !com.framework.component.service.DownLoadPatcherService.class.getName().equals(download.getComponent().getClassName())) {
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull(download);
        assertEquals(11, download.getIntExtra("version", 0));
        Robolectric.buildIntentService(com.framework.component.service.DownLoadPatcherService.class, download)
                .create().handleIntent();
        assertTrue(requested("support/patch/11"));
        assertEquals(11, home.getSharedPreferences("TAG_PATCHER_NAME", 0).getInt("version", 10));
        java.io.File saved = new java.io.File(home.getCacheDir(), "patcher/patch_v_11.apatch");
        assertTrue(saved.length() > 0);
    }

    /** The wheel picker shows the columns it is given and hands back the chosen item. */
    @Test
    public void wheelPickerReturnsChosenItem() throws Exception {
        List<antistatic.spinnerwheel.k> rooms = Arrays.asList(new antistatic.spinnerwheel.k("一室", 0),
                new antistatic.spinnerwheel.k("两室", 1), new antistatic.spinnerwheel.k("三室", 2));
        ArrayList<List<antistatic.spinnerwheel.k>> items = new ArrayList<>();
        items.add(new ArrayList<>(rooms));
        final List<String> chosen = new ArrayList<>();
        com.framework.component.CommonWheelActivity.setOnItemWheelSelect(selected -> {
            for (antistatic.spinnerwheel.k item : selected) {
                chosen.add(item.b());
            }
        });
        Intent intent = new Intent(home, com.framework.component.CommonWheelActivity.class)
                .putExtra(com.framework.component.CommonWheelActivity.TAG_ITEMS, items);
        Activity wheel = Robolectric.buildActivity(com.framework.component.CommonWheelActivity.class, intent).setup().get();
        android.widget.LinearLayout columns = (android.widget.LinearLayout) wheel.findViewById(R.id.ll_container);
        assertEquals(1, columns.getChildCount());
        ((antistatic.spinnerwheel.AbstractWheel) columns.getChildAt(0)).setCurrentItem(1);
        wheel.findViewById(R.id.tv_complete).performClick();
        assertEquals(Arrays.asList("两室"), chosen);
        assertTrue(wheel.isFinishing());
    }

    /** The user centre tab shows its sections and the stand-in's tools; signed out it offers sign-in. */
    @Test
    public void userCenterTabShowsToolsFromStandIn() throws Exception {
        home.findViewById(R.id.tab_self).performClick();
        StartDriver.until(20000, () -> StartDriver.visibleTexts(home).contains("房贷计算"));
        List<String> texts = StartDriver.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("看房记录"));
        assertTrue(texts.toString(), texts.contains("房贷计算"));
        assertTrue(requested("getFunctionsByPageType"));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.button_login).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertNotNull(login);
        assertTrue(login.getComponent().getClassName(), login.getComponent().getClassName().endsWith("LoginActivity"));
    }

    /** The feedback route opens the thread screen; a sent comment is listed. */
    @Test
    public void feedbackThreadListsSentComment() throws Exception {
        new com.framework.component.feedback.MyFeedbackAgent(home).startDefaultThreadActivity();
        Activity thread = PluginScreens.next(home);
        assertEquals(MyThreadActivity.class, thread.getClass());
        ((EditText) thread.findViewById(R.id.avoscloud_feedback_input)).setText("The lift is broken");
        thread.findViewById(R.id.avoscloud_feedback_send).performClick();
        StartDriver.until(20000, () -> ((EditText) thread.findViewById(R.id.avoscloud_feedback_input)).getText().length() == 0
                && StartDriver.visibleTexts(thread).contains("The lift is broken"));
        assertTrue(StartDriver.visibleTexts(thread).toString(), StartDriver.visibleTexts(thread).contains("The lift is broken"));
    }

    /** A page shown through WebViewBuilder loads its URL in the web view screen. */
    @Test
    public void webViewBuilderOpensPage() throws Exception {
        String url = ServedApplication.server().baseUrl() + "appAds/getAds";
        new WebViewBuilder(home).setTitle("Ads").show(url);
        Activity web = PluginScreens.next(home);
        assertEquals(WebViewActivity.class, web.getClass());
        android.webkit.WebView view = (android.webkit.WebView) web.findViewById(R.id.webView);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    /** A link of the page to its own site opens in the screen; one to another site opens in the browser, out of reach of the screen's bridge. */
    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        new WebViewBuilder(home).show(ServedApplication.server().baseUrl() + "appAds/getAds");
        Activity web = PluginScreens.next(home);
        android.webkit.WebView view = (android.webkit.WebView) web.findViewById(R.id.webView);
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, ServedApplication.server().baseUrl() + "guide/hot"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://example.invalid/offer"));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.invalid/offer", browser.getDataString());
    }

    /** The customer-service route asks before calling, with the code's fallback number. */
    @Test
    public void customerServiceRouteAsksBeforeCalling() throws Exception {
        com.cydetec.sh.android.utils.SchemeUtils.route(home, android.net.Uri.parse(
                com.cydetec.sh.android.utils.SchemeUtils.SCHEME_CUSTOMER_SERVICE));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = PluginScreens.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("是否拨打电话：4000000000"));
        clickText(dialog.getWindow().getDecorView(), "取消");
        assertTrue(!dialog.isShowing());
    }

    /**
     * The start's version check brings the update prompt and, in the start's city, no campaign notice; the user
     * chooses the city that runs one and starts again: the notice shows its picture with no close button, stays on a back
     * press and nine taps of its back door, closes on the tenth; started once more, its picture opens its page.
     */
    @Test
    public void campaignNoticeShowsInItsCityAfterAStartAgain() throws Exception {
        StartDriver.until(20000, () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, notice());
        home.findViewById(R.id.ll_select_city).performClick();
        Activity cities = PluginScreens.next(home);
        android.view.View city = com.torneza.android.start.HostScreens.find(cities.findViewById(com.torneza.android.R.id.rv), "苏州");
        ((android.view.View) city.getParent()).findViewById(com.torneza.android.R.id.clickable_view).performClick();
        StartDriver.run(500);
        // started again
        Activity again = PluginScreens.home();
        StartDriver.until(20000, () -> notice() != null && log().contains("GET picture"));
        Dialog notice = notice();
        assertTrue(notice.isShowing());
        assertNotNull(((android.widget.ImageView) notice.findViewById(R.id.iv_combination_content)).getDrawable());
        assertEquals(android.view.View.GONE, notice.findViewById(R.id.iv_combination_finish).getVisibility());
        // kept for a start whose version check fails
        assertEquals("0", com.framework.component.module.homepage.util.CombinationDialogCacheUtil.load().getBjClose());
        notice.onBackPressed();
        android.view.View backDoor = notice.findViewById(R.id.view_backDoor);
        for (int i = 0; i < 9; i++) {
            backDoor.performClick();
        }
        assertTrue(notice.isShowing());
        backDoor.performClick();
        assertTrue(!notice.isShowing());

        Activity third = PluginScreens.home();
        StartDriver.until(20000, () -> notice() != notice);
        notice().findViewById(R.id.iv_combination_content).performClick();
        Activity page = PluginScreens.next(third, WebViewActivity.class);
        assertEquals(ServedApplication.server().baseUrl() + "campaign/suzhou",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** The campaign notice shown last, or null. */
    private static Dialog notice() {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            last = d instanceof com.framework.component.module.homepage.view.CombinationDialog ? d : last;
        }
        return last;
    }

    /** The city screen lists the stand-in's cities; picking one loads that city's home config. */
    @Test
    public void citySelectListsCitiesAndLoadsChosenCity() throws Exception {
        Activity cities = Robolectric.buildActivity(CitySelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CitySelectActivity.class)).setup().get();
        StartDriver.until(20000, () -> PluginScreens.texts(cities.findViewById(R.id.listview_citys)).containsAll(Arrays.asList("所有城市", "上海")));
        List<String> texts = PluginScreens.texts(cities.findViewById(R.id.listview_citys));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("所有城市", "上海")));
        int before = log().size();
        android.widget.ListView list = (android.widget.ListView) cities.findViewById(R.id.listview_citys);
        int last = list.getCount() - 1;
        list.performItemClick(list.getChildAt(last), last, list.getItemIdAtPosition(last));
        StartDriver.until(20000, () -> cities.isFinishing() && log().subList(before, log().size()).contains("GET api/v4/online/getHomeDataV2"));
        assertTrue(log().subList(before, log().size()).toString(), log().subList(before, log().size()).contains("GET api/v4/online/getHomeDataV2"));
        assertTrue(cities.isFinishing());
    }

    /** The test tools' network button lists the requests the framework sent; a row opens that request's detail; its quick sign-out signs the host out too. */
    @Test
    public void testToolsListRecordedRequests() throws Exception {
        PluginScreens.signIn();
        assertTrue(com.torneza.android.MyApplication.getInstance().isLogin());
        Activity tools = Robolectric.buildActivity(TestToolsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestToolsActivity.class)).setup().get();
        tools.findViewById(R.id.btn_test_tools_network).performClick();
        Activity net = PluginScreens.next(tools);
        assertEquals("NetWorkListActivity", net.getClass().getSimpleName());
        android.widget.ListView list = (android.widget.ListView) net.findViewById(R.id.list);
        assertTrue(list.getCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = PluginScreens.next(net);
        assertEquals("RequestDetailMessageActivity", detail.getClass().getSimpleName());
        assertTrue(StartDriver.visibleTexts(detail).toString(), String.join("|", StartDriver.visibleTexts(detail)).contains("127.0.0.1"));
        clickText(tools, "快速退出登录");
        assertTrue(tools.isFinishing());
        assertFalse(com.framework.component.util.LoginManager.getInstance().isLoggedIn());
        assertFalse(com.torneza.android.MyApplication.getInstance().isLogin());
    }

    /** The environment screen, from the test tools, keeps the current environment when it is picked again and says so. */
    @Test
    public void environmentScreenKeepsCurrentEnvironment() throws Exception {
        TestToolsActivity tools = Robolectric.buildActivity(TestToolsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestToolsActivity.class)).setup().get();
        tools.switchEnv(null);
        Activity config = PluginScreens.next(tools);
        assertEquals("ConfigActivity", config.getClass().getSimpleName());
        com.framework.component.config.ServiceConfig.DevModel current = com.framework.component.config.ServiceConfig.getDevModel();
        int id = current == com.framework.component.config.ServiceConfig.DevModel.Release ? R.id.tv_release
                : current == com.framework.component.config.ServiceConfig.DevModel.Org ? R.id.tv_org : R.id.tv_debug;
        String base = com.framework.component.config.ServiceConfig.getApiBaseUrl();
        config.findViewById(id).performClick();
        StartDriver.run(300);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("当前环境已经是："));
        assertTrue(config.isFinishing());
        assertEquals(base, com.framework.component.config.ServiceConfig.getApiBaseUrl());
    }
}
