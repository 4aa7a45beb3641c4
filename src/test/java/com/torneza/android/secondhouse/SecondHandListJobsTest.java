/*
 * Robolectric tests of the second-hand lists for city 310000: the channel list, its layout on a
 * phone-sized screen, nearby recommendations, one community's houses and the filter bar. Each test
 * opens its screen through the deep-link screen after the plug-in home. It compares the loaded
 * rows (getListData) with house codes taken from the served sale data. saleCodes and salesWhere
 * give the expected codes in data order, and shown gives the codes the list actually loaded.
 */
package com.torneza.android.secondhouse;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torneza.android.R;
import com.torneza.android.secondhouse.activity.CommunitySecondHouseListActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.android.secondhouse.activity.RecommendHouseListActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.bean.HouseListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The second-hand lists of the chosen city: the channel's list and one community's houses. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SecondHandListJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    /**
     * Codes of city 310000's houses in data order; a null community id keeps the whole city.
     */
    private static List<String> saleCodes(String communityId) {
        List<String> codes = new ArrayList<>();
        for (JsonObject h : ServedApplication.server().data().sale()) {
            if (h.get("city_id").getAsInt() == 310000
                    && (communityId == null || communityId.equals(h.get("community_id").getAsString()))) {
                codes.add(h.get("house_code").getAsString());
            }
        }
        return codes;
    }

    /**
     * The first page must be 20 of the city's houses, the first title must show, and a tap on the
     * first row must open its detail.
     */
    @Test
    public void listShowsTheCitysFirstPageAndARowOpensItsHouse() throws Exception {
        SecondHandHouseListActivity screen = HostScreens.open("cydetec://ershou/list", SecondHandHouseListActivity.class, 1500);
        assertTrue(ServedApplication.server().requestLog().contains("GET house/ershoufang/searchv4"));
        List<HouseListBean> rows = screen.getListData();
        // One page holds 20 rows.
        assertEquals(20, rows.size());
        List<String> shanghai = saleCodes(null);
        // More than 20 houses for the city shows that the list holds only a first page.
        assertTrue(shanghai.size() > 20);
        for (HouseListBean row : rows) {
            assertTrue(row.house_code, shanghai.contains(row.house_code));
        }
        // Prices come in yuan and show in 万.
        String texts = StartDriver.visibleTexts(screen).toString();
        // Only the first row's title is checked against the screen.
        assertTrue(texts, texts.contains(rows.get(0).title));

        ListView view = HostScreens.list(screen);
        // The first data row's adapter position equals the header count.
        int first = view.getHeaderViewsCount();
        // Child index is the adapter position minus the first visible position; for example, 1
        // header with the first visible position 0 gives child 1.
        View row = view.getChildAt(first - view.getFirstVisiblePosition());
        view.performItemClick(row, first, 0);
        android.content.Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SecondHandHouseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail gets the house code under "id" in the "intentData" bundle.
        assertEquals(rows.get(0).house_code, next.getBundleExtra("intentData").getString("id"));
    }

    /** On a phone-sized screen the list fills the window under its bars, its rows one under another. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void listRowsStandOneUnderAnotherDownTheScreen() throws Exception {
        SecondHandHouseListActivity screen = HostScreens.open("cydetec://ershou/list", SecondHandHouseListActivity.class, 1500);
        ListView view = HostScreens.list(screen);
        int[] list = new int[2];
        int[] content = new int[2];
        view.getLocationInWindow(list);
        View window = screen.findViewById(android.R.id.content);
        window.getLocationInWindow(content);
        // The list's bottom edge equals the content area's bottom edge, so the list reaches the
        // bottom of the window.
        assertEquals(content[1] + window.getHeight(), list[1] + view.getHeight());
        // one title bar, its search box inside it, the filter bar right under it
        View bar = screen.findViewById(R.id.house_list_title_bar);
        View box = screen.findViewById(R.id.myLinearLayout1);
        // getBottom is relative to the box's own parent, so it is compared with the bar's height
        // and not with the bar's position.
        assertTrue(box.getHeight() > 0 && box.getBottom() <= bar.getHeight());
        // The filter bar starts exactly where the title bar ends.
        assertEquals(bar.getBottom(), screen.findViewById(R.id.mf_house_list).getTop());
        int shown = 0;
        int top = -1;
        // Starts at the first data row's child index, so headers on screen are skipped; for
        // example, 1 header and first visible 0 start at child 1.
        for (int i = view.getHeaderViewsCount() - view.getFirstVisiblePosition(); i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            // Each row must have a height and sit strictly below the one before; top starts at -1
            // so a first row at 0 passes.
            assertTrue(row.getHeight() > 0 && row.getTop() > top);
            top = row.getTop();
            shown++;
        }
        assertTrue("rows shown: " + shown, shown > 3);
    }

    @Test
    public void nearbyRecommendationsAreTheSameDistrictsOtherHouses() throws Exception {
        RecommendHouseListActivity screen = HostScreens.open(
                "cydetec://page/ershou/recommend/list/nearby?city_id=310000&house_code=S00001",
                RecommendHouseListActivity.class, 1500);
        ListView view = (ListView) screen.findViewById(R.id.content_list);
        // Counts district 31001 houses other than S00001; no city filter is applied here.
        int expected = 0;
        for (JsonObject h : ServedApplication.server().data().sale()) {
            if ("31001".equals(h.get("district_id").getAsString()) && !"S00001".equals(h.get("house_code").getAsString())) {
                expected++;
            }
        }
        // The screen shows at most 10 of them.
        assertEquals(Math.min(10, expected), view.getAdapter().getCount());
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // The house the recommendations were asked for never appears among them.
            assertTrue(!"S00001".equals(((HouseListBean) view.getAdapter().getItem(i)).house_code));
        }
    }

    @Test
    public void communityListShowsOnlyThatCommunitysHouses() throws Exception {
        CommunitySecondHouseListActivity screen = HostScreens.open(
                "cydetec://ershou/community_list?city_id=310000&community_id=5011000000001&title=Cedar%20Garden",
                CommunitySecondHouseListActivity.class, 1500);
        List<String> codes = new ArrayList<>();
        for (HouseListBean row : screen.getListData()) {
            codes.add(row.house_code);
        }
        List<String> expected = saleCodes("5011000000001");
        // The same count and containment make the list equal to the community's houses as a set;
        // their order is not checked.
        assertEquals(expected.size(), codes.size());
        assertTrue(codes.containsAll(expected));
    }

    /**
     * Codes of city 310000's houses that match the predicate, in data order.
     */
    private static List<String> salesWhere(Predicate<JsonObject> wanted) {
        List<String> codes = new ArrayList<>();
        for (JsonObject h : ServedApplication.server().data().sale()) {
            if (h.get("city_id").getAsInt() == 310000 && wanted.test(h)) {
                codes.add(h.get("house_code").getAsString());
            }
        }
        return codes;
    }

    /**
     * Codes of the loaded rows in list order.
     */
    private static List<String> shown(SecondHandHouseListActivity screen) {
        List<String> codes = new ArrayList<>();
        for (HouseListBean row : screen.getListData()) {
            codes.add(row.house_code);
        }
        return codes;
    }

    /** The bar's tabs are the city's filters: a bizcircle, then a price band, leave their houses; a range upside down is refused. */
    @Test
    public void filterBarNarrowsTheListToTheChosenAreaAndPrice() throws Exception {
        SecondHandHouseListActivity screen = HostScreens.open("cydetec://ershou/list", SecondHandHouseListActivity.class, 1500);
        View root = screen.getWindow().getDecorView();
        // The list's height before the menu opens, for comparison once it is open.
        int listHeight = HostScreens.list(screen).getHeight();
        assertTrue(StartDriver.visibleTexts(screen).toString(), HostScreens.click(root, "区域"));
        // Lets the dropped menu lay out before its height is read.
        StartDriver.run(100);
        // the menu drops over the list, which keeps its place
        assertTrue(screen.findViewById(R.id.lv_district).getHeight() > 0);
        // The unchanged height shows that the menu lies over the list instead of pushing it.
        assertEquals(listHeight, HostScreens.list(screen).getHeight());
        assertTrue(HostScreens.pick((ListView) screen.findViewById(R.id.lv_district), "Qinghe"));
        // The bizcircle list fills only after a district is picked.
        assertTrue(HostScreens.pick((ListView) screen.findViewById(R.id.lv_sub_district), "Lantern Bay"));
        List<String> lanternBay = salesWhere(h -> "3100101".equals(h.get("bizcircle_id").getAsString()));
        // equals on lists also checks order, so the rows must come in data order.
        StartDriver.until(20000, () -> lanternBay.equals(shown(screen)));
        assertTrue(lanternBay.size() > 1);
        assertEquals(lanternBay, shown(screen));
        assertTrue(StartDriver.visibleTexts(screen).contains("Lantern Bay"));

        assertTrue(HostScreens.click(root, "总价"));
        assertTrue(HostScreens.pick((ListView) screen.findViewById(R.id.lv_price), "400-800万"));
        // The band is inclusive at both ends, 400 and 800, checked within the same bizcircle.
        List<String> banded = salesWhere(h -> "3100101".equals(h.get("bizcircle_id").getAsString())
                && h.get("price").getAsDouble() >= 400 && h.get("price").getAsDouble() <= 800);
        StartDriver.until(20000, () -> banded.equals(shown(screen)));
        // The band must leave some houses and fewer than the bizcircle alone.
        assertTrue(banded.size() > 0 && banded.size() < lanternBay.size());
        assertEquals(banded, shown(screen));

        // Counts search requests so far, to prove below that the refused range sends none.
        int asked = HostScreens.requests("GET house/ershoufang/searchv4").size();
        // The price tab now carries the chosen band's label.
        assertTrue(HostScreens.click(root, "400-800万"));
        ((EditText) screen.findViewById(R.id.login_register_et_phone)).setText("800");
        ((EditText) screen.findViewById(R.id.login_register_et_code)).setText("400");
        // Sends 800 in login_register_et_phone and 400 in login_register_et_code; this range is
        // upside down, so a toast must refuse it.
        screen.findViewById(R.id.tv_confirm).performClick();
        StartDriver.until(20000, () -> screen.getString(R.string.filter_price_min_should_smaller_than_max).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.filter_price_min_should_smaller_than_max), ShadowToast.getTextOfLatestToast());
        // No new search request went out.
        assertEquals(asked, HostScreens.requests("GET house/ershoufang/searchv4").size());
        // The list still holds the band's houses.
        assertEquals(banded, shown(screen));
    }
}
