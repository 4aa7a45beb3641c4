/*
 * Robolectric tests that drive the plug-in's house screens and check what they show, what they
 * send to the application's server and what that server then holds. Each test first calls home(),
 * and many also call signIn(). A test then reaches its screen in one of two ways: through route(),
 * which hands a scheme link to SchemeUtils, or through open() with an explicit intent, for screens
 * that only a manifest entry reaches. Screens that load data asynchronously are polled with
 * StartDriver.until before any assertion runs. The followed-rentals tests seed their data with
 * followRental's direct POST. The filter tests reach grid options that lie below the visible area
 * through swipeAndPick.
 */
package com.cydetec.sh.android;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.cydetec.sh.android.activity.HomeTradeDetailActivity;
import com.cydetec.sh.android.tenement.activity.MyFollowTenementActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.activity.ReportActivity;
import com.cydetec.sh.android.activity.SeenHistoryActivity;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.framework.component.util.LoginManager;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.torneza.android.start.PluginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The plug-in's traded detail, viewing records and
 * report screens opened from the routes and the second-hand detail that the routes open; the older
 * detail, community and rental list screens that only their manifest entries open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class PluginHouseJobsTest {

    /**
     * Runs after every test to undo the statusBar(true) that some tests set, so a later test does
     * not start with it still on.
     */
    @After
    public void noStatusBar() {
        statusBar(false);
    }

    /**
     * Joins SchemeUtils.SCHEME_HOST and a path such as "/chengjiao/detail/D00001" into one link
     * and routes it from the given screen. It then returns next(from), the screen that the route
     * started, so callers can assert on its class.
     */
    private static Activity route(Activity from, String path) throws Exception {
        SchemeUtils.route(from, Uri.parse(SchemeUtils.SCHEME_HOST + path));
        return next(from);
    }

    @Test
    public void theTradedDetailRouteShowsThatTradedHouseAndItsNeighbours() throws Exception {
        // The traded detail is reached only through its scheme path. The id at the end of the path
        // selects the record whose title, price, date and floor are asserted below.
        Activity detail = route(home(), "/chengjiao/detail/D00001");
        assertEquals(HomeTradeDetailActivity.class, detail.getClass());
        List<String> shown = StartDriver.visibleTexts(detail);
        // The whole list of visible texts is the failure message, so a failing run prints
        // everything the screen showed.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Harbor Residence 2室1厅", "375万", "2026-07-01", "中楼层/18层")));
        assertTrue(shown.toString(), shown.contains("同小区成交(2)"));
        // its agent's contact button shows its word and takes room
        assertTrue(shown.toString(), shown.contains("联系经纪人"));
        // A height above zero shows the button was laid out with room. A button that is present
        // but collapsed to zero height would fail here even though its text is found.
        assertTrue(detail.findViewById(R.id.btn_contact_agent).getHeight() > 0);
    }

    @Test
    public void aHousesViewingRecordsOpenFromItsDetail() throws Exception {
        Activity home = home();
        signIn();
        // The viewing-records entry is checked while signed in, so signIn() comes before the
        // route.
        Activity detail = route(home, "/ershoufang/detail/S00001");
        assertEquals(HouseDetailActivity.class, detail.getClass());
        // The entry sits further down the detail than the first screenful, so it is scrolled into
        // view before the click.
        scrollToAndClick(detail, R.id.ll_secondhand_detail_look_history);
        Activity seen = next(detail);
        assertEquals(SeenHistoryActivity.class, seen.getClass());
        // S00001 was seen 6 times, all within the last 7 days, by its agent An Ming
        assertTrue(StartDriver.visibleTexts(seen).toString(), StartDriver.visibleTexts(seen).contains("Guide seen history prompt 6 6"));
        // The first ListView in the window holds the records. Its adapter must report exactly one
        // row, the one agent who made every visit.
        ListView records = find(seen.getWindow().getDecorView(), ListView.class);
        assertEquals(1, records.getAdapter().getCount());
        // Inflates row 0 straight from the adapter, without a recycled view, so its views can be
        // read and clicked without the list being laid out or scrolled.
        View row = records.getAdapter().getView(0, null, records);
        assertEquals("An Ming", ((TextView) row.findViewById(R.id.tv_agent)).getText().toString());
        // the agent can be called, and the chat opens with that agent
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_call).getVisibility());
        row.findViewById(R.id.btn_chat).performClick();
        // The chat started from the row carries the agent's id in the "chat_agent_id" extra. That
        // shows the row's chat button is tied to that record's agent.
        assertEquals("A001", next(seen).getIntent().getStringExtra("chat_agent_id"));
    }

    @Test
    public void aSignedInUserReportsAHouseFromItsDetail() throws Exception {
        Activity home = home();
        signIn();
        Activity detail = route(home, "/ershoufang/detail/S00001");
        scrollToAndClick(detail, R.id.tv_secondhand_detail_report);
        Activity report = next(detail);
        assertEquals(ReportActivity.class, report.getClass());
        click(report, R.id.btn_submit);
        // A submit with no reason ticked is refused with a toast asking for a reason, and the
        // screen stays open for a second try.
        assertEquals("请选择一个举报原因", ShadowToast.getTextOfLatestToast());
        LinearLayout reasons = (LinearLayout) report.findViewById(R.id.secondhand_report_ll_reason);
        ((CheckBox) reasons.getChildAt(1).findViewById(R.id.cb_report)).setChecked(true);
        // StartDriver.run(1100) comes between the refused submit and the accepted one, so the two
        // taps are not back to back.
        StartDriver.run(1100);
        click(report, R.id.btn_submit);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // A successful report shows its toast and then finishes the report screen.
        assertTrue(report.isFinishing());
    }

    @Test
    public void theFollowedRentalsScreenListsTheUsersRentalsAndUnfollowsTheCheckedOne() throws Exception {
        home();
        signIn();
        // The access token comes from the signed-in session. followRental needs it so the server
        // records the follows under this user.
        String token = LoginManager.getInstance().getLoginInfo().access_token;
        followRental("R00011", token);
        // Both follows are made before the screen opens, so its first load already lists them.
        followRental("R00012", token);
        // nothing in the build opens it (its user centre is left out): its manifest entry does
        Activity followed = open(new android.content.Intent(app(), MyFollowTenementActivity.class));
        // The pull-to-refresh widget wraps a plain ListView. The loops below read the rows from
        // position 1, skipping position 0, which the wrapping list puts first.
        ListView list = ((PullToRefreshListView) followed.findViewById(R.id.list)).getRefreshableView();
        int harbor = -1;
        for (int p = 1; p < list.getAdapter().getCount(); p++) {
            String row = texts(list.getAdapter().getView(p, null, list)).toString();
            // Keeps the position of the last row whose texts contain the rental's title. harbor
            // stays -1 when no row matches, and the assertion below then fails.
            harbor = row.contains("Harbor Residence 2室1厅 整租") ? p : harbor;
        }
        assertTrue(harbor > 0);
        // tv_cancel switches the list into edit mode. The next test shows that the row checkboxes
        // appear only after this click.
        click(followed, R.id.tv_cancel);
        View row = list.getAdapter().getView(harbor, null, list);
        // In edit mode an item click marks that row for deletion. The adapter's own item id is
        // passed along, as a real tap would pass it.
        list.performItemClick(row, harbor, list.getAdapter().getItemId(harbor));
        click(followed, R.id.btn_delete);
        // The deletion must reach the server as a POST to delFavorRentV2. The local row
        // disappearing alone does not pass this check.
        assertTrue(asked("POST api/v4/online/favor/delFavorRentV2") > 0);
        List<String> left = new java.util.ArrayList<>();
        // The rows are read again after the delete, to check which followed rental the list still
        // shows.
        for (int p = 1; p < list.getAdapter().getCount(); p++) {
            left.add(texts(list.getAdapter().getView(p, null, list)).toString());
        }
        assertFalse(left.toString(), left.toString().contains("Harbor Residence 2室1厅 整租"));
        assertTrue(left.toString(), left.toString().contains("Willow Garden 3室1厅 整租"));
        // Copies the server's follows for user "1001" of kind "rent" into a set. The server, not
        // just the screen, must have dropped the unfollowed rental and kept the other one.
        java.util.Set<String> kept = new java.util.HashSet<>(ServedApplication.server().data().followed("1001", "rent"));
        assertFalse(kept.contains("R00011"));
        assertTrue(kept.contains("R00012"));
    }

    @Test
    public void theFollowedRentalsRowsShowTheirBoxesOnlyWhileEditing() throws Exception {
        home();
        signIn();
        followRental("R00011", LoginManager.getInstance().getLoginInfo().access_token);
        Activity followed = open(new android.content.Intent(app(), MyFollowTenementActivity.class));
        ListView list = ((PullToRefreshListView) followed.findViewById(R.id.list)).getRefreshableView();
        assertTrue(list.getAdapter().getCount() > 1);
        // Each call to getView(1, null, list) inflates a fresh row, so the two checks see the
        // adapter's current mode: the box is GONE before editing and VISIBLE after tv_cancel.
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.cb_selected).getVisibility());
        click(followed, R.id.tv_cancel);
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.cb_selected).getVisibility());
    }

    @Test
    public void theRentalPhotoPagerOpensAtTheTappedPhotoAndCountsThePhotos() throws Exception {
        home();
        // Builds the rental bean by hand with three photo entries. Only the number of entries and
        // the starting index matter to the counter the test reads.
        com.cydetec.sh.android.tenement.bean.TenementDetailBean rental = new com.cydetec.sh.android.tenement.bean.TenementDetailBean();
        rental.picList = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            com.cydetec.sh.android.bean.HouseImageInfo photo = new com.cydetec.sh.android.bean.HouseImageInfo();
            photo.fullPhotoUrl = "file:///photo-" + i + ".jpg";
            rental.picList.add(photo);
        }
        // as the rental's photo strip sends it (nothing in the build shows that strip)
        android.content.Intent tapped = new android.content.Intent(app(), com.cydetec.sh.android.tenement.activity.ViewPagerActivity.class);
        // The index is 0-based. With index 1 and three photos, the counter shows index + 1 over
        // the size, "2/3".
        tapped.putExtra("index", 1);
        tapped.putExtra("mData", rental);
        Activity pager = open(tapped);
        assertEquals("2/3", ((TextView) pager.findViewById(R.id.point)).getText().toString());
        ((android.support.v4.view.ViewPager) pager.findViewById(R.id.photoview)).setCurrentItem(2);
        assertEquals("3/3", ((TextView) pager.findViewById(R.id.point)).getText().toString());
        pager.onBackPressed();
        // Back ends the pager with result code 64. The "index" extra in the result holds the page
        // the user left on, here 2.
        assertEquals(64, org.robolectric.Shadows.shadowOf(pager).getResultCode());
        assertEquals(2, org.robolectric.Shadows.shadowOf(pager).getResultIntent().getIntExtra("index", -1));
    }

    @Test
    public void aMapListRowReusedForAHouseWithoutAPhotoShowsTheDefaultPicture() throws Exception {
        Activity home = home();
        // the first house's photo is fetched over HTTP, as the program's photo URLs are
        final byte[] png = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/drawable/agent_default_photo.png"));
        // Port 0 lets the system choose a free port. The URL below reads the chosen port back
        // through getAddress().getPort().
        com.sun.net.httpserver.HttpServer photos = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        // Each request for /photo.png gets status 200 with the exact content length and the PNG
        // bytes, and then the exchange closes.
        photos.createContext("/photo.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        photos.start();
        java.util.ArrayList<com.cydetec.sh.android.tenement.bean.ListBean> houses = new java.util.ArrayList<>();
        // Two houses: the first has a photo URL on the local server, and the second has an empty
        // URL, standing for a house without a photo.
        for (String url : new String[] {"http://127.0.0.1:" + photos.getAddress().getPort() + "/photo.png", ""}) {
            com.cydetec.sh.android.tenement.bean.ListBean house = new com.cydetec.sh.android.tenement.bean.ListBean();
            house.mainPhotoUrl = url;
            houses.add(house);
        }
        com.cydetec.sh.android.adapter.map.MapHouseListAdapter adapter = new com.cydetec.sh.android.adapter.map.MapHouseListAdapter(houses);
        android.widget.FrameLayout parent = new android.widget.FrameLayout(home);
        ((android.view.ViewGroup) home.getWindow().getDecorView()).addView(parent, new android.view.ViewGroup.LayoutParams(120, 400));
        View row = adapter.getView(0, null, parent);
        parent.addView(row);
        android.widget.ImageView image = (android.widget.ImageView) row.findViewById(R.id.iv_house_img);
        android.graphics.drawable.Drawable placeholder = image.getDrawable();
        // Waits up to 20 s until the ImageView's drawable is no longer the one it had right after
        // binding, which means the first house's photo has arrived.
        StartDriver.until(20000, () -> image.getDrawable() != placeholder);
        // The server stops only after the photo has loaded. The reused row below makes no request
        // of its own.
        photos.stop(0);
        // the row, reused for the house without a photo, shows the default picture, not the first house's photo
        assertEquals(adapter.getView(1, row, parent), row);
        // The ImageView's drawable must be created from ImageLoader.DEFAULT_IMAGE_RES, and not
        // still be the bitmap of the previous house.
        assertEquals(com.norlaria.mj.llimageview.ImageLoader.DEFAULT_IMAGE_RES, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theOlderHouseDetailShowsItsCommunitysLatestDealAndOpensTheOlderCommunityWithItsPriceTrend() throws Exception {
        // The status-bar flag is turned on so that the belowStatusBar check on the list further
        // down has a tinted bar to sit below.
        statusBar(true);
        home();
        // nothing in the build opens the older detail: its manifest entry does
        Activity detail = open(new android.content.Intent(app(), com.cydetec.sh.android.activity.HouseDetailActivity.class)
                .putExtra("houseSellId", "S00001"));
        // The older detail loads asynchronously, so the test waits for its title before reading
        // any of its texts.
        StartDriver.until(8000, () -> StartDriver.visibleTexts(detail).contains("Cedar Garden 3室2厅 南"));
        // Cedar Garden's two deals, the latest shown
        assertTrue(StartDriver.visibleTexts(detail).toString(), StartDriver.visibleTexts(detail).containsAll(java.util.Arrays.asList("成交记录(2)", "258万", "2026-12-18")));
        // 30% down on 467万 and a 327万 fund loan at 3.25% over 20 years, as the calculator works them out
        assertTrue(StartDriver.visibleTexts(detail).toString(), StartDriver.visibleTexts(detail).containsAll(java.util.Arrays.asList(
                "140" + detail.getString(R.string.unit_sell_price), "18547" + detail.getString(R.string.unit_price))));
        click(detail, R.id.tv_community_name);
        Activity community = next(detail);
        assertEquals(com.cydetec.sh.android.activity.CommunityDetailActivity.class, community.getClass());
        // the price trend runs to the month of the latest deal
        assertTrue(StartDriver.visibleTexts(community).toString(), StartDriver.visibleTexts(community).contains("2026-12"));
        // its homes for sale open the older list, which has the room to show them
        click(community, R.id.tv_house_num);
        Activity list = next(community);
        assertEquals(com.cydetec.sh.android.secondhand.activity.SecondHandListActivity.class, list.getClass());
        StartDriver.until(8000, () -> StartDriver.visibleTexts(list).contains("Cedar Garden 3室2厅 南"));
        assertTrue(StartDriver.visibleTexts(list).toString(), StartDriver.visibleTexts(list).containsAll(java.util.Arrays.asList("Cedar Garden 3室2厅 南", "Cedar Garden 2室1厅 南北")));
        // After the list has loaded, its loading view must be hidden as well as the rows shown.
        assertFalse(list.findViewById(R.id.loading).isShown());
        // its search box sits below the status bar's tint
        assertTrue(belowStatusBar(list.findViewById(R.id.rl_search)));
        // both its homes, S00001 at 467万 and S00027 at 423万; its total price tab's typed 430-500万 keeps S00001 alone
        android.support.v7.widget.RecyclerView rows = find(list.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
        assertEquals(2, rows.getAdapter().getItemCount());
        // its 更多 panel: 朝向 南北 keeps S00027 alone; 清空 brings S00001 back
        click(list, R.id.ll_filter_4);
        android.widget.GridView grid = (android.widget.GridView) list.findViewById(R.id.grid_options);
        // The panel's grid fills asynchronously, so the test waits until it is both shown and has
        // children before scanning them.
        StartDriver.until(8000, () -> grid.isShown() && grid.getChildCount() > 0);
        // Hands the screen with the open panel to StartDriver.show under target/start. No
        // assertion reads what that call produces.
        new StartDriver(new java.io.File("target/start")).show(list, "older-list-more-panel");
        View cell = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView option = (TextView) grid.getChildAt(i).findViewById(R.id.option_check);
            // Keeps the last grid cell whose option_check text is exactly "南北". Cells without that
            // view are skipped, and cell stays null if none match.
            cell = option != null && "南北".equals(option.getText().toString()) ? grid.getChildAt(i) : cell;
        }
        // The option is picked with touch(), the finger-style tap that swipeAndPick also uses, and
        // not with performClick.
        touch(cell);
        click(list, R.id.btn_more_sure);
        StartDriver.until(20000, () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(StartDriver.visibleTexts(list).toString(), StartDriver.visibleTexts(list).contains("Cedar Garden 2室1厅 南北"));
        // The more-panel filter is cleared, and the list is waited back to two homes, before the
        // price range is applied. Each later count is then measured against the full list.
        click(list, R.id.ll_filter_4);
        click(list, R.id.btn_clear);
        click(list, R.id.btn_more_sure);
        StartDriver.until(20000, () -> rows.getAdapter().getItemCount() == 2);
        click(list, R.id.ll_filter_1);
        type(list, R.id.et_min_price, "430");
        type(list, R.id.et_max_price, "500");
        click(list, R.id.btn_sure);
        // The null check on the adapter keeps the wait from throwing while the list reloads
        // without one. Only then is the count of 1 compared.
        StartDriver.until(20000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(StartDriver.visibleTexts(list).toString(), StartDriver.visibleTexts(list).contains("Cedar Garden 3室2厅 南"));
        // its 面积 tab: 50-90平 drops the 103㎡ S00001; the panel's first row, 不限, clears the area again
        click(list, R.id.ll_filter_2);
        ListView areas = (ListView) list.findViewById(R.id.lv_proportion);
        assertTrue(areas.isShown());
        assertEquals("不限", ((com.cydetec.sh.android.bean.SorlCode) areas.getItemAtPosition(0)).text);
        // Row 2 of the area list is picked with position and id both 2. The tab's label then
        // changes to that row's text, "50-90平", and the 103㎡ home drops out.
        areas.performItemClick(areas.getChildAt(2), 2, 2);
        StartDriver.until(20000, () -> !StartDriver.visibleTexts(list).contains("Cedar Garden 3室2厅 南"));
        assertTrue(StartDriver.visibleTexts(list).toString(), StartDriver.visibleTexts(list).contains("50-90平"));
        assertFalse(StartDriver.visibleTexts(list).contains("Cedar Garden 3室2厅 南"));
        click(list, R.id.ll_filter_2);
        // Row 0, "不限", clears the area filter. The tab's label returns to "面积" and the dropped
        // home is listed again.
        areas.performItemClick(areas.getChildAt(0), 0, 0);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(list).contains("Cedar Garden 3室2厅 南"));
        assertTrue(StartDriver.visibleTexts(list).toString(), StartDriver.visibleTexts(list).containsAll(java.util.Arrays.asList("面积", "Cedar Garden 3室2厅 南")));
        // 900-990万 finds none of them: the list says so
        click(list, R.id.ll_filter_1);
        type(list, R.id.et_min_price, "900");
        type(list, R.id.et_max_price, "990");
        click(list, R.id.btn_sure);
        // A range that matches no home makes the list show its empty-result text rather than the
        // previous rows.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(list).contains("没有找到相关内容"));
        assertTrue(StartDriver.visibleTexts(list).toString(), StartDriver.visibleTexts(list).contains("没有找到相关内容"));
        assertFalse(StartDriver.visibleTexts(list).contains("Cedar Garden 3室2厅 南"));
        // its 更多 panel takes a tap on 高楼层, the grid's last row
        click(list, R.id.ll_filter_4);
        android.widget.GridView more = (android.widget.GridView) list.findViewById(R.id.grid_options);
        // The option sits in the grid's last row, so swipeAndPick scrolls to it. The panel must
        // still be showing after the tap, which means picking an option does not close it.
        assertTrue(swipeAndPick(more, "高楼层"));
        assertTrue(more.isShown());
    }

    @Test
    public void aSignedOutUserWhoTapsReportOnTheOlderDetailReachesTheReportOnceSignedIn() throws Exception {
        home();
        Activity detail = open(new android.content.Intent(app(), com.cydetec.sh.android.activity.HouseDetailActivity.class)
                .putExtra("houseSellId", "S00001"));
        StartDriver.until(8000, () -> StartDriver.visibleTexts(detail).contains("Cedar Garden 3室2厅 南"));
        // A signed-out tap on report starts the login screen for a result instead of the report.
        click(detail, R.id.tv_report);
        // The request is read with a peek before next() takes it, because receiveResult further
        // down needs that same intent to match the detail's pending request.
        android.content.Intent asked = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity login = next(detail);
        assertEquals(com.cydetec.sh.android.activity.UserLoginActivity.class, login.getClass());
        type(login, R.id.et_username, DEMO_PHONE);
        type(login, R.id.et_password, DEMO_PASSWORD);
        click(login, R.id.btn_login);
        assertTrue(login.isFinishing());
        // Hands the login screen's result code and intent back to the detail as the answer to its
        // request. The detail then goes on to the report it was asked for.
        shadowOf(detail).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Activity report = next(detail);
        assertEquals(ReportActivity.class, report.getClass());
        // The report opened after sign-in still carries the house id in the "houseSellId" extra.
        assertEquals("S00001", report.getIntent().getStringExtra("houseSellId"));
    }

    @Test
    public void aSignedInUsersSecondTapOnTheOlderDetailsFollowUnfollowsTheHouse() throws Exception {
        home();
        signIn();
        Activity detail = open(new android.content.Intent(app(), com.cydetec.sh.android.activity.HouseDetailActivity.class)
                .putExtra("houseSellId", "S00001"));
        StartDriver.until(8000, () -> StartDriver.visibleTexts(detail).contains("Cedar Garden 3室2厅 南"));
        // The first tap follows the house. The test waits for the button's text to become "取消关注"
        // and then checks that the server holds the follow for user "1001".
        click(detail, R.id.tv_attention);
        StartDriver.until(8000, () -> StartDriver.visibleTexts(detail).contains("取消关注"));
        assertTrue(ServedApplication.server().data().followed("1001", "house").contains("S00001"));
        // The second tap on the same button unfollows. The server must drop the house id, and the
        // label must go back to "关注".
        click(detail, R.id.tv_attention);
        StartDriver.until(8000, () -> !StartDriver.visibleTexts(detail).contains("取消关注"));
        assertFalse(ServedApplication.server().data().followed("1001", "house").contains("S00001"));
        assertTrue(StartDriver.visibleTexts(detail).contains("关注"));
    }

    @Test
    public void theOlderListsAreaTabClosesThePricePanelItOpensOver() throws Exception {
        home();
        // nothing in the build opens the older list without a community: its manifest entry does
        Activity list = open(new android.content.Intent(app(), com.cydetec.sh.android.secondhand.activity.SecondHandListActivity.class));
        // Opening the second tab's panel and then the first tab's must leave only the latest panel
        // shown. Seeing both panels at once fails the last assertion.
        click(list, R.id.ll_filter_2);
        assertTrue(list.findViewById(R.id.ll_panel_price).isShown());
        click(list, R.id.ll_filter_1);
        assertTrue(list.findViewById(R.id.ll_panel_area).isShown());
        assertFalse(list.findViewById(R.id.ll_panel_price).isShown());
    }

    @Test
    public void theOlderRentalListListsTheCitysRentals() throws Exception {
        statusBar(true);
        home();
        // nothing in the build opens it: its manifest entry does
        Activity list = open(new android.content.Intent(app(), com.cydetec.sh.android.tenement.activity.TenementListActivity.class));
        // The rental list loads asynchronously, so the test waits for its first row's title before
        // anything else.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(list).contains("Lotus Park 合租单间"));
        // its first page starts at the city's first rental, R00001
        assertTrue(StartDriver.visibleTexts(list).toString(), StartDriver.visibleTexts(list).contains("Lotus Park 合租单间"));
        // The first page must come from a GET to rent/zufang/search on the server.
        assertTrue(asked("GET rent/zufang/search") > 0);
        assertTrue(belowStatusBar(list.findViewById(R.id.rl_search)));
        // the rent tab opens its panel; its 4000-8000元 (row 3) starts at the 5000 a month R00003
        click(list, R.id.ll_filter_2);
        ListView prices = (ListView) list.findViewById(R.id.lv_price);
        assertTrue(prices.isShown());
        // Row 3 of the rent list is the 4000-8000元 band. Picking it replaces the rows with those
        // at that rent, so the cheaper first rental drops out.
        prices.performItemClick(prices.getChildAt(3), 3, 3);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(list).contains("Coral Residence 1室1厅 整租"));
        assertTrue(StartDriver.visibleTexts(list).toString(), StartDriver.visibleTexts(list).containsAll(java.util.Arrays.asList("4000-8000元", "Coral Residence 1室1厅 整租")));
        assertFalse(StartDriver.visibleTexts(list).contains("Lotus Park 合租单间"));
        // a typed range with its ends swapped is refused; a typed 7000-8000 replaces the band: the 5000 a month R00003 goes
        click(list, R.id.ll_filter_2);
        type(list, R.id.et_min_price, "8000");
        type(list, R.id.et_max_price, "7000");
        click(list, R.id.btn_sure);
        // Minimum 8000 with maximum 7000 is refused with the toast "最小值大于最大值", and the list keeps
        // its previous rows.
        assertEquals("最小值大于最大值", ShadowToast.getTextOfLatestToast());
        type(list, R.id.et_min_price, "7000");
        type(list, R.id.et_max_price, "8000");
        // The corrected range 7000-8000 replaces the band picked earlier. The tab shows the typed
        // range, and the 5000-a-month rental is no longer listed.
        click(list, R.id.btn_sure);
        StartDriver.until(20000, () -> !StartDriver.visibleTexts(list).contains("Coral Residence 1室1厅 整租"));
        assertTrue(StartDriver.visibleTexts(list).toString(), StartDriver.visibleTexts(list).containsAll(java.util.Arrays.asList("7000-8000元", "Meadow Terrace 3室1厅 整租")));
        assertFalse(StartDriver.visibleTexts(list).contains("Coral Residence 1室1厅 整租"));

        // its search box opens the rental search; a keyword searched there lists its rentals
        click(list, R.id.rl_search);
        // The search screen's intent is taken from the list's started activities and then opened
        // by hand. receiveResult below can then answer the list with the search's own result.
        android.content.Intent request = shadowOf(list).getNextStartedActivity();
        Activity search = open(request);
        TextView keyword = (TextView) search.findViewById(R.id.et_search);
        keyword.setText("Lotus");
        // An Enter key-down in the keyword box runs the search. The search's result code and
        // intent are then passed back to the list as the answer to its request.
        keyword.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        shadowOf(list).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        StartDriver.until(20000, () -> StartDriver.visibleTexts(list).contains("Lotus Park 1室1厅 整租"));
        List<String> found = StartDriver.visibleTexts(list);
        // The keyword itself must show on the list, and the listed rentals must be only those
        // matching it.
        assertTrue(found.toString(), found.containsAll(java.util.Arrays.asList("Lotus", "Lotus Park 合租单间", "Lotus Park 1室1厅 整租")) && !found.contains("Coral Residence 1室1厅 整租"));
        // its 更多 panel's 50-90平 is the row checked and asked for: the 91㎡ Lotus Park 合租单间 goes, the 52㎡ 1室1厅 stays
        click(list, R.id.ll_filter_4);
        android.widget.GridView more = (android.widget.GridView) list.findViewById(R.id.grid_options);
        assertTrue(swipeAndPick(more, "50-90平"));
        // Gives the grid time to rebind after the tap, so each cell's checkbox reflects the new
        // selection.
        StartDriver.run(100);
        for (int i = 0; i < more.getChildCount(); i++) {
            List<String> cell = texts(more.getChildAt(i));
            CheckBox box = (CheckBox) more.getChildAt(i).findViewById(R.id.option_check);
            // A cell's checkbox must be ticked exactly when the cell shows "50-90平". Cells without
            // an option_check view are skipped.
            assertTrue(cell.toString(), box == null || box.isChecked() == cell.contains("50-90平"));
        }
        click(list, R.id.btn_more_sure);
        StartDriver.until(20000, () -> !StartDriver.visibleTexts(list).contains("Lotus Park 合租单间"));
        assertTrue(StartDriver.visibleTexts(list).toString(), StartDriver.visibleTexts(list).contains("Lotus Park 1室1厅 整租")
                && !StartDriver.visibleTexts(list).contains("Lotus Park 合租单间"));
    }

    /** Swipes the grid up until a row with this text shows whole, and taps it with a finger; false when none does. */
    private static boolean swipeAndPick(android.widget.GridView grid, String text) throws Exception {
        // Makes at most ten passes. Each pass scrolls by half the grid's height, so a 400 px grid
        // is moved by up to ten steps of 200 px before the method gives up.
        for (int swipe = 0; swipe < 10; swipe++) {
            // Lets pending layout run before the visible children are read, so the scan sees the
            // cells left by the last scroll.
            StartDriver.run(100);
            for (int i = 0; i < grid.getChildCount(); i++) {
                // A cell counts only when its bottom is within the grid's height, so a
                // half-visible cell at the bottom edge is scrolled fully into view first.
                if (texts(grid.getChildAt(i)).contains(text) && grid.getChildAt(i).getBottom() <= grid.getHeight()) {
                    touch(grid.getChildAt(i));
                    return true;
                }
            }
            // Scrolls the grid up by half its height, so a cell cut off at the bottom edge is
            // fully visible on the next pass.
            grid.scrollListBy(grid.getHeight() / 2);
        }
        return false;
    }

    /** The user follows a rental (as its detail's follow button does). */
    private static void followRental(String id, String token) throws Exception {
        // Sends the rental id and the token as query parameters to addFavorRentV2 on the server's
        // base URL, with no request body.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(ServedApplication.server().baseUrl()
                + "api/v4/online/favor/addFavorRentV2?houseRentId=" + id + "&access_token=" + token).openConnection();
        c.setRequestMethod("POST");
        // getResponseCode sends the request and waits for the answer. Anything other than 200
        // fails the calling test before its screen opens.
        assertEquals(200, c.getResponseCode());
    }
}
