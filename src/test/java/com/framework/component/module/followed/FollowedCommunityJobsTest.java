package com.framework.component.module.followed;

import android.app.Activity;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.cydetec.sh.android.R;
import com.framework.component.map.MapActivity;
import com.framework.component.map.MapFragment;
import com.framework.component.module.followed.activity.FollowCommunityActivity;
import com.google.gson.JsonObject;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 11.3 and 11.5: a community followed from the map's community sheet is listed among the followed communities, where deleting it unfollows it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class FollowedCommunityJobsTest {

    @Test
    public void communityFollowedOnMapIsListedAndDeletedFromFollows() throws Exception {
        Activity home = PluginScreens.home(true);
        MapActivity map = PluginScreens.route(home, "/map/secondhand", MapActivity.class);
        MapFragment mapFragment = (MapFragment) map.getFragmentManager().findFragmentById(R.id.fl_map_container);
        // the user zooms in over Jade Park and taps its marker
        baiduMap(mapFragment).animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(31.2657, 121.5248), 17f));
        StartDriver.until(8000, () -> mapFragment.getMarker("C0010") != null);
        assertNotNull(mapFragment.getMarker("C0010"));
        mapFragment.onMarkerClick(mapFragment.getMarker("C0010"));
        StartDriver.run(1500);
        // the sheet asks whether the signed-in user follows the community already
        assertTrue(PluginScreens.requests().contains("GET api/v4/online/favor/isMyFavorProperty"));

        int before = PluginScreens.asked("POST api/v4/online/favor/addFavorProperty");
        map.findViewById(R.id.villige_attention).performClick();
        StartDriver.until(8000, () -> "关注成功❤".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, PluginScreens.asked("POST api/v4/online/favor/addFavorProperty"));
        assertEquals("关注成功❤", ShadowToast.getTextOfLatestToast());

        FollowCommunityActivity followed = PluginScreens.route(map, "/myFollowProperty", FollowCommunityActivity.class);
        List<String> ids = propertyNos(followed);
        assertTrue(ids.toString(), ids.contains("C0010"));

        // edit, tick Jade Park, delete: the stand-in unfollows it and the row leaves the list
        followed.onRightClick(null);
        followed.onItemClick(null, ids.indexOf("C0010"));
        followed.findViewById(R.id.btn_delete).performClick();
        StartDriver.until(8000, () -> !propertyNos(followed).contains("C0010"));
        assertTrue(PluginScreens.requests().contains("POST api/v4/online/favor/delFavorPropertyV2"));
        assertFalse(propertyNos(followed).contains("C0010"));
        Activity again = PluginScreens.route(followed, "/myFollowProperty", FollowCommunityActivity.class);
        assertFalse(propertyNos(again).contains("C0010"));
    }

    private static List<String> propertyNos(Activity list) {
        List<String> ids = new ArrayList<>();
        try {
            for (JsonObject row : PluginScreens.rows(list)) {
                ids.add(row.get("propertyNo").getAsString());
            }
        } catch (NullPointerException emptyList) {
            // no rows shown
        }
        return ids;
    }

    private static com.baidu.mapapi.map.BaiduMap baiduMap(MapFragment fragment) throws Exception {
        Field f = MapFragment.class.getDeclaredField("baiduMap");
        f.setAccessible(true);
        return (com.baidu.mapapi.map.BaiduMap) f.get(fragment);
    }
}
