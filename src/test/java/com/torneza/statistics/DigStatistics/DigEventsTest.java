/*
 * Drives the statistics path end to end under Robolectric: a deep link opened through
 * CydeTecSchemeForwardActivity queues service starts, and the test runs every UploadService start
 * except the upload request so the event reaches DiaActionStore. It then replays the held upload
 * intent twice, first with the collector base URL pointed at a refusing path and then with it
 * restored, checking the store and the server's "dig" submissions after each run. The second test
 * opens full-screen pages for a foreign URL and for one on the server's base URL, and checks which
 * of them gets the session cookies, the loaded URL and the referrer header.
 */
package com.torneza.statistics.DigStatistics;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.torneza.android.CydeTecSchemeForwardActivity;
import com.torneza.android.R;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.webview.FullScreenWebViewActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.middlewarelibrary.db.store.DiaActionStore;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.DigActionBean;
import com.torneza.middlewarelibrary.statistics.DigStatistics.UploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Statistics events: opening a deep link records a URL event, which the upload service stores and
 * then uploads to the event collector; the stored events leave the store once the collector took
 * them, and stay while it refuses them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class DigEventsTest {

    @Test
    public void deepLinkIsRecordedStoredAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // nanoTime makes the schoolID unique per run, so the contains checks on the store and on
        // the submissions cannot match events left by other tests.
        String id = "dig-" + System.nanoTime();
        String link = "cydetec://school/detail?schoolID=" + id;
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, CydeTecSchemeForwardActivity.class);
        Robolectric.buildActivity(CydeTecSchemeForwardActivity.class, open).setup();

        List<Intent> uploads = new ArrayList<>();
        // Drains the shadow application's queue of started services; getNextStartedService returns
        // null once it is empty, which ends the loop.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            // PluginService starts are skipped; any other start must name UploadService, or the
            // assertEquals below fails.
            if (com.cydetec.main.PluginService.class.getName().equals(started.getComponent().getClassName())) {
                continue;
            }
            assertEquals(UploadService.class.getName(), started.getComponent().getClassName());
            // Upload requests are held rather than run, so the test decides when the upload
            // happens and against which base URL; other UploadService actions run at once, which
            // is what puts the event into the store.
            if (UploadService.ACTION_UPLOAD_LOG.equals(started.getAction())) {
                uploads.add(started);
            } else {
                runService(started);
            }
        }
        assertFalse("recording an event asks for the upload", uploads.isEmpty());
        // Storing is polled for: up to 100 tries of 20 ms, about 2 s, before the assertion, whose
        // message prints the whole store on failure.
        for (int i = 0; i < 100 && !stored(app).contains(link); i++) {
            Thread.sleep(20);
        }
        assertTrue(stored(app), stored(app).contains(link));

        // a collector that refuses the batch: the events stay stored for the next upload
        String collector = System.getProperty("cydetec.dig.base_url");
        System.setProperty("cydetec.dig.base_url", ServedApplication.server().baseUrl() + "gone/");
        try {
            runService(uploads.get(0));
            // A fixed wait, since a refused upload changes nothing the test could poll for.
            Thread.sleep(500);
        } finally {
            System.setProperty("cydetec.dig.base_url", collector);
        }
        assertTrue(stored(app).contains(link));
        assertFalse(uploaded().contains(id));

        // The same held intent is replayed against the restored collector; polling stops as soon
        // as the link leaves the store, or after about 2 s.
        runService(uploads.get(0));
        for (int i = 0; i < 100 && stored(app).contains(link); i++) {
            Thread.sleep(20);
        }
        assertTrue("the event arrives at the collector", uploaded().contains(id));
        assertFalse("uploaded events leave the store", stored(app).contains(link));
    }

    /**
     * Each call builds a fresh UploadService, creates it and delivers the intent through
     * startCommand with flags 0 and start id 1.
     */
    private static void runService(Intent intent) {
        Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Decodes every stored action's bytes as UTF-8 and joins them, so a contains check finds the
     * link in any stored event.
     */
    private static String stored(Application app) {
        StringBuilder all = new StringBuilder();
        for (DigActionBean bean : new DiaActionStore(app).queryAll()) {
            all.append(new String(bean.getAction(), StandardCharsets.UTF_8));
        }
        return all.toString();
    }

    /**
     * Joins the JSON text of every submission the server received under "dig".
     */
    private static String uploaded() {
        StringBuilder all = new StringBuilder();
        for (JsonObject e : ServedApplication.server().data().submissions("dig")) {
            all.append(e.toString());
        }
        return all.toString();
    }

    @Test
    public void fullScreenPageCarriesTheSessionCookiesToTheAppsOwnSiteAloneAndTheReferrer() throws Exception {
        PluginScreens.home(true);
        // The .invalid top-level domain is reserved and never resolves, so this URL can only be a
        // foreign site.
        String foreign = "http://example.invalid/campaign-" + System.nanoTime();
        HostScreens.open("cydetec://web/campaign?is_fullscreen=1&url=" + foreign, FullScreenWebViewActivity.class, 100);
        // String.valueOf turns a null cookie string into "null", so the check also passes when the
        // foreign URL has no cookies at all.
        assertFalse(String.valueOf(CookieManager.getInstance().getCookie(foreign)).contains("cydetec_token="));
        String page = ServedApplication.server().baseUrl() + "campaign-" + System.nanoTime();
        FullScreenWebViewActivity web = HostScreens.open("cydetec://web/campaign?is_fullscreen=1&url=" + page,
                FullScreenWebViewActivity.class, 100);
        String cookies = CookieManager.getInstance().getCookie(page);
        // The message prints the cookie string for the server's own page, which must carry both
        // the token and the city cookie.
        assertTrue(cookies, cookies.contains("cydetec_token=tok-demo-1001") && cookies.contains("select_city=310000"));
        WebView view = (WebView) web.findViewById(R.id.h5_webview);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // Only the presence of the referrer header on the last load is checked, not its value.
        assertTrue(shadowOf(view).getLastAdditionalHttpHeaders().containsKey("X-CYDETEC-REFERER"));
    }
}
