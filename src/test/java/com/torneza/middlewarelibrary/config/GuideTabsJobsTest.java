/*
 * Tests check that the city config fetched at start decides which guide page the Q&A screen's
 * current tab loads. One test starts the splash after the plug-in home has set Shanghai, and waits
 * until ConstHelper reports the guide url. The other starts with no city, picks one from the city
 * list and checks that the tab follows it. Both open the Q&A route, find the current tab's
 * fragment by its tag, and read the url its WebView loaded last. The first also fetches that page
 * over HTTP to check that the server returns it as HTML.
 */
package com.torneza.middlewarelibrary.config;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;

import com.torneza.android.R;
import com.torneza.android.SplashScreenActivity;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.homepage.view.activity.SelectCityActivity;
import com.torneza.android.qaIndex.QaIndexActivity;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.webview.fragment.NewJsBridgeWebViewFragment;
import com.torneza.middlewarelibrary.initdata.MidInitDataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * At the start the init data brings the cities' config from the server; the chosen city's
 * guide tabs name the web pages the Q&A screen's tabs load, which the stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class GuideTabsJobsTest {

    @Test
    public void theStartsCityConfigGivesTheQaTabItsPage() throws Exception {
        // a returning user: the first start's plug-in home gave the host its city (Shanghai), then the app starts again
        PluginScreens.home();
        // Starting the splash begins the init-data sync, whose result is polled for below.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // "sh" is the code of the city the plug-in home set; the url is built from the server's
        // base url.
        String page = ServedApplication.server().baseUrl() + "guide/wenda?city=sh";
        // getGuideUrl(1) is the slot the Q&A tab's page must match; polling goes on until it
        // equals the expected page, with 8000 as the limit.
        StartDriver.until(8000, () -> page.equals(ConstHelper.getInstance().getGuideUrl(1)));

        QaIndexActivity qa = HostScreens.open("cydetec://content/wenda", QaIndexActivity.class, 300);
        TabHost tabs = (TabHost) qa.findViewById(android.R.id.tabhost);
        // The fragment is found by the current tab's tag, so this reads whichever tab is shown
        // first.
        NewJsBridgeWebViewFragment tab = (NewJsBridgeWebViewFragment) qa.getSupportFragmentManager()
                .findFragmentByTag(tabs.getCurrentTabTag());
        // The shadow WebView records loads without fetching, so the page itself is checked by the
        // request below.
        assertEquals(page, shadowOf(tab.getWebView()).getLastLoadedUrl());

        // A real HTTP request to the url the tab loaded, showing that the server answers it.
        HttpURLConnection http = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, http.getResponseCode());
        assertTrue(http.getContentType().startsWith("text/html"));
        String html = read(http.getInputStream());
        // The page holds non-ASCII text, which is why read decodes UTF-8.
        assertTrue(html, html.contains("Q&A · 上海") && html.contains("公积金贷款最多能贷多少？"));
    }

    @Test
    public void aNewUsersCityGetsTheServersGuidePages() throws Exception {
        // a new user: the app starts with no city, then the user picks Suzhou from the city list
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The city list is built from the city config, so the wait makes sure the config arrived
        // before the list opens.
        StartDriver.until(8000, () -> MidInitDataHelper.getInstance().getCityConfig() != null);
        SelectCityActivity cities = HostScreens.open("cydetec://selectcity", SelectCityActivity.class, 300);
        RecyclerView list = (RecyclerView) cities.findViewById(R.id.rv);
        ((View) HostScreens.find(list, "苏州").getParent()).findViewById(R.id.clickable_view).performClick();
        // Running queued work for 300 lets the choice be stored before the Q&A screen reads it.
        StartDriver.run(300);

        QaIndexActivity qa = HostScreens.open("cydetec://content/wenda", QaIndexActivity.class, 300);
        TabHost tabs = (TabHost) qa.findViewById(android.R.id.tabhost);
        NewJsBridgeWebViewFragment tab = (NewJsBridgeWebViewFragment) qa.getSupportFragmentManager()
                .findFragmentByTag(tabs.getCurrentTabTag());
        // The picked city's code "su" now ends the url.
        assertEquals(ServedApplication.server().baseUrl() + "guide/wenda?city=su", shadowOf(tab.getWebView()).getLastLoadedUrl());
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns no more bytes, closes it, and
     * decodes the bytes as UTF-8.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
