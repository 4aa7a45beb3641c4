package com.torneza.middlewarelibrary.config;

import android.widget.TabHost;

import com.torneza.android.SplashScreenActivity;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.qaIndex.QaIndexActivity;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.webview.fragment.NewJsBridgeWebViewFragment;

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
 * 8.11: at the start the init data brings the chosen city's config from the server; its guide
 * tabs name the web pages the Q&A screen's tabs load, which the stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class GuideTabsJobsTest {

    @Test
    public void theStartsCityConfigGivesTheQaTabItsPage() throws Exception {
        // a returning user: the first start's plug-in home gave the host its city (Shanghai), then the app starts again
        PluginScreens.home();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        String page = ServedApplication.server().baseUrl() + "guide/wenda?city=sh";
        StartDriver.until(8000, () -> page.equals(ConstHelper.getInstance().getGuideUrl(1)));

        QaIndexActivity qa = HostScreens.open("cydetec://content/wenda", QaIndexActivity.class, 300);
        TabHost tabs = (TabHost) qa.findViewById(android.R.id.tabhost);
        NewJsBridgeWebViewFragment tab = (NewJsBridgeWebViewFragment) qa.getSupportFragmentManager()
                .findFragmentByTag(tabs.getCurrentTabTag());
        assertEquals(page, shadowOf(tab.getWebView()).getLastLoadedUrl());

        HttpURLConnection http = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, http.getResponseCode());
        assertTrue(http.getContentType().startsWith("text/html"));
        String html = read(http.getInputStream());
        assertTrue(html, html.contains("Q&A · 上海") && html.contains("公积金贷款最多能贷多少？"));
    }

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
