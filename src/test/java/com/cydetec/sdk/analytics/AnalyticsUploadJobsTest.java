/*
 * Runs the app's splash screen and an about screen under Robolectric and follows the page events
 * the analytics SDK stores in AnalyticsDb through to the "dig" submissions of the served test
 * server. Sending the splash to the background queues AnalyticsUploadIntentService; the test
 * replays that intent by hand, first against a path that refuses it and then against the server's
 * base URL, both read from the cydetec.dig.base_url system property. Both tests share the
 * database, so the second counts only events newer than its own start time.
 */
package com.cydetec.sdk.analytics;

import android.app.Application;
import android.content.Intent;

import com.cydetec.sdk.analytics.internal.service.AnalyticsUploadIntentService;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.storage.db.AnalyticsDb;
import com.google.gson.JsonObject;
import com.torneza.android.MyApplication;
import com.torneza.android.SplashScreenActivity;
import com.torneza.android.account.AboutUsActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Page events collected from the app's screens, stored, and uploaded by the dig client
 * to the stand-in when the app goes to the background. The SDK's singletons belong to the first
 * Application of a sandbox, so this class has a sandbox of its own (its instrumentedPackages).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class,
        instrumentedPackages = "com.cydetec.sdk.analytics.internal.appstate.lifecycle")
public class AnalyticsUploadJobsTest {

    @BeforeClass
    public static void digPointsAtTheStandIn() {
        // Set before any test so the SDK reads this base URL; the first test calls this method
        // again to restore it after pointing elsewhere.
        System.setProperty("cydetec.dig.base_url", ServedApplication.server().baseUrl());
    }

    @Test
    public void pageEventsAreUploadedWhenTheAppGoesToTheBackgroundAndKeptWhileRefused() throws Exception {
        Application app = MyApplication.getInstance();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        StartDriver.run(1000);
        // Pausing and stopping the only activity sends the app to the background, which records
        // the leave event and starts the upload.
        splash.pause().stop();
        StartDriver.until(20000, () -> AnalyticsDb.getInstance().queryEventsSince(0L).size() > 0);
        assertTrue("the visit is stored", AnalyticsDb.getInstance().queryEventsSince(0L).size() > 0);

        Intent upload = shadowOf(app).getNextStartedService();
        // Skips other services the start queued, stopping at the upload service or when the queue
        // runs out.
        while (upload != null && !AnalyticsUploadIntentService.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(app).getNextStartedService();
        }
        assertTrue("going to the background starts the upload", upload != null);
        int stored = AnalyticsDb.getInstance().queryEventsSince(0L).size();

        // a collector that refuses the batch: the events stay stored for the next upload
        System.setProperty("cydetec.dig.base_url", ServedApplication.server().baseUrl() + "gone/");
        // Robolectric only records started services, so the service is built and given the
        // captured intent directly.
        Robolectric.buildIntentService(AnalyticsUploadIntentService.class, upload).create().get().onStartCommand(upload, 0, 1);
        StartDriver.run(1500);
        // A refused batch must leave the stored count unchanged and no dig rows at the server.
        assertEquals(stored, AnalyticsDb.getInstance().queryEventsSince(0L).size());
        assertTrue(ServedApplication.server().data().submissions("dig").isEmpty());

        // Restores the server's base URL before replaying the same intent.
        digPointsAtTheStandIn();
        Robolectric.buildIntentService(AnalyticsUploadIntentService.class, upload).create().get().onStartCommand(upload, 0, 1);
        // Polls up to 20 times 250 ms (about 5 s) until a successful upload has emptied the store.
        for (int i = 0; i < 20 && !AnalyticsDb.getInstance().queryEventsSince(0L).isEmpty(); i++) {
            StartDriver.run(250);
        }

        List<JsonObject> events = ServedApplication.server().data().submissions("dig");
        List<String> splashEvents = new ArrayList<>();
        for (JsonObject e : events) {
            // Only the splash class's events are kept; other screens may have been uploaded in the
            // same batch.
            if (SplashScreenActivity.class.getName().equals(e.get("class_name").getAsString())) {
                splashEvents.add(e.get("action").getAsString());
            }
        }
        assertEquals("the splash screen's enter and leave arrive", 2, splashEvents.size());
        assertTrue("uploaded events leave the store", AnalyticsDb.getInstance().queryEventsSince(0L).isEmpty());
    }

    /** The SDK set up a second time still records one enter and one leave for a visit. */
    @Test
    public void aVisitIsRecordedOnceWhenTheSdkIsInitialisedAgain() throws Exception {
        // A second init with the current dependency must not double the callbacks that record
        // visits.
        AnalyticsSdk.init(MyApplication.getInstance(), AnalyticsSdk.getDependency());
        // Events are filtered from this moment, so the other test's stored events do not count.
        long since = System.currentTimeMillis();
        Robolectric.buildActivity(AboutUsActivity.class).setup().pause().stop();
        // Waits for at least two, then asserts exactly two, so a doubled recording would show up
        // as four.
        StartDriver.until(20000, () -> visits(since) >= 2);
        assertEquals(2, visits(since));
    }

    /**
     * Counts stored events since the given time whose page class is AboutUsActivity, adding 1 per
     * match.
     */
    private static int visits(long since) {
        int n = 0;
        for (AnalyticsEventBean e : AnalyticsDb.getInstance().queryEventsSince(since)) {
            n += AboutUsActivity.class.getName().equals(e.mPageClassName) ? 1 : 0;
        }
        return n;
    }
}
