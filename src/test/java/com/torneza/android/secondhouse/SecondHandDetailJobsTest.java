/*
 * Robolectric tests for the second-hand house detail, each opened through the deep-link screen
 * with HostScreens.open and polled with StartDriver.until until the served data shows. Each test
 * acts on views, then takes the intent that a click started with HostScreens.next and builds that
 * screen to check it. Every test starts from the plug-in home opened in the @Before method. The
 * two tests that follow house S00017 clear that follow on the served data at their end, so the
 * house is unfollowed for any later test. The private helpers send raw touches (pull), find the
 * contact dialog by its tag (agents) and check visibility (shown).
 */
package com.torneza.android.secondhouse;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.module.chat.activity.SingleChatActivity;
import com.torneza.android.R;
import com.torneza.android.account.MyFollowSecondHouseListActivity;
import com.torneza.android.secondhouse.activity.HouseIntroduceDetailActivity;
import com.torneza.android.secondhouse.activity.HouseSeeRecordActivity;
import com.torneza.android.secondhouse.activity.HouseTimelineActivity;
import com.torneza.android.secondhouse.activity.NewMoreHouseInfoActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.bean.HouseListBean;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.common.db.HouseCompareHelper;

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
import static org.robolectric.Shadows.shadowOf;

/** A second-hand house's detail and its introduction page, each for the house asked. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SecondHandDetailJobsTest {

    /**
     * Runs before each test, so every test starts after PluginScreens.home().
     */
    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    /**
     * Opens S00002 and checks its title and its detail request. It then drags the scroll area down
     * 300 px and expects the photo header pulled, then reset on release. Last, the compare button
     * must store the house in the compare database.
     */
    @Test
    public void detailShowsTheHouseAskedAndItsCompareButtonKeepsIt() throws Exception {
        // The last argument is how long StartDriver.run lets the built screen settle; open also
        // asserts that the deep-link screen started this very class.
        SecondHandHouseDetailActivity detail = HostScreens.open("cydetec://ershou/detail?houseCode=S00002",
                SecondHandHouseDetailActivity.class, 300);
        // Polls for up to 20000 ms; the assertion below repeats the check so that a failure prints
        // every text that was seen.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(detail).contains("Crescent Residence 2室1厅 南北"));
        List<String> texts = StartDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Crescent Residence 2室1厅 南北"));
        // contains matches a whole log entry, so one entry must equal this method and path
        // exactly.
        assertTrue(ServedApplication.server().requestLog().contains("GET house/ershoufang/detailpart2"));

        // a 300 px pull at the top moves the photo header a third of the way, and it goes back at release
        View header = (View) detail.findViewById(R.id.rl_root).getParent();
        // Window coordinates of the scroll view; every touch below is 50 px in from its left edge
        // and starts 20 px below its top, so it lands inside it.
        int[] at = new int[2];
        detail.findViewById(R.id.mScrollView).getLocationInWindow(at);
        pull(detail, at[0] + 50, at[1] + 20, MotionEvent.ACTION_DOWN);
        // Sixteen moves from y 20 to 320 (the first repeats the down point) make a 300 px drag in
        // 20 px steps.
        for (int y = 20; y <= 320; y += 20) {
            pull(detail, at[0] + 50, at[1] + y, MotionEvent.ACTION_MOVE);
        }
        // A negative scrollY shifts the header's content down; a third of 300 is 100, and the
        // range -80 to -100 allows some slack below that.
        assertTrue("header at " + header.getScrollY(), header.getScrollY() <= -80 && header.getScrollY() >= -100);
        pull(detail, at[0] + 50, at[1] + 320, MotionEvent.ACTION_UP);
        // Checked straight after the up event, with no wait in between.
        assertEquals(0, header.getScrollY());

        // click looks for a TextView with exactly this text and clicks it or its nearest parent
        // with a listener; it returns false when no view has the text.
        assertTrue(HostScreens.click(detail.getWindow().getDecorView(), "House add to compare"));
        // Polls the compare database until it holds the house code.
        StartDriver.until(20000, () -> HouseCompareHelper.getInstance().existsByHouseCode("S00002"));
        assertTrue(HouseCompareHelper.getInstance().existsByHouseCode("S00002"));
    }

    /**
     * Builds a one-pointer event (down time 0, current uptime) and sends it through the decor
     * view, so the whole hierarchy's touch handling sees it as a finger would.
     */
    private static void pull(Activity screen, int x, int y, int action) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        screen.getWindow().getDecorView().dispatchTouchEvent(event);
        // The event goes back to the pool and is not touched after this.
        event.recycle();
    }

    /** The detail's introduction card shows the house's own words and opens its introduction, with its facts. */
    @Test
    public void introductionCardOpensTheHousesIntroductionAndFacts() throws Exception {
        SecondHandHouseDetailActivity detail = HostScreens.open("cydetec://ershou/detail?houseCode=S00001",
                SecondHandHouseDetailActivity.class, 300);
        // Waits for the house's own description before clicking, so the card is bound to this
        // house's data.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(detail).contains("全南向三房两厅，客厅连阳台，采光充足"));
        assertTrue(StartDriver.visibleTexts(detail).contains("全南向三房两厅，客厅连阳台，采光充足"));
        // The click only queues the start. HostScreens.next reads the application's queue first
        // and then the activity's.
        detail.findViewById(R.id.ltu_house_intr).performClick();
        // open(Intent) builds the class named by the intent's component and lets it run for 1500
        // ms.
        Activity intro = HostScreens.open(HostScreens.next(detail));
        assertEquals(HouseIntroduceDetailActivity.class, intro.getClass());
        // Waits for the decoration fact, then reads the title, the transport note and that fact
        // from one snapshot of the texts.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(intro).contains("简装"));
        List<String> texts = StartDriver.visibleTexts(intro);
        assertTrue(texts.toString(), texts.contains("Cedar Garden 3室2厅 南"));
        assertTrue(texts.toString(), texts.contains("步行八分钟到地铁站，小区门口有公交"));
        assertTrue(texts.toString(), texts.contains("简装"));
    }

    /** The detail's floor plan, its news (viewings, timeline, the viewing records) and its more-information page. */
    @Test
    public void detailShowsFloorPlanViewingsAndTimelineAndOpensItsMoreInformation() throws Exception {
        SecondHandHouseDetailActivity detail = HostScreens.open("cydetec://ershou/detail?houseCode=S00001",
                SecondHandHouseDetailActivity.class, 300);
        // The floor-plan heading, the floor, the viewing-record heading and its count must all
        // show before anything is read.
        java.util.List<String> shown = java.util.Arrays.asList("户型分间", "中楼层/18层", "带看记录", "共1次");
        StartDriver.until(20000, () -> StartDriver.visibleTexts(detail).containsAll(shown));
        List<String> texts = StartDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(shown));

        // Each click below is followed at once by next(detail), so every started intent is taken
        // off the queue before the next click adds another.
        detail.findViewById(R.id.lyt_timeline).performClick();
        Activity timeline = HostScreens.open(HostScreens.next(detail));
        assertEquals(HouseTimelineActivity.class, timeline.getClass());
        // newest first: An Ming's viewing after the listing, the owner's price change (2026-11-20) before it
        StartDriver.until(20000, () -> StartDriver.visibleTexts(timeline).contains("调价 467万"));
        texts = StartDriver.visibleTexts(timeline);
        // Compares positions in the list of visible texts: the viewing entry comes before the
        // listing entry, which comes before the price change.
        assertTrue(texts.toString(), texts.indexOf("An Ming 带看") < texts.indexOf("挂牌上架"));
        assertTrue(texts.toString(), texts.indexOf("挂牌上架") < texts.indexOf("调价 467万"));

        // the viewing records behind the card: An Ming showed it once
        detail.findViewById(R.id.lyt_see_record).performClick();
        // The record screen is built from the intent the card click started.
        Activity seen = HostScreens.open(HostScreens.next(detail));
        assertEquals(HouseSeeRecordActivity.class, seen.getClass());
        StartDriver.until(20000, () -> StartDriver.visibleTexts(seen).contains("An Ming"));
        texts = StartDriver.visibleTexts(seen);
        assertTrue(texts.toString(), texts.contains("An Ming"));

        detail.findViewById(R.id.tv_more).performClick();
        Activity more = HostScreens.open(HostScreens.next(detail));
        assertEquals(NewMoreHouseInfoActivity.class, more.getClass());
        StartDriver.until(20000, () -> StartDriver.visibleTexts(more).contains("467万"));
        texts = StartDriver.visibleTexts(more);
        // The price is the text right after the list-price label, so label and value must be
        // adjacent in visible-text order.
        assertEquals(texts.toString(), "467万", texts.get(texts.indexOf("挂牌价格") + 1));
    }

    /** Following a house offers a note on it, which the followed-house list then carries. */
    @Test
    public void aNoteOnAJustFollowedHouseIsKeptWithIt() throws Exception {
        // Following needs a signed-in user.
        PluginScreens.signIn();
        SecondHandHouseDetailActivity detail = HostScreens.open("cydetec://ershou/detail?houseCode=S00017",
                SecondHandHouseDetailActivity.class, 300);
        StartDriver.until(20000, () -> shown(detail, R.id.bt_attention));
        detail.findViewById(R.id.bt_attention).performClick();
        // Once the follow succeeds, the button's text becomes the cancel-follow string; polling on
        // it waits for the server's answer before the note entry is used.
        String unfollow = detail.getString(R.string.house_cancel_attention);
        StartDriver.until(20000, () -> unfollow.equals(((TextView) detail.findViewById(R.id.bt_attention)).getText().toString()));
        // The add-note entry starts the note screen, which is built from that intent.
        detail.findViewById(R.id.tv_add_attention_comment).performClick();
        Activity note = HostScreens.open(HostScreens.next(detail));
        ((EditText) note.findViewById(R.id.et_remark_content)).setText("南向，采光好");
        // Looks for the submit text only inside the note screen's own views.
        assertTrue(HostScreens.click(note.getWindow().getDecorView(), note.getString(R.string.submit)));
        // The note screen finishes itself once the note is sent.
        StartDriver.until(20000, note::isFinishing);
        assertTrue(note.isFinishing());

        // The followed-house list is opened fresh, so it loads the note from the served data.
        MyFollowSecondHouseListActivity followed = HostScreens.open("cydetec://myprofile/myfollowedsecondhouse",
                MyFollowSecondHouseListActivity.class, 300);
        // getListData can be null before the first load, hence both checks.
        StartDriver.until(20000, () -> followed.getListData() != null && !followed.getListData().isEmpty());
        String kept = null;
        // Keeps the note of the row with code S00017 (the last one, if there are several); kept
        // stays null if no such row, which fails the assertion.
        for (HouseListBean row : followed.getListData()) {
            kept = "S00017".equals(row.house_code) ? row.note : kept;
        }
        assertEquals("南向，采光好", kept);
        // Clears the follow this test made, so S00017 starts out unfollowed in the other tests.
        ServedApplication.server().data().setFollow("1001", "house", "S00017", false);
    }

    /** A note typed and then left with back asks before it is dropped; the screen stays open. */
    @Test
    public void leavingANoteBeingTypedAsksFirst() throws Exception {
        PluginScreens.signIn();
        SecondHandHouseDetailActivity detail = HostScreens.open("cydetec://ershou/detail?houseCode=S00017",
                SecondHandHouseDetailActivity.class, 300);
        StartDriver.until(20000, () -> shown(detail, R.id.bt_attention));
        detail.findViewById(R.id.bt_attention).performClick();
        String unfollow = detail.getString(R.string.house_cancel_attention);
        StartDriver.until(20000, () -> unfollow.equals(((TextView) detail.findViewById(R.id.bt_attention)).getText().toString()));
        detail.findViewById(R.id.tv_add_attention_comment).performClick();
        Activity note = HostScreens.open(HostScreens.next(detail));
        ((EditText) note.findViewById(R.id.et_remark_content)).setText("南向，采光好");
        // Back is pressed while the field holds typed text, which is the case that should ask
        // first.
        note.onBackPressed();
        String ask = note.getString(R.string.exit_edit);
        // The exit prompt is in a dialog, so the search runs in the latest dialog's decor view and
        // not in the screen's.
        StartDriver.until(20000, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && HostScreens.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), ask) != null);
        // The screen still not finishing shows that back only raised the prompt.
        assertFalse(note.isFinishing());
        // Resets the follow made above, as in the previous test.
        ServedApplication.server().data().setFollow("1001", "house", "S00017", false);
    }

    /** The detail's contact button lists the house's agents in a dialog, each row with the agent's name. */
    @Test
    public void contactButtonListsTheHousesAgents() throws Exception {
        SecondHandHouseDetailActivity detail = HostScreens.open("cydetec://ershou/detail?houseCode=S00001",
                SecondHandHouseDetailActivity.class, 300);
        // Waits until the contact button is both present and shown.
        StartDriver.until(20000, () -> shown(detail, R.id.bt_contact_agent));
        detail.findViewById(R.id.bt_contact_agent).performClick();
        // agents returns null until the dialog fragment is added under its tag; the dialog's texts
        // must then hold the agent's name.
        StartDriver.until(20000, () -> agents(detail) != null && PluginScreens.texts(agents(detail).getView()).contains("An Ming"));
        // The agent list comes from this request.
        assertTrue(ServedApplication.server().requestLog().contains("GET house/house/agents"));
        assertTrue(PluginScreens.texts(agents(detail).getView()).contains("An Ming"));
        // its close icon closes it; reopened, a row's SMS icon writes to that agent
        agents(detail).getView().findViewById(R.id.id_close).performClick();
        // Waits up to 5000 ms for the fragment to be removed after the close click.
        StartDriver.until(5000, () -> agents(detail) == null);
        assertNull(agents(detail));
        detail.findViewById(R.id.bt_contact_agent).performClick();
        // getChildAt(0) below needs a row laid out, so this waits for at least one child in the
        // reopened list.
        StartDriver.until(20000, () -> agents(detail) != null && ((ListView) agents(detail).getView().findViewById(R.id.lv_agentList)).getChildCount() > 0);
        ((ListView) agents(detail).getView().findViewById(R.id.lv_agentList)).getChildAt(0).findViewById(R.id.id_7f1004e8).performClick();
        // The SMS icon starts an ACTION_SENDTO intent, which next takes from the queue.
        assertEquals(Intent.ACTION_SENDTO, HostScreens.next(detail).getAction());
    }

    /** The detail's report entry opens the report page, which wants a reason, sends it, and the house then shows as reported. */
    @Test
    public void reportEntrySendsTheReasonChosen() throws Exception {
        SecondHandHouseDetailActivity detail = HostScreens.open("cydetec://ershou/detail?houseCode=S00001",
                SecondHandHouseDetailActivity.class, 300);
        // The entry's text comes from resources, so the test does not depend on its wording.
        String entry = detail.getString(R.string.report_house);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(detail).contains(entry));
        assertTrue(HostScreens.click(detail.getWindow().getDecorView(), entry));
        // The report page is started for a result, so its intent is read from that queue; the
        // "from" extra must be 1, and a missing extra would read as 0.
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(1, asked.getIntExtra("from", 0));
        // Builds the report page from the intent that was asked for.
        Activity report = HostScreens.open(asked);
        // click searches only the title bar's subtree for the send action.
        View bar = report.findViewById(R.id.tb_title);
        String send = report.getString(2131296487);
        // A send with no reason chosen is refused with a toast asking for a reason first.
        assertTrue(HostScreens.click(bar, send));
        assertEquals("请先选择虚假理由哦", ShadowToast.getTextOfLatestToast());
        ListView reasons = (ListView) report.findViewById(R.id.lv_second_report);
        // Chooses the first reason row (position 0, id 0).
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        ((EditText) report.findViewById(R.id.et_desc)).setText("已售出");
        assertTrue(HostScreens.click(bar, send));
        StartDriver.until(20000, report::isFinishing);
        // Reads the first stored house_report submission and expects it to name this house.
        assertEquals("S00001", ServedApplication.server().data().submissions("house_report").get(0).get("house_code").getAsString());

        // A new detail instance loads again and must now show the reported label.
        SecondHandHouseDetailActivity again = HostScreens.open("cydetec://ershou/detail?houseCode=S00001",
                SecondHandHouseDetailActivity.class, 300);
        String reported = detail.getString(R.string.house_reported);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(again).contains(reported));
        assertTrue(StartDriver.visibleTexts(again).contains(reported));
    }

    /** The plug-in's detail lists the house's agent with a chat icon, which opens a chat with that agent. */
    @Test
    public void thePluginDetailListsItsAgentWhoseChatIconOpensAChat() throws Exception {
        // Signs in with a second account.
        PluginScreens.signIn("13800000002", "demo-pass-2");
        // PluginScreens.route opens the plug-in's own detail route for S00013.
        Activity detail = PluginScreens.route("/ershoufang/detail/S00013");
        // Ids here come from the plug-in's R class, not the host's.
        ListView sections = (ListView) detail.findViewById(com.cydetec.sh.android.R.id.observable_lv);
        // A one-element array, because the lambda below can only capture effectively final locals
        // but needs to write the row index.
        int[] row = {0};
        StartDriver.until(20000, () -> {
            // Each poll inflates every section fresh with getView(..., null, ...) and stops at the
            // first one holding the agents block. row[0] is left on that position, or equals the
            // count when none is found.
            for (row[0] = 0; row[0] < sections.getCount() && sections.getAdapter().getView(row[0], null, sections)
                    .findViewById(com.cydetec.sh.android.R.id.ll_secondhand_detail_agents) == null; row[0]++) { }
            return row[0] < sections.getCount();
        });
        // Scrolls that section into view so that its views are laid out and findViewById on the
        // activity can reach them.
        sections.setSelection(row[0]);
        StartDriver.until(20000, () -> shown(detail, com.cydetec.sh.android.R.id.iv_item_secondhand_detail_agent_msg));
        List<String> agentRow = PluginScreens.texts(detail.findViewById(com.cydetec.sh.android.R.id.ll_secondhand_detail_agents));
        // The agent row must show the agent's name and the viewing count for this house.
        assertTrue(agentRow.toString(), agentRow.containsAll(java.util.Arrays.asList("Chen Rui", "本房带看：28次")));
        assertTrue(shown(detail, com.cydetec.sh.android.R.id.iv_item_secondhand_detail_agent_msg));
        detail.findViewById(com.cydetec.sh.android.R.id.iv_item_secondhand_detail_agent_msg).performClick();
        // PluginScreens.next expects the started screen to be a SingleChatActivity.
        SingleChatActivity chat = PluginScreens.next(detail, SingleChatActivity.class);
        // The chat is started for agent A003.
        assertEquals("A003", chat.getIntent().getStringExtra("chat_agent_id"));
        StartDriver.until(20000, () -> StartDriver.visibleTexts(chat).contains("Chen Rui"));
        assertTrue(StartDriver.visibleTexts(chat).toString(), StartDriver.visibleTexts(chat).contains("Chen Rui"));
    }

    /**
     * Null until the contact dialog is added under this tag, and again once it is removed.
     */
    private static DialogFragment agents(Activity detail) {
        return (DialogFragment) detail.getFragmentManager().findFragmentByTag("contact_agent_dialog_tag");
    }

    /**
     * Null-safe; isShown also needs every ancestor to be visible.
     */
    private static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }
}
