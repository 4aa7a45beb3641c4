/*
 * Starts the app through its splash screen and waits for the synced init data, so that routes can
 * turn its constants into page URLs. Each test opens a web-page activity and polls the last URL
 * its WebView loaded, read through Robolectric's shadow, until it equals the served server's base
 * URL plus the expected path. The agent page is reached the way the IM plug-in asks for it,
 * through its router activity, which starts the page.
 */
package com.torneza.android.common.data.initdata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.cydetec.plugin.lianjiaim.IMPluginRouterActivity;
import com.cydetec.plugin.lianjiaim.IMPluginUtil;
import com.torneza.android.SplashScreenActivity;
import com.torneza.android.policyandcommission.PolicyCommissionWebViewActivity;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pages that the init data's constants name (constv2, mall_const): the commission and policy
 * pages, the points mall and an agent's page load from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class InitDataPagesJobsTest {

    @Before
    public void started() throws Exception {
        // setup takes the splash screen through create, start and resume, which begins the start's
        // init data sync.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // A non-empty mall URL marks the sync as done; without this wait the pages would open
        // before their URLs are known.
        StartDriver.until(20000, () -> !ConstHelper.getInstance().getMallIndexUrl().isEmpty());
    }

    @Test
    public void commissionAndPolicyLinksLoadTheirPages() throws Exception {
        // Each pair holds a route and the path that its page should load from the server.
        String[][] links = {{"cydetec://yongjin/main", "other/kanjia"}, {"cydetec://baodan/main", "other/baodan"}};
        for (String[] link : links) {
            PolicyCommissionWebViewActivity page = HostScreens.open(link[0], PolicyCommissionWebViewActivity.class, 300);
            // The expected URL is built from the served server's base URL, so it follows wherever
            // that server listens.
            String url = ServedApplication.server().baseUrl() + link[1];
            StartDriver.until(20000, () -> url.equals(loaded(page)));
            assertEquals(url, loaded(page));
        }
    }

    @Test
    public void theMallLinkLoadsTheMall() throws Exception {
        JsBridgeWebViewActivity mall = HostScreens.open("cydetec://marketing/store", JsBridgeWebViewActivity.class, 300);
        String url = ServedApplication.server().baseUrl() + "marketing/shop";
        StartDriver.until(20000, () -> url.equals(loaded(mall)));
        assertEquals(url, loaded(mall));
    }

    /** The IM plug-in asks the host for an agent's page: the page of the agent it names. */
    @Test
    public void theImAgentEntryLoadsTheAgentsPage() throws Exception {
        Bundle data = new Bundle();
        data.putString("userId", "A001");
        // ID names the router's target screen and DATA carries the agent's userId for it.
        Intent fromIm = new Intent(RuntimeEnvironment.getApplication(), IMPluginRouterActivity.class)
                .putExtra(IMPluginUtil.ID, IMPluginRouterActivity.AGENT_DETAIL_WEBVIEW_ACTIVITY)
                .putExtra(IMPluginUtil.DATA, data);
        Robolectric.buildActivity(IMPluginRouterActivity.class, fromIm).setup();
        // The router starts the agent page from the application, so the started intent is read
        // from the application's shadow.
        AgentDetailWebViewActivity agent = HostScreens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String url = ServedApplication.server().baseUrl() + "agent?id=A001";
        StartDriver.until(20000, () -> url.equals(loaded(agent)));
        assertEquals(url, loaded(agent));
    }

    private static String loaded(Activity page) {
        // The first WebView in the page's window is taken as the page's content.
        return shadowOf(PluginScreens.find(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }
}
