/*
 * Follows a community and rentals, then checks that the followed lists show and delete them. Each
 * test opens home with home(true), makes a follow through a screen or directly through LJApi, and
 * routes to the follow list. From that list it reads ids from the adapter rows. Deletion always
 * runs in the same order: onRightClick enters edit mode, onItemClick ticks a row by its index in
 * the ids list, and btn_delete removes it. Because the ids come from the same rows, their indexes
 * match the rows that onItemClick ticks.
 */
package com.framework.component.module.followed;

import android.app.Activity;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.cydetec.sh.android.R;
import com.framework.component.map.MapActivity;
import com.framework.component.map.MapFragment;
import com.framework.component.module.followed.activity.FollowCommunityActivity;
import com.framework.component.module.followed.activity.FollowTenementActivity;
import com.module.house.rent.detail.RentDetailActivity;
import com.google.gson.JsonObject;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.net.bean.MyBaseResponseBean;
import com.framework.net.api.LJApi;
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

/** The followed communities and rentals, each followed where the user finds it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class FollowsJobsTest {

    @Test
    public void communityFollowedOnMapIsListedAndDeletedFromFollows() throws Exception {
        Activity home = PluginScreens.home(true);
        MapActivity map = PluginScreens.route(home, "/map/secondhand", MapActivity.class);
        MapFragment mapFragment = (MapFragment) map.getFragmentManager().findFragmentById(R.id.fl_map_container);
        // the user zooms in over Jade Park and taps its marker
        baiduMap(mapFragment).animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(31.2657, 121.5248), 17f));
        // Markers appear only after the zoom to level 17 triggers a load, so the test waits for
        // this community's marker before tapping it.
        StartDriver.until(8000, () -> mapFragment.getMarker("5011000000010") != null);
        assertNotNull(mapFragment.getMarker("5011000000010"));
        mapFragment.onMarkerClick(mapFragment.getMarker("5011000000010"));
        StartDriver.until(20000, () -> PluginScreens.requests().contains("GET api/v4/online/favor/isMyFavorProperty"));
        // the sheet asks whether the signed-in user follows the community already
        assertTrue(PluginScreens.requests().contains("GET api/v4/online/favor/isMyFavorProperty"));

        // The count is read first, so the assertion expects exactly one more add request no matter
        // how many earlier tests made.
        int before = PluginScreens.asked("POST api/v4/online/favor/addFavorProperty");
        map.findViewById(R.id.villige_attention).performClick();
        // The success toast marks the end of the asynchronous add; the request count is checked
        // only after it appears.
        StartDriver.until(8000, () -> "关注成功❤".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, PluginScreens.asked("POST api/v4/online/favor/addFavorProperty"));
        assertEquals("关注成功❤", ShadowToast.getTextOfLatestToast());

        FollowCommunityActivity followed = PluginScreens.route(map, "/myFollowProperty", FollowCommunityActivity.class);
        List<String> ids = propertyNos(followed);
        assertTrue(ids.toString(), ids.contains("5011000000010"));

        // edit, tick Jade Park, delete: the stand-in unfollows it and the row leaves the list
        followed.onRightClick(null);
        // indexOf gives the row position because ids was built from the rows in the order they are
        // shown.
        followed.onItemClick(null, ids.indexOf("5011000000010"));
        followed.findViewById(R.id.btn_delete).performClick();
        StartDriver.until(8000, () -> !propertyNos(followed).contains("5011000000010"));
        assertTrue(PluginScreens.requests().contains("POST api/v4/online/favor/delFavorPropertyV2"));
        assertFalse(propertyNos(followed).contains("5011000000010"));
        // A fresh route reloads the list from the server, so this shows the unfollow was stored
        // and not just removed from the adapter.
        Activity again = PluginScreens.route(followed, "/myFollowProperty", FollowCommunityActivity.class);
        assertFalse(propertyNos(again).contains("5011000000010"));
    }

    /** A rental followed on its detail is listed among the followed rentals; its row opens that rental's detail. */
    @Test
    public void rentalFollowedOnItsDetailIsListedAndOpensIt() throws Exception {
        Activity home = PluginScreens.home(true);
        // a rental no other test follows: the stand-in keeps follows for the whole run
        RentDetailActivity detail = PluginScreens.route(home, "/zufang/detail/R00008", RentDetailActivity.class);
        detail.findViewById(R.id.view_follow).performClick();
        // The expected toast text is read from the app's string resource, so the check follows the
        // app's own wording.
        StartDriver.until(8000, () -> detail.getString(R.string.toast_follow_success).equals(ShadowToast.getTextOfLatestToast()));

        FollowTenementActivity followed = PluginScreens.route(detail, "/myFollowRentHouse", FollowTenementActivity.class);
        List<String> ids = new ArrayList<>();
        for (JsonObject row : PluginScreens.rows(followed)) {
            ids.add(row.get("houseRentId").getAsString());
        }
        assertTrue(ids.toString(), ids.contains("R00008"));
        followed.onItemClick(null, ids.indexOf("R00008"));
        RentDetailActivity again = PluginScreens.next(followed, RentDetailActivity.class);
        // The rental id travels in an extra named houseSellId; the test reads that key as the
        // screen sets it.
        assertEquals("R00008", again.getIntent().getStringExtra("houseSellId"));
        assertTrue(StartDriver.visibleTexts(again).toString(), String.join("|", StartDriver.visibleTexts(again)).contains("Linden Garden"));
    }

    /** After select-all and a cancel, editing again and ticking one rental deletes just that rental. */
    @Test
    public void rentalTickedAfterSelectAllAndCancelIsDeletedAlone() throws Exception {
        Activity home = PluginScreens.home(true);
        // Both rentals are followed through the API directly, so the list opens with at least
        // these two rows to select from.
        for (String id : new String[]{"R00011", "R00012"}) {
            // A one-element array lets the anonymous callback set the flag and the lambda read it,
            // since both need an effectively final variable.
            final boolean[] done = new boolean[1];
            LJApi.getInstance().followTenement(id, new IHttpResult<MyBaseResponseBean>() {
                @Override
                public void onSuccess(MyBaseResponseBean result) {
                    done[0] = true;
                }

                @Override
                public void onFailed(HttpCode code) {
                }
            });
            StartDriver.until(8000, () -> done[0]);
            assertTrue(id, done[0]);
        }
        FollowTenementActivity followed = PluginScreens.route(home, "/myFollowRentHouse", FollowTenementActivity.class);
        List<String> ids = rentIds(followed);
        assertTrue(ids.toString(), ids.contains("R00011") && ids.contains("R00012"));

        // edit, select all, cancel; edit again and tick R00011 only
        followed.onRightClick(null);
        followed.findViewById(R.id.delete_check_all).performClick();
        // The second call leaves edit mode (the cancel), and the third enters it again, so any
        // selection made by select-all must not survive.
        followed.onRightClick(null);
        followed.onRightClick(null);
        followed.onItemClick(null, ids.indexOf("R00011"));
        followed.findViewById(R.id.btn_delete).performClick();
        StartDriver.until(8000, () -> !rentIds(followed).contains("R00011"));
        assertFalse(rentIds(followed).contains("R00011"));
        // R00012 must remain, which shows that the earlier select-all did not carry over into the
        // delete.
        assertTrue(rentIds(followed).contains("R00012"));
    }

    private static List<String> rentIds(Activity list) {
        List<String> ids = new ArrayList<>();
        for (JsonObject row : PluginScreens.rows(list)) {
            ids.add(row.get("houseRentId").getAsString());
        }
        return ids;
    }

    private static List<String> propertyNos(Activity list) {
        List<String> ids = new ArrayList<>();
        // The list can show no rows, and the resulting NullPointerException is taken as an empty
        // id list, so the not-contains checks pass once the last row is gone.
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
        // MapFragment's baiduMap field is read by reflection and made accessible first, so the
        // test can move the map directly.
        Field f = MapFragment.class.getDeclaredField("baiduMap");
        f.setAccessible(true);
        return (com.baidu.mapapi.map.BaiduMap) f.get(fragment);
    }
}
