package com.torneza.android.route;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.cydetec.router.router.RouterBus;
import com.torneza.android.R;
import com.torneza.android.account.AboutUsActivity;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.debugging.activity.DebugOptionActivity;
import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.android.news.MyNewsListActivity;
import com.torneza.android.news.fragment.MessageListFragment;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.debugging.DebugOptionUtil;

import com.torneza.android.start.PluginScreens;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The module routers' cydetec:// routes (main and others, through RouterBus), and the debug options the about page leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class ModuleRoutesJobsTest {

    @Before
    public void signedIn() throws Exception {
        // PluginScreens.home is called with true here, where the school tests call it with no
        // argument; the newest-house check below matches submissions on user_id 1001, so it
        // depends on this signed-in state.
        PluginScreens.home(true);
    }

    @Test
    public void mainRoutesOpenTheirScreens() throws Exception {
        // Each routed link must yield an Intent that HostScreens.next turns into the named
        // activity class; 1500 is the limit handed to HostScreens.next for each opened screen.
        assertTrue(StartDriver.visibleTexts(HostScreens.next(routed("cydetec://main/login"), UserLoginActivity.class, 1500)).contains("Normal login"));

        MyNewsListActivity news = HostScreens.next(routed("cydetec://main/msg/list"), MyNewsListActivity.class, 1500);
        // The news list hosts its content in a fragment, and index 0 of the fragment manager must
        // be a MessageListFragment, so putting another fragment ahead of it would break this
        // check.
        assertTrue(news.getSupportFragmentManager().getFragments().get(0) instanceof MessageListFragment);
        assertTrue(StartDriver.visibleTexts(news).contains(news.getString(R.string.title_news)));

        // the signed-in owner's newest house is managed there: one published earlier in the run (the stand-in keeps
        // them), else the house on sale in owner_houses.json (S00001 in Cedar Garden)
        String newest = "Cedar Garden";
        // Walks every recorded yezhu_publish submission in order, so the last one that belongs to
        // user 1001 and has no deleted field wins. For example, undeleted submissions for A and
        // then B leave newest as B, and a list with none for 1001 keeps Cedar Garden.
        for (com.google.gson.JsonObject p : ServedApplication.server().data().submissions("yezhu_publish")) {
            newest = "1001".equals(p.get("user_id").getAsString()) && !p.has("deleted") ? p.get("community_name").getAsString() : newest;
        }
        HostModeMainActivity owner = HostScreens.next(routed("cydetec://main/hostmain"), HostModeMainActivity.class, 1500);
        // The assert message is the full list of visible texts, so a failure shows what the owner
        // screen did render.
        assertTrue(StartDriver.visibleTexts(owner).toString(), StartDriver.visibleTexts(owner).contains(newest));

        // The served base url is passed as the url query parameter, and the router must hand it on
        // unchanged as the web screen's url extra, which the next line compares.
        JsBridgeWebViewActivity web = HostScreens.next(routed("cydetec://main/jswebview?url=" + ServedApplication.server().baseUrl()), JsBridgeWebViewActivity.class, 1500);
        assertEquals(ServedApplication.server().baseUrl(), web.getIntent().getStringExtra("url"));
    }

    @Test
    public void aboutUsLeadsToDebugOptionsWhereABaseUrlIsSaved() throws Exception {
        AboutUsActivity about = HostScreens.next(routed("cydetec://others/aboutus"), AboutUsActivity.class, 1500);
        // the stand-in is plain http, so the about page opens the debug options at once
        Intent debug = HostScreens.next(about);
        // HostScreens.next(about) returns the Intent the about page started, which is checked by
        // class name before it is opened.
        assertEquals(DebugOptionActivity.class.getName(), debug.getComponent().getClassName());
        DebugOptionActivity options = HostScreens.open(debug);

        // Appending alt/ gives a url that differs from the server's own base url, so the later
        // checks can tell it apart.
        String url = ServedApplication.server().baseUrl() + "alt/";
        ((EditText) options.findViewById(R.id.et_base_url)).setText(url);
        options.findViewById(R.id.btn_switch_url_sure).performClick();
        // The confirm button shows an AlertDialog whose neutral button the test presses to apply
        // the url. StartDriver.run(100) lets the queued work finish before the stored value is
        // read.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        StartDriver.run(100);
        assertEquals(url, DebugOptionUtil.getBaseUrl());

        // the saved url is offered again next time, after the presets
        DebugOptionActivity again = HostScreens.open(new Intent(options, DebugOptionActivity.class));
        // A new DebugOptionActivity is started from the options screen, so the spinner is built
        // again from stored values, and the saved url must be the adapter's last item.
        Spinner presets = (Spinner) again.findViewById(R.id.base_url_spinner_select);
        assertEquals(url, presets.getAdapter().getItem(presets.getAdapter().getCount() - 1));
    }

    /** The screen RouterBus starts for the link from a host screen. */
    private static Intent routed(String url) {
        // Takes the current host screen, asserts that RouterBus accepted the link (the url is the
        // failure message), and returns the Intent that screen then started; it opens nothing
        // itself.
        HostScreens.Host from = HostScreens.host();
        assertTrue(url, RouterBus.startActivity(from, url));
        return HostScreens.next(from);
    }
}
