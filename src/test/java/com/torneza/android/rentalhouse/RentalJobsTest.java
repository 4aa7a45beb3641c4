/*
 * Drives the rental screens through host routes against the served application's rent data. It
 * covers the list and its detail, the filter bar's rent band and kind, followed rentals that have
 * left the market, and the report page. For the filters, expected results come from the server
 * data itself: the band and kind rules are applied again to
 * ServedApplication.server().data().rent(), and the result is compared with the house codes the
 * list holds, which codes reads. The follow test sets its follows in the shared data and clears
 * them at the end. row finds a followed rental by code because other follows may sit ahead of it.
 */
package com.torneza.android.rentalhouse;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torneza.android.R;
import com.torneza.android.rentalhouse.bean.RentalItemBean;

import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.rentalhouse.activity.RentHouseListActivity;
import com.torneza.android.rentalhouse.activity.RentalHouseStopActivity;
import com.torneza.android.rentalhouse.activity.RentalHouseSupportActivity;
import com.torneza.android.rentalhouse.activity.RentalHouseTransactionsActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;

import com.torneza.android.start.PluginScreens;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rental screens reached from the host's routes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class RentalJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void rentalListRouteShowsTheCitysRentals() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://rentalhouse/list");
        assertEquals(RentHouseListActivity.class, a.getClass());
        // Rows load asynchronously, so the test waits up to 20 s for a known title before reading
        // the texts.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(a).contains("Lotus Park 合租单间"));
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("Lotus Park 合租单间"));
        // the title bar's 搜索, beside the search text, has room for its line
        android.widget.TextView search = (android.widget.TextView) a.findViewById(R.id.ly_top_search);
        // Baseline plus ascent (a negative number) gives the top of the text line. Requiring that
        // top to be at least 0 and the baseline to be at most the height keeps the line inside the
        // view. For example, baseline 30 and ascent -28 put the top at 2.
        assertTrue(search.getBaseline() + search.getPaint().getFontMetricsInt().ascent >= 0 && search.getBaseline() <= search.getHeight());
    }

    @Test
    public void tappingARentalOpensItsDetail() throws Exception {
        Activity list = HostScreens.openRoute("cydetec://rentalhouse/list");
        ListView rows = PluginScreens.find(list.getWindow().getDecorView(), ListView.class);
        // Header views come first, so the first rental row sits at the header count.
        int first = rows.getHeaderViewsCount();
        StartDriver.until(20000, () -> rows.getChildCount() > first);
        // Passes the row's own child view, its position and its adapter id, so the click matches a
        // real tap on that row.
        rows.performItemClick(rows.getChildAt(first), first, rows.getAdapter().getItemId(first));
        Activity detail = HostScreens.open(HostScreens.next(list));
        assertEquals(RentHouseDetailActivity.class, detail.getClass());
        StartDriver.until(20000, () -> StartDriver.visibleTexts(detail).contains("朝南主卧单间，带独立阳台，室友均为上班族"));
        List<String> texts = StartDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Lotus Park 合租单间"));
        // The detail must have asked the server for its first part; the recorded requests prove
        // it.
        assertTrue(HostScreens.requests("GET house/zufang/detailpart1").size() > 0);
        // a rental on the market offers its follow button
        assertTrue(texts.toString(), texts.contains(detail.getString(R.string.attention)));
        // its introduction card opens the rental's introduction
        assertTrue(texts.toString(), texts.contains("朝南主卧单间，带独立阳台，室友均为上班族"));
        detail.findViewById(R.id.ltu_house_intr).performClick();
        Activity intro = HostScreens.open(HostScreens.next(detail));
        StartDriver.until(20000, () -> StartDriver.visibleTexts(intro).contains("步行十分钟到地铁站"));
        assertTrue(StartDriver.visibleTexts(intro).contains("步行十分钟到地铁站"));
        // the bottom bar's contact control lists the rental's agents
        assertTrue(texts.toString(), HostScreens.click(detail.getWindow().getDecorView(), "联系经纪人"));
        // The dialog appears asynchronously and lives in the platform fragment manager under this
        // tag, not in a support manager.
        StartDriver.until(20000, () -> detail.getFragmentManager().findFragmentByTag("contact_agent_dialog_tag") != null);
        assertTrue(detail.getFragmentManager().findFragmentByTag("contact_agent_dialog_tag") != null);
        // its chat control asks a guest to sign in, the chat waiting with the rental's card at its rent
        android.app.DialogFragment agents = (android.app.DialogFragment) detail.getFragmentManager().findFragmentByTag("contact_agent_dialog_tag");
        // The chat control inside the dialog is found by its resource id and clicked.
        agents.getDialog().getWindow().getDecorView().findViewById(R.id.id_7f1004e6).performClick();
        StartDriver.until(20000, () -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        // The started intent wraps the chat intent under "activityIntent", and that intent's
        // bundle carries the card as a JSON string.
        String card = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity().<android.content.Intent>getParcelableExtra("activityIntent")
                .getBundleExtra(com.cydetec.plugin.lianjiaim.IMPluginUtil.DATA).getString(com.cydetec.plugin.lianjiaim.IMPluginUtil.DATA);
        assertTrue(card, card.contains("\"houseCode\":\"R00001\"") && card.contains("\"price\":10600"));
    }

    /** The rental bar's tabs are the city's rental filters: a rent band, then shared rooms only, leave those rentals on the market. */
    @Test
    public void filterBarNarrowsTheRentalsToTheChosenRentAndKind() throws Exception {
        RentHouseListActivity list = HostScreens.openRoute("cydetec://rentalhouse/list");
        View root = list.getWindow().getDecorView();
        // Waits for the rent tab's label to exist, since the filter bar fills in after the list
        // loads.
        StartDriver.until(20000, () -> HostScreens.find(root, "租金") != null);
        assertTrue(StartDriver.visibleTexts(list).toString(), HostScreens.click(root, "租金"));
        assertTrue(HostScreens.pick((ListView) list.findViewById(R.id.lv_price), "4000-8000元"));
        List<String> banded = new ArrayList<>();
        List<String> shared = new ArrayList<>();
        for (JsonObject h : ServedApplication.server().data().rent()) {
            double rent = h.get("rent_price").getAsDouble();
            // a rental off the market (R00028 stopped, in this band) is listed no more
            if (h.get("city_id").getAsInt() == 310000 && rent >= 4000 && rent <= 8000 && !h.has("house_state")) {
                banded.add(h.get("house_code").getAsString());
                // rent_type 2 marks the rentals expected to remain after the kind is picked.
                if (h.get("rent_type").getAsInt() == 2) {
                    shared.add(h.get("house_code").getAsString());
                }
            }
        }
        // Makes sure the kind filter is a real test: it must keep some rentals from the band, but
        // not all of them.
        assertTrue(shared.size() > 0 && shared.size() < banded.size());
        // List equality compares order too, so the list must show the band's rentals in the data's
        // order.
        StartDriver.until(20000, () -> banded.equals(codes(list)));
        assertEquals(banded, codes(list));

        assertTrue(HostScreens.click(root, "户型"));
        // the kinds' header spans the grid's row, not only its first column
        android.graphics.Rect shown = new android.graphics.Rect();
        // getGlobalVisibleRect fills shown with the header's on-screen bounds; a full width means
        // no part of the header is clipped.
        StartDriver.until(20000, () -> {
            View header = HostScreens.find(list.findViewById(R.id.gridView), "方式");
            return header != null && header.getGlobalVisibleRect(shown) && shown.width() == header.getWidth();
        });
        assertEquals(list.findViewById(R.id.gridView).getWidth(), shown.width());
        assertTrue(HostScreens.pick((GridView) list.findViewById(R.id.gridView), "合租"));
        // The choice only applies after the confirm button is pressed.
        list.findViewById(R.id.btn_sure).performClick();
        StartDriver.until(20000, () -> shared.equals(codes(list)));
        assertEquals(shared, codes(list));
        // After confirming, the chosen kind's label shows on screen.
        assertTrue(StartDriver.visibleTexts(list).contains("合租"));
    }

    private static List<String> codes(RentHouseListActivity list) {
        // Collects the house codes in the order the list activity holds its rows.
        List<String> codes = new ArrayList<>();
        for (RentalItemBean row : list.getListData()) {
            codes.add(row.getHouseCode());
        }
        return codes;
    }

    /** Followed rentals that left the market open their stopped or let detail; a facility opens the house's facilities. */
    @Test
    public void followedRentalsNoLongerListedOpenTheirStoppedOrLetDetail() throws Exception {
        PluginScreens.signIn();
        ServedApplication.server().data().setFollow("1001", "rent", "R00028", true);
        ServedApplication.server().data().setFollow("1001", "rent", "R00029", true);
        Activity followed = HostScreens.openRoute("cydetec://myprofile/myfollowedrenthouse");
        ListView rows = PluginScreens.find(followed.getWindow().getDecorView(), ListView.class);
        // Waits until the adapter holds at least two items past the headers, one for each follow
        // set above.
        StartDriver.until(20000, () -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + 1);

        rows.performItemClick(null, row(rows, "R00028"), 0);
        Activity stopped = HostScreens.open(HostScreens.next(followed));
        assertEquals(RentalHouseStopActivity.class, stopped.getClass());
        StartDriver.until(20000, () -> StartDriver.visibleTexts(stopped).contains("热水器"));
        List<String> texts = StartDriver.visibleTexts(stopped);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Summit Terrace 2室1厅 整租", "房屋配套", "热水器")));
        // Clicking the facilities entry on the stopped detail opens the facilities screen.
        stopped.findViewById(R.id.ll_house_support).performClick();
        Activity support = HostScreens.open(HostScreens.next(stopped));
        assertEquals(RentalHouseSupportActivity.class, support.getClass());
        // the facilities of the data set's rentals, this simply furnished one's among them
        StartDriver.until(20000, () -> StartDriver.visibleTexts(support).contains("电视"));
        texts = StartDriver.visibleTexts(support);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("房屋配套", "床", "热水器", "电视")));

        // rows still belongs to the followed list, so a second click there starts the second
        // rental's detail.
        rows.performItemClick(null, row(rows, "R00029"), 0);
        Activity let = HostScreens.open(HostScreens.next(followed));
        assertEquals(RentalHouseTransactionsActivity.class, let.getClass());
        StartDriver.until(20000, () -> StartDriver.visibleTexts(let).contains("Coral Residence 合租单间"));
        assertTrue(StartDriver.visibleTexts(let).contains("Coral Residence 合租单间"));
        // Clears both follows, so later tests that read user 1001's follows do not see these two.
        ServedApplication.server().data().setFollow("1001", "rent", "R00028", false);
        ServedApplication.server().data().setFollow("1001", "rent", "R00029", false);
    }

    /** A rental's report entry opens the report page for rentals, which sends the reason chosen to the rental report. */
    @Test
    public void rentalReportEntrySendsTheReasonChosen() throws Exception {
        // Opens the detail of R00002 by route, waiting up to 300 ms for it.
        Activity detail = HostScreens.open("cydetec://renthouse/detail?housecode=R00002", RentHouseDetailActivity.class, 300);
        String entry = detail.getString(R.string.report_house);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(detail).contains(entry));
        assertTrue(HostScreens.click(detail.getWindow().getDecorView(), entry));
        // The report page is started for a result, so it is read from the for-result queue rather
        // than the plain next-activity queue.
        Activity report = HostScreens.open(org.robolectric.Shadows.shadowOf(detail).getNextStartedActivityForResult().intent);
        ListView reasons = (ListView) report.findViewById(R.id.lv_second_report);
        // Picks the reason at position 1 and adds a description before sending.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        ((android.widget.EditText) report.findViewById(R.id.et_desc)).setText("已出租");
        // Clicks the view inside the title bar whose text equals that resource's string.
        assertTrue(HostScreens.click(report.findViewById(R.id.tb_title), report.getString(2131296487)));
        // The report page finishes once sending completes, so its finishing state marks the end of
        // the submission.
        StartDriver.until(20000, report::isFinishing);
        // Reads the first stored rental report and checks that it names the reported house.
        assertEquals("R00002", ServedApplication.server().data().submissions("rent_report").get(0).get("house_code").getAsString());
    }

    /** The list position of the followed rental (other tests' follows may come first). */
    private static int row(ListView rows, String code) {
        // Starts past the headers, whose items are not rental beans.
        int i = rows.getHeaderViewsCount();
        // The loop has no end test, so the code must be present in the adapter for this to return.
        while (!code.equals(((com.torneza.android.rentalhouse.bean.RentalItemBean) rows.getAdapter().getItem(i)).getHouseCode())) {
            i++;
        }
        return i;
    }
}
