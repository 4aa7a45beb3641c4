package push;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeActivity;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.net.api.LJApi;
import com.framework.net.bean.MyBaseResponseBean;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydetec.sh.android.activity.SettingActivity;
import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.module.push.activity.PushSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import push.activity.PushMsgDetailListActivity;
import push.activity.TransactionWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push thread of the conversation list opens its message list; the push settings screen; the transaction page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class PushMessageJobsTest {

    /** The message tab holds the threads of what the user follows and saved; the followed house's thread lists it on sale; a search saved from the list names its thread's entry. */
    @Test
    public void followedHouseAndSavedSearchThreadsListTheirHouses() throws Exception {
        HomeActivity first = PluginScreens.home(true);
        LJApi.getInstance().followSecondHand("S00002", new IHttpResult<MyBaseResponseBean>() {
            @Override
            public void onSuccess(MyBaseResponseBean bean) {
            }

            @Override
            public void onFailed(HttpCode code) {
            }
        });
        SecondHandListActivity search = PluginScreens.route(first, "/app/ershoufang?keyword=Jade", SecondHandListActivity.class);
        search.findViewById(R.id.image_subscribe).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_only_save).performClick();
        StartDriver.until(8000, () -> ServedApplication.server().data().savedSearches("1001").size() > 0 && ServedApplication.server().data().isFollowed("1001", "house", "S00002"));
        // the app started again loads the message tab anew
        HomeActivity home = PluginScreens.home(false);
        home.findViewById(R.id.tab_message).performClick();
        // the user's threads, among the conversations by time: a followed house and a saved search, no followed community
        StartDriver.until(20000, () -> scrollTab(home, null).containsAll(java.util.Arrays.asList("关注二手房源动态", "订阅搜索条件")));
        java.util.Set<String> threads = scrollTab(home, null);
        assertTrue(threads.toString(), threads.containsAll(java.util.Arrays.asList("关注二手房源动态", "订阅搜索条件")) && !threads.contains("关注小区动态"));
        assertEquals("1", unread(home, "订阅搜索条件").getText().toString());
        PluginScreens.clickText(home, "订阅搜索条件");
        PushMsgDetailListActivity searches = PluginScreens.next(home, PushMsgDetailListActivity.class);
        StartDriver.until(8000, () -> searches.findViewById(R.id.text_filter) != null);
        assertEquals("Jade", ((TextView) searches.findViewById(R.id.text_filter)).getText().toString());
        String shown = String.valueOf(StartDriver.visibleTexts(searches));
        // each home of the search, one under another
        assertTrue(shown, shown.contains("Jade Park 4室2厅 南") && shown.contains("Jade Park 2室1厅 南北") && !shown.contains("Cedar Garden"));
        int[] upper = new int[2], lower = new int[2];
        com.torneza.android.start.HostScreens.find(searches.getWindow().getDecorView(), "Jade Park 4室2厅 南").getLocationInWindow(upper);
        com.torneza.android.start.HostScreens.find(searches.getWindow().getDecorView(), "Jade Park 2室1厅 南北").getLocationInWindow(lower);
        assertTrue(upper[0] + "," + upper[1] + " " + lower[0] + "," + lower[1], upper[0] == lower[0] && lower[1] > upper[1]);
        // tapping its house reads the search thread alone: started again, it shows no unread, the house thread its one
        PluginScreens.clickText(searches, "Jade Park 4室2厅 南");
        StartDriver.until(8000, () -> PluginScreens.asked("GET api/v4/online/webchat/api/webchatV2/recordClickTime") > 0);
        HomeActivity again = PluginScreens.home(false);
        again.findViewById(R.id.tab_message).performClick();
        StartDriver.until(20000, () -> scrollTab(again, null).contains("订阅搜索条件"));
        assertEquals(android.view.View.GONE, unread(again, "订阅搜索条件").getVisibility());
        assertEquals("1", unread(again, "关注二手房源动态").getText().toString());

        PluginScreens.clickText(again, "关注二手房源动态");
        PushMsgDetailListActivity list = PluginScreens.next(again, PushMsgDetailListActivity.class);
        shown = String.valueOf(StartDriver.visibleTexts(list));
        assertTrue(shown, shown.contains("Crescent Residence 2室1厅") && !shown.contains("已停售"));

        // a search saved after the read reaches the user then: started again, the read search thread shows it unread
        SecondHandListActivity cedar = PluginScreens.route(list, "/app/ershoufang?keyword=Cedar", SecondHandListActivity.class);
        cedar.findViewById(R.id.image_subscribe).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_only_save).performClick();
        StartDriver.until(8000, () -> ServedApplication.server().data().savedSearches("1001").size() > 1);
        HomeActivity later = PluginScreens.home(false);
        later.findViewById(R.id.tab_message).performClick();
        StartDriver.until(20000, () -> scrollTab(later, null).contains("订阅搜索条件"));
        TextView dot = unread(later, "订阅搜索条件");
        assertTrue(dot.getText() + "", dot.getVisibility() == android.view.View.VISIBLE && "1".equals(dot.getText().toString()));
    }

    /** A house push's link opens with the user's sign-in handed to its script when it is a page of the app's own site; another site's opens in the browser. */
    @Test
    public void aPushLinkGetsTheUsersSignInOnTheAppsOwnSiteAlone() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        String own = ServedApplication.server().baseUrl() + "guide/hot";
        for (String url : new String[]{own, "http://example.invalid/news"}) {
            Intent push = new Intent("com.shhomelink.component.ACTION_FORWARD_BROADCAST");
            push.putExtra("forward_type", "push");
            push.putExtra("is_forward_from_host", true);
            push.putExtra("com.avos.avoscloud.Data", "{\"type\":\"house\",\"alert\":\"Price cut\",\"actionUrl\":\"" + url + "\"}");
            home.sendBroadcast(push);
            StartDriver.until(20000, () -> shadowOf(home.getApplication()).peekNextStartedActivity() != null);
            PushMsgDetailListActivity list = PluginScreens.next(PluginScreens.open(shadowOf(home.getApplication()).getNextStartedActivity()), PushMsgDetailListActivity.class);
            Intent page = shadowOf(list).getNextStartedActivity();
            if (url.equals(own)) {
                String script = ((com.component.views.webview.WebViewBuilder) page.getSerializableExtra("builder")).getJsCodeOnPageFinished();
                assertTrue(script, script.contains(com.framework.component.util.LoginManager.getInstance().getLoginInfo().access_token));
            } else {
                assertEquals(Intent.ACTION_VIEW, page.getAction());
                assertEquals(url, page.getDataString());
            }
        }
    }

    /** The unread count of the message tab's thread with this title (scrolled to). */
    private static TextView unread(HomeActivity home, String title) {
        scrollTab(home, title);
        android.view.View row = com.torneza.android.start.HostScreens.find(home.getWindow().getDecorView(), title);
        while (!(row instanceof com.module.chat.view.item.PushMessageItem)) {
            row = (android.view.View) row.getParent();
        }
        return (TextView) row.findViewById(R.id.dot_view);
    }

    /** Scrolls the message tab from its top, as a user does, until a row shows this text (null: to its end); the texts seen on the way. */
    private static java.util.Set<String> scrollTab(HomeActivity home, String until) {
        android.support.v7.widget.RecyclerView rows = ((com.framework.component.ui.pullrefresh.PullRecyclerView) home.findViewById(R.id.pull_recycler_view)).getRecyclerView();
        java.util.Set<String> seen = new java.util.TreeSet<>();
        for (int i = 0; i < rows.getAdapter().getItemCount() && (until == null || !seen.contains(until)); i++) {
            rows.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            seen.addAll(StartDriver.visibleTexts(home));
        }
        return seen;
    }

    @Test
    public void pushSettingsShowWhetherNotificationsMayShow() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        home.findViewById(R.id.tab_self).performClick();
        StartDriver.run(800);
        home.findViewById(R.id.button_setting).performClick();
        SettingActivity settings = PluginScreens.next(home, SettingActivity.class);
        settings.findViewById(R.id.tv_push_setting).performClick();
        PushSettingActivity push = PluginScreens.next(settings, PushSettingActivity.class);
        assertTrue(String.valueOf(StartDriver.visibleTexts(push)), String.valueOf(StartDriver.visibleTexts(push)).contains("已开启"));

        // with the app's notifications blocked the screen offers to turn them on
        AppOpsManager ops = (AppOpsManager) push.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OP_POST_NOTIFICATION, push.getApplicationInfo().uid, push.getPackageName(), AppOpsManager.MODE_IGNORED);
        PushSettingActivity blocked = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        assertTrue(String.valueOf(StartDriver.visibleTexts(blocked)), String.valueOf(StartDriver.visibleTexts(blocked)).contains("去开启"));
    }

    /** The transaction page, started with its link as the manifest entry is, loads it; a failed load shows the no-network view. */
    @Test
    public void transactionPageLoadsItsLinkAndShowsNoNetworkOnError() throws Exception {
        PluginScreens.home(false);
        String url = ServedApplication.server().baseUrl() + "tdNotify/notification/list";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionWebActivity.class).putExtra("url", url);
        TransactionWebActivity page = Robolectric.buildActivity(TransactionWebActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", url);
        assertTrue(page.findViewById(R.id.ll_no_net).isShown());
        assertFalse(web.isShown());
    }
}
