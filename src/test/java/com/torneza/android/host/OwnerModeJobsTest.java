/*
 * Robolectric tests drive the owner-mode home, reached by its route, against the app's served stub
 * API. In the first test the home lists communities, and a picked community loads its agents and
 * guides. The agent entry then opens a dialog whose sell row leads on toward sign-in, and the pick
 * is still there when the home is reopened. Two more tests open the community picker from the
 * title bar: one checks the suggestions for a typed name, and one checks that a pick made after a
 * failed first load replaces the no-data view.
 */
package com.torneza.android.host;

import com.torneza.android.host.activity.NewHostModeMainActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.cydetec.stub.server.ApiServer;
import com.cydetec.stub.server.NetApiServiceHandler;
import com.cydetec.stub.server.NetApiServiceHostModeHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.torneza.android.R;
import com.torneza.android.host.activity.CommunitySelectActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Owner mode home from its route: communities to pick, then the picked community's agents. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class OwnerModeJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        // Runs before each test so every screen opens on top of the plugin home; unlike the
        // publish tests, no signed-in flag is passed.
        PluginScreens.home();
    }

    @Test
    public void ownerHomeOffersCommunitiesAndAPickShowsItsAgents() throws Exception {
        // The route must open a NewHostModeMainActivity, and before anything is tapped its visible
        // texts must already include the community Cedar Garden.
        NewHostModeMainActivity home = HostScreens.open("cydetec://sellhouse/main", NewHostModeMainActivity.class, 1500);
        List<String> texts = StartDriver.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("Cedar Garden"));

        // Tapping the community by its shown text starts loading its agents, which arrive later,
        // so the test waits, bounded by 20000, for an agent's name.
        assertTrue(HostScreens.click(home.getWindow().getDecorView(), "Cedar Garden"));
        StartDriver.until(20000, () -> StartDriver.visibleTexts(home).contains("An Ming"));
        // The texts are read anew because the list taken before the tap predates the agents and
        // guides.
        texts = StartDriver.visibleTexts(home);
        // S00001 in Cedar Garden is listed by agent A001.
        assertTrue(texts.toString(), texts.contains("An Ming"));
        // the selling guides, with Cedar Garden's articles
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Selling guides", "Listing", "Taxes", "Parking at Cedar Garden")));
        // the picked community names an opaque title bar, and scrolling keeps both
        home.findViewById(R.id.ll_scrollView).scrollTo(0, 200);
        assertEquals(View.VISIBLE, home.findViewById(R.id.my_title_bar).findViewById(R.id.title).getVisibility());
        // The cast to ColorDrawable means the title bar's background must be a plain colour
        // drawable; it is compared with white after the scroll, not before.
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.ColorDrawable) home.findViewById(R.id.my_title_bar).getBackground()).getColor());
        // the entry to sell through an agent, under the community's agents, opens the agent's card
        assertTrue(texts.toString(), HostScreens.click(home.getWindow().getDecorView(), "找经纪人卖房"));
        // The entry adds a DialogFragment under the tag contact_agent_dialog_tag to the platform
        // fragment manager, not the support one, so the wait and the assertion look there.
        StartDriver.until(20000, () -> home.getFragmentManager().findFragmentByTag("contact_agent_dialog_tag") != null);
        assertTrue(home.getFragmentManager().findFragmentByTag("contact_agent_dialog_tag") != null);
        // an agent's row offers to sell through that agent, after the guest signs in
        assertTrue(HostScreens.click(((android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("contact_agent_dialog_tag")).getView(), home.getString(R.string.sell_house)));
        // The screen the row leads to is read from the started intent's intentData bundle, as
        // activityName, rather than from the intent's component.
        android.os.Bundle then = HostScreens.next(home).getBundleExtra("intentData");
        assertEquals(com.torneza.android.host.activity.sellhouse.SellHouseWithAgentActivity.class.getName(), then.getString("activityName"));

        // opened again, the owner home keeps the community picked
        NewHostModeMainActivity again = HostScreens.open("cydetec://sellhouse/main", NewHostModeMainActivity.class, 1500);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(again).contains("An Ming"));
        // A fresh instance shows the community and its agent without any tap, so the pick must
        // outlive the first activity instance.
        assertTrue(StartDriver.visibleTexts(again).toString(), StartDriver.visibleTexts(again).containsAll(java.util.Arrays.asList("Cedar Garden", "An Ming")));
    }

    @Test
    public void communityPickerSuggestsTheCitysCommunitiesByName() throws Exception {
        NewHostModeMainActivity home = HostScreens.open("cydetec://sellhouse/main", NewHostModeMainActivity.class, 500);
        View title = home.findViewById(R.id.my_title_bar).findViewById(R.id.title);
        // The title view need not hold the click listener itself; the loop climbs parents until
        // one does, and that ancestor opens the picker.
        while (!title.hasOnClickListeners()) {
            title = (View) title.getParent();
        }
        title.performClick();
        // The picker is built from the intent the home started and must be a
        // CommunitySelectActivity.
        CommunitySelectActivity picker = HostScreens.next(shadowOf(home).getNextStartedActivity(), CommunitySelectActivity.class, 300);
        ((EditText) picker.findViewById(R.id.et_community_name)).setText("Garden");
        ListView suggestions = (ListView) picker.findViewById(R.id.lv_suggest_community);
        // Suggestions arrive after typing, so the wait holds until the adapter exists and counts
        // exactly three rows.
        StartDriver.until(20000, () -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 3);
        // Shanghai's communities named "... Garden": Cedar, Willow and Linden Garden.
        assertEquals(3, suggestions.getAdapter().getCount());
    }

    @Test
    public void aPickAfterAFailedFirstLoadShowsThePickedCommunity() throws Exception {
        ApiServer server = ServedApplication.server();
        // The home index request is routed to fail with status 500 before the home opens, so the
        // first load ends in the no-data view asserted next.
        server.route("yezhu/sell/index", r -> ApiServer.fail(500, "busy"));
        NewHostModeMainActivity home = HostScreens.open("cydetec://sellhouse/main", NewHostModeMainActivity.class, 500);
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_data).getVisibility());
        // After the failed load, the host-mode handler, with the general handler behind it, is
        // registered on the same server and data so that later requests from the picker and the
        // home are answered.
        new NetApiServiceHostModeHandler(server, server.data(), new NetApiServiceHandler(server, server.data())).register();
        View title = home.findViewById(R.id.my_title_bar).findViewById(R.id.title);
        while (!title.hasOnClickListeners()) {
            title = (View) title.getParent();
        }
        title.performClick();
        // The started intent is kept because receiveResult below must be given the same request
        // the home made.
        Intent pick = shadowOf(home).getNextStartedActivity();
        CommunitySelectActivity picker = HostScreens.next(pick, CommunitySelectActivity.class, 300);
        ((EditText) picker.findViewById(R.id.et_community_name)).setText("Cedar");
        ListView suggestions = (ListView) picker.findViewById(R.id.lv_suggest_community);
        // Typing Cedar narrows the suggestions to a single row, and the wait holds until the
        // adapter shows exactly one.
        StartDriver.until(20000, () -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 1);
        // Clicking that row sets the picker's result code and intent, read back from its shadow on
        // the next line.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        // Robolectric does not deliver a started activity's result on its own, so the picker's
        // result is handed to the home's onActivityResult by hand.
        shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StartDriver.until(20000, () -> StartDriver.visibleTexts(home).contains("An Ming"));
        // the picked community's agents show in place of the failed load's no-data view
        assertTrue(StartDriver.visibleTexts(home).toString(), StartDriver.visibleTexts(home).contains("An Ming"));
        assertEquals(View.GONE, home.findViewById(R.id.no_data).getVisibility());
    }
}
