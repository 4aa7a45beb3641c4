package com.framework.component.map;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** On the map search, zoomed in to the communities, a community marker tapped opens the community's sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class MapCommunitySheetJobsTest {

    @Test
    public void communityMarkerOpensItsSheetWithItsHouses() throws Exception {
        PluginScreens.home();
        MapActivity map = (MapActivity) PluginScreens.route("/map/secondhand");
        // the user zooms in to the communities' level over Cedar Garden (the map stand-in reports the status change)
        map.mapFragment.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(31.1894, 121.4190), 17f));
        StartDriver.until(20000, () -> map.mapFragment.getMarker("5011000000001") != null);
        Marker marker = map.mapFragment.getMarker("5011000000001");
        assertNotNull("Cedar Garden not on the map " + map.mapFragment.markerMap.keySet(), marker);
        map.mapFragment.onMarkerClick(marker);
        StartDriver.until(20000, () -> String.join("|", StartDriver.visibleTexts(map)).contains("Cedar Ga...(2)"));
        String texts = String.join("|", StartDriver.visibleTexts(map));
        // the sheet names the community (cut to 8 characters) with its count of houses for sale
        assertTrue(texts, texts.contains("Cedar Ga...(2)"));
        List<String> ids = new ArrayList<>();
        for (JsonObject row : PluginScreens.rows(map)) {
            ids.add(row.get("houseSellId").getAsString());
        }
        assertEquals(Arrays.asList("S00001", "S00027"), ids);
    }
}
