/*
 * Drives the framework's list screens on Robolectric while ServedApplication answers their
 * requests. Each test opens a screen with PluginScreens.route and a scheme path, reads the
 * adapter's rows as JSON objects through rows, and waits with StartDriver.until wherever a tap
 * starts an asynchronous reload. Assertions then compare row fields, visible texts, the server's
 * request log or the next started activity. Rows are always re-read after a wait, because a reload
 * replaces them.
 */
package com.framework.component.module;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.torneza.android.start.PluginScreens;

import static com.torneza.android.start.PluginScreens.clickText;
import static com.torneza.android.start.PluginScreens.rows;
import com.framework.component.module.community.activity.CommunityListActivity;
import com.framework.component.module.house.school.activity.SchoolDetailActivity;
import com.framework.component.module.house.school.activity.SchoolDistrictListActivity;
import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.framework.component.module.trade.activity.HouseTradeListActivity;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The framework's list screens, reached by the plug-in's scheme routes after the start. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class FrameworkListJobsTest {

    /**
     * Runs before each test, so every route below is opened from the home screen rather than from
     * a cold app.
     */
    @Before
    public void start() throws Exception {
        PluginScreens.home();
    }

    /** The second-hand list of one community holds the stand-in's rows for it; a sort from the sort sheet reorders them. */
    @Test
    public void secondHandListShowsCommunityHousesAndSortsByPrice() throws Exception {
        // The name in the query is URL-encoded; %20 decodes to a space, so the rows' propertyName
        // is compared with "Cedar Garden".
        Activity list = PluginScreens.route("/app/ershoufang?communityId=5011000000001&communityName=Cedar%20Garden");
        assertEquals(SecondHandListActivity.class, list.getClass());
        List<JsonObject> rows = rows(list);
        assertEquals(2, rows.size());
        for (JsonObject row : rows) {
            assertEquals("Cedar Garden", row.get("propertyName").getAsString());
        }

        // The sort button shows a dialog, and ShadowDialog.getLatestDialog returns the one shown
        // most recently, which is this sheet.
        list.findViewById(R.id.button_sort).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The option is found by its label inside the dialog's decor view, not the activity,
        // because the sheet lives in its own window.
        clickText(sheet.getWindow().getDecorView(), "总价从高到低");
        // All three conditions are checked together because the reload is asynchronous: the sheet
        // must be closed, both rows back, and the first price not below the second. Prices 450
        // then 300 end the wait; 300 then 450 keep it polling.
        StartDriver.until(20000, () -> {
            List<JsonObject> sorted = rows(list);
            return !sheet.isShowing() && sorted.size() == 2
                    && sorted.get(0).get("showPrice").getAsDouble() >= sorted.get(1).get("showPrice").getAsDouble();
        });
        // The rows are read again here, since the list captured before sorting no longer reflects
        // the adapter.
        rows = rows(list);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).get("showPrice").getAsDouble() >= rows.get(1).get("showPrice").getAsDouble());
        assertTrue(!sheet.isShowing());

        // 更多's 房龄 takes several picks: 5-10年 (5年以内 ticked and unticked) finds neither 2015 home, 10年以上 as well finds both
        clickText(list, "更多");
        clickText(list, "5年以内");
        clickText(list, "5年以内");
        clickText(list, "5-10年");
        clickText(list, "确定");
        // An empty result is detected through the empty-state text, because a row count of zero
        // alone would also match a list still loading.
        StartDriver.until(20000, () -> String.join("|", StartDriver.visibleTexts(list)).contains("没有找到房源"));
        assertTrue(String.join("|", StartDriver.visibleTexts(list)).contains("没有找到房源"));
        clickText(list, "更多");
        clickText(list, "10年以上");
        clickText(list, "确定");
        StartDriver.until(20000, () -> StartDriver.visibleTexts(list).contains("Cedar Garden 3室2厅 南"));
        assertTrue(StartDriver.visibleTexts(list).toString(), StartDriver.visibleTexts(list).contains("Cedar Garden 3室2厅 南"));
        // The count confirms that the second filter brought back exactly the two rows the
        // community had before filtering.
        assertEquals(2, rows(list).size());
    }

    /** The list's map icon opens the map search with the list's keyword; its markers are the districts of the matching houses only. */
    @Test
    public void secondHandListOpensMapOfItsKeyword() throws Exception {
        // A keyword route instead of a community id; both of Cedar Garden's rows must match before
        // the map is opened.
        Activity list = PluginScreens.route("/app/ershoufang?keyword=Cedar%20Garden");
        assertEquals(2, rows(list).size());
        list.findViewById(R.id.image_icon_map).performClick();
        // PluginScreens.next returns the activity that the list started, so this only passes if
        // the map icon actually launched a screen.
        Activity map = PluginScreens.next(list);
        assertEquals(com.framework.component.map.MapActivity.class, map.getClass());
        // The fragment is looked up through the platform fragment manager by its container id, the
        // same way the follow tests find it.
        com.framework.component.map.MapFragment mapFragment = (com.framework.component.map.MapFragment)
                map.getFragmentManager().findFragmentById(R.id.fl_map_container);
        java.util.Map<String, ?> markers = mapFragment.getMapController().getDataContract().getMarkerDataMap();
        // Only the single district of the matching houses may carry a marker, so an unfiltered map
        // with several districts fails here.
        assertEquals(java.util.Collections.singleton("31001"), markers.keySet());
    }

    /** The traded list shows the stand-in's sold homes of the city. */
    @Test
    public void tradedListShowsSoldHomes() throws Exception {
        Activity list = PluginScreens.route("/app/chengjiao");
        assertEquals(HouseTradeListActivity.class, list.getClass());
        // The traded list loads through a POST search, and the request log proves the screen asked
        // the server rather than showing cached rows.
        assertTrue(ServedApplication.server().requestLog().contains("POST api/v4/online/house/chengjiao/search"));
        assertTrue(rows(list).size() > 0);
        // The first row's title must be on screen, which shows the rows were bound to views and
        // not only held by the adapter.
        assertTrue(StartDriver.visibleTexts(list).toString(), StartDriver.visibleTexts(list).contains(rows(list).get(0).get("title").getAsString()));
    }

    /** The community list shows the stand-in's communities, first page. */
    @Test
    public void communityListShowsCommunities() throws Exception {
        Activity list = PluginScreens.route("/xiaoqu/xiaoqulist");
        assertEquals(CommunityListActivity.class, list.getClass());
        List<JsonObject> rows = rows(list);
        assertTrue(rows.size() > 0);
        assertTrue(StartDriver.visibleTexts(list).contains("Cedar Garden"));
    }

    /** The school list shows the stand-in's schools; its level filter narrows them; a row opens that school's detail. */
    @Test
    public void schoolListFiltersAndOpensDetail() throws Exception {
        Activity list = PluginScreens.route("/app/xuequ");
        assertEquals(SchoolDistrictListActivity.class, list.getClass());
        // The unfiltered count is kept so the wait below can require strictly fewer rows after
        // filtering.
        int all = rows(list).size();
        assertTrue(all > 1);

        // onSearch is called directly with the filter map and its label, bypassing the filter UI;
        // the final true is passed as the screen expects.
        java.util.HashMap<String, Object> level = new java.util.HashMap<>();
        level.put("schoolLevel", "初中");
        ((SchoolDistrictListActivity) list).onSearch(level, "初中", true);
        // The wait needs both bounds: zero rows would mean the filter matched nothing, and an
        // unchanged count would mean it was not applied.
        StartDriver.until(20000, () -> rows(list).size() > 0 && rows(list).size() < all);
        List<JsonObject> middle = rows(list);
        assertTrue(middle.size() > 0 && middle.size() < all);

        ((SchoolDistrictListActivity) list).onItemClick(null, 0);
        // The detail opened from row 0 is expected to show the name of the first filtered row, so
        // the click must act on the filtered list.
        Activity detail = PluginScreens.next(list);
        assertEquals(SchoolDetailActivity.class, detail.getClass());
        String name = middle.get(0).get("name").getAsString();
        assertTrue(StartDriver.visibleTexts(detail).toString(), StartDriver.visibleTexts(detail).contains(name));

        // the address opens the school's map, titled with its name
        detail.findViewById(R.id.ll_school_address).performClick();
        // The wait ends only when the address row is hidden and the name is still visible, meaning
        // the school's map has replaced the address section.
        StartDriver.until(20000, () -> !detail.findViewById(R.id.ll_school_address).isShown() && StartDriver.visibleTexts(detail).contains(name));
        List<String> mapTexts = StartDriver.visibleTexts(detail);
        assertTrue(mapTexts.toString(), mapTexts.contains(name));
        assertTrue(!detail.findViewById(R.id.ll_school_address).isShown());
    }

    /** A school with no admissions brochure shows no data in that row, and a click on the row leaves the detail as it is. */
    @Test
    public void schoolWithoutBrochureKeepsItsDetailOnARowClick() throws Exception {
        Activity list = PluginScreens.route("/app/xuequ");
        ((SchoolDistrictListActivity) list).onItemClick(null, 0);
        Activity detail = PluginScreens.next(list);
        View row = detail.findViewById(R.id.ll_recruit_title);
        // The row's own texts are checked rather than the whole screen, so the no-data string must
        // appear in the brochure row itself.
        StartDriver.until(20000, () -> PluginScreens.texts(row).contains(detail.getString(R.string.have_no_data)));
        assertTrue(PluginScreens.texts(row).toString(), PluginScreens.texts(row).contains(detail.getString(R.string.have_no_data)));
        PluginScreens.click(detail, R.id.ll_recruit_title);
        assertTrue(StartDriver.visibleTexts(detail).contains(detail.getString(R.string.have_no_data)));
        // No next started activity means the click on the empty row launched nothing.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
