/*
 * A Robolectric test of the second-hand channel home, opened through the deep-link screen after
 * the plug-in home. It checks the district search and the newest houses on the home. It then
 * drives the banner pager's auto-turn by idling the main looper in 4000 ms steps. Last, it clicks
 * the district search and compares the opened list with the served sale data for that district.
 */
package com.torneza.android.secondhouse;

import android.os.Looper;

import com.torneza.android.R;
import com.torneza.android.common.widget.viewpager.AutoScrollViewPager;
import com.google.gson.JsonObject;
import com.torneza.android.secondhouse.activity.SecondHandHouseHomePage;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.bean.HouseListBean;
import com.torneza.android.start.PluginScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The second-hand channel home: the city's searches, banners and newest listings; a search lists its district's houses. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SecondHandHomeJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    /**
     * Checks texts, then banner turning, then the district search, all on one home screen.
     */
    @Test
    public void channelHomeShowsTheCitysSearchesAndNewestHouses() throws Exception {
        SecondHandHouseHomePage home = HostScreens.open("cydetec://ershou/homepage", SecondHandHouseHomePage.class, 1500);
        List<String> texts = StartDriver.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("Qinghe"));
        assertTrue(texts.toString(), texts.contains("Cedar Garden 3室2厅 南"));

        // the top banners (two for Shanghai) turn by themselves every four seconds, the last back to the first
        AutoScrollViewPager banners = (AutoScrollViewPager) home.findViewById(R.id.ll_top_banner).findViewById(R.id.vp_banner);
        // Two banners for the chosen city, so the pager has only pages 0 and 1.
        assertEquals(2, banners.getAdapter().getCount());
        // A positive height shows the pager is laid out.
        assertTrue(banners.getHeight() > 0);
        int first = banners.getCurrentItem();
        // a banner answer that comes late binds the pager again and starts its four seconds anew
        for (int wait = 0; wait < 3 && banners.getCurrentItem() == first; wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        }
        // With two pages, 1 - first is the other page: 0 gives 1, 1 gives 0.
        assertEquals(1 - first, banners.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        // One more 4000 ms wraps back from the last page to the first.
        assertEquals(first, banners.getCurrentItem());

        // a district's search lists that district's houses
        assertTrue(HostScreens.click(home.getWindow().getDecorView(), "Qinghe"));
        // Checks that the started screen is the list and lets it load for 1500 ms.
        SecondHandHouseListActivity list = HostScreens.next(shadowOf(home).getNextStartedActivity(), SecondHandHouseListActivity.class, 1500);
        List<String> qinghe = new ArrayList<>();
        // Codes of the served houses in district 31001, in data order.
        for (JsonObject h : ServedApplication.server().data().sale()) {
            if ("31001".equals(h.get("district_id").getAsString())) {
                qinghe.add(h.get("house_code").getAsString());
            }
        }
        List<String> codes = new ArrayList<>();
        for (HouseListBean row : list.getListData()) {
            codes.add(row.house_code);
        }
        assertTrue(qinghe.size() > 1);
        // The list shows the first 20 of them in the same order; the min cap also allows a
        // district with fewer than 20 houses.
        assertEquals(qinghe.subList(0, Math.min(20, qinghe.size())), codes);
    }
}
