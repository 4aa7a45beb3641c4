package com.module.search;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.bean.SearchCommunitySuggestItem;
import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.framework.component.module.trade.activity.HouseTradeListActivity;
import com.torneza.android.start.PluginScreens;
import com.module.search.activity.SaveSearchFilterActivity;
import com.module.search.activity.SearchActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import me.sytebex.filterview.view.CascadeListFilterView;
import me.sytebex.filterview.view.CommonListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The search page with its suggestions, and the user's saved searches. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SearchJobsTest {

    @Test
    public void homeSearchSuggestsTheCommunitiesTyped() throws Exception {
        HomeActivity home = PluginScreens.home(false);
        home.findViewById(R.id.tv_search_house).performClick();
        SearchActivity search = PluginScreens.next(home, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("Cedar");
        StartDriver.until(20000, () -> ServedApplication.server().requestLog().toString().contains("search/suggest")
                && ((ListView) search.findViewById(R.id.lv_suggest_key)).getAdapter() != null
                && ((ListView) search.findViewById(R.id.lv_suggest_key)).getAdapter().getCount() == 2);
        assertTrue(ServedApplication.server().requestLog().toString().contains("search/suggest"));
        // the suggestion rows are the stand-in's communities that match the typed text
        ListAdapter rows = ((ListView) search.findViewById(R.id.lv_suggest_key)).getAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("Cedar Garden", ((SearchCommunitySuggestItem) rows.getItem(0)).showName);
    }

    /**
     * A keyword search saved from its list is listed under the keyword, with the week's new listings of that keyword;
     * a community's homes with 户型 2室 are saved with the filter and community: listed as 2室,Cedar Garden, subscribed
     * and cancelled from its icon, and the list it opens holds that community's 2室 home alone.
     */
    @Test
    public void aKeywordSearchSavedFromItsListIsListedWithItsNewListings() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        SecondHandListActivity list = PluginScreens.route(home, "/app/ershoufang?keyword=Cedar%20Garden", SecondHandListActivity.class);
        list.findViewById(R.id.image_subscribe).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_only_save).performClick();
        StartDriver.until(20000, () -> "保存成功，我在个人中心等你".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功，我在个人中心等你", ShadowToast.getTextOfLatestToast());

        SaveSearchFilterActivity saved = PluginScreens.route(home, "/saveSearch", SaveSearchFilterActivity.class);
        List<String> texts = StartDriver.visibleTexts(saved);
        // of the two Cedar Garden homes for sale, S00001 came on the market this week
        assertTrue(texts.toString(), texts.contains("Cedar Garden") && texts.contains("近一周1套新上房源"));

        // a community's homes (a detail's 查看所有房源) with 户型 2室 keep S00027 alone, and the search is saved with them
        android.app.Activity detail = PluginScreens.route(home, "/ershoufang/detail/S00001", com.framework.component.module.secondhand.detail.HouseDetailActivity.class);
        PluginScreens.scrollToAndClick(detail, R.id.tv_secondhand_detail_look_all_house);
        SecondHandListActivity community = PluginScreens.next(detail, SecondHandListActivity.class);
        StartDriver.until(20000, () -> PluginScreens.rows(community).size() == 2);
        PluginScreens.clickText(community, "户型");
        StartDriver.until(8000, () -> PluginScreens.find(community.getWindow().getDecorView(), CommonListView.class).isShown());
        CommonListView rooms = PluginScreens.find(community.getWindow().getDecorView(), CommonListView.class);
        ((ListView) rooms.findViewById(R.id.lv)).performItemClick(null, 2, 2);
        rooms.findViewById(R.id.button_confirm).performClick();
        StartDriver.until(20000, () -> PluginScreens.rows(community).size() == 1);
        assertEquals("S00027", PluginScreens.rows(community).get(0).get("houseSellId").getAsString());
        int before = ServedApplication.server().data().savedSearches("1001").size();
        community.findViewById(R.id.image_subscribe).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_only_save).performClick();
        StartDriver.until(20000, () -> ServedApplication.server().data().savedSearches("1001").size() > before);

        saved = PluginScreens.route(home, "/saveSearch", SaveSearchFilterActivity.class);
        texts = StartDriver.visibleTexts(saved);
        assertTrue(texts.toString(), texts.contains("2室,Cedar Garden") && texts.contains("近一周0套新上房源"));
        com.module.search.view.SaveSearchView row = PluginScreens.find(saved.getWindow().getDecorView(), com.module.search.view.SaveSearchView.class);
        row.findViewById(R.id.image_subscribe).performClick();
        StartDriver.until(8000, () -> "订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.image_subscribe).performClick();
        StartDriver.until(8000, () -> "已取消订阅".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已取消订阅", ShadowToast.getTextOfLatestToast());
        row.performClick();
        SecondHandListActivity reopened = PluginScreens.next(saved, SecondHandListActivity.class);
        StartDriver.until(20000, () -> PluginScreens.rows(reopened).size() == 1);
        assertEquals("S00027", PluginScreens.rows(reopened).get(0).get("houseSellId").getAsString());
    }

    /**
     * 区域 → 附近 → 1.5km asks for the device's position: with none it says so and keeps the list; at Cedar Garden it
     * keeps the two homes there (S00001, S00027), with 2室 S00027 alone. That search saved counts only the box's new
     * homes, and reopened from 保存搜索 it is 1.5km again: its tab named so, its list the box's 2室 home. The sold list's
     * 附近 → 1km keeps the deals there (D00018, D00044).
     */
    @Test
    public void aSavedNearbySearchReopensWithItsDistance() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        SecondHandListActivity list = PluginScreens.route(home, "/app/ershoufang", SecondHandListActivity.class);
        StartDriver.until(20000, () -> PluginScreens.rows(list).size() == 20);
        nearby(list, "区域", "1.5km");
        StartDriver.until(8000, () -> "无法获取当前位置".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无法获取当前位置", ShadowToast.getTextOfLatestToast());
        assertEquals(20, PluginScreens.rows(list).size());

        android.location.Location cedarGarden = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        cedarGarden.setLatitude(31.18943);
        cedarGarden.setLongitude(121.41905);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) home.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, cedarGarden);
        // the tab took the distance's name though the list stayed (as the filter view always names it); a tap that
        // still finds no position (the app asks anew only then) is tapped again
        for (int tap = 0; tap < 2 && PluginScreens.rows(list).size() != 2; tap++) {
            int toasts = ShadowToast.shownToastCount();
            nearby(list, "1.5km", "1.5km");
            StartDriver.until(20000, () -> PluginScreens.rows(list).size() == 2 || ShadowToast.shownToastCount() > toasts);
        }
        assertEquals(Arrays.asList("S00001", "S00027"), codes(list));
        PluginScreens.clickText(list, "户型");
        CommonListView rooms = PluginScreens.find(list.getWindow().getDecorView(), CommonListView.class);
        ((ListView) rooms.findViewById(R.id.lv)).performItemClick(null, 2, 2);
        rooms.findViewById(R.id.button_confirm).performClick();
        StartDriver.until(20000, () -> PluginScreens.rows(list).size() == 1);
        assertEquals(Arrays.asList("S00027"), codes(list));
        int before = ServedApplication.server().data().savedSearches("1001").size();
        list.findViewById(R.id.image_subscribe).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_only_save).performClick();
        StartDriver.until(20000, () -> ServedApplication.server().data().savedSearches("1001").size() > before);

        // the city's 2室 homes hold two new this week (S00002, S00005), the box's none
        SaveSearchFilterActivity saved = PluginScreens.route(home, "/saveSearch", SaveSearchFilterActivity.class);
        List<String> texts = StartDriver.visibleTexts(saved);
        assertTrue(texts.toString(), texts.contains("附近1.5km,2室") && texts.contains("近一周0套新上房源"));
        PluginScreens.find(saved.getWindow().getDecorView(), com.module.search.view.SaveSearchView.class).performClick();
        SecondHandListActivity reopened = PluginScreens.next(saved, SecondHandListActivity.class);
        StartDriver.until(20000, () -> PluginScreens.rows(reopened).size() == 1);
        assertEquals(Arrays.asList("S00027"), codes(reopened));
        assertTrue(StartDriver.visibleTexts(reopened).toString(), StartDriver.visibleTexts(reopened).contains("1.5km"));

        // the sold list's 附近 keeps the deals of the box's community, Cedar Garden's D00018 and D00044, newest first
        HouseTradeListActivity sold = PluginScreens.route(home, "/app/chengjiao", HouseTradeListActivity.class);
        StartDriver.until(20000, () -> PluginScreens.rows(sold).size() == 20);
        nearby(sold, "区域", "1km");
        StartDriver.until(20000, () -> PluginScreens.rows(sold).size() == 2);
        assertEquals(Arrays.asList("D00018", "D00044"), codes(sold));
    }

    /** Opens the list's area tab (named so) and picks 附近 and a distance. */
    private static void nearby(android.app.Activity list, String tab, String distance) throws Exception {
        PluginScreens.clickText(list, tab);
        CascadeListFilterView area = PluginScreens.find(list.getWindow().getDecorView(), CascadeListFilterView.class);
        pick(area.findViewById(R.id.lv_second_section), "附近");
        pick(area.findViewById(R.id.lv_third_section), distance);
    }

    private static void pick(android.view.View view, String text) throws Exception {
        ListView rows = (ListView) view;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (text.equals(((me.sytebex.filterview.bean.BaseFilterConverterBean) rows.getAdapter().getItem(i)).getShowName())) {
                rows.performItemClick(null, i, i);
                StartDriver.run(600);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static List<String> codes(android.app.Activity list) {
        List<String> out = new ArrayList<>();
        for (com.google.gson.JsonObject row : PluginScreens.rows(list)) {
            out.add(row.get("houseSellId").getAsString());
        }
        return out;
    }
}
