/*
 * Drives the second-hand listing screen's subscribe button under Robolectric, using PluginScreens
 * to open screens by route, click views and read their texts, and reading results back from the
 * server behind ServedApplication. The signed-in test checks the dialog's text and that a
 * push-rate request was logged in either method. It then clicks the save-and-subscribe text and
 * waits for the user's saved searches to grow past the count taken before the click. The guest
 * test checks that the sign-in prompt appears and that its button starts the login screen.
 */
package com.framework.component.module.secondhand.list;

import android.app.Activity;
import android.app.Dialog;

import com.cydetec.sh.android.R;
import com.google.gson.JsonObject;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The second-hand list's search is saved and subscribed from its subscribe button. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SecondHandSubscribeJobsTest {

    @Test
    public void listSearchIsSavedAndSubscribed() throws Exception {
        // Passing true signs a user in before the home screen opens, which the subscribe flow
        // needs to reach the subscribe dialog rather than the sign-in prompt.
        Activity home = PluginScreens.home(true);
        SecondHandListActivity list = PluginScreens.route(home, "/app/ershoufang", SecondHandListActivity.class);
        PluginScreens.click(list, R.id.image_subscribe);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the dialog shows the stand-in's estimate of new houses a day for the city's list
        String texts = String.join("|", PluginScreens.texts(dialog.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("预计平均每天新上房源"));
        // The rate may be asked for with POST or GET, so either entry in the request log satisfies
        // the check.
        assertTrue(PluginScreens.requests().contains("POST api/v4/online/house/ershoufang/calculatePushRate")
                || PluginScreens.requests().contains("GET api/v4/online/house/ershoufang/calculatePushRate"));

        // The count is taken before the click because searches saved earlier in the run stay with
        // this user, so only growth past this number shows that this click saved one.
        int saved = searches().size();
        PluginScreens.clickText(dialog.getWindow().getDecorView(), "保存并订阅");
        // Saving completes asynchronously; until polls for up to 8000 ms, and the asserts below
        // read the result once the list has grown.
        StartDriver.until(8000, () -> searches().size() > saved);
        assertEquals("订阅成功，您将定期收到新上房源通知", ShadowToast.getTextOfLatestToast());
        // The newest search is the last one in the list, so its subscribeStatus of "1" shows that
        // the same click both saved and subscribed it.
        JsonObject search = searches().get(searches().size() - 1);
        assertEquals("1", search.get("subscribeStatus").getAsString());
        assertEquals("ershoufang", search.get("channel").getAsString());
    }

    /** A guest is asked to sign in first; its button opens the sign-in screen. */
    @Test
    public void guestIsAskedToSignInBeforeSubscribing() throws Exception {
        // Passing false leaves no user signed in, so the same button raises the sign-in prompt
        // instead of the subscribe dialog.
        Activity home = PluginScreens.home(false);
        SecondHandListActivity list = PluginScreens.route(home, "/app/ershoufang", SecondHandListActivity.class);
        PluginScreens.click(list, R.id.image_subscribe);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(String.join("|", PluginScreens.texts(ask.getWindow().getDecorView())).contains("登录之后才可以订阅搜索条件哦~"));
        PluginScreens.clickText(ask.getWindow().getDecorView(), "去登录");
        assertTrue(PluginScreens.next(list) instanceof com.cydetec.sh.android.activity.UserLoginActivity);
    }

    /** The demo user's saved searches at the stand-in. */
    private static List<JsonObject> searches() {
        // The list is fetched again on each call, so each poll in the first test sees searches
        // added since the previous poll.
        return ServedApplication.server().data().savedSearches("1001");
    }
}
