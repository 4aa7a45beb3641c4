/*
 * Covers the community detail, the rent detail and list, the watched-house records and the
 * floor-plan drawing under Robolectric. Screens are opened by route through PluginScreens, and
 * results are checked through visible texts, the server's request log and rows, started activities
 * and the map's overlays. The row helper finds a detail screen's block by asking its ListView
 * adapter for each position's view and matching its class, so blocks can be clicked without
 * knowing their positions. The nearby-places check reads the map's overlays by reflection and uses
 * pins to keep only the place markers. Follow state lives on the server for the whole run, so the
 * follow test uses a rental no other test follows.
 */
package com.module.house;


import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.view.ViewGroup;

import com.component.views.webview.WebViewActivity;
import com.framework.component.module.community.activity.CommunityListActivity;
import com.google.gson.JsonObject;
import com.module.house.community.CommunityDetailActivity;
import com.module.house.community.CommunityDetailInfoActivity;
import com.module.house.community.view.BuildingDistributionView;
import com.module.house.community.view.CommunityDetailInfoView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.NearbyPoiSearchActivity;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.torneza.android.start.PluginScreens;
import com.module.house.rent.detail.HouseFeaturesActivity;
import com.module.house.rent.detail.RentDetailActivity;
import com.module.house.rent.view.HouseFeaturesView;
import com.module.house.rent.view.RentLocationView;
import com.module.house.rent.list.TenementListActivity;
import com.module.house.watched.list.WatchedHousesActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community detail, the rent detail and list, and the watched-house records. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HouseModuleJobsTest {

    @Test
    public void rentLinkShowsTheHouseAskedFor() throws Exception {
        HomeActivity home = PluginScreens.home(false);
        RentDetailActivity detail = PluginScreens.route(home, "/zufang/detail/R00001", RentDetailActivity.class);
        assertTrue(String.valueOf(StartDriver.visibleTexts(detail)), String.valueOf(StartDriver.visibleTexts(detail)).contains("Lotus Park"));
        // its features block (traffic and surroundings from its introduction) opens them in full
        row(detail, HouseFeaturesView.class).performClick();
        HouseFeaturesActivity features = PluginScreens.next(detail, HouseFeaturesActivity.class);
        // The features screen must show exactly these texts in this order: a title, then each
        // section heading followed by its text.
        assertEquals(java.util.Arrays.asList("房源特色", "交通出行", "步行十分钟到地铁站", "周边配套", "楼下有菜场和便利店，五分钟到公园"),
                StartDriver.visibleTexts(features));
        // its location row opens the places near it, nine kinds; a kind's pins are its places within 3 km, the last
        // kind's replacing them: Egret Pond Park (Falcon Ridge Park lies 3.5 km away), then Ironworks Gym
        row(detail, RentLocationView.class).performClick();
        NearbyPoiSearchActivity nearby = PluginScreens.next(detail, NearbyPoiSearchActivity.class);
        android.widget.GridView kinds = (android.widget.GridView) nearby.findViewById(R.id.user_list);
        // Nine place kinds are offered in the grid.
        assertEquals(9, kinds.getCount());
        // The overlay list is read once by reflection from the map's private field; the waits
        // below rely on this same list receiving later pins.
        List<Overlay> overlays = ReflectionHelpers.getField(PluginScreens.find(nearby.getWindow().getDecorView(), MapView.class).getMap(), "overlays");
        // Each row of found holds the expected latitude and longitude of the single pin for the
        // kind at the same index in picked.
        double[][] found = {{31.176, 121.464}, {31.167, 121.455}};
        String[] picked = {"Parks", "Gyms"};
        for (int i = 0; i < picked.length; i++) {
            assertTrue(picked[i], com.torneza.android.start.HostScreens.pick(kinds, picked[i]));
            double[] at = found[i];
            // The wait needs exactly one place pin whose latitude equals the expected value, so
            // pins left from the previous kind must be gone first.
            StartDriver.until(20000, () -> pins(overlays).size() == 1 && pins(overlays).get(0).getPosition().latitude == at[0]);
            assertEquals(1, pins(overlays).size());
            // Longitude is compared within 1e-9, while latitude was matched exactly in the wait
            // above.
            assertEquals(at[1], pins(overlays).get(0).getPosition().longitude, 1e-9);
        }
    }

    private static List<Marker> pins(List<Overlay> overlays) {
        List<Marker> pins = new ArrayList<>();
        for (Overlay o : overlays) {
            // Only markers titled "poi" count as place pins, so other markers on the map are left
            // out.
            if (o instanceof Marker && "poi".equals(((Marker) o).getTitle())) {
                pins.add((Marker) o);
            }
        }
        return pins;
    }

    @Test
    public void rentDetailFollowsAndUnfollowsTheHouse() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        // a rental no other test follows: the stand-in keeps follows for the whole run
        RentDetailActivity detail = PluginScreens.route(home, "/zufang/detail/R00003", RentDetailActivity.class);
        detail.findViewById(R.id.view_follow).performClick();
        // Each click is answered asynchronously, so the latest toast is polled until it shows the
        // expected message.
        StartDriver.until(20000, () -> detail.getString(R.string.toast_follow_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(detail.getString(R.string.toast_follow_success), ShadowToast.getTextOfLatestToast());
        // The second click on the same view must unfollow, so the button toggles with the house's
        // follow state.
        detail.findViewById(R.id.view_follow).performClick();
        StartDriver.until(20000, () -> detail.getString(R.string.toast_unfollow_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(detail.getString(R.string.toast_unfollow_success), ShadowToast.getTextOfLatestToast());
        List<String> log = ServedApplication.server().requestLog();
        // Both the add and the delete request must be in the log, showing each toggle reached the
        // server.
        assertTrue(log.toString(), log.contains("POST api/v4/online/favor/addFavorRentV2")
                && log.contains("POST api/v4/online/favor/delFavorRentV2"));
    }

    @Test
    public void rentListLinkShowsTheCitysRentRows() throws Exception {
        HomeActivity home = PluginScreens.home(false);
        TenementListActivity list = PluginScreens.route(home, "/app/rent", TenementListActivity.class);
        // Opening the rent list must request the rent search endpoint.
        assertTrue(ServedApplication.server().requestLog().toString(), ServedApplication.server().requestLog().toString().contains("rent/zufang/search"));
        assertTrue(String.valueOf(StartDriver.visibleTexts(list)), String.valueOf(StartDriver.visibleTexts(list)).contains("合租"));
    }

    @Test
    public void watchedRecordsAskAGuestToSignIn() throws Exception {
        HomeActivity home = PluginScreens.home(false);
        // The watched-records route sends a guest to the login screen.
        assertNotNull(PluginScreens.route(home, "/myHouseReviewRecord", UserLoginActivity.class));
    }

    /** The signed-in user's requests carry the token, so the stand-in answers that user's three showings (five houses), not another's. */
    @Test
    public void watchedRecordsListTheSignedInUsersShowings() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        WatchedHousesActivity records = PluginScreens.route(home, "/myHouseReviewRecord", WatchedHousesActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.list);
        // one agent row, the houses and a blank row per showing
        assertEquals(11, list.getAdapter().getItemCount());
        // the agent's row, name and avatar in it, opens the agent's page
        StartDriver.until(20000, () -> list.getChildCount() > 0);
        assertTrue(com.torneza.android.start.HostScreens.click(list, "An Ming"));
        // The agent's page opens in a web view screen, read from the activity the records screen
        // started next.
        assertEquals(WebViewActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }

    /** A row of the community list shows that community's detail, its building map and info sheet. */
    @Test
    public void communityListRowShowsDetailBuildingMapAndInfoSheet() throws Exception {
        HomeActivity home = PluginScreens.home(false);
        CommunityListActivity list = PluginScreens.route(home, "/xiaoqu/xiaoqulist", CommunityListActivity.class);
        List<String> names = new ArrayList<>();
        // Names are read from the server's rows for the list, so the row is chosen by name rather
        // than by a fixed position.
        for (JsonObject row : PluginScreens.rows(list)) {
            names.add(row.get("propertyName").getAsString());
        }
        // The click handler is called directly with the row's index and no view.
        list.onItemClick(null, names.indexOf("Aspen Terrace"));
        CommunityDetailActivity detail = PluginScreens.next(list, CommunityDetailActivity.class);
        List<String> shown = StartDriver.visibleTexts(detail);
        assertTrue(shown.toString(), shown.contains("Aspen Terrace") && shown.contains("4栋"));

        row(detail, BuildingDistributionView.class).findViewById(R.id.image_building_distribution).performClick();
        WebViewActivity map = PluginScreens.next(detail, WebViewActivity.class);
        // The building map loads the server's base URL plus a path ending in the community's id.
        assertEquals(ServedApplication.server().baseUrl() + "buildingMap/detail/5011000000015",
                shadowOf((WebView) map.findViewById(R.id.webView)).getLastLoadedUrl());

        // The info sheet opens from the complete-info text inside the community info block.
        row(detail, CommunityDetailInfoView.class).findViewById(R.id.text_complete_info).performClick();
        CommunityDetailInfoActivity info = PluginScreens.next(detail, CommunityDetailInfoActivity.class);
        assertTrue(String.valueOf(StartDriver.visibleTexts(info)), String.valueOf(StartDriver.visibleTexts(info)).contains("4栋"));
    }

    /** A community the stand-in does not know gets the detail's error view, not an empty detail. */
    @Test
    public void unknownCommunityShowsTheErrorView() throws Exception {
        HomeActivity home = PluginScreens.home(false);
        CommunityDetailActivity detail = PluginScreens.route(home, "/xiaoqu/detail/5011000009999", CommunityDetailActivity.class);
        // An unknown id shows the error view while the detail's list stays hidden.
        assertTrue(detail.findViewById(R.id.view_error).isShown());
        assertFalse(detail.findViewById(R.id.observable_lv).isShown());
    }

    /** The floor plan's rooms drawn a second time: one polygon view per room, the rooms of the first draw gone. */
    @Test
    public void floorPlanRoomsDrawnAgainReplaceTheFirstOnes() throws Exception {
        HomeActivity home = PluginScreens.home(false);
        com.module.house.housestyle.view.DrawContainer plan = new com.module.house.housestyle.view.DrawContainer(home);
        List<List<android.graphics.Point>> two = new ArrayList<>();
        two.add(java.util.Arrays.asList(new android.graphics.Point(0, 0), new android.graphics.Point(10, 0), new android.graphics.Point(10, 10)));
        two.add(java.util.Arrays.asList(new android.graphics.Point(20, 0), new android.graphics.Point(30, 0), new android.graphics.Point(30, 10)));
        // The first draw sets two triangles, and the second passes only the second one.
        plan.setPolygons(two);
        plan.setPolygons(two.subList(1, 2));
        // One child after the second draw shows that the first draw's two views were removed, not
        // kept beside the new one.
        assertEquals(1, plan.getChildCount());
    }

    /** The row of the given class among those the screen's list shows (its adapter's active views). */
    private static <T extends View> T row(android.app.Activity screen, Class<T> cls) {
        // The first ListView under the screen's decor view is taken as the screen's list.
        ListView list = PluginScreens.find(screen.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each position's view is requested with no view to reuse, and the first one of the
            // asked class is returned.
            View v = list.getAdapter().getView(i, null, list);
            if (cls.isInstance(v)) {
                return cls.cast(v);
            }
        }
        // A screen with no row of that class fails the test with the class's simple name.
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }
}
