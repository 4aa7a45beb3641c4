/*
 * Opens the agent page through the activity's static open method from the host and checks that the
 * given address is loaded into the screen's web view. An empty address must start no screen at
 * all.
 */
package com.torneza.android.webview.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.HostScreens;

import com.torneza.android.start.PluginScreens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The agent page: the agent's web page in the host's bridge web view; no page without an address. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class AgentDetailPageJobsTest {

    @Test
    public void theAgentsPageLoadsInTheBridgeWebView() throws Exception {
        PluginScreens.home();
        HostScreens.Host host = HostScreens.host();
        String page = ServedApplication.server().baseUrl() + "agent/A001";
        // The page address is built on the served test server's base URL, so the last loaded URL
        // can be compared exactly.
        AgentDetailWebViewActivity.open(host, page);
        AgentDetailWebViewActivity agent = HostScreens.open(HostScreens.next(host));
        WebView web = webView(agent.getWindow().getDecorView());
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // With an empty address, open starts nothing, so the host has no next started intent.
        AgentDetailWebViewActivity.open(host, "");
        assertNull(HostScreens.next(host));
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
