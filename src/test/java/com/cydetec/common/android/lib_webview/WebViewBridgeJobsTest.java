/*
 * Drives JsBridgeWebViewActivity against the served backend. Each test opens the page, waits for
 * its WebView or bridge to appear, and then calls HybridBridgeLJ methods directly, as the page's
 * script would. It reads the results from the URL the WebView last loaded, the screen's texts, the
 * popup input or the server's records. Native answers to the page go back as javascript: URLs, so
 * the last loaded URL is where callbacks are checked.
 */
package com.cydetec.common.android.lib_webview;

import android.app.Activity;
import com.torneza.android.start.PluginScreens;
import android.content.Intent;
import android.webkit.WebView;

import com.cydetec.common.android.lib_webview.model.HybridBridgeLJ;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.widget.EditText;
import android.widget.PopupWindow;

import java.net.URLEncoder;
import java.util.List;

import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web-view base library as the host's JS-bridge page uses it: the page loads, and its title comes from the page through the bridge, and a
 * payment it asks for is answered unpaid (pay utils); a comment it asks for is typed in the input at the bottom and posted. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class WebViewBridgeJobsTest {

    /**
     * The app's own launcher only queues the start; the activity is built from the queued intent
     * because Robolectric does not start activities.
     */
    @Test
    public void thePageLoadsAndSetsTheNativeTitleThroughTheBridge() throws Exception {
        String url = ServedApplication.server().baseUrl() + "h5/guide";
        JsBridgeWebViewActivity.open(MyApplication.getInstance(), url);
        Intent next = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(JsBridgeWebViewActivity.class, next).setup().get();
        // The WebView appears after setup and loads asynchronously, so the view tree is polled
        // until its last URL begins with the opened one; startsWith lets the loaded URL carry more
        // after it.
        StartDriver.until(20000, () -> {
            WebView shown = PluginScreens.find(page.getWindow().getDecorView(), WebView.class);
            return shown != null && shadowOf(shown).getLastLoadedUrl() != null && shadowOf(shown).getLastLoadedUrl().startsWith(url);
        });

        WebView web = PluginScreens.find(page.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(url));

        // The bridge is fetched from the shadow by its JavaScript name, so calling its methods
        // acts as the page's script would.
        HybridBridgeLJ bridge = (HybridBridgeLJ) shadowOf(web).getJavascriptInterface("HybridBridgeLJ");
        bridge.setPageTitleInNative("Buying guide");
        // The title reaches the screen asynchronously, hence the wait before the assertion.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(page).contains("Buying guide"));
        assertTrue(StartDriver.visibleTexts(page).toString(), StartDriver.visibleTexts(page).contains("Buying guide"));

        // a payment the page asks for is answered to its callback: unpaid, as no payment service is here
        bridge.callAndBackInNative("cydetec://pay?data=order-1", "onPaid");
        // callAndBackInNative answers by loading javascript:onPaid(...) into the WebView; that
        // answer's JSON must carry errCode -1.
        StartDriver.until(20000, () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:onPaid('"));
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:onPaid('") && answer.contains("\"errCode\":-1"));
    }

    /** A link's page of another site loads, but the bridge hands it none of the user's and device's data and runs no payment for it. */
    @Test
    public void aPageOfAnotherSiteGetsNoUserDataNorPayment() throws Exception {
        // Brings up the host's home first; the page then opens through a cydetec deep link whose
        // url param points outside the served site.
        PluginScreens.home(true);
        Activity page = HostScreens.open("cydetec://web/common?url=http://example.invalid/page", JsBridgeWebViewActivity.class, 100);
        WebView web = (WebView) page.findViewById(R.id.webView);
        // The outside URL loads as given.
        assertEquals("http://example.invalid/page", shadowOf(web).getLastLoadedUrl());
        HybridBridgeLJ bridge = (HybridBridgeLJ) shadowOf(web).getJavascriptInterface("HybridBridgeLJ");
        // getStaticData returns null for this page, so it gets no user or device data.
        assertEquals(null, bridge.getStaticData());
        bridge.callAndBackInNative("cydetec://pay?data=order-1", "onPaid");
        // The last URL is still the page itself, so no javascript: answer was loaded for the
        // payment call.
        assertEquals("http://example.invalid/page", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aCommentThePageAsksForIsTypedInTheInputAndPostedToTheServer() throws Exception {
        PluginScreens.home(true);
        String url = ServedApplication.server().baseUrl() + "h5/guide";
        JsBridgeWebViewActivity.open(MyApplication.getInstance(), url);
        Activity page = Robolectric.buildActivity(JsBridgeWebViewActivity.class,
                shadowOf(MyApplication.getInstance()).getNextStartedActivity()).setup().get();
        // Here the wait is only for the bridge, which is all this test needs from the page.
        StartDriver.until(20000, () -> {
            WebView shown = PluginScreens.find(page.getWindow().getDecorView(), WebView.class);
            return shown != null && shadowOf(shown).getJavascriptInterface("HybridBridgeLJ") != null;
        });
        WebView web = PluginScreens.find(page.getWindow().getDecorView(), WebView.class);
        HybridBridgeLJ bridge = (HybridBridgeLJ) shadowOf(web).getJavascriptInterface("HybridBridgeLJ");

        // Asks for a comment on article A100 with a length of 5 to 20, an answer to onComment, and
        // a draft that fills the input.
        String params = "{\"commentType\":\"article\",\"commentTarget\":\"A100\",\"minLength\":\"5\",\"maxLength\":\"20\","
                + "\"callback\":\"onComment\",\"draft\":\"Nice\"}";
        bridge.actionWithUrlInNative("cydetec://comment?param=" + URLEncoder.encode(params, "UTF-8"));
        // The input is a PopupWindow that shows asynchronously, so the app's latest popup window
        // is polled.
        StartDriver.until(20000, () -> shadowOf(MyApplication.getInstance()).getLatestPopupWindow() != null
                && shadowOf(MyApplication.getInstance()).getLatestPopupWindow().isShowing());
        PopupWindow input = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
        assertTrue(input.isShowing());
        EditText box = (EditText) input.getContentView().findViewById(R.id.et_comment);
        assertEquals("Nice", box.getText().toString());

        // shorter than the page's minimum: the input says so and stays
        PluginScreens.clickText(input.getContentView(), "Send");
        // The 4-character draft "Nice" is under minLength 5, so Send leaves the popup showing; the
        // latest toast text serves as the assertion message.
        assertTrue(ShadowToast.getTextOfLatestToast(), input.isShowing());

        // "Nice garden, quiet streets" has 26 characters; the box cuts it to maxLength 20, giving
        // "Nice garden, quiet s", the text checked in the answer.
        box.setText("Nice garden, quiet streets");
        assertEquals("the page's maximum length holds", 20, box.getText().length());
        PluginScreens.clickText(input.getContentView(), "Send");
        // A valid send closes the popup, answers the page with onComment(1, ...) and posts exactly
        // one comment.
        assertTrue(!input.isShowing());
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:onComment(1, '") && answer.contains("Nice garden, quiet s"));
        assertEquals(1, HostScreens.requests("POST content/home/Comment").size());
        // the answer names the new comment, kept with its article, not the article
        List<JsonObject> kept = ServedApplication.server().data().submissions("content_comment");
        // The newest submission is the comment just posted; its target_id is the article, while
        // the answer must carry the comment's own id.
        JsonObject comment = kept.get(kept.size() - 1);
        assertEquals("A100", comment.get("target_id").getAsString());
        assertTrue(answer, answer.contains("\"id\":\"" + comment.get("id").getAsString() + "\""));
    }
}
