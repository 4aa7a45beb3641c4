package com.torneza.android.house;

import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.torneza.android.R;
import com.torneza.android.house.fragment.HouseListMapModeFragment;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The second-hand list's map mode: the communities of the rows the list had loaded, a marker's houses; the nearby places map. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class ListMapModeJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void mapActionOfTheListShowsItsCommunitiesOnTheMapAndAMarkerTheirHouses() throws Exception {
        SecondHandHouseListActivity list = HostScreens.open("cydetec://ershou/list", SecondHandHouseListActivity.class, 1500);
        Set<String> communities = new LinkedHashSet<>();
        List<String> cedar = new ArrayList<>();
        for (HouseListBean row : list.getListData()) {
            communities.add(row.community_id);
            if ("5011000000001".equals(row.community_id)) {
                cedar.add(row.title);
            }
        }
        assertTrue(communities.size() > 1 && cedar.size() > 1);
        View map = HostScreens.withImage(list.getWindow().getDecorView(), R.drawable.icon_title_gallery);
        assertNotNull(map);
        map.performClick();
        HouseListMapModeActivity mode = HostScreens.next(HostScreens.next(list), HouseListMapModeActivity.class, 1000);
        HouseListMapModeFragment fragment = (HouseListMapModeFragment) mode.getSupportFragmentManager().findFragmentByTag(HouseListMapModeActivity.LIST_MAP_MODE);
        // one marker for each community of the list's houses, the panel closed
        List<Overlay> overlays = ReflectionHelpers.getField(PluginScreens.find(mode.getWindow().getDecorView(), MapView.class).getMap(), "overlays");
        Set<String> marked = new LinkedHashSet<>();
        for (Overlay overlay : overlays) {
            marked.add(((Marker) overlay).getTitle());
        }
        assertEquals(communities, marked);
        assertTrue(!StartDriver.visibleTexts(mode).contains(cedar.get(0)));

        // a marker's community: its houses from the list, shown without a new request
        int asked = ServedApplication.server().requestLog().size();
        for (Overlay overlay : overlays) {
            if ("5011000000001".equals(((Marker) overlay).getTitle())) {
                fragment.onMarkerClick((Marker) overlay);
            }
        }
        StartDriver.until(20000, () -> StartDriver.visibleTexts(mode).containsAll(cedar) && HostScreens.rows(mode) == cedar.size());
        List<String> texts = StartDriver.visibleTexts(mode);
        assertTrue(texts.toString(), texts.containsAll(cedar));
        assertEquals(cedar.size(), HostScreens.rows(mode));
        assertEquals(asked, ServedApplication.server().requestLog().size());
        // back closes the panel, then the screen
        mode.onBackPressed();
        assertTrue(!StartDriver.visibleTexts(mode).contains(cedar.get(0)));
        mode.onBackPressed();
        assertTrue(mode.isFinishing());
    }

    /** A detail's location card opens the places near the house, by kind, as the map search finds them. */
    @Test
    public void locationCardListsThePlacesOfAKindNearTheHouse() throws Exception {
        SecondHandHouseDetailActivity detail = HostScreens.open("cydetec://ershou/detail?houseCode=S00001",
                SecondHandHouseDetailActivity.class, 300);
        StartDriver.until(20000, () -> detail.findViewById(R.id.iv_location) != null);
        detail.findViewById(R.id.iv_location).performClick();
        HouseNearbyPoiSearchActivity nearby = HostScreens.open(HostScreens.next(detail));
        android.widget.ListView places = PluginScreens.find(nearby.getWindow().getDecorView(), android.widget.ListView.class);
        // transit within 2 km of Cedar Garden: Central Square of Line 1 (West Hill lies 2.1 km away)
        StartDriver.until(20000, () -> places.getCount() > 0);
        assertEquals(1, places.getCount());
        assertEquals("Central Square  Line 1", places.getItemAtPosition(0));
        // schools: Maple Primary School at its gate (Crescent Primary School lies 2.1 km away)
        assertTrue(HostScreens.click(nearby.getWindow().getDecorView(), "Schools"));
        StartDriver.until(20000, () -> "Maple Primary School  841 Meadow Road".equals(places.getItemAtPosition(0)));
        assertEquals(1, places.getCount());
        // no hospital within 2 km (Kindwell Hospital lies 4.6 km away): the kind's not-found word
        assertTrue(HostScreens.click(nearby.getWindow().getDecorView(), "Hospitals"));
        StartDriver.until(20000, () -> places.getCount() == 0);
        assertTrue(StartDriver.visibleTexts(nearby).toString(), StartDriver.visibleTexts(nearby).contains("Hospitals"));
    }
}
