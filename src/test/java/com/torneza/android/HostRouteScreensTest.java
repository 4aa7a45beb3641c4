/*
 * Opens host routes after the plug-in home is up and checks each screen against data held by
 * ServedApplication's server. The covered screens are the main home's price card, the sold-house
 * list with a room filter and a bizcircle picked from search suggestions, and the map-search
 * forward. The sold-list test builds its expected set from the server's sold records, so it
 * follows those records rather than a fixed list. The map test checks the Intent the forward
 * activity started and inflates the map layout separately.
 */
package com.torneza.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torneza.android.common.search.SearchHouseSuggestActivity;
import com.torneza.android.map.MapShowHouseActivity;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.tradedhouse.activity.TradedSearchHouseListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** cydetec:// routes of the host opened as a deep link opens them, each showing what the stand-in answered. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HostRouteScreensTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        // Runs before every test, so each route is opened with the plug-in home already started.
        PluginScreens.home();
    }

    @Test
    public void mainHomeShowsTheCityPriceCard() throws Exception {
        Activity home = HostScreens.open("cydetec://mainhome", MainActivity.class, 1500);
        TextView title = (TextView) home.findViewById(R.id.price_title);
        // The title is the city name followed by the second-house price string resource.
        assertEquals("上海" + home.getString(R.string.title_second_house_price), title.getText().toString());
    }

    @Test
    public void tradedSearchListShowsSoldHouses() throws Exception {
        TradedSearchHouseListActivity list = HostScreens.open("cydetec://tradedsearch/list", TradedSearchHouseListActivity.class, 1500);
        List<String> texts = StartDriver.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Traded date 2026-12-27"));

        // The filter panel hands a room count to the list, which asks again: the latest two-room deal leads.
        ListView rooms = (ListView) list.findViewById(R.id.lv_filter_room);
        // The item click passes a null view, so it relies on the list's click handler using only
        // the position and id.
        rooms.performItemClick(null, 2, 2);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(list).contains("Traded date 2026-12-12"));
        texts = StartDriver.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Traded date 2026-12-12"));

        // A bizcircle picked from the suggestions (no sold row names it) lists the deals of its id.
        list.findViewById(R.id.ll_main_layout_search).performClick();
        // The list starts the search screen; its Intent is taken from the list's shadow and handed
        // to HostScreens.next to build that screen.
        Intent opened = shadowOf(list).getNextStartedActivity();
        SearchHouseSuggestActivity search = HostScreens.next(opened, SearchHouseSuggestActivity.class, 300);
        ((EditText) search.findViewById(R.id.search_edit_text)).setText("Lantern");
        ListView suggestions = (ListView) search.findViewById(R.id.suggestions);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(search).contains("Lantern Bay"));
        assertTrue(HostScreens.pick(suggestions, "Lantern Bay"));
        // Hands the search screen's result code and Intent to the list by hand, the step the
        // system would take when the search finishes.
        shadowOf(list).receiveResult(opened, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Set<String> lantern = new HashSet<>();
        // Expected set: the house code of every sold record whose bizcircle_id is the picked one.
        // A set ignores both order and duplicates.
        for (JsonObject h : ServedApplication.server().data().sold()) {
            if ("3100101".equals(h.get("bizcircle_id").getAsString())) {
                lantern.add(h.get("house_code").getAsString());
            }
        }
        Set<String> listed = new HashSet<>();
        // The listed set is cleared on each poll so that rows from the earlier room filter do not
        // linger between checks.
        StartDriver.until(20000, () -> {
            listed.clear();
            list.getListData().forEach(row -> listed.add(row.house_code));
            return lantern.equals(listed);
        });
        // More than one matching record is required, so a single unrelated row cannot satisfy the
        // equality by chance.
        assertTrue(lantern.size() > 1);
        assertEquals(lantern, listed);
    }

    /**
     * The map screen needs the new-house plug-in's sidebar, which this program does not hold: the
     * route starts the screen, and its layout (with the new-house card pager) inflates.
     */
    @Test
    public void mapSearchStartsTheMapScreenWhoseLayoutInflates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cydetec://mapsearch/main"));
        link.setClass(app, CydeTecSchemeForwardActivity.class);
        // setup() runs the forward activity's lifecycle, and the Intent it starts is read from the
        // application's shadow.
        Robolectric.buildActivity(CydeTecSchemeForwardActivity.class, link).setup();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MapShowHouseActivity.class.getName(), started.getComponent().getClassName());

        // Inflated with a null parent, the pager keeps its declared width: screen width minus two
        // large paddings, e.g. 1080 - 2 * 48 = 984.
        View layout = LayoutInflater.from(app).inflate(R.layout.activity_map_show_house_nav_bottom, null);
        View pager = layout.findViewById(R.id.vp_map_newhouse_gallery);
        assertEquals(Tools.getScreenWidth() - 2 * UIUtils.getDimensionPixelSize(R.dimen.common_padding_large),
                pager.getLayoutParams().width);
    }
}
