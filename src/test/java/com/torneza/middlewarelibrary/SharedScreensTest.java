package com.torneza.middlewarelibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.middlewarelibrary.view.gallery.SchoolImageBrowser;
import com.torneza.middlewarelibrary.view.gallery.activity.ComGalleryActivity;
import com.torneza.android.CydeTecSchemeForwardActivity;
import com.torneza.android.calculator.LoanCalculatorActivity;
import com.torneza.android.policyandcommission.PolicyCommissionWebViewActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared host screens other screens open: the grouped picture gallery, a screen's share sheet,
 * and the base activity's call prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SharedScreensTest {

    /** A house's pictures (the stand-in's, in groups) open in the gallery from the detail's banner, each under its group's name. */
    @Test
    public void galleryOpensFromAHousesBannerUnderEachGroupsName() throws Exception {
        // The plug-in home is opened before the route, as each test here that opens a house or
        // school route does; 2000 is passed as the detail's wait.
        PluginScreens.home();
        SecondHandHouseDetailActivity detail = com.torneza.android.start.HostScreens.open(
                "cydetec://ershou/detail?houseCode=S00002", SecondHandHouseDetailActivity.class, 2000);
        // "1/4" on the banner marks the first of four pictures; the failure message lists every
        // visible text, so a miss shows what was on screen.
        assertTrue(StartDriver.visibleTexts(detail).toString(), StartDriver.visibleTexts(detail).contains("1/4"));
        detail.findViewById(R.id.rl_root).performClick();
        // next is applied twice: first to the detail, then to what that returns, and only the
        // second screen is required to be a ComGalleryActivity, with 1000 as its wait.
        Activity gallery = com.torneza.android.start.HostScreens.next(com.torneza.android.start.HostScreens.next(detail), ComGalleryActivity.class, 1000);

        // The browser starts at position 0, whose url is the server's picture path with a colour
        // parameter.
        SchoolImageBrowser browser = (SchoolImageBrowser) gallery.findViewById(R.id.imageBrowser);
        assertEquals(0, browser.getCurrentPosition());
        assertEquals(ServedApplication.server().baseUrl() + "picture?color=C9DCEE", browser.getCurrentUrl());
        assertTrue(StartDriver.visibleTexts(gallery).toString(), StartDriver.visibleTexts(gallery).contains("客厅"));
        // Position 3 is the fourth and last of the four pictures counted by "1/4"; false asks for
        // no smooth scroll, so the title can be read at once and now shows a different group's
        // name.
        browser.setCurrentItem(3, false);
        assertTrue(StartDriver.visibleTexts(gallery).toString(), StartDriver.visibleTexts(gallery).contains("户型图"));

        // the title bar's "more" lists every group's pictures under its name
        java.lang.reflect.Field more = ComGalleryActivity.class.getDeclaredField("moreButton");
        // moreButton is private, so setAccessible must come before get.
        more.setAccessible(true);
        ((android.view.View) more.get(gallery)).performClick();
        // The click only records the list screen's intent; the screen is built from it with setup
        // so that its texts exist.
        Activity all = Robolectric.buildActivity(com.torneza.middlewarelibrary.view.gallery.activity.ShowImgListActivity.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        List<String> shown = com.torneza.android.start.StartDriver.visibleTexts(all);
        // All three group names appear together here, while the gallery shows one at a time.
        assertTrue(shown.toString(), shown.contains("客厅") && shown.contains("卧室") && shown.contains("户型图"));
    }

    /**
     * The commission page's share sheet shows only its own channels and closes once a channel is
     * picked.
     */
    @Test
    public void shareSheetOffersTheScreensChannelsAndClosesOnAChoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The link goes through the scheme forward activity, which records the commission page's
        // intent as started instead of opening it.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("cydetec://yongjin/main")).setClass(app, CydeTecSchemeForwardActivity.class);
        Robolectric.buildActivity(CydeTecSchemeForwardActivity.class, link).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(PolicyCommissionWebViewActivity.class, next).setup().get();
        page.findViewById(R.id.rl_share).performClick();
        // The sheet is whichever dialog was shown last, so the share click must come right before
        // this read.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // This screen shares to WeChat and Moments only: no IM chat, no SMS.
        assertEquals(android.view.View.VISIBLE, sheet.findViewById(R.id.ll_wechat).getVisibility());
        assertEquals(android.view.View.GONE, sheet.findViewById(R.id.ll_im_chat).getVisibility());
        assertEquals(android.view.View.GONE, sheet.findViewById(R.id.ll_sms).getVisibility());
        // Picking the moments channel dismisses the sheet; only isShowing is checked, not what the
        // share did.
        sheet.findViewById(R.id.btn_wechat_circle).performClick();
        assertFalse(sheet.isShowing());
    }

    /**
     * The base activity's call prompt starts a dial intent only after its call button, and nothing
     * after cancel.
     */
    @Test
    public void callPromptDialsTheNumberOnlyWhenConfirmed() {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("cydetec://jisuanqi/main")).setClass(app, CydeTecSchemeForwardActivity.class);
        Robolectric.buildActivity(CydeTecSchemeForwardActivity.class, link).setup();
        // Reading the forward's started intent here also empties the queue, so the null check
        // after cancel sees only what the prompt started.
        Intent next = shadowOf(app).getNextStartedActivity();
        BaseActivity screen = (BaseActivity) Robolectric.buildActivity(LoanCalculatorActivity.class, next).setup().get();
        screen.showCallDialog("4001234567");
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        // Buttons are found by the text of their string resources, so renaming a label breaks this
        // lookup.
        HostScreens.click(prompt.getWindow().getDecorView(), screen.getString(R.string.cancel));
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // A fresh prompt is shown because the cancelled one was dismissed.
        screen.showCallDialog("4001234567");
        prompt = ShadowDialog.getLatestDialog();
        HostScreens.click(prompt.getWindow().getDecorView(), screen.getString(R.string.call));
        Intent dial = shadowOf(app).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number reaches the intent as a tel: uri with no formatting added.
        assertEquals("tel:4001234567", dial.getData().toString());
    }

    /**
     * A house's share sheet includes IM chat; its SMS choice fills the body with the house's title
     * and page, and its chat-app channel reports that the app is missing.
     */
    @Test
    public void houseShareSendsItsTitleAndPageBySmsAndAsksForWechat() throws Exception {
        com.torneza.android.start.PluginScreens.home();
        SecondHandHouseDetailActivity detail = com.torneza.android.start.HostScreens.open(
                "cydetec://ershou/detail?houseCode=S00003", SecondHandHouseDetailActivity.class, 2000);
        // shareIcon is private to the detail, so it is read by reflection; the same field is
        // clicked twice in this test.
        java.lang.reflect.Field icon = SecondHandHouseDetailActivity.class.getDeclaredField("shareIcon");
        icon.setAccessible(true);
        ((android.view.View) icon.get(detail)).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // Unlike the commission page, school and web page sheets, a house share offers IM chat.
        assertEquals(android.view.View.VISIBLE, sheet.findViewById(R.id.ll_im_chat).getVisibility());
        sheet.findViewById(R.id.btn_sms).performClick();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // smsto: with no number leaves the recipient to the user; only the body carries content.
        assertEquals("smsto:", sms.getData().toString());
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.contains("Aspen Terrace") && body.contains("http://m.example.invalid/ershoufang/S00003.html"));

        // WeChat is not on this device: the served WeChat SDK finds no app and the share says so.
        ((android.view.View) icon.get(detail)).performClick();
        // A second click on the icon shows a new sheet, read again as the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wechat).performClick();
        // The toast comes from asynchronous work, so the test polls for it, with 8000 as the
        // limit, instead of checking at once.
        StartDriver.until(8000, () -> ShadowToast.getLatestToast() != null);
        // The message resource comes from the middleware library's R, not the app's R imported
        // above.
        assertEquals(detail.getString(com.torneza.middlewarelibrary.R.string.uninstall_wechat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void schoolShareButtonSendsTheSchoolsPageBySms() throws Exception {
        com.torneza.android.start.PluginScreens.home();
        android.support.v4.app.FragmentActivity school = com.torneza.android.start.HostScreens.openRoute("cydetec://middleschool/detail?schoolid=5002");
        // The share button lives in the page's share fragment, not in the activity's own layout,
        // so its view is found through shareFragment.
        shareFragment(school).findViewById(R.id.tv_share).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // Like the web page's sheet, a school's sheet hides IM chat.
        assertEquals(android.view.View.GONE, sheet.findViewById(R.id.ll_im_chat).getVisibility());
        sheet.findViewById(R.id.btn_sms).performClick();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("smsto:", sms.getData().toString());
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.contains("Amber Middle School") && body.contains("http://m.example.invalid/school/5002.html"));
    }

    /**
     * Returns the view of the first ShareFragment that the support fragment manager holds,
     * skipping fragments of other types.
     */
    private static android.view.View shareFragment(android.support.v4.app.FragmentActivity school) {
        for (android.support.v4.app.Fragment f : school.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.torneza.view.ShareFragment) {
                return f.getView();
            }
        }
        // A missing fragment fails the test with a clear message instead of a NullPointerException
        // at the caller.
        throw new AssertionError("no share fragment");
    }

    /**
     * The expert button picks its dialog from the school's data: a list of agents, or a single
     * adviser.
     */
    @Test
    public void schoolExpertButtonListsTheSchoolsAgentsOrItsAdviser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.torneza.android.start.PluginScreens.home();
        android.support.v4.app.FragmentActivity middle = com.torneza.android.start.HostScreens.openRoute("cydetec://middleschool/detail?schoolid=5002");
        shareFragment(middle).findViewById(R.id.btn_contact_agent).performClick();
        android.app.Dialog experts = ShadowDialog.getLatestDialog();
        // School 5002 has agents, so the button shows the list dialog.
        assertTrue(experts instanceof com.torneza.dialog.SchoolDetailExpertListDialog);
        android.widget.ListView rows = (android.widget.ListView) experts.findViewById(R.id.list_experts);
        assertEquals(2, rows.getAdapter().getCount());
        // getView with a null convertView builds row 1 afresh; clicking its SMS button still
        // reaches the dialog, which closes and records an SMS intent.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.ll_btn_sms).performClick();
        assertFalse(experts.isShowing());
        Intent sms = shadowOf(app).getNextStartedActivity();
        // This SMS goes straight to the second agent's number, unlike the share SMS with its empty
        // smsto.
        assertEquals("smsto:400-000-0102", sms.getData().toString());

        android.support.v4.app.FragmentActivity primary = com.torneza.android.start.HostScreens.openRoute("cydetec://primaryschool/detail?schoolid=5001");
        shareFragment(primary).findViewById(R.id.btn_contact_agent).performClick();
        android.app.Dialog adviser = ShadowDialog.getLatestDialog();
        // Primary school 5001 gets the single-adviser dialog instead.
        assertTrue(adviser instanceof com.torneza.dialog.SchoolExpertDefaultDialog);
        assertEquals("Gu Lan", ((TextView) adviser.findViewById(R.id.txv_name)).getText().toString());
        adviser.findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        // This dialog's call button uses ACTION_CALL, which dials at once, unlike the base
        // prompt's ACTION_DIAL; only the tel:400 prefix of the number is checked.
        assertEquals("android.intent.action.CALL", call.getAction());
        assertTrue(call.getData().toString(), call.getData().toString().startsWith("tel:400"));

        // a school with no agents answers with its own adviser
        android.support.v4.app.FragmentActivity other = com.torneza.android.start.HostScreens.openRoute("cydetec://middleschool/detail?schoolid=5004");
        // For school 5004 only the adviser's name is read, not the dialog's type.
        shareFragment(other).findViewById(R.id.btn_contact_agent).performClick();
        assertEquals("Jiang Wen", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txv_name)).getText().toString());
    }

    /**
     * A web page's script share request opens the native sheet with the page's title and url.
     */
    @Test
    public void webPageSharesWhatItHandsTheAppBySms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // nanoTime makes the page address unique per run, so finding it in the SMS body shows it
        // came from this request.
        String page = "http://example.invalid/article-" + System.nanoTime();
        Activity web = com.torneza.android.start.HostScreens.open("cydetec://web/common?url=" + page,
                com.torneza.android.webview.activity.JsBridgeWebViewActivity.class, 100);
        // The bridge object is fetched by the name it is registered under on the WebView, and its
        // method is invoked by reflection because its class is not typed here.
        Object bridge = shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getJavascriptInterface("HybridBridgeLJ");
        // what the page's script calls
        bridge.getClass().getMethod("actionShareInNative", String.class)
                .invoke(bridge, "{\"articleTitle\":\"Spring market\",\"requestUrl\":\"" + page + "\"}");
        // Running queued work for 100 lets the share request reach the sheet before the latest
        // dialog is read.
        StartDriver.run(100);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(android.view.View.GONE, sheet.findViewById(R.id.ll_im_chat).getVisibility());
        sheet.findViewById(R.id.btn_sms).performClick();
        Intent sms = shadowOf(app).getNextStartedActivity();
        String body = sms.getStringExtra("sms_body");
        // Both the title and the url come from the JSON passed to actionShareInNative.
        assertTrue(body, body.contains("Spring market") && body.contains(page));
    }
}
