/*
 * Checks how links are routed: open() hands a link to CydeTecSchemeForwardActivity and returns
 * whatever activity it started, opened() also checks the target class and that the manifest
 * declares it, data() reads the "intentData" bundle, and show() builds the target screen and
 * returns the request-log entries it added. Each test runs links through these helpers, and some
 * then build the screen or sign in. Before every test, the plug-in home runs and must leave city
 * 310000 stored. Links that show a dialog instead of a screen return null from open() and are
 * checked through ShadowDialog.
 */
package com.torneza.util;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.torneza.android.CydeTecSchemeForwardActivity;
import com.torneza.android.host.activity.sellhouse.SellHouseWithAgentActivity;
import com.torneza.android.newim.activity.SearchSubscriptionMessageListActivity;
import com.torneza.android.rentalhouse.activity.CommunityRentHouseListActivity;
import com.torneza.android.secondhouse.activity.RecommendCommunityListActivity;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.webview.FullScreenWebViewActivity;
import com.torneza.android.policyandcommission.PolicyCommissionWebViewActivity;
import com.torneza.android.MainActivity;
import com.torneza.android.R;
import com.torneza.android.account.MyFollowSecondHouseListActivity;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.physicalstore.activity.StoreListActivity;
import com.torneza.android.datachannel.SecondHandHouseMarketActivity;
import com.torneza.android.newim.activity.SecondHouseMsgListActivity;
import com.torneza.android.qaIndex.QaIndexActivity;
import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.rentalhouse.activity.RentHouseListActivity;
import com.torneza.android.schoolhouse.activity.SchoolHouseIndexActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.android.MyApplication;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.dialog.CallDialog;
import com.cydetec.plugin.lianjiaim.IMPluginUtil;
import com.cydetec.plugin.lianjiaim.ui.IMRouterActivity;
import com.torneza.android.newhouse.NewHouseDetailActivity;
import com.torneza.android.newhouse.NewHouseFollowListActivity;
import com.torneza.android.newhouse.NewHouseTopicListActivity;
import com.torneza.android.start.HostScreens;
import newhouse.android.NewHouseMainActivity;
import newhouse.android.NewhouseMessageListActivity;
import com.torneza.dialog.CallServiceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * cydetec:// links as a deep link hands them in (CydeTecSchemeForwardActivity, then UrlSchemeUtils),
 * for a user whose city the plug-in home has handed to the host: each opens its declared screen with
 * the link's parameters, the screen comes up and asks the stand-in, a gated link asks for sign-in
 * first, and the phone links ask in a dialog before dialling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class UrlSchemeRoutesTest {

    /** A new user's start: the plug-in home opens with its default city and hands the host its city. */
    @Before
    public void cityChosenOnThePluginHome() throws Exception {
        // Fails before any route is tried if the home did not store city 310000, the city the
        // market and community links below also carry.
        PluginScreens.home();
        assertEquals("310000", MyApplication.getInstance().sharedPreferencesFactory.getCityInfo().cityId);
    }

    /**
     * setup() runs the forward activity's whole lifecycle, so routing has finished before the
     * queue is read; null comes back when the link started nothing, such as phone links that show
     * a dialog or an unknown route.
     */
    private static Intent open(String url) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        link.setClass(RuntimeEnvironment.getApplication(), CydeTecSchemeForwardActivity.class);
        Robolectric.buildActivity(CydeTecSchemeForwardActivity.class, link).setup();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * resolveActivity with flags 0 returns null when no declared activity matches, so a route to a
     * screen missing from the manifest fails here rather than only on a device.
     */
    private static Intent opened(String url, Class<?> screen) {
        Intent next = open(url);
        assertNotNull(url + " opened nothing", next);
        assertEquals(url, screen.getName(), next.getComponent().getClassName());
        assertNotNull(url + ": screen not declared",
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0));
        return next;
    }

    /**
     * An absent bundle becomes an empty one, so callers can read keys without null checks; a
     * missing key then reads as null.
     */
    private static Bundle data(Intent intent) {
        Bundle data = intent.getBundleExtra("intentData");
        return data == null ? new Bundle() : data;
    }

    /** Builds the screen the intent names and returns the stand-in paths it asked for. */
    @SuppressWarnings("unchecked")
    private static List<String> show(Intent intent) throws Exception {
        // Only entries added after this snapshot are returned: a log of 12 entries that grows to
        // 15 while the screen runs yields the last 3.
        int before = ServedApplication.server().requestLog().size();
        // The screen class comes from the intent's component name; this cast is what the unchecked
        // warning is suppressed for.
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        // Lets the screen's pending work run through StartDriver before the log is read, so its
        // first requests are in it.
        StartDriver.run(800);
        List<String> log = ServedApplication.server().requestLog();
        return log.subList(before, log.size());
    }

    @Test
    public void detailLinksOpenTheHouseAskedFor() throws Exception {
        Intent sell = opened("cydetec://ershou/detail?houseCode=H100", SecondHandHouseDetailActivity.class);
        assertEquals("H100", data(sell).getString("id"));
        assertTrue(show(sell).contains("GET house/ershoufang/detailpart1"));
        // The rent and traded links use a lowercase housecode parameter, yet both arrive under the
        // same "id" key as the sale link's houseCode.
        assertEquals("R7", data(opened("cydetec://renthouse/detail?housecode=R7", RentHouseDetailActivity.class)).getString("id"));
        assertEquals("T3", data(opened("cydetec://tradehistory/detail?housecode=T3", TradedHouseDetailActivity.class)).getString("id"));
        // The market link renames its parameters: city_id becomes cityId, region becomes type and
        // suggest_id becomes id; query is not checked.
        Bundle market = data(opened("cydetec://fangjia/main?query=abc&region=district&city_id=310000&suggest_id=9",
                SecondHandHouseMarketActivity.class));
        assertEquals("310000", market.getString("cityId"));
        assertEquals("district", market.getString("type"));
        assertEquals("9", market.getString("id"));
    }

    @Test
    public void channelLinksOpenTheirListsForTheCurrentCity() throws Exception {
        assertTrue(show(opened("cydetec://rentalhouse/list", RentHouseListActivity.class)).contains("GET house/zufang/searchV2"));
        assertTrue(show(opened("cydetec://func/physical_store", StoreListActivity.class)).contains("GET house/ershoufang/storesearch"));
        assertTrue(show(opened("cydetec://im/fangyuandongtai", SecondHouseMsgListActivity.class)).contains("GET user/message/list"));
        assertTrue(show(opened("cydetec://school/home", SchoolHouseIndexActivity.class)).contains("GET xuequfang/home/index"));
        // This list is only checked for routing; its screen is not built.
        opened("cydetec://ershou/list", SecondHandHouseListActivity.class);
        // The default of -1 tells a missing KEY_TAB apart from tab 0, the value the zhinan row in
        // the table below expects.
        assertEquals(1, data(opened("cydetec://content/wenda", QaIndexActivity.class)).getInt(QaIndexActivity.KEY_TAB, -1));
    }

    @Test
    public void webLinksLoadTheirPageAndGatedLinksAskForSignIn() throws Exception {
        Intent web = opened("cydetec://web/common?url=http://example.invalid/page", JsBridgeWebViewActivity.class);
        Activity page = Robolectric.buildActivity(JsBridgeWebViewActivity.class, web).setup().get();
        WebView view = (WebView) page.findViewById(R.id.webView);
        assertEquals("http://example.invalid/page", shadowOf(view).getLastLoadedUrl());
        // A plain http link with no cydetec scheme also goes to JsBridgeWebViewActivity, with the
        // whole link as its url.
        assertEquals("http://example.invalid/plain", data(opened("http://example.invalid/plain", JsBridgeWebViewActivity.class)).getString("url"));

        // A gated route opens the login screen instead, carrying the target screen's class name
        // under activityName.
        Bundle login = data(opened("cydetec://myprofile/myfollowedsecondhouse", UserLoginActivity.class));
        assertEquals(MyFollowSecondHouseListActivity.class.getName(), login.getString("activityName"));
    }

    /** The full-screen page hands a loaded page the user's data (token, phone, device) when it is the app's own, not another site's. */
    @Test
    public void theFullScreenPageHandsTheUsersDataToTheAppsOwnPagesAlone() throws Exception {
        // the network names its type, as a phone's does (the page hands it on)
        org.robolectric.util.ReflectionHelpers.setField(((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo(), "mTypeName", "MOBILE");
        String own = ServedApplication.server().baseUrl() + "campaign/suzhou";
        // The same flow runs for an own URL and a foreign one; the expected result of each pass is
        // url.equals(own).
        for (String url : new String[]{own, "http://example.invalid/campaign"}) {
            Intent web = opened("cydetec://web/campaign?is_fullscreen=1&url=" + url, FullScreenWebViewActivity.class);
            WebView view = (WebView) Robolectric.buildActivity(FullScreenWebViewActivity.class, web).setup().get().findViewById(R.id.h5_webview);
            // The test calls the client's onPageFinished itself, because the page is never really
            // loaded here; that callback is where the data would be injected.
            shadowOf(view).getWebViewClient().onPageFinished(view, url);
            // Passes only when a javascript:globalInfo( call was loaded for the own page and none
            // for the foreign one.
            assertEquals(url, url.equals(own), shadowOf(view).getLastLoadedUrl().startsWith("javascript:globalInfo("));
        }
    }

    @Test
    public void aWebLinkThatNeedsSignInOpensItsPageOnceSignedIn() throws Exception {
        UserLoginActivity login = HostScreens.open("cydetec://web/main?login=true&url=http://example.invalid/mine",
                UserLoginActivity.class, 1000);
        HostScreens.passwordLogin(login, "13800000001", "demo-pass-1");
        // Waits up to 20000 for the password sign-in to mark the user signed in before asking what
        // the login screen started next.
        StartDriver.until(20000, () -> MyApplication.getInstance().isLogin());
        Intent web = HostScreens.next(login);
        // Once signed in, the login screen itself starts the web page the link asked for, with the
        // link's url kept.
        assertEquals(JsBridgeWebViewActivity.class.getName(), web.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(JsBridgeWebViewActivity.class, web).setup().get();
        assertEquals("http://example.invalid/mine", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void phoneLinksAskBeforeDiallingAndUnknownLinksOpenNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // The phone link starts no activity at first; it only shows the dialog read below.
        assertNull(open("cydetec://phonenum/customerservices?telephone=4001234567"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the confirm button starts ACTION_DIAL, with a tel: URI built from the link's
        // telephone parameter.
        dialog.findViewById(R.id.tv_right).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getData().toString());

        assertNull(open("cydetec://func/callservice"));
        Dialog service = ShadowDialog.getLatestDialog();
        assertTrue(service instanceof CallServiceDialog);
        // the hotline and its hours of the user centre's service row
        assertEquals("呼叫 4000000000", ((android.widget.TextView) service.findViewById(R.id.tv_call_take_photo)).getText().toString());
        assertEquals("9:00-18:00", ((android.widget.TextView) service.findViewById(R.id.tv_call_time)).getText().toString());
        // Cancelling closes the dialog, and the empty activity queue shows that nothing was
        // dialled.
        service.findViewById(R.id.tv_call_cancel).performClick();
        assertFalse(service.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // An unknown route neither shows a screen nor queues anything.
        assertNull(open("cydetec://no/such/route"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pluginScreensOpenByNameWithTheirBundleAndNewHouseLinksOpenTheNewHousePlugin() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle arguments = new Bundle();
        arguments.putString("id", "R1");
        // The screen is named by its class name string, and the given bundle arrives as
        // intentData.
        PluginHelper.launchNewhouseActivityWithBundle(from, "newhouse.android.MySeeRecordAllActivity", arguments);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("newhouse.android.MySeeRecordAllActivity", next.getComponent().getClassName());
        assertEquals("R1", data(next).getString("id"));

        // the new-house plug-in's screens (stand-ins) show the project or topic they were handed
        assertTrue(shown(opened("cydetec://newhouse/detail?project_name=N002", NewHouseDetailActivity.class)).contains("intentData.id: N002"));
        assertTrue(shown(opened("cydetec://newhouse/topic?topic_id=T7", NewHouseTopicListActivity.class)).contains("intentData.id: T7"));
        opened("cydetec://newhouse/list", NewHouseMainActivity.class);
        opened("cydetec://im/xinfangdongtai", NewhouseMessageListActivity.class);
        // a detail link without its project opens nothing; the followed projects wait behind the login
        assertNull(open("cydetec://newhouse/detail"));
        Intent login = opened("cydetec://newhouse/myfollowed", UserLoginActivity.class);
        assertEquals(NewHouseFollowListActivity.class.getName(), data(login).getString("activityName"));
    }

    /**
     * Opens the intent's screen through HostScreens and returns the texts it shows.
     */
    private static List<String> shown(Intent intent) throws Exception {
        return StartDriver.visibleTexts(HostScreens.open(intent));
    }

    @Test
    public void moreLinksOpenTheirScreensWithTheLinksValues() throws Exception {
        String page = "http://example.invalid/p";
        // link, screen, intent key, its value, a request the screen makes (or null)
        Object[][] table = {
                {"cydetec://baodan/main", PolicyCommissionWebViewActivity.class, "policy_commission_from", 0, null},
                {"cydetec://content/zhinan", QaIndexActivity.class, QaIndexActivity.KEY_TAB, 0, null},
                {"cydetec://myprofile/main", MainActivity.class, "id", "cydetec://myprofile/main", "GET user/profile/GetUserCenterInfo"},
                {"cydetec://ershoufang/home", MainActivity.class, null, null, "GET content/home/feedlist"},
                {"cydetec://web/main?url=" + page, JsBridgeWebViewActivity.class, "url", page, null},
                {"cydetec://web/campaign?is_fullscreen=1&url=" + page, FullScreenWebViewActivity.class, "url", page, null},
                {"cydetec://jingjiren/main?url=" + page, JsBridgeWebViewActivity.class, "url", page, null},
                {"cydetec://func/find_oversea?url=" + page, JsBridgeWebViewActivity.class, "url", page, null},
                {"cydetec://marketing/store", JsBridgeWebViewActivity.class, "url", ConstHelper.getInstance().getMallIndexUrl(), null},
                {"cydetec://page/community/recommend/list/nearby?cityid=310000&communityid=C9&title=Near",
                        RecommendCommunityListActivity.class, "communityId", "C9", null},
                {"cydetec://rentalhouse/community?community_id=C8&city_id=310000&title=Rent", CommunityRentHouseListActivity.class,
                        "communityId", "C8", "GET house/zufang/searchV2"},
                {"cydetec://im/search_condition", SearchSubscriptionMessageListActivity.class, null, null, "GET user/message/searchcondition"},
                {"cydetec://jingjiren/sellhouse?agent_ucid=A7&agent_name=Li", UserLoginActivity.class,
                        "activityName", SellHouseWithAgentActivity.class.getName(), null},
        };
        // Each row holds a link, its screen, an intent key, that key's value and a request path; a
        // null key skips the value check and a null path skips the request check, but show() runs
        // for every row, so every screen must at least build.
        for (Object[] row : table) {
            String url = (String) row[0];
            Intent next = opened(url, (Class<?>) row[1]);
            if (row[2] != null) {
                // get returns an Object and assertEquals compares with equals, so the int 0 in a
                // row, boxed as Integer, matches only an Integer 0 stored in the bundle.
                assertEquals(url, row[3], data(next).get((String) row[2]));
            }
            List<String> asked = show(next);
            if (row[4] != null) {
                // The message prints the link and every request its screen made.
                assertTrue(url + " " + asked, asked.contains(row[4]));
            }
        }
    }

    @Test
    public void callMessageAndAgentLinksHandTheirNumberOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // clienttel shows a CallDialog rather than a screen; its confirm button dials the number
        // checked below.
        assertNull(open("cydetec://clienttel/main"));
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call instanceof CallDialog);
        call.findViewById(R.id.tv_right).performClick();
        assertEquals("tel:10100000", shadowOf(app).getNextStartedActivity().getData().toString());

        // The message is encoded so its spaces survive in the query; the route turns it into
        // ACTION_SENDTO with an smsto: URI and an sms_body extra.
        Intent sms = open("cydetec://func/sendmessage?telephone=13800000009&message=" + Uri.encode("Call me back"));
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000009", sms.getData().toString());
        assertEquals("Call me back", sms.getStringExtra("sms_body"));

        // With both phone and mobile_phone given, the dialog lists two numbers in that order, so
        // clicking position 1 dials the mobile number.
        assertNull(open("cydetec://jingjiren/contact?agent_id=A1&phone=4001230000&mobile_phone=13900000002"));
        android.widget.ListView numbers = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, numbers.getCount());
        numbers.performItemClick(numbers.getChildAt(1), 1, 1);
        assertEquals("tel:13900000002", shadowOf(app).getNextStartedActivity().getData().toString());

        // the team's chat: a signed-out user signs in first, the chat waiting behind the login
        Intent login = opened("cydetec://im/lianjiabangbang", UserLoginActivity.class);
        // The gated chat route carries the chat intent under activityIntent, for the login screen
        // to start after sign-in.
        Intent chat = login.getParcelableExtra("activityIntent");
        assertEquals("SN_LJBB", chat.getBundleExtra(IMPluginUtil.DATA).getString(IMPluginUtil.USER_ID));
        // signed in, the IM plug-in (a stand-in) opens the chat with the team
        PluginScreens.signIn();
        // Signed in, the same link skips the login and opens IMRouterActivity directly.
        List<String> im = shown(opened("cydetec://im/lianjiabangbang", IMRouterActivity.class));
        assertTrue(im.toString(), im.contains("id: ChatDetailActivity") && im.contains("data.userId: SN_LJBB"));
    }
}
