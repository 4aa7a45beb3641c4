/*
 * Robolectric tests that open the sold-house screens from deep links against the served test app
 * and check what they show and what they ask the server. Each test opens a screen through
 * HostScreens, waits for its data, then asserts on the visible texts, the list's data rows, a
 * chart axis label or the server's request log. Sign-in flows run the login screen and then hand
 * its result back to the screen that asked for it with receiveResult. Request counts are read
 * before and after a step, so only that step's requests are compared.
 */
package com.torneza.android.tradedhouse;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.community.old.CommunityTradedHouseHistoryActivity;
import com.torneza.android.houseevaluation.HouseEvaluationResultActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseSameCommunityListActivity;
import com.torneza.bean.TradedHouseDataInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sold houses: one house's detail with its deal, and the houses sold in the same community. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class TradedHouseJobsTest {

    /**
     * Each test starts with the plug-in home already open, so the deep links below are opened from
     * a started app.
     */
    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void soldHouseDetailShowsTheDealOfTheHouseAsked() throws Exception {
        // Opens house D00001's detail from its deep link as the given activity class; the
        // assertions after it read that screen's texts.
        TradedHouseDetailActivity detail = HostScreens.open("cydetec://tradehistory/detail?housecode=D00001",
                TradedHouseDetailActivity.class, 1500);
        // contains() matches whole strings, so each expected value must be the entire text of one
        // shown view; the list's toString is the failure message.
        List<String> texts = StartDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Harbor Residence 2室1厅"));
        assertTrue(texts.toString(), texts.contains("375万"));
        assertTrue(texts.toString(), texts.contains("2026-07-01"));
    }

    @Test
    public void anUnknownSoldHouseShowsTheRetryPanel() throws Exception {
        // The log's size before opening marks where this screen's requests begin; the sublist
        // below keeps only those.
        int before = ServedApplication.server().requestLog().size();
        TradedHouseDetailActivity detail = HostScreens.open("cydetec://tradehistory/detail?housecode=D99999",
                TradedHouseDetailActivity.class, 1500);
        List<String> texts = StartDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Retry"));
        // Without a first part the second is never asked for.
        List<String> asked = ServedApplication.server().requestLog();
        // Entries are method-plus-path strings, so the checks match on exact text such as the GET
        // detail parts.
        asked = asked.subList(before, asked.size());
        assertTrue(asked.toString(), asked.contains("GET house/chengjiao/detailpart1"));
        assertTrue(asked.toString(), !asked.contains("GET house/chengjiao/detailpart2"));
    }

    /** The community's other deals: the house whose list it is stays out. */
    @Test
    public void sameCommunityListHoldsThatCommunitysOtherSales() throws Exception {
        // Opens the same-community list for community 5011000000005, linked from house D00054.
        TradedHouseSameCommunityListActivity list = HostScreens.open(
                "cydetec://tradedsearch/same_community?community_id=5011000000005&housecode=D00054&city_id=310000",
                TradedHouseSameCommunityListActivity.class, 1500);
        // The expected count comes from the served sold-house data, so the test follows the
        // fixture rather than a fixed number.
        int expected = 0;
        for (JsonObject h : ServedApplication.server().data().sold()) {
            if ("5011000000005".equals(h.get("community_id").getAsString())) {
                expected++;
            }
        }
        List<TradedHouseDataInfo> rows = list.getListData();
        // Needs at least two sales in the community: with exactly one, the list would be empty and
        // the row checks would prove nothing. With three sales, for example, two rows are
        // expected.
        assertTrue(expected > 1);
        assertEquals(expected - 1, rows.size());
        // Every row must belong to the community, and none may be the house the list was opened
        // from.
        for (TradedHouseDataInfo row : rows) {
            assertEquals("5011000000005", row.community_id);
            assertTrue(!"D00054".equals(row.house_code));
        }
    }

    /** A link's room count lists the community's sales of that size; the room filter's "Any" lists them all again. */
    @Test
    public void sameCommunityListsLinkedRoomCountUntilAnyRoomIsPicked() throws Exception {
        // The link carries room_count=1, so the list opens filtered to one-room sales of community
        // 5011000000002.
        TradedHouseSameCommunityListActivity list = HostScreens.open(
                "cydetec://tradedsearch/same_community?community_id=5011000000002&city_id=310000&room_count=1",
                TradedHouseSameCommunityListActivity.class, 1500);
        // The null check covers the time before the first load; the wait ends once exactly the two
        // one-room sales are listed.
        StartDriver.until(20000, () -> list.getListData() != null && list.getListData().size() == 2);
        for (TradedHouseDataInfo row : list.getListData()) {
            assertTrue(row.house_code, row.house_code.equals("D00027") || row.house_code.equals("D00053"));
        }
        // the room tab names the linked count; its panel opens on it, a scroll back to its top shows "Any"
        assertTrue(HostScreens.click(list.getWindow().getDecorView(), "1 room"));
        // The room filter's option list; setSelection(0) puts its first row, "Any", in view before
        // it is picked.
        android.widget.ListView rooms = (android.widget.ListView) list.findViewById(R.id.lv_filter_room);
        rooms.setSelection(0);
        assertTrue(HostScreens.pick(rooms, "Any"));
        // Picking "Any" drops the room filter, so the list reloads with all three of the
        // community's sales.
        StartDriver.until(20000, () -> list.getListData().size() == 3);
        assertEquals(3, list.getListData().size());
    }

    /** Its community's price trend: Jade Residence's area sold no one-room home, so that tab's axis drops the ten-thousand unit. */
    @Test
    public void thePriceTrendsOneRoomTabLabelsItsAxisWithoutTheTenThousandUnit() throws Exception {
        // Opens house D00009's detail, whose community trend chart is what the rest of the test
        // reads.
        TradedHouseDetailActivity detail = HostScreens.open("cydetec://tradehistory/detail?housecode=D00009",
                TradedHouseDetailActivity.class, 2000);
        // The trend chart is waited for because it is only present once the detail has loaded.
        StartDriver.until(20000, () -> detail.findViewById(R.id.id_community_trend_chart) != null);
        // PluginScreens.find walks the decor view for the first view of the chart class.
        com.torneza.android.secondhouse.customview.CommunityChartView chart = PluginScreens.find(detail.getWindow().getDecorView(),
                com.torneza.android.secondhouse.customview.CommunityChartView.class);
        com.github.mikephil.charting.components.YAxis axis = chart.getAxisLeft();
        String unit = detail.getString(R.string.str_add_ten_thousand_unit);
        // The label of the axis maximum serves as a sample: on the default tab it carries the
        // ten-thousand unit.
        assertTrue(axis.getFormattedLabel(axis.mAxisMaximum), axis.getFormattedLabel(axis.mAxisMaximum).endsWith(unit));
        detail.findViewById(R.id.id_community_trend_tab_one).performClick();
        // After the one-room tab is clicked, the same axis object's maximum label no longer ends
        // with that unit.
        assertTrue(axis.getFormattedLabel(axis.mAxisMaximum), !axis.getFormattedLabel(axis.mAxisMaximum).endsWith(unit));
    }

    /** The second part (the community's houses and deals) and the deal's estimate, which opens its evaluation. */
    @Test
    public void soldHouseDetailShowsItsCommunityAndAnEstimateThatOpensItsEvaluation() throws Exception {
        // Same house as the first test; here the checks reach the estimate and the community's
        // houses from the detail's second part.
        TradedHouseDetailActivity detail = HostScreens.open("cydetec://tradehistory/detail?housecode=D00001",
                TradedHouseDetailActivity.class, 2000);
        List<String> texts = StartDriver.visibleTexts(detail);
        // Harbor Residence's 58000 a square metre times 76.6 square metres, 69万 above the deal
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("当前估价", "444万", "较成交价+69万")));
        // The community card's title and one of its houses must both be shown.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("同小区房源", "Harbor Residence 4室2厅 南")));

        // Tapping the deal row starts the evaluation; HostScreens.started returns that intent and
        // HostScreens.open launches it.
        detail.findViewById(R.id.ll_history_deal).performClick();
        Activity evaluation = HostScreens.open(HostScreens.started(detail));
        assertEquals(HouseEvaluationResultActivity.class, evaluation.getClass());
        // The evaluation must have submitted at least one estimate request to the server.
        assertTrue(HostScreens.requests("POST owner/gujia/submit").size() > 0);
        assertTrue(StartDriver.visibleTexts(evaluation).toString(), StartDriver.visibleTexts(evaluation).toString().contains("444"));

        // the evaluation offers the house to a guest, who signs in; the house joins the user's homes
        assertTrue(StartDriver.visibleTexts(evaluation).contains("Harbor Residence 2室1厅 76.6㎡"));
        // The subscribe button is found by its text, so this string must match the button's label
        // exactly.
        assertTrue(HostScreens.click(evaluation.getWindow().getDecorView(), evaluation.getString(R.string.want_subcribe)));
        Intent asked = HostScreens.started(evaluation);
        // A guest's tap starts the login screen; passwordLogin signs in there with a fixture
        // account.
        UserLoginActivity login = HostScreens.open(asked);
        HostScreens.passwordLogin(login, "13800000001", "demo-pass-1");
        StartDriver.until(20000, () -> MyApplication.getInstance().isLogin());
        // Counted after sign-in and before the result is delivered, so the check below sees only
        // the add sent on return.
        int sent = HostScreens.requests("POST yezhu/asset/add").size();
        // Delivers the login screen's result code and intent to the evaluation as the answer to
        // the intent it started, which lets it go on with the subscription.
        shadowOf(evaluation).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        StartDriver.until(20000, () -> StartDriver.visibleTexts(evaluation).contains(evaluation.getString(R.string.has_subcribed)));
        // Exactly one add request follows the sign-in.
        assertEquals(sent + 1, HostScreens.requests("POST yezhu/asset/add").size());
        assertTrue(StartDriver.visibleTexts(evaluation).contains(evaluation.getString(R.string.subcribed)));
    }

    /** A guest's tap on the subscribe card asks for the sign-in, then subscribes the sold house; its evaluation shows it subscribed, and a second tap sends nothing. */
    @Test
    public void aGuestSubscribesToASoldHouseOnceSignedIn() throws Exception {
        TradedHouseDetailActivity detail = HostScreens.open("cydetec://tradehistory/detail?housecode=D00001",
                TradedHouseDetailActivity.class, 2000);
        String subscribe = detail.getString(R.string.subcribe);
        String subscribed = detail.getString(R.string.subcribed);
        // Waits until the subscribe label is shown, meaning the subscribe card has loaded.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(detail).contains(subscribe));
        assertTrue(StartDriver.visibleTexts(detail).toString(), StartDriver.visibleTexts(detail).contains("Harbor Residence 2室1厅 76.6㎡"));

        // A guest's tap on the card starts the login screen instead of subscribing.
        detail.findViewById(R.id.tv_subcribe).performClick();
        Intent asked = HostScreens.started(detail);
        UserLoginActivity login = HostScreens.open(asked);
        HostScreens.passwordLogin(login, "13800000001", "demo-pass-1");
        StartDriver.until(20000, () -> MyApplication.getInstance().isLogin());
        // Taken before the login result comes back, so the next check counts exactly the request
        // it triggers.
        int sent = HostScreens.requests("POST yezhu/asset/otheradd").size();
        shadowOf(detail).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        StartDriver.until(20000, () -> StartDriver.visibleTexts(detail).contains(subscribed));
        assertEquals(sent + 1, HostScreens.requests("POST yezhu/asset/otheradd").size());
        assertTrue(StartDriver.visibleTexts(detail).toString(), StartDriver.visibleTexts(detail).contains(subscribed));

        // A second tap on an already subscribed house only shows the has-subscribed toast.
        detail.findViewById(R.id.tv_subcribe).performClick();
        assertEquals(detail.getString(R.string.has_subcribed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.ll_history_deal).performClick();
        Activity evaluation = HostScreens.open(HostScreens.started(detail));
        assertEquals(HouseEvaluationResultActivity.class, evaluation.getClass());
        assertTrue(StartDriver.visibleTexts(evaluation).toString(), StartDriver.visibleTexts(evaluation).contains(subscribed));
        // The count is unchanged since the first subscription: neither the second tap nor opening
        // the evaluation sent another request.
        assertEquals(sent + 1, HostScreens.requests("POST yezhu/asset/otheradd").size());
    }

    /** A detail's deals card: its community's two latest deals, one opening its sold house, the rest behind "more". */
    @Test
    public void aDetailsDealsCardListsItsCommunitysLatestDealsAndOpensThem() throws Exception {
        // Opens a second-hand house whose community's deals card is checked below.
        SecondHandHouseDetailActivity detail = HostScreens.open("cydetec://ershou/detail?houseCode=S00002",
                SecondHandHouseDetailActivity.class, 2000);
        List<String> texts = StartDriver.visibleTexts(detail);
        // Crescent Residence's deals, newest first: D00029 (2026-11-02), D00003; D00055 only behind "more"
        int first = texts.indexOf("Traded date 2026-11-02");
        assertTrue(texts.toString(), texts.contains("小区成交记录") && first >= 0
                && texts.indexOf("Traded date 2026-09-03") > first && !texts.contains("Traded date 2026-07-01"));

        // Clicks the newest deal's row by its text; HostScreens.next returns the intent it started
        // without opening it.
        assertTrue(HostScreens.click(detail.getWindow().getDecorView(), "Traded date 2026-11-02"));
        android.content.Intent sold = HostScreens.next(detail);
        assertEquals(TradedHouseDetailActivity.class.getName(), sold.getComponent().getClassName());
        // The sold house's code is passed as "id" inside the "intentData" bundle.
        assertEquals("D00029", sold.getBundleExtra("intentData").getString("id"));

        assertTrue(HostScreens.click(detail.getWindow().getDecorView(), detail.getString(R.string.traded_house_see_more_deal)));
        // "More" opens the community's full deal history, whose rows must list all three codes
        // newest first.
        CommunityTradedHouseHistoryActivity all = HostScreens.open(HostScreens.next(detail));
        List<String> codes = new java.util.ArrayList<>();
        for (TradedHouseDataInfo row : all.getListData()) {
            codes.add(row.house_code);
        }
        assertEquals(java.util.Arrays.asList("D00029", "D00003", "D00055"), codes);
    }
}
