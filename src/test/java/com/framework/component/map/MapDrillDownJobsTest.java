package com.framework.component.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map search drills down from the city's districts to a district's plates, then a plate's communities and a community's sheet; the rent map's sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class MapDrillDownJobsTest {

    @Test
    public void districtMarkerDrillsDownToPlatesThenCommunitiesAndTheirSheet() throws Exception {
        Activity home = PluginScreens.home();
        final MapActivity map = PluginScreens.route(home, "/map/secondhand", MapActivity.class);
        // the map stand-in reports the size its view was laid out with
        assertTrue(MapUtil.mapWidth + "x" + MapUtil.mapHeight, MapUtil.mapWidth > 0 && MapUtil.mapHeight > 0);
        StartDriver.until(8000, () -> map.mapFragment.markerMap.size() == 3);
        assertEquals(set("31001", "31002", "31003"), map.mapFragment.markerMap.keySet());

        tap(map, "31001");
        // the stand-in answered the plates of the district tapped; the map zoomed to the plate level and shows those in view
        StartDriver.until(8000, () -> map.mapFragment.markerMap.containsKey("3100101"));
        assertEquals(set("3100101", "3100102"), answered(map));
        assertEquals(14.8f, MapUtil.getZoomLevel(), 0.001f);
        assertEquals(set("3100101"), map.mapFragment.markerMap.keySet());

        tap(map, "3100101");
        StartDriver.until(8000, () -> map.mapFragment.markerMap.containsKey("5011000000001"));
        assertEquals(set("5011000000001", "5011000000002", "5011000000003"), answered(map));
        assertEquals("village", map.mapFragment.getCurrentType());
        assertEquals(set("5011000000001"), map.mapFragment.markerMap.keySet());

        // the community tapped opens its sheet beside the map, with its houses for sale
        tap(map, "5011000000001");
        StartDriver.until(8000, () -> String.join("|", StartDriver.visibleTexts(map)).contains("Cedar Ga...(2)"));
        List<String> ids = new ArrayList<>();
        for (JsonObject row : PluginScreens.rows(map)) {
            ids.add(row.get("houseSellId").getAsString());
        }
        assertEquals(Arrays.asList("S00001", "S00027"), ids);
    }

    /** The rent map, zoomed in over a community, shows the communities in view; one tapped lists its rentals in the sheet. */
    @Test
    public void rentMapCommunityListsItsRentals() throws Exception {
        Activity home = PluginScreens.home();
        final MapActivity map = PluginScreens.route(home, "/map/rent", MapActivity.class);
        StartDriver.until(8000, () -> PluginScreens.requests().contains("GET api/v4/online/house/rent/listMapResult"));
        map.mapFragment.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(31.1728, 121.4615), 17f));
        StartDriver.until(8000, () -> map.mapFragment.markerMap.containsKey("5011000000004"));
        // only the communities within the map's bounds came back: Lotus Park, not Meadow Terrace 2 km west
        assertTrue(answered(map).toString(), answered(map).contains("5011000000004") && !answered(map).contains("5011000000003"));
        tap(map, "5011000000004");
        StartDriver.until(8000, () -> String.join("|", StartDriver.visibleTexts(map)).contains("Lotus Pa...(2)"));
        List<String> ids = new ArrayList<>();
        for (JsonObject row : PluginScreens.rows(map)) {
            ids.add(row.get("houseRentId").getAsString());
        }
        assertEquals(set("R00001", "R00027"), new HashSet<>(ids));
    }

    /** On wifi a moved map also asks for the areas around the one in view, each starting where the view's area ends. */
    @Test
    public void movedMapOnWifiLoadsTheCommunityJustPastItsArea() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) PluginScreens.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity home = PluginScreens.home();
        final MapActivity map = PluginScreens.route(home, "/map/secondhand", MapActivity.class);
        // zoomed in to the communities west of Lotus Park
        map.mapFragment.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(31.1728, 121.4515), 17f));
        StartDriver.until(8000, () -> "village".equals(map.mapFragment.getCurrentType()));
        assertTrue(answered(map).toString(), !answered(map).contains("5011000000004"));
        // the view asks for an area 3/2 of its width wide and 4/3 of its height high; the map moves so that Lotus Park lies
        // just past that area's right end, or (where 3/2 of the width is more than 4/3 of the height) just above its top
        int w = MapUtil.mapWidth, h = MapUtil.mapHeight, gap = (h + h / 3) - (w + w / 2);
        Point at = gap > 0 ? new Point(w + w / 4 + gap / 2, h / 2) : new Point(w / 2, -h / 6 + gap / 2);
        Point lotus = map.mapFragment.baiduMap.getProjection().toScreenLocation(new LatLng(31.17279, 121.46151));
        map.mapFragment.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(
                map.mapFragment.baiduMap.getProjection().fromScreenLocation(new Point(w / 2 + lotus.x - at.x, h / 2 + lotus.y - at.y))));
        StartDriver.until(8000, () -> answered(map).contains("5011000000004"));
        assertTrue(answered(map).toString(), answered(map).contains("5011000000004"));
    }

    private static void tap(MapActivity map, String markerId) throws Exception {
        assertTrue(markerId + " not on the map " + map.mapFragment.markerMap.keySet(), map.mapFragment.markerMap.containsKey(markerId));
        map.mapFragment.onMarkerClick(map.mapFragment.getMarker(markerId));
        StartDriver.run(1500);
    }

    /** The markers of the stand-in's answers for the current level. */
    private static Set<String> answered(MapActivity map) {
        return new HashSet<>(map.mapFragment.getMapController().getDataContract().getMarkerDataMap().keySet());
    }

    private static Set<String> set(String... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }
}
