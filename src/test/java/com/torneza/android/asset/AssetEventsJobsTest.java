/*
 * Drives the owner's asset events list and the user centre's home cards through host routes,
 * starting signed in. The event tests read the titles from the pull-to-refresh list's adapter,
 * then find event buttons by their visible text and check what a tap starts: a house detail intent
 * or the contact-agent dialog fragment. The last test goes from the user centre's home card to the
 * home's page, then from that page's card of dearer communities to the first community's request.
 */
package com.torneza.android.asset;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.torneza.android.R;
import com.torneza.android.asset.activity.AssetEventsListActivity;
import com.torneza.android.asset.model.AssetEventBean;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.view.refresh.PullToRefreshListView;

import com.torneza.android.start.PluginScreens;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The owner's asset events list, reached from the host's route. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class AssetEventsJobsTest {

    @Before
    public void signedIn() throws Exception {
        // The events and the user's homes belong to the signed-in user, so every test starts after
        // this sign-in.
        PluginScreens.home(true);
    }

    @Test
    public void eventListRouteShowsTheAssetsEventsNewestFirst() throws Exception {
        // The asset_id query parameter chooses whose events the list loads.
        Activity a = HostScreens.openRoute("cydetec://assetmanage/eventlist?asset_id=AS001");
        assertEquals(AssetEventsListActivity.class, a.getClass());
        // The list sits inside a pull-to-refresh wrapper, whose refreshable view is the ListView
        // that holds the adapter.
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Only event beans give titles; any other adapter item is skipped so that the expected
            // list holds events alone.
            if (row instanceof AssetEventBean) {
                titles.add(((AssetEventBean) row).getTitle());
            }
        }
        // AS001's three events, newest first; AS002's monthly report is another asset's
        assertEquals(Arrays.asList("Cedar Garden 新上房源", "Cedar Garden 新成交", "房屋估值更新"), titles);
        assertTrue(StartDriver.visibleTexts(a).contains("Cedar Garden 新上房源"));
    }

    @Test
    public void newListingEventButtonOpensThatHousesDetail() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://assetmanage/eventlist?asset_id=AS001");
        ArrayList<View> buttons = new ArrayList<>();
        // findViewsWithText collects every view whose text contains the label, in tree order, so
        // get(0) is the first such view.
        a.getWindow().getDecorView().findViewsWithText(buttons, "查看房源", View.FIND_VIEWS_WITH_TEXT);
        // Checking the id proves that the view found is the event's button and not some other view
        // with the same words.
        assertEquals(R.id.tv_event_button, buttons.get(0).getId());
        buttons.get(0).performClick();
        Intent next = HostScreens.next(a);
        assertEquals(SecondHandHouseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The house id travels inside the "intentData" bundle, not as a top-level extra.
        assertEquals("S00001", next.getBundleExtra("intentData").getString("id"));
    }

    /** The worth event's button asks the agent the event names. */
    @Test
    public void worthEventButtonAsksItsAgent() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://assetmanage/eventlist?asset_id=AS001");
        ArrayList<View> buttons = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(buttons, "咨询经纪人", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        // The dialog fragment is added after the click returns, so the test waits until its tag is
        // found.
        StartDriver.until(20000, () -> a.getFragmentManager().findFragmentByTag("host_contact_agent_dialog_tag") != null);
        // The framework's android.app fragment manager holds this dialog, so the lookup goes
        // through it and not a support manager.
        android.app.DialogFragment agent = (android.app.DialogFragment) a.getFragmentManager().findFragmentByTag("host_contact_agent_dialog_tag");
        assertEquals(com.torneza.android.community.dialog.AdviceAgentDialog.class, agent.getClass());
        // A non-null find means that the dialog's window shows the event's agent by name.
        assertTrue(HostScreens.find(agent.getDialog().getWindow().getDecorView(), "An Ming") != null);
    }

    /**
     * The user centre pages through the user's homes, newest first, each with its price and news; a home's title opens its
     * page, whose move-on card names the dearer communities of its district and opens the first.
     */
    @Test
    public void userCentrePagesThroughTheUsersHomes() throws Exception {
        com.torneza.android.MainActivity centre = HostScreens.open("cydetec://myprofile/main", com.torneza.android.MainActivity.class, 1500);
        List<String> texts = StartDriver.visibleTexts(centre);
        // Crescent Residence's 81000 a square metre times 76 square metres
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Crescent Residence 2室1厅 76㎡", "616万", "小区月报")));
        // the pager of the user's homes has its height
        assertTrue(texts.toString(), HostScreens.find(centre.getWindow().getDecorView(), "Crescent Residence 2室1厅 76㎡").getHeight() > 0);
        HostScreens.find(centre.getWindow().getDecorView(), "Crescent Residence 2室1厅 76㎡").performClick();
        Intent home = HostScreens.next(centre);
        assertEquals(com.torneza.android.asset.activity.AssetHomeDetailActivity.class.getName(), home.getComponent().getClassName());
        // The card passes its asset's id, AS002, as the "id" extra for the home's page.
        assertEquals("AS002", home.getStringExtra("id"));
        Activity page = HostScreens.open(home);
        // The card of dearer communities fills in after the page opens, so the test waits for its
        // entry.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(page).contains("Jade Park 88000元/㎡"));
        // click returns true only when a view with that exact text was found and tapped.
        assertTrue(HostScreens.click(page.getWindow().getDecorView(), "Jade Park 88000元/㎡"));
        // The next intent carries the community as a serializable CommunityRequestInfo under
        // "info".
        assertEquals("5011000000010", ((com.torneza.bean.CommunityRequestInfo) HostScreens.next(page).getSerializableExtra("info")).communityID);
    }
}
