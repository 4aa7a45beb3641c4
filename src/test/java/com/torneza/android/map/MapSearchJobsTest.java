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
import com.torneza.android.map.view.MapSearchView;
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

import java.util.List;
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
        StartDriver.until(20000, () -> CityConfigCacheHelper.getInstance().getErshoufangMapConfig() != null);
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
        StartDriver.until(20000, () -> !HostScreens.requests("GET map/zufang/search").isEmpty());
        StartDriver.until(20000, () -> districtsInView(ServedApplication.server().data().rent(), map).stream().allMatch(d -> map.getMarker(d) != null));
        Set<String> rent = districtsInView(ServedApplication.server().data().rent(), map);
        assertTrue(rent.toString(), !rent.isEmpty());
        for (String district : rent) {
            assertNotNull(district, map.getMarker(district));
        }
    }

    @Test
    public void newHouseChannelShowsTheDistrictsOfTheCitysProjectsAndItsSearchHostsTheNewHouseSearch() throws Exception {
        MapShowHouseActivity screen = HostScreens.openRoute("cydetec://mapsearch/main");
        assertTrue(HostScreens.click(screen.getWindow().getDecorView(), "新房"));
        StartDriver.until(20000, () -> StartDriver.visibleTexts(screen).contains("共5个楼盘")
                && map(screen).getMarker("31001") != null && map(screen).getMarker("31002") != null && map(screen).getMarker("31003") != null);
        // Shanghai's five projects lie in its three districts; Suzhou's project is not on this map
        for (String district : new String[]{"31001", "31002", "31003"}) {
            assertNotNull(district, map(screen).getMarker(district));
        }
        assertNull(map(screen).getMarker("32051"));
        assertTrue(StartDriver.visibleTexts(screen).toString(), StartDriver.visibleTexts(screen).contains("共5个楼盘"));
        // a tap on Qinghe zooms in to its two projects
        ReflectionHelpers.<com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener>getField(map(screen), "markerClickHandler")
                .onMarkerClick(map(screen).getMarker("31001"));
        StartDriver.until(20000, () -> map(screen).getMarker("N001") != null);
        assertNotNull(map(screen).getMarker("N001"));
        assertNotNull(map(screen).getMarker("N002"));
        assertNull(map(screen).getMarker("N003"));
        assertEquals(1, HostScreens.requests("GET newhouse/mapsearch/center").size());

        // the title bar's list button opens the map's search, the new-house plug-in's search in its frame
        com.torneza.middlewarelibrary.view.MyTitleBar bar = ReflectionHelpers.getField(screen, "mTitleBar");
        PluginScreens.find(ReflectionHelpers.<View>getField(bar, "mActions"), android.widget.ImageView.class).performClick();
        MapSearchSuggestActivity search = HostScreens.next(HostScreens.next(screen), MapSearchSuggestActivity.class, 500);
        assertTrue(search.getSupportFragmentManager().findFragmentByTag("tag_newhouse") instanceof newhouse.android.fragment.NewHouseMapSearchFragment);
        assertTrue(search.findViewById(R.id.fl_fragment_newhouse_search).isShown());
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
        StartDriver.until(20000, () -> map(subway).getMarker("310101") != null && map(subway).getMarker("310102") != null
                && map(subway).getMarker("310103") != null);
        LJMapView map = map(subway);
        for (String station : new String[]{"310101", "310102", "310103"}) {
            assertNotNull(station, map.getMarker(station));
        }
        // Line 2's stations are not on the chosen line
        assertNull(map.getMarker("310201"));
        // the line is drawn through its three stations, as the map SDK's line search finds it
        List<com.baidu.mapapi.map.Overlay> drawn = ReflectionHelpers.getField(map.getBaiduMap(), "overlays");
        StartDriver.until(20000, () -> drawn.stream().anyMatch(o -> o instanceof com.baidu.mapapi.map.Polyline
                && ((com.baidu.mapapi.map.Polyline) o).getPoints().size() == 3));
        assertTrue(drawn.stream().anyMatch(o -> o instanceof com.baidu.mapapi.map.Polyline));
    }

    /** The subway map's location button centres the map on where the user is now, not where the map first found them. */
    @Test
    public void subwayMapsLocationButtonCentresOnTheUsersPositionNow() throws Exception {
        locateDeviceAt(31.2304, 121.4737);
        MapShowHouseActivity screen = HostScreens.openRoute("cydetec://mapsearch/main");
        assertTrue(HostScreens.click(screen.getWindow().getDecorView(), screen.getString(R.string.subway_filter)));
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick();
        MapShowBySubwayActivity subway = HostScreens.open(HostScreens.next(screen));
        StartDriver.until(20000, () -> map(subway).getMarker("310101") != null
                && ReflectionHelpers.getField(ReflectionHelpers.getField(subway, "presenter"), "centerCoordinate") != null);

        locateDeviceAt(31.18943, 121.41905);
        subway.findViewById(R.id.tv_location).performClick();
        StartDriver.until(20000, () -> Math.abs(map(subway).getBaiduMap().getMapStatus().target.latitude - 31.18943) < 1e-4);
        assertEquals(31.18943, map(subway).getBaiduMap().getMapStatus().target.latitude, 1e-4);
        assertEquals(121.41905, map(subway).getBaiduMap().getMapStatus().target.longitude, 1e-4);
    }

    private static void locateDeviceAt(double latitude, double longitude) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void commuteSearchNeedsAPlaceThenShowsTheCommunitiesWithinReach() throws Exception {
        MapShowHouseActivity screen = HostScreens.openRoute("cydetec://mapsearch/main");
        // the commute button opens the drawer, its time bar in minutes
        assertTrue(HostScreens.click(screen.getWindow().getDecorView(), screen.getString(R.string.commute_filter)));
        DrawerLayout drawers = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
        // nothing draws the window here: each step of the drawer's slide is run as a frame would
        StartDriver.until(20000, () -> {
            drawers.computeScroll();
            return drawers.isDrawerOpen(Gravity.END);
        });
        assertTrue(drawers.isDrawerOpen(Gravity.END));
        CommuteFilterView drawer = ReflectionHelpers.getField(screen, "commuteFilterView");
        assertEquals("分钟", ReflectionHelpers.getField(PluginScreens.find(drawer, TimeSeeKBar.class), "unitText"));
        // the commute drawer's choices, as its view keeps them: a 15-minute walk as it opens
        CommuteFilterBean place = drawer.getCommuteFilter();
        assertEquals(CommuteFilterView.TYPE_WALK, place.getType());
        assertEquals(15, place.getTime());
        screen.onFindHouseClick();
        assertEquals(screen.getString(R.string.choose_area), ShadowToast.getTextOfLatestToast());
        assertNull(HostScreens.next(screen));
        // a typed address enables "find house" and asks the map search for places of this city: Beijing's Jade
        // Residence is none of them
        assertTrue(!drawer.findViewById(R.id.ll_find_house).isEnabled());
        android.widget.EditText address = drawer.findViewById(R.id.et_address);
        address.setText("Jade Residence");
        assertTrue(drawer.findViewById(R.id.ll_find_house).isEnabled());
        StartDriver.until(20000, () -> drawer.findViewById(R.id.tv_no_address).isShown());
        assertEquals(screen.getString(R.string.commute_no_address), ((android.widget.TextView) drawer.findViewById(R.id.tv_no_address)).getText().toString());

        // "Cedar" suggests Cedar Garden (5011000000001) and Cedar Village; the tapped one is the place walked from
        address.setText("Cedar");
        android.widget.ListView suggestions = drawer.findViewById(R.id.sugListView);
        StartDriver.until(20000, () -> suggestions.isShown() && suggestions.getCount() == 2);
        assertTrue(HostScreens.pick(suggestions, "Cedar Garden"));
        assertEquals("Cedar Garden", place.getPoiName());
        assertEquals(31.18943, place.getLatitude(), 1e-6);
        assertTrue(!suggestions.isShown());
        screen.onFindHouseClick();
        Intent started = HostScreens.next(screen);
        assertEquals(MapShowByCommuteActivity.class.getName(), started.getComponent().getClassName());
        MapShowByCommuteActivity commute = HostScreens.open(started);
        StartDriver.until(20000, () -> map(commute).getMarker("5011000000001") != null);
        assertNotNull(map(commute).getMarker("5011000000001"));
        // Harbor Residence (5011000000002) is nearly 4 km away
        assertNull(map(commute).getMarker("5011000000002"));

        // the title bar's filter: a pick, confirmed, asks the commute search again and the tip names it; a tap on that
        // condition applies the commute drawer's choices; a price range Cedar Garden's houses miss leaves none
        DrawerLayout commuteDrawers = (DrawerLayout) commute.findViewById(R.id.drawer_layout);
        com.torneza.view.TipTextView tip = ReflectionHelpers.getField(commute, "mTipTv");
        View filter = commute.findViewById(R.id.fl_filter);
        String[][] picks = {{"2室", "共1套房源", "2室"}, {"800万以上", "共0套房源", "800万以上/2室"}};
        for (String[] pick : picks) {
            HostScreens.withImage(commute.getWindow().getDecorView(), R.drawable.icon_filter).performClick();
            StartDriver.until(20000, () -> {
                commuteDrawers.computeScroll();
                return commuteDrawers.isDrawerOpen(Gravity.END) && HostScreens.find(filter, pick[0]) != null;
            });
            assertTrue(pick[0], HostScreens.click(filter, pick[0]));
            assertTrue(HostScreens.click(filter, commute.getString(R.string.confirm)));
            StartDriver.until(20000, () -> {
                commuteDrawers.computeScroll();
                return !commuteDrawers.isDrawerOpen(Gravity.END) && tip.isConditionShown()
                        && tip.getText().toString().startsWith(pick[1]);
            });
            assertTrue(tip.getText().toString(), tip.getText().toString().startsWith(pick[1]));
            assertTrue(tip.getText().toString(), tip.getText().toString().endsWith(pick[2]));
        }
        tip.performClick();
        assertTrue(!tip.isShown());
        StartDriver.until(20000, () -> tip.isConditionShown());
        assertTrue(tip.getText().toString(), tip.getText().toString().endsWith("800万以上/2室"));
    }

    /** On the commute map, the commute drawer's "find house" searches again with the choices edited there. */
    @Test
    public void commuteMapsFindHouseSearchesWithTheEditedCommute() throws Exception {
        MapShowHouseActivity screen = HostScreens.openRoute("cydetec://mapsearch/main");
        assertTrue(HostScreens.click(screen.getWindow().getDecorView(), screen.getString(R.string.commute_filter)));
        DrawerLayout mapDrawers = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
        StartDriver.until(20000, () -> {
            mapDrawers.computeScroll();
            return mapDrawers.isDrawerOpen(Gravity.END);
        });
        CommuteFilterView drawer = ReflectionHelpers.getField(screen, "commuteFilterView");
        ((android.widget.EditText) drawer.findViewById(R.id.et_address)).setText("Cedar");
        android.widget.ListView suggestions = drawer.findViewById(R.id.sugListView);
        StartDriver.until(20000, () -> suggestions.isShown() && suggestions.getCount() == 2);
        assertTrue(HostScreens.pick(suggestions, "Cedar Garden"));
        assertTrue(drawer.findViewById(R.id.ll_find_house).performClick());
        MapShowByCommuteActivity commute = HostScreens.open(HostScreens.next(screen));
        StartDriver.until(20000, () -> map(commute).getMarker("5011000000001") != null);
        assertNotNull(map(commute).getMarker("5011000000001"));

        // the line at the bottom opens the commute drawer on the chosen place; driving, then "find house": the map
        // moves out to the areas (Cedar Garden's is 3100101) reached by car
        assertTrue(HostScreens.click(commute.getWindow().getDecorView(), commute.getString(R.string.com_time, 15)));
        DrawerLayout drawers = (DrawerLayout) commute.findViewById(R.id.drawer_layout);
        CommuteFilterView commuteDrawer = ReflectionHelpers.getField(commute, "commuteFilterView");
        StartDriver.until(20000, () -> {
            drawers.computeScroll();
            return drawers.isDrawerOpen(Gravity.END) && commuteDrawer.isShown();
        });
        assertTrue(commuteDrawer.findViewById(R.id.type_driver).performClick());
        // the next tap comes after this one's frame
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(commuteDrawer.findViewById(R.id.ll_find_house).performClick());
        StartDriver.until(20000, () -> {
            drawers.computeScroll();
            return !drawers.isDrawerOpen(Gravity.END) && map(commute).getMarker("3100101") != null;
        });
        assertTrue(!drawers.isDrawerOpen(Gravity.END));
        assertNotNull(map(commute).getMarker("3100101"));
        assertNull(map(commute).getMarker("5011000000001"));
    }

    /**
     * The filter drawer shows the city's price, room and more options; the picked ones, confirmed, filter the map and
     * show in words in the tip over it; a tap on that condition opens the drawer again, a tap on a tip without one does not.
     */
    @Test
    public void filterPickedInTheDrawerShowsInTheTipWhoseTapOpensTheDrawer() throws Exception {
        MapShowHouseActivity screen = HostScreens.openRoute("cydetec://mapsearch/main");
        com.torneza.view.TipTextView tip = ReflectionHelpers.getField(screen, "mTipTv");
        DrawerLayout drawers = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
        StartDriver.until(20000, () -> tip.isShown());
        tip.performClick();
        drawers.computeScroll();
        assertTrue(!drawers.isDrawerOpen(Gravity.END));
        HostScreens.withImage(screen.getWindow().getDecorView(), R.drawable.ic_btn_filter).performClick();
        View drawer = screen.findViewById(R.id.fl_filter);
        // a pick adds to those confirmed before: the price range, then two rooms as well; the tip names what the map
        // search was asked for
        String[][] picks = {{"200-400万"}, {"2室", "3室"}};
        String[] tips = {"200-400万", "200-400万/2室/3室"};
        for (int i = 0; i < picks.length; i++) {
            StartDriver.until(20000, () -> {
                drawers.computeScroll();
                return drawers.isDrawerOpen(Gravity.END) && HostScreens.find(drawer, "2室") != null;
            });
            for (String option : picks[i]) {
                assertTrue(option, HostScreens.click(drawer, option));
            }
            assertTrue(HostScreens.click(drawer, screen.getString(R.string.confirm)));
            String words = tips[i];
            StartDriver.until(20000, () -> {
                drawers.computeScroll();
                return !drawers.isDrawerOpen(Gravity.END) && tip.isConditionShown() && tip.getText().toString().endsWith(words);
            });
            assertTrue(tip.getText().toString(), tip.getText().toString().endsWith(words));
            tip.performClick();
        }
        StartDriver.until(20000, () -> {
            drawers.computeScroll();
            return drawers.isDrawerOpen(Gravity.END);
        });
        assertTrue(drawers.isDrawerOpen(Gravity.END));
    }

    /** The map's search box: a typed name brings the places that hold it; a picked community moves the map onto it and stays as history; a station opens the subway map. */
    @Test
    public void searchBoxFindsAPlaceAndTheMapShowsIt() throws Exception {
        MapShowHouseActivity screen = HostScreens.openRoute("cydetec://mapsearch/main");
        View searchAction = HostScreens.withImage(screen.getWindow().getDecorView(), R.drawable.ic_action_list);
        searchAction.performClick();
        Intent opened = HostScreens.next(screen);
        MapSearchSuggestActivity search = HostScreens.open(opened);
        // the page opens on the map's channel, its tab chosen
        assertEquals(0xFF00AE66, HostScreens.find(search.getWindow().getDecorView(), "二手房").getCurrentTextColor());
        MapSearchView box = (MapSearchView) search.findViewById(R.id.search_view);
        box.setSearchText("Cedar");
        StartDriver.until(20000, () -> StartDriver.visibleTexts(search).containsAll(java.util.Arrays.asList("Cedar Garden", "Cedar Village")));
        List<String> texts = StartDriver.visibleTexts(search);
        assertTrue(texts.toString(), texts.contains("Cedar Garden") && texts.contains("Cedar Village"));
        box.setSearchText("Nowhere");
        StartDriver.until(20000, () -> !StartDriver.visibleTexts(search).contains("Cedar Garden"));
        assertTrue(!StartDriver.visibleTexts(search).contains("Cedar Garden"));

        box.setSearchText("Cedar");
        StartDriver.until(20000, () -> StartDriver.visibleTexts(search).contains("Cedar Garden"));
        assertTrue(HostScreens.click(search.getWindow().getDecorView(), "Cedar Garden"));
        assertTrue(search.isFinishing());
        org.robolectric.Shadows.shadowOf(screen).receiveResult(opened, org.robolectric.Shadows.shadowOf(search).getResultCode(),
                org.robolectric.Shadows.shadowOf(search).getResultIntent());
        StartDriver.until(20000, () -> map(screen).getMarker("5011000000001") != null);
        assertNotNull(map(screen).getMarker("5011000000001"));
        assertEquals(31.18943, map(screen).getBaiduMap().getMapStatus().target.latitude, 1e-4);

        searchAction.performClick();
        MapSearchSuggestActivity again = HostScreens.open(HostScreens.next(screen));
        assertTrue(StartDriver.visibleTexts(again).contains("Cedar Garden"));
        box = (MapSearchView) again.findViewById(R.id.search_view);
        box.setSearchText("Central");
        StartDriver.until(20000, () -> StartDriver.visibleTexts(again).contains("Central Square"));
        assertTrue(HostScreens.click(again.getWindow().getDecorView(), "Central Square"));
        Intent subway = HostScreens.next(again);
        assertEquals(MapShowBySubwayActivity.class.getName(), subway.getComponent().getClassName());
        assertEquals("310102", subway.getBundleExtra("intentData").getString("subway_station_id"));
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
