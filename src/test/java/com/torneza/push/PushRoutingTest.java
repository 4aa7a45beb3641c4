/*
 * Tests check how a push for a signed-in user becomes a notification and what tapping it opens.
 * Each test signs a user in through ThirdConfig, posts a PushBean on the default EventBus, and
 * reads what NotificationManager shows. tap reads the notification's content intent, checks that
 * it targets PushTransferActivity, builds that screen, and returns the intent it started. One test
 * checks a routed url and an unroutable one that falls back to MainActivity. The other walks a
 * table of push types and urls through the same path.
 */
package com.torneza.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cydetec.sdk.push.bean.PushBean;
import com.torneza.android.MainActivity;
import com.torneza.android.asset.activity.AssetEventsListActivity;
import com.torneza.android.host.activity.HouseEventListActivity;
import com.torneza.android.integralmall.MyFoundationListActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.android.webview.FullScreenWebViewActivity;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import newhouse.android.MySeeRecordAllActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.config.thirdparty.ThirdConfig;
import com.torneza.middlewarelibrary.push.PushTransferActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push that reaches a signed-in user becomes a notification; tapping it opens the screen its
 * url names (through the push transfer screen), and a url the host cannot route opens the home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class PushRoutingTest {

    private static Intent tap(Notification notification) {
        // The shadow PendingIntent keeps the intent it was made from, which is what a tap would
        // send.
        Intent transfer = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PushTransferActivity.class.getName(), transfer.getComponent().getClassName());
        // The transfer screen does the routing; the intent it starts is the screen the tap leads
        // to.
        Robolectric.buildActivity(PushTransferActivity.class, transfer).setup();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pushedUrlOpensItsScreenFromTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartDriver.run(200);
        // The user is signed in before any push is posted, with queued work run on either side.
        new ThirdConfig(app, "u1000").login();
        StartDriver.run(500);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fourth argument is the JSON payload whose type and url pick the screen.
        EventBus.getDefault().post(new PushBean("Price cut", "A followed house is cheaper", "notice",
                "{\"type\":\"url\",\"url\":\"cydetec://ershou/detail?houseCode=H1\"}"));
        StartDriver.until(20000, () -> !shadowOf(nm).getAllNotifications().isEmpty());
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Price cut", shadowOf(shown.get(0)).getContentTitle().toString());
        Intent detail = tap(shown.get(0));
        assertEquals(SecondHandHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the url's house code as "id" inside the intentData bundle.
        assertEquals("H1", detail.getBundleExtra("intentData").getString("id"));

        EventBus.getDefault().post(new PushBean("News", "Something else", "notice",
                "{\"type\":\"url\",\"url\":\"cydetec://no/where\"}"));
        // Only the first entry of the list is read, so the wait lasts until it shows the second
        // push's title.
        StartDriver.until(20000, () -> "News".equals(String.valueOf(shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle())));
        assertEquals(MainActivity.class.getName(), tap(shadowOf(nm).getAllNotifications().get(0)).getComponent().getClassName());
    }

    @Test
    public void eachPushTypeOpensItsScreenWithThePushedValues() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartDriver.run(200);
        new ThirdConfig(app, "u1001").login();
        StartDriver.run(500);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String page = "http://example.invalid/push";
        // push type, url, screen, intent key, its value
        Object[][] table = {
                {"type_h5", page, FullScreenWebViewActivity.class, "url", page},
                {"type_web", page, JsBridgeWebViewActivity.class, "url", page},
                {"credit_change", page, MyFoundationListActivity.class, null, null},
                {"comment_see_house", page, MySeeRecordAllActivity.class, "isFromPushCommentSeeHouse", true},
                {"url", "cydetec://houseowner/eventlist?houseCode=H5", HouseEventListActivity.class, "house_code", "H5"},
                {"url", "cydetec://tradehistory/detail?houseCode=T5", TradedHouseDetailActivity.class, "id", "T5"},
                {"url", "cydetec://assetmanage/eventlist?assetId=A5", AssetEventsListActivity.class, "id", "A5"},
                {"type_web", "", MainActivity.class, null, null},
        };
        // The last row, type_web with an empty url, expects the home screen instead of a web page.
        for (Object[] row : table) {
            String payload = "{\"type\":\"" + row[0] + "\",\"url\":\"" + row[1] + "\"}";
            EventBus.getDefault().post(new PushBean("Pushed", "text", "notice", payload));
            // Only 50 of queued work runs before the tap reads notification 0, which this loop
            // takes as the push just posted.
            StartDriver.run(50);
            Intent opened = tap(shadowOf(nm).getAllNotifications().get(0));
            // The payload is the failure message, so a failing row is named.
            assertEquals(payload, ((Class<?>) row[2]).getName(), opened.getComponent().getClassName());
            // resolveActivity requires the screen to be declared in the manifest, so the tap would
            // open on a device.
            assertNotNull(payload, app.getPackageManager().resolveActivity(opened, 0));
            if (row[3] != null) {
                // Values compare as objects, so the true for comment_see_house must match a stored
                // Boolean.
                assertEquals(payload, row[4], opened.getBundleExtra("intentData").get((String) row[3]));
            }
        }
    }
}
