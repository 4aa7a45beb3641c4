/*
 * Drives the plug-in's start, home, settings, calculator, web, feedback and route handling under
 * Robolectric against ServedApplication. Tests reach a screen by clicks, by routes built on
 * SchemeUtils.SCHEME_HOST, or by direct intents. They check the started screen or intent, the
 * visible texts StartDriver gathers, and what the served data recorded. Started activities are
 * taken from the Robolectric shadows of the application or of the calling activity, so each test
 * reads them in the order it triggered them. Asynchronous results are awaited with
 * StartDriver.until, and an @After method switches the status bar helper off after each test.
 */
package com.cydetec.sh.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.avos.avoscloud.feedback.Comment;
import com.avos.avoscloud.feedback.FeedbackThread;
import com.cydetec.sh.android.activity.AboutUsActivity;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.activity.HouseLoanCalculatorActivity;
import com.cydetec.sh.android.activity.NewHouseWebView;
import com.cydetec.sh.android.activity.SettingActivity;
import com.torneza.android.MyApplication;
import com.cydetec.sh.android.activity.SplashScreenActivity;
import com.cydetec.sh.android.activity.WelcomeActivity;
import com.cydetec.sh.android.service.UpdateService;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.cydetec.sh.android.utils.Utils;
import com.framework.component.config.ServiceConfig;
import com.torneza.android.account.UserFeedBackNewActivity;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static com.torneza.android.start.PluginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plug-in's start, home, settings, calculator, new-house page, feedback, routes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class PluginAppJobsTest {

    /**
     * JUnit runs this after every test, passed or failed, so the statusBar(true) the calculator
     * test sets never carries into the next one.
     */
    @After
    public void noStatusBar() {
        statusBar(false);
    }

    @Test
    public void theHostLoadsThePluginWhichOpensItsHomeWithTheCityFromTheStandIn() throws Exception {
        Activity home = home();
        assertEquals(HomeActivity.class, home.getClass());
        assertNotNull(AppApplication.getInstance());
        // The plug-in's BaseApplication must report the same package name as the application app()
        // returns.
        assertEquals(app().getPackageName(), BaseApplication.getApplication().getPackageName());
        // The visible texts are the failure message, so a failure prints what the screen did show.
        assertTrue(StartDriver.visibleTexts(home).toString(), StartDriver.visibleTexts(home).contains("上海"));
        assertTrue(asked("GET api/v4/online/getHomeDataV2") > 0);
        // the channel home: the stand-in's entries and recommended houses, tabs below the page
        assertTrue(StartDriver.visibleTexts(home).toString(), StartDriver.visibleTexts(home).contains("二手房"));
        // Each row is built by asking the adapter for its view with no recycled view, so every
        // data row is laid out even if the list has not drawn it. The texts of all rows are then
        // gathered into one list.
        android.widget.ListView list = home.findViewById(R.id.lv);
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        assertTrue(rows.toString(), rows.contains("Cedar Garden 3室2厅 南"));
        // getLocationInWindow fills index 1 with the tab's y position, which must be at or below
        // home_fl's bottom, so the tabs lie under the page.
        int[] tab = new int[2];
        home.findViewById(R.id.tab_self).getLocationInWindow(tab);
        assertTrue(tab[1] >= home.findViewById(R.id.home_fl).getBottom());
    }

    @Test
    public void thePluginSplashOpensTheWelcomePagesOnceThenHome() throws Exception {
        home();
        // The first splash must start WelcomeActivity and finish. A second splash then starts
        // HomeActivity directly, so the welcome pages appear only once.
        Activity splash = open(new Intent(app(), SplashScreenActivity.class));
        Activity welcome = open(startedScreen(splash));
        assertEquals(WelcomeActivity.class, welcome.getClass());
        assertTrue(splash.isFinishing());
        Activity again = open(new Intent(app(), SplashScreenActivity.class));
        assertEquals(HomeActivity.class.getName(), startedScreen(again).getComponent().getClassName());
    }

    /** Waits until a screen is started (the permission request the splash starts first names none), then takes its intent. */
    private static Intent startedScreen(Activity from) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued, so the condition can be checked over
        // and over. getNextStartedActivity then removes the intent it returns.
        StartDriver.until(20000, () -> shadowOf(from).peekNextStartedActivity() != null
                && shadowOf(from).peekNextStartedActivity().getComponent() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void theChatListRouteOpensHomeOnTheMessageTab() throws Exception {
        Activity home = home();
        // The chatlist route must start HomeActivity with the home page index set to 2. Because
        // the getIntExtra default is 0, a missing extra fails the check.
        SchemeUtils.route(home, Uri.parse(SchemeUtils.SCHEME_HOST + "/chatlist"));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra(SchemeUtils.TAG_SCHEME_HOMEPAGE_INDEX_KEY, 0));
    }

    @Test
    public void settingsOpenFromTheUserTabAndAboutShowsTheVersion() throws Exception {
        Activity home = home();
        click(home, R.id.tab_self);
        click(home, R.id.button_setting);
        Activity settings = next(home);
        assertEquals(SettingActivity.class, settings.getClass());
        click(settings, R.id.tv_about_us);
        Activity about = next(settings);
        assertEquals(AboutUsActivity.class, about.getClass());
        // The second visible text on the about screen, index 1, must begin with App version, so
        // the order of visibleTexts matters here.
        assertTrue(StartDriver.visibleTexts(about).toString(), StartDriver.visibleTexts(about).get(1).startsWith("App version"));
    }

    @Test
    public void signingOutInSettingsForgetsTheUserForTheNextStartToo() throws Exception {
        // The intent Factory.startActivity starts for HomeActivity is taken from the application's
        // shadow before sign-in and used later to build the home screen by hand.
        com.cydetec.i.Factory.startActivity(app(), new Intent(), "shhomelink", HomeActivity.class.getName(), -1);
        Intent start = shadowOf(app()).getNextStartedActivity();
        signIn();
        // the phone's push device is recorded for the user signed in
        String device = com.avos.avoscloud.AVInstallation.getCurrentInstallation().getInstallationId();
        // The installation id names this device in the served data, and pushDeviceUser must map it
        // to 1001 once the user's push binding arrives.
        StartDriver.until(20000, () -> "1001".equals(ServedApplication.server().data().pushDeviceUser(device)));
        assertEquals("1001", ServedApplication.server().data().pushDeviceUser(device));
        // An ActivityController keeps this HomeActivity, letting the test pause it while settings
        // are open and resume it after the next user signs in.
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, start).setup();
        click(home.get(), R.id.tab_message);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(home.get()).contains("An Ming"));
        assertTrue(MyApplication.getInstance().isLogin());
        home.pause();
        Activity settings = open(new Intent(app(), SettingActivity.class));
        // The logout requests are counted before the click so the wait and the assertion can
        // require exactly one new request.
        int ended = HostScreens.requests("POST user/account/logout").size();
        click(settings, R.id.ll_logout);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // the session ends and the device is no longer the user's
        StartDriver.until(20000, () -> ServedApplication.server().data().pushDeviceUser(device) == null
                && HostScreens.requests("POST user/account/logout").size() > ended);
        // Both conditions the wait required are asserted: the device has no user, and exactly one
        // logout request was added.
        assertNull(ServedApplication.server().data().pushDeviceUser(device));
        assertEquals(ended + 1, HostScreens.requests("POST user/account/logout").size());
        assertTrue(settings.isFinishing());
        // what the next start reads: no saved account
        assertNull(Utils.getLoginResultInfo());
        // the host is signed out with it
        assertFalse(MyApplication.getInstance().isLogin());
        // the next user back on the message tab sees none of the last user's threads
        signIn("13800000003", "demo-pass-3");
        // Signing in the second user must move the same device to 1003, so the device record
        // follows whoever signed in last.
        StartDriver.until(20000, () -> "1003".equals(ServedApplication.server().data().pushDeviceUser(device)));
        assertEquals("1003", ServedApplication.server().data().pushDeviceUser(device));
        // When resumed, the kept home must show the new user's empty message list with its reload
        // text, and none of the previous user's thread names.
        home.resume();
        // (the new user's list, loaded and empty, offers to load again)
        StartDriver.until(20000, () -> StartDriver.visibleTexts(home.get()).contains("重新加载"));
        assertFalse(StartDriver.visibleTexts(home.get()).toString(), StartDriver.visibleTexts(home.get()).contains("An Ming"));
        // and chats under their own id: the message the chat's cloud keeps is from 1003
        com.module.chat.activity.SingleChatActivity chat = route(home.get(), "/chat/A007", com.module.chat.activity.SingleChatActivity.class);
        // The message is typed into the first EditText inside input_view and sent by clicking the
        // send button by its text.
        android.view.View input = chat.findViewById(R.id.input_view);
        find(input, android.widget.EditText.class).setText("还能看房吗");
        clickText(input, "发送");
        // Matching a prefix of the message's JSON checks both sender and text while ignoring any
        // fields after them. The sender must be 1003, not the earlier user.
        String sent = "{\"sender\":\"1003\",\"text\":\"还能看房吗\"";
        StartDriver.until(20000, () -> ServedApplication.server().data().messages().toString().contains(sent));
        assertTrue(ServedApplication.server().data().messages().toString(), ServedApplication.server().data().messages().toString().contains(sent));
    }

    @Test
    public void anUpdateFoundInSettingsIsDownloadedFromTheStandIn() throws Exception {
        // the device's own downloader, which the update hands the package to
        PackageInfo downloader = new PackageInfo();
        // A package named like the platform's downloads provider is installed in the shadow
        // package manager. It is given an ApplicationInfo with the same package name.
        downloader.packageName = "com.android.providers.downloads";
        downloader.applicationInfo = new ApplicationInfo();
        downloader.applicationInfo.packageName = downloader.packageName;
        shadowOf(app().getPackageManager()).installPackage(downloader);
        home();
        Activity settings = open(new Intent(app(), SettingActivity.class));
        click(settings, R.id.tv_check_update);
        // The check is counted under both GET and POST, so the sum is positive whichever method
        // reached the server.
        assertTrue(asked("GET api/v4/online/app/checkAppVersion") + asked("POST api/v4/online/app/checkAppVersion") > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Stability fixes", ((TextView) dialog.findViewById(R.id.tv_version_message)).getText().toString());
        dialog.findViewById(R.id.lv_updata_sure).performClick();
        Intent service = shadowOf(app()).getNextStartedService();
        // Confirming the dialog starts services, and the loop skips any that is not UpdateService.
        // If none is found, service ends as null and the next line throws, failing the test.
        while (service != null && !UpdateService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app()).getNextStartedService();
        }
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // onStartCommand is driven directly with flags 0 and start id 1. It must leave exactly one
        // request in the shadow DownloadManager.
        UpdateService update = Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1).get();
        DownloadManager downloads = (DownloadManager) update.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The last enqueued request is read, and its URI must be the served base URL followed by
        // the package path.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1));
        assertEquals(ServedApplication.server().baseUrl() + "app/download/9.9.9.11.apk", request.getUri().toString());
    }

    @Test
    public void theLoanCalculatorRouteComputesTheMonthlyPayment() throws Exception {
        // The status bar helper is switched on only for this test, before belowStatusBar is
        // checked on the rate screen. The @After method switches it off again.
        statusBar(true);
        Activity home = home();
        SchemeUtils.route(home, Uri.parse(SchemeUtils.SCHEME_HOST + "/loanCalculator"));
        Activity calc = next(home);
        assertEquals(HouseLoanCalculatorActivity.class, calc.getClass());
        // Before any amount is typed, the payment shows 0.00.
        assertTrue(StartDriver.visibleTexts(calc).contains("0.00"));
        // The amount is taken in units of ten thousand, so 100 is the one million the expected
        // payment uses.
        type(calc, R.id.et_top_loan_sum_of_money, "100");
        // one million at the fund's 3.25% over 20 years, equal instalments
        double r = 0.0325 / 12, f = Math.pow(1 + r, 240);
        // Equal instalments: payment = P·r·f/(f−1), with r = 0.0325/12 ≈ 0.002708 per month and f
        // = (1+r)^240 ≈ 1.914. For P = 1,000,000 that is about 5,672 a month. %,.2f adds the
        // grouping separator and two decimals so the string matches the screen's text.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(calc).contains(String.format("%,.2f", 1000000 * r * f / (f - 1))));
        assertTrue(StartDriver.visibleTexts(calc).toString(), StartDriver.visibleTexts(calc).contains(String.format("%,.2f", 1000000 * r * f / (f - 1))));
        // its rate row opens the fund's rate screen, whose title sits below the status bar's tint
        click(calc, R.id.rl_3);
        // The first TextView under the rate screen's content view is taken as its title. It must
        // read as the fund's rate and lie below the status bar.
        Activity rate = next(calc);
        android.widget.TextView title = find(rate.findViewById(android.R.id.content), android.widget.TextView.class);
        assertEquals("公积金利率", title.getText().toString());
        assertTrue(belowStatusBar(title));
    }

    @Test
    public void aFractionalLoanAmountStaysAsTypedWhenTheLoanTypeChanges() throws Exception {
        Activity home = home();
        SchemeUtils.route(home, Uri.parse(SchemeUtils.SCHEME_HOST + "/loanCalculator"));
        Activity calc = next(home);
        // A fractional amount is typed before the loan type changes, and afterwards the field must
        // still read exactly 12.5.
        type(calc, R.id.et_top_loan_sum_of_money, "12.5");
        // the loan type row's picker, turned to the commercial loan and confirmed
        click(calc, R.id.rl_0);
        // The picker is the latest dialog. Value 1 of its NumberPicker must give the commercial
        // loan type once confirmed by the button's text.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, NumberPicker.class).setValue(1);
        clickText(picker, "确定");
        assertEquals("商业贷款", ((TextView) calc.findViewById(R.id.tv_loan_type)).getText().toString());
        assertEquals("12.5", ((TextView) calc.findViewById(R.id.et_top_loan_sum_of_money)).getText().toString());
    }

    @Test
    public void theNewHouseRouteLoadsTheCitysNewHousePage() throws Exception {
        Activity home = home();
        SchemeUtils.route(home, Uri.parse(SchemeUtils.SCHEME_HOST + "/app/xinfang"));
        Activity web = next(home);
        assertEquals(NewHouseWebView.class, web.getClass());
        android.webkit.WebView page = findWeb(web.getWindow().getDecorView());
        // The web screen must load exactly ServiceConfig.getFangUrl(), and that URL must contain
        // sh.
        assertEquals(ServiceConfig.getFangUrl(), shadowOf(page).getLastLoadedUrl());
        assertTrue(ServiceConfig.getFangUrl().contains("sh."));
    }

    /** The page links open a page of the app's own site in the web screen, another site's page in the browser. */
    @Test
    public void thePageLinksOpenAnotherSitesPageInTheBrowser() throws Exception {
        Activity home = home();
        // A URL under the served base URL counts as the app's own site. example.invalid uses the
        // reserved .invalid name, so it is always another site.
        String own = ServedApplication.server().baseUrl() + "guide/hot";
        // Both route names get the same two links, so openweb and openurl must behave alike.
        for (String link : new String[]{"/openweb", "/openurl"}) {
            SchemeUtils.route(home, Uri.parse(SchemeUtils.SCHEME_HOST + link + "?url=" + own));
            Intent web = shadowOf(app()).getNextStartedActivity();
            assertEquals(com.component.views.webview.WebViewActivity.class.getName(), web.getComponent().getClassName());
            // The web screen gets its URL inside the serializable WebViewBuilder extra named
            // builder, not as intent data.
            assertEquals(own, ((com.component.views.webview.WebViewBuilder) web.getSerializableExtra("builder")).getUrl());
            SchemeUtils.route(home, Uri.parse(SchemeUtils.SCHEME_HOST + link + "?url=http://example.invalid/offer"));
            Intent browser = shadowOf(app()).getNextStartedActivity();
            // link is the assertion message, naming the route that failed.
            assertEquals(link, Intent.ACTION_VIEW, browser.getAction());
            assertEquals("http://example.invalid/offer", browser.getDataString());
        }
    }

    @Test
    public void theFeedbackLinkOpensTheFeedbackThreadWhereASentMessageShows() throws Exception {
        home();
        // Opened through the cydetec scheme route via HostScreens, not SchemeUtils, and must land
        // on UserFeedBackNewActivity.
        Activity feedback = HostScreens.openRoute("cydetec://func/feedback");
        assertEquals(UserFeedBackNewActivity.class, feedback.getClass());
        type(feedback, R.id.avoscloud_feedback_input, "The map search is slow today");
        click(feedback, R.id.avoscloud_feedback_send);
        List<Comment> thread = FeedbackThread.getInstance().getCommentsList();
        // The sent text must be the last comment in FeedbackThread's list and also appear among
        // the screen's visible texts.
        assertEquals("The map search is slow today", thread.get(thread.size() - 1).getContent());
        assertTrue(StartDriver.visibleTexts(feedback).toString(), StartDriver.visibleTexts(feedback).contains("The map search is slow today"));
    }

    /**
     * Depth-first search from v. It returns v if it is a WebView, otherwise the first WebView
     * found among a ViewGroup's children in child order, or null if there is none.
     */
    private static android.webkit.WebView findWeb(android.view.View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.webkit.WebView w = findWeb(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void eachRouteOpensItsScreen() throws Exception {
        Activity home = home();
        // Each pair is a route path and the fully qualified class of the screen it must start, and
        // detail routes carry an id as their last segment. /map/rent and /map/secondhand both open
        // MapActivity.
        String[][] routes = {
                {"/app/home", "com.cydetec.sh.android.activity.HomeActivity"},
                {"/app/rent", "com.module.house.rent.list.TenementListActivity"},
                {"/zufang/detail/R00001", "com.module.house.rent.detail.RentDetailActivity"},
                {"/app/xuequ", "com.framework.component.module.house.school.activity.SchoolDistrictListActivity"},
                {"/app/chengjiao", "com.framework.component.module.trade.activity.HouseTradeListActivity"},
                {"/xiaoqu/xiaoqulist", "com.framework.component.module.community.activity.CommunityListActivity"},
                {"/app/xinfang", "com.cydetec.sh.android.activity.NewHouseWebView"},
                {"/app/demandhouse", "com.module.house.demand.DemandHouseActivity"},
                {"/ershoufang/detail/S00001", "com.framework.component.module.secondhand.detail.HouseDetailActivity"},
                {"/chengjiao/detail/D00001", "com.cydetec.sh.android.activity.HomeTradeDetailActivity"},
                {"/xiaoqu/detail/5011000000001", "com.module.house.community.CommunityDetailActivity"},
                {"/app/ershoufang", "com.framework.component.module.secondhand.list.SecondHandListActivity"},
                {"/map/rent", "com.framework.component.map.MapActivity"},
                {"/map/secondhand", "com.framework.component.map.MapActivity"},
                {"/myFollowSecondHouse", "com.framework.component.module.followed.activity.FollowedSecondHandActivity"},
                {"/myFollowProperty", "com.framework.component.module.followed.activity.FollowCommunityActivity"},
                {"/myFollowRentHouse", "com.framework.component.module.followed.activity.FollowTenementActivity"},
                {"/loanCalculator", "com.cydetec.sh.android.activity.HouseLoanCalculatorActivity"},
                {"/login", "com.cydetec.sh.android.activity.UserLoginActivity"},
                {"/userFeedback", "com.torneza.android.account.UserFeedBackNewActivity"},
        };
        for (String[] r : routes) {
            SchemeUtils.route(home, Uri.parse(SchemeUtils.SCHEME_HOST + r[0]));
            // r[0] is the failure message, so a mismatch names the route. Every route is sent from
            // the same home activity, and started() must equal the class name string to pass.
            assertEquals(r[0], r[1], started());
        }
    }
}
