package com.torneza.android.map;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.torneza.android.R;
import com.torneza.android.map.model.CommuteFilterBean;
import com.torneza.android.map.model.LJMapBound;
import com.torneza.android.map.util.MapBoundUtil;
import com.torneza.android.map.view.CommuteFilterView;
import com.torneza.android.map.view.LJMapView;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.view.TimeSeeKBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Map search (cydetec://mapsearch/main) for second-hand and rental houses, by area, subway line and commute. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class MapSearchJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
        // the map's channels and buttons come with the city's config
        StartDriver.until(8000, () -> CityConfigCacheHelper.getInstance().getErshoufangMapConfig() != null);
    }

    private static LJMapView map(Object screen) {
        return ReflectionHelpers.getField(screen, "mapView");
    }

    /** The districts of the city's houses (of this data file) that lie in the map's visible area. */
    private static Set<String> districtsInView(Iterable<JsonObject> houses, LJMapView map) {
        LJMapBound b = MapBoundUtil.getMapBound(map, 1.0);
        Set<String> ids = new TreeSet<>();
        for (JsonObject h : houses) {
            double lat = h.get("latitude").getAsDouble();
            double lng = h.get("longitude").getAsDouble();
            if (h.get("city_id").getAsInt() == 310000 && lat >= b.getMinLatitude() && lat <= b.getMaxLatitude()
                    && lng >= b.getMinLongitude() && lng <= b.getMaxLongitude()) {
                ids.add(h.get("district_id").getAsString());
            }
        }
        return ids;
    }

    @Test
    public void mapShowsTheVisibleDistrictsHousesForSaleThenForRent() throws Exception {
        MapShowHouseActivity screen = HostScreens.openRoute("cydetec://mapsearch/main");
        LJMapView map = map(screen);
        Set<String> sale = districtsInView(ServedApplication.server().data().sale(), map);
        assertTrue(sale.toString(), sale.size() > 1);
        for (String district : sale) {
            assertNotNull(district, map.getMarker(district));
        }
        // Baihua's houses lie west of the city centre the map opens on
        assertTrue(sale.toString(), !sale.contains("31003"));
        assertNull(map.getMarker("31003"));

        assertTrue(StartDriver.visibleTexts(screen).toString(), HostScreens.click(screen.getWindow().getDecorView(), "租房"));
        StartDriver.until(8000, () -> !HostScreens.requests("GET map/zufang/search").isEmpty());
        StartDriver.run(500);
        Set<String> rent = districtsInView(ServedApplication.server().data().rent(), map);
        assertTrue(rent.toString(), !rent.isEmpty());
        for (String district : rent) {
            assertNotNull(district, map.getMarker(district));
        }
    }

    @Test
    public void subwayButtonOpensTheChosenLinesStationsWithTheirHouses() throws Exception {
        MapShowHouseActivity screen = HostScreens.openRoute("cydetec://mapsearch/main");
        assertTrue(StartDriver.visibleTexts(screen).toString(), HostScreens.click(screen.getWindow().getDecorView(), screen.getString(R.string.subway_filter)));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker != null && picker.isShowing());
        // the first line (Line 1) and its first station, as the picker opens
        button(picker.getWindow().getDecorView()).performClick();

        Intent started = HostScreens.next(screen);
        assertEquals(MapShowBySubwayActivity.class.getName(), started.getComponent().getClassName());
        MapShowBySubwayActivity subway = HostScreens.open(started);
        StartDriver.until(8000, () -> !HostScreens.requests("GET map/ershoufang/subwaySearch").isEmpty());
        StartDriver.run(500);
        LJMapView map = map(subway);
        for (String station : new String[]{"310101", "310102", "310103"}) {
            assertNotNull(station, map.getMarker(station));
        }
        // Line 2's stations are not on the chosen line
        assertNull(map.getMarker("310201"));
    }

    @Test
    public void commuteSearchNeedsAPlaceThenShowsTheCommunitiesWithinReach() throws Exception {
        MapShowHouseActivity screen = HostScreens.openRoute("cydetec://mapsearch/main");
        // the commute button opens the drawer, its time bar in minutes
        assertTrue(HostScreens.click(screen.getWindow().getDecorView(), screen.getString(R.string.commute_filter)));
        DrawerLayout drawers = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
        // nothing draws the window here: each step of the drawer's slide is run as a frame would
        StartDriver.until(2000, () -> {
            drawers.computeScroll();
            return drawers.isDrawerOpen(Gravity.END);
        });
        assertTrue(drawers.isDrawerOpen(Gravity.END));
        CommuteFilterView drawer = ReflectionHelpers.getField(screen, "commuteFilterView");
        assertEquals("分钟", ReflectionHelpers.getField(PluginScreens.find(drawer, TimeSeeKBar.class), "unitText"));
        // the commute drawer's choices, as its view keeps them
        CommuteFilterBean place = drawer.getCommuteFilter();
        place.setType(1);
        place.setTime(10);
        screen.onFindHouseClick();
        assertEquals(screen.getString(R.string.choose_area), ShadowToast.getTextOfLatestToast());
        assertNull(HostScreens.next(screen));

        // a 10-minute walk from beside Cedar Garden (C0001)
        place.setLatitude(31.19);
        place.setLongitude(121.42);
        place.setPoiName("Central Square");
        screen.onFindHouseClick();
        Intent started = HostScreens.next(screen);
        assertEquals(MapShowByCommuteActivity.class.getName(), started.getComponent().getClassName());
        MapShowByCommuteActivity commute = HostScreens.open(started);
        StartDriver.until(8000, () -> map(commute).getMarker("C0001") != null);
        assertNotNull(map(commute).getMarker("C0001"));
        // Harbor Residence (C0002) is nearly 4 km away
        assertNull(map(commute).getMarker("C0002"));
    }

    private static Button button(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
