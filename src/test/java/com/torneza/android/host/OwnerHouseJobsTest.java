/*
 * Exercises the owner's house management screen, reached through the delegation route for house
 * S00001, with a signed-in home opened before each test. The helpers chain the steps. manage()
 * follows the route to the management activity. clickTo() taps a visible text and hands over to
 * started(), which opens the next started intent as the expected class. switcher() opens the
 * title's popup list of houses. Tests then drive price change, comment, agent call, exposure, heat
 * ranking, events and dearer houses, checking visible texts, toasts, intents and recorded
 * requests. Later screens in a test read back what earlier steps sent, such as a new price or
 * comment.
 */
package com.torneza.android.host;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.host.activity.HostCallAgentActivity;
import com.torneza.android.host.activity.HostCallAgentHistoryActivity;
import com.torneza.android.host.activity.HostChangePriceActivity;
import com.torneza.android.host.activity.HostChangePriceCompleteActivity;
import com.torneza.android.host.activity.HostChangePriceHistoryActivity;
import com.torneza.android.host.activity.HostCommentActivity;
import com.torneza.android.host.activity.HostCommentCompleteActivity;
import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.android.host.activity.HouseEventListActivity;
import com.torneza.android.host.activity.HouseHotDetailActivity;
import com.torneza.android.host.activity.HouseHotListActivity;
import com.torneza.android.host.activity.PriceHigherHouseListActivity;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.HostScreens;
import com.torneza.bean.ApiBean.HostHouseEventListBean;
import com.torneza.bean.ApiBean.HostManageHouseBean;

import com.torneza.android.start.PluginScreens;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Owner mode: the signed-in demo user's own house S00001 (on sale in Cedar Garden,
 * stubs/server/data/owner_houses.json) managed from the delegation route, and the actions of
 * its management page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class OwnerHouseJobsTest {

    /**
     * Passing true, unlike the home() used by the other suites, so each test here starts signed
     * in.
     */
    @Before
    public void signedIn() throws Exception {
        PluginScreens.home(true);
    }

    private static HostModeMainActivity manage() throws Exception {
        // HostScreens.route follows the delegation link, and next opens what it started, checking
        // that the result is HostModeMainActivity.
        return HostScreens.next(HostScreens.route("cydetec://sellhouse/delegatelist?houseCode=S00001"), HostModeMainActivity.class, 1500);
    }

    /** Clicks the view with this text and opens the screen that it starts, which must be of this class. */
    private static <T extends Activity> T clickTo(Activity from, String text, Class<T> screen) throws Exception {
        // The failure message lists everything visible, so a missing label shows the screen's
        // actual texts.
        assertTrue(text + " not in " + StartDriver.visibleTexts(from), HostScreens.click(from.getWindow().getDecorView(), text));
        return started(from, screen);
    }

    private static <T extends Activity> T started(Activity from, Class<T> screen) throws Exception {
        // Used where the start comes from a button press rather than a text tap:
        // HostScreens.started takes the intent this activity started, and next opens it and checks
        // the class.
        return HostScreens.next(HostScreens.started(from), screen, 1500);
    }

    @Test
    public void managementPageShowsTheOwnersHouseOnSaleAndItsAgent() throws Exception {
        HostModeMainActivity page = manage();
        // The three values fill in separately, so the wait needs all of them before the texts are
        // read once.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(page).containsAll(java.util.Arrays.asList("Cedar Garden 3室2厅 南", "An Ming", "45630")));
        List<String> texts = StartDriver.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("Cedar Garden 3室2厅 南"));
        // S00001 is listed by agent A001; Cedar Garden's other house on sale is dearer per m²
        assertTrue(texts.toString(), texts.contains("An Ming"));
        assertTrue(texts.toString(), texts.contains("45630"));
    }

    @Test
    public void houseSwitcherListsOnlyTheOwnersHousesAndShowsTheSoldOnesState() throws Exception {
        HostModeMainActivity page = manage();
        ListView houses = switcher(page);
        // sold stays -1 unless some row has house code D00002; the loop runs over every row, so an
        // S00002 row anywhere fails the test.
        int sold = -1;
        for (int i = 0; i < houses.getAdapter().getCount(); i++) {
            HostManageHouseBean house = (HostManageHouseBean) houses.getAdapter().getItem(i);
            // S00002 is the other user's house
            assertFalse("S00002".equals(house.house_code));
            sold = "D00002".equals(house.house_code) ? i : sold;
        }
        assertTrue(sold >= 0);
        // The row index is passed as both the position and the id, with no view.
        houses.performItemClick(null, sold, sold);
        // The sold status shows only after the page reloads for the chosen house, hence the wait.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(page).toString().contains("已成交"));
        List<String> texts = StartDriver.visibleTexts(page);
        // D00002: sold in Amber Village
        assertTrue(texts.toString(), texts.contains("Amber Village"));
        assertTrue(texts.toString(), texts.toString().contains("已成交"));
    }

    @Test
    public void houseThatFailedReviewIsWithdrawnFromTheOwnersHouses() throws Exception {
        HostModeMainActivity page = manage();
        ListView houses = switcher(page);
        // P1003: published by the owner, failed review
        int failed = indexOf(houses, "P1003");
        houses.performItemClick(null, failed, failed);
        StartDriver.run(500);
        // The delete label comes from the app's resources, and the tap opens a dialog that is then
        // taken as the latest one shown.
        assertTrue(HostScreens.click(page.getWindow().getDecorView(), page.getString(R.string.delete)));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(HostScreens.click(confirm.getWindow().getDecorView(), page.getString(R.string.delete_house_dialog_positive)));
        // the management page starts again, without the withdrawn house
        HostModeMainActivity again = HostScreens.next(HostScreens.started(page), HostModeMainActivity.class, 1500);
        assertEquals(-1, indexOf(switcher(again), "P1003"));
    }

    /** Opens the title's house switcher and returns its list of the owner's houses. */
    private static ListView switcher(HostModeMainActivity page) throws Exception {
        // a finger on the house's name in the title bar opens the switcher
        String title = ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
        // The title text is read and then tapped by that same text, so this works for whichever
        // house the page shows.
        assertTrue(HostScreens.click(page.getWindow().getDecorView(), title));
        // The driver runs for 800 before the latest popup window is taken from the application's
        // shadow.
        StartDriver.run(800);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // lv_region is the list inside the popup's content view; callers cast its adapter items to
        // HostManageHouseBean.
        return (ListView) popup.getContentView().findViewById(R.id.lv_region);
    }

    private static int indexOf(ListView houses, String publishId) {
        // Returns the first index whose publish_id matches, or -1 when none does, including on an
        // empty adapter.
        for (int i = 0; i < houses.getAdapter().getCount(); i++) {
            if (publishId.equals(((HostManageHouseBean) houses.getAdapter().getItem(i)).publish_id)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void changedPriceReachesTheStandInAndLeadsThePriceHistory() throws Exception {
        HostModeMainActivity page = manage();
        HostChangePriceActivity change = clickTo(page, "申请调价", HostChangePriceActivity.class);
        // tv_price must hold a plain integer for parseInt; the new price is three less, so a shown
        // 500 gives "497".
        int now = Integer.parseInt(((TextView) change.findViewById(R.id.tv_price)).getText().toString());
        String lower = String.valueOf(now - 3);
        ((EditText) change.findViewById(R.id.edt_new_price)).setText(lower);
        change.findViewById(R.id.btn_ok).performClick();
        // The started intent is opened without a class, and its class is checked afterwards.
        Activity done = HostScreens.open(HostScreens.started(change));
        assertEquals(HostChangePriceCompleteActivity.class, done.getClass());
        // the house's agent, on the completion page
        assertEquals(android.view.View.VISIBLE, done.findViewById(R.id.layout_agent).getVisibility());

        // The history is opened from the original page, which is still usable after the change
        // flow.
        HostChangePriceHistoryActivity history = clickTo(page, "调价历史", HostChangePriceHistoryActivity.class);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(history).contains(lower));
        List<String> texts = StartDriver.visibleTexts(history);
        // newest first: the new price, then its change from the old one
        int at = texts.indexOf(lower);
        assertTrue(texts.toString(), at > 0 && texts.get(at + 2).equals("-3"));
    }

    @Test
    public void aPriceFarAboveTheAskingPriceIsRefused() throws Exception {
        HostChangePriceActivity change = clickTo(manage(), "申请调价", HostChangePriceActivity.class);
        // The first press is made with an empty field, and the refusal toast is read at once,
        // without waiting.
        change.findViewById(R.id.btn_ok).performClick();
        assertEquals(change.getString(R.string.host_setting_new_price_null), ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.edt_new_price)).setText("9000");
        // This refusal arrives after the request answers, so the test waits for the high-value
        // toast.
        change.findViewById(R.id.btn_ok).performClick();
        StartDriver.until(20000, () -> change.getString(R.string.host_price_value_high).equals(ShadowToast.getTextOfLatestToast()));
        // the stand-in's 20034: more than one and a half times the asking price
        assertEquals(change.getString(R.string.host_price_value_high), ShadowToast.getTextOfLatestToast());
        // No next activity may have started, so the refusal leaves the user on this screen.
        assertNull(HostScreens.next(change));
    }

    @Test
    public void aZeroPriceIsRefusedOnTheScreen() throws Exception {
        HostChangePriceActivity change = clickTo(manage(), "申请调价", HostChangePriceActivity.class);
        ((EditText) change.findViewById(R.id.edt_new_price)).setText("0.0");
        change.findViewById(R.id.btn_ok).performClick();
        // "0.0" is refused on the screen itself: the toast is read at once, through a numeric
        // resource id, and no activity starts.
        assertEquals(change.getString(2131296341), ShadowToast.getTextOfLatestToast());
        assertNull(HostScreens.next(change));
    }

    @Test
    public void ownersCommentIsKeptAndShownWhenReopened() throws Exception {
        HostModeMainActivity page = manage();
        HostCommentActivity edit = clickTo(page, "发布自荐", HostCommentActivity.class);
        // The nanoTime stamp makes each run's comment distinct, so text saved by an earlier run
        // cannot satisfy the check.
        StringBuilder comment = new StringBuilder("Comment " + System.nanoTime() + ".");
        // Padding is added until the text has at least 160 characters; a 30-character start gets
        // seven copies of the 20-character sentence, reaching 170.
        while (comment.length() < 160) {
            comment.append(" Bright south rooms.");
        }
        ((EditText) edit.findViewById(R.id.et_comment_house)).setText(comment);
        edit.findViewById(R.id.btn_publish).performClick();
        // Opening the completion screen confirms the publish went through before the editor is
        // reopened from the page.
        started(edit, HostCommentCompleteActivity.class);

        HostCommentActivity shown = clickTo(page, "发布自荐", HostCommentActivity.class);
        String kept = comment.toString();
        // The reopened editor fills in the saved comment after loading, so the test waits for the
        // exact text.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(shown).contains(kept));
        assertTrue(StartDriver.visibleTexts(shown).contains(kept));
    }

    @Test
    public void shoutReachesTheCommunitysAgentsAndIsInTheHistory() throws Exception {
        HostCallAgentActivity shout = clickTo(manage(), "召唤经纪人", HostCallAgentActivity.class);
        // The nanoTime stamp keeps the message unique, so the history check cannot match an older
        // call.
        String words = "Open house " + System.nanoTime();
        ((EditText) shout.findViewById(R.id.et_content)).setText(words);
        shout.findViewById(R.id.btn_publish).performClick();
        // Cedar Garden's houses on sale are listed by two agents (A001, and the agent of S00027)
        String reached = shout.getString(R.string.hz_hoster_call_agent_result_tip_1) + "2"
                + shout.getString(R.string.hz_hoster_call_agent_result_tip_2);
        // The toast comes after the request answers, so the test waits for that exact text before
        // asserting it.
        StartDriver.until(20000, () -> reached.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(reached, ShadowToast.getTextOfLatestToast());
        // The history screen is the one the call screen starts after publishing.
        HostCallAgentHistoryActivity history = started(shout, HostCallAgentHistoryActivity.class);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(history).contains(words));
        assertTrue(StartDriver.visibleTexts(history).contains(words));
    }

    @Test
    public void heatDetailRanksTheHouseAmongItsBizcirclesHouses() throws Exception {
        HostModeMainActivity page = manage();
        page.findViewById(R.id.host_house_hot_layout).performClick();
        HouseHotDetailActivity heat = started(page, HouseHotDetailActivity.class);
        // browse tab: S00001 was viewed 6 times, fifth of the five houses on sale in Lantern Bay
        StartDriver.until(20000, () -> StartDriver.visibleTexts(heat).contains("房源解读：6, 5/5"));
        List<String> texts = StartDriver.visibleTexts(heat);
        assertTrue(texts.toString(), texts.contains("房源解读：6, 5/5"));

        // the whole ranking, headed by the house's own count and rank
        heat.findViewById(R.id.tv_more_house_hot_item).performClick();
        HouseHotListActivity ranking = started(heat, HouseHotListActivity.class);
        // my_hot_house_count is formatted with the same count 6 and rank 5, so the header is
        // compared in the app's own wording.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(ranking).contains(ranking.getString(R.string.my_hot_house_count, 6, 5)));
        assertTrue(StartDriver.visibleTexts(ranking).contains(ranking.getString(R.string.my_hot_house_count, 6, 5)));
    }

    /** The heat tab's buttons: the first opens the owner's comment on the house, the third exposes it once. */
    @Test
    public void heatDetailButtonsOpenTheCommentAndExposeTheHouseOnce() throws Exception {
        HostModeMainActivity page = manage();
        page.findViewById(R.id.host_house_hot_layout).performClick();
        HouseHotDetailActivity heat = started(page, HouseHotDetailActivity.class);
        heat.findViewById(R.id.bt_house_to_comment).performClick();
        HostCommentActivity comment = started(heat, HostCommentActivity.class);
        // The house code travels inside the intentData bundle, not as a top-level extra.
        assertEquals("S00001", comment.getIntent().getBundleExtra("intentData").getString("house_code"));

        // Counting the recorded Exposure requests before the taps lets the test prove only one
        // more is sent across both presses.
        int sent = HostScreens.requests("GET yezhu/house/Exposure").size();
        heat.findViewById(R.id.bt_house_to_expose).performClick();
        // The first press sends the request, and the exposing toast shows once it answers.
        StartDriver.until(20000, () -> heat.getString(R.string.host_house_exposuring).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(heat.getString(R.string.host_house_exposuring), ShadowToast.getTextOfLatestToast());
        // The second press shows the already-exposed toast, read at once, and the count check
        // below proves it sends nothing.
        heat.findViewById(R.id.bt_house_to_expose).performClick();
        assertEquals(heat.getString(R.string.host_house_exposed), ShadowToast.getTextOfLatestToast());
        assertEquals(sent + 1, HostScreens.requests("GET yezhu/house/Exposure").size());
    }

    @Test
    public void eventListShowsTheCommunitysDealsAndTheOwnersPriceChanges() throws Exception {
        HostModeMainActivity page = manage();
        page.findViewById(R.id.tv_house_dynamic_all_infos).performClick();
        HouseEventListActivity list = started(page, HouseEventListActivity.class);
        // Rows are read from the adapter behind the pull-to-refresh list rather than from views,
        // so rows off screen count too.
        android.widget.ListAdapter rows = ((com.torneza.view.refresh.PullToRefreshListView) list.findViewById(R.id.pull_listview)).getRefreshableView().getAdapter();
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // Items of other types, such as headers, are skipped.
            if (rows.getItem(i) instanceof HostHouseEventListBean) {
                HostHouseEventListBean event = (HostHouseEventListBean) rows.getItem(i);
                // Each row is rendered as time, two spaces, then title, to match the expected
                // strings below.
                texts.add(event.time + "  " + event.title);
            }
        }
        assertTrue(texts.toString(), texts.contains("2026-12-18  同小区成交 Cedar Garden 1室1厅 258万"));
        assertTrue(texts.toString(), texts.contains("2026-11-20  调价 467万"));
        // Harbor Residence must not appear in any row, keeping the events to this community and
        // owner.
        assertFalse(texts.toString(), texts.toString().contains("Harbor Residence"));
    }

    @Test
    public void dearerHousesAreListedInTheCommunityThenAroundIt() throws Exception {
        HostModeMainActivity page = manage();
        // the price card's "higher" entry (its binder's literal id)
        page.findViewById(2131756513).performClick();
        PriceHigherHouseListActivity dearer = started(page, PriceHigherHouseListActivity.class);
        // The in-community list loads after the screen opens, hence the wait for its row.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(dearer).contains("Cedar Garden 2室1厅 南北"));
        assertTrue(StartDriver.visibleTexts(dearer).contains("Cedar Garden 2室1厅 南北"));
        // The second tab swaps the list to houses around the community, which load separately and
        // are waited for again.
        dearer.findViewById(R.id.textview_tab_two).performClick();
        StartDriver.until(20000, () -> StartDriver.visibleTexts(dearer).contains("Harbor Residence 4室2厅 南"));
        List<String> texts = StartDriver.visibleTexts(dearer);
        assertTrue(texts.toString(), texts.contains("Harbor Residence 4室2厅 南"));
    }

}
