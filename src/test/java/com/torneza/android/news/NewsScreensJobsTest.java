/*
 * Drives the host's message screens under Robolectric against the served application's in-process
 * data. Each test opens a screen by route, by intent or through the IM router, waits with
 * StartDriver.until for asynchronous loads, then checks the screen's list data, its visible texts
 * and the next intent it starts. Server state, such as follows and read marks, is written and read
 * through ServedApplication.server().data(), which the tests share. The picture helper writes real
 * PNG files into the public pictures folder, and the two picker tests then find those files among
 * the images the picker offers.
 */
package com.torneza.android.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cydetec.plugin.lianjiaim.IMPluginRouterActivity;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.torneza.android.R;
import com.torneza.android.calculator.LoanCalculatorActivity;
import com.torneza.android.host.activity.HostCommentActivity;
import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.bean.ApiBean.PushCardBean;
import com.torneza.bean.CommunityMonthReportBean;
import com.torneza.view.refresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's message screens reached from the public-message routes and the IM router (the
 * community month reports, the team's notices, the scanner), and the picture picker of the
 * owner's comment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class NewsScreensJobsTest {

    /**
     * Runs before every test, so each screen is opened with the plug-in home already up; tests
     * that need an account sign in on top of it.
     */
    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void monthReportsListTheFollowedCommunitysMonthsWithDealsNewestFirst() throws Exception {
        // The follow is written before the route opens, so the report list's first load can
        // already include the followed community.
        PluginScreens.signIn();
        // the demo user follows Amber Terrace, which had deals in October (14001/m²) and December (13050/m²)
        ServedApplication.server().data().setFollow("1001", "community", "5011000000021", true);
        CommunityMonReportListActivity reports = HostScreens.openRoute("cydetec://im/community_month_report");
        // Reports arrive asynchronously, so the test waits up to 8000 ms for a non-empty list
        // instead of asserting on the list shown before the response.
        StartDriver.until(8000, () -> !reports.getListData().isEmpty());
        List<CommunityMonthReportBean.ListBean> amber = new ArrayList<>();
        // Keeps only one community's rows, because follows left in the shared data by other tests
        // may add rows for other communities.
        for (CommunityMonthReportBean.ListBean r : reports.getListData()) {
            if ("Amber Terrace".equals(r.getCommunityName())) {
                amber.add(r);
            }
        }
        assertEquals(2, amber.size());
        // Newest first means month "12" comes ahead of "10". The newer report carries the -6.8
        // change asserted next to its 13050 price, and the older one carries a change of 0.
        assertEquals("12", amber.get(0).getMonth());
        assertEquals(13050, amber.get(0).getTotalTransPrice());
        assertEquals(-6.8f, amber.get(0).getMomTotalTransPrice(), 0.01f);
        assertEquals("10", amber.get(1).getMonth());
        assertEquals(0f, amber.get(1).getMomTotalTransPrice(), 0f);
        // Checks that the formatted price string built from the resource is actually on screen,
        // not only present in the bean.
        assertTrue(StartDriver.visibleTexts(reports).contains(reports.getString(R.string.community_report_year_trans_price, 13050)));

        // a report opens its detail page
        ListView list = ((PullToRefreshListView) reports.findViewById(R.id.pull_listview)).getRefreshableView();
        // The data index plus the list view's header count gives the adapter position that
        // performItemClick expects; without the headers the click would land on the wrong row.
        int row = reports.getListData().indexOf(amber.get(0));
        list.performItemClick(null, row + list.getHeaderViewsCount(), 0);
        Intent detail = HostScreens.next(reports);
        assertEquals(JsBridgeWebViewActivity.class.getName(), detail.getComponent().getClassName());
        // The extras string doubles as the failure message, so a mismatch shows exactly what was
        // sent to the web page.
        assertTrue(detail.getExtras().toString(), detail.getExtras().toString().contains("report/5011000000021/2026-12"));
    }

    @Test
    public void teamNoticesShowTheCitysNoticesNewestFirstAndATapMarksReadAndOpensIt() throws Exception {
        PluginScreens.signIn();
        CydetecPublicMsgActivity notices = HostScreens.openRoute("cydetec://im/lianjiatuandui");
        StartDriver.until(8000, () -> !notices.getListData().isEmpty());
        // Titles are collected in list order, so the equality below checks both which notices
        // appear and their order.
        List<String> titles = new ArrayList<>();
        for (PushCardBean card : notices.getListData()) {
            titles.add(card.title);
        }
        // Beijing's notice is not Shanghai's
        assertEquals(Arrays.asList("Holiday service", "New loan calculator", "Viewing hours extended"), titles);

        ListView list = ((PullToRefreshListView) notices.findViewById(R.id.pull_listview)).getRefreshableView();
        // Position 1 past the headers is the second notice. Tapping it should both record its read
        // mark and start the loan calculator.
        list.performItemClick(null, 1 + list.getHeaderViewsCount(), 0);
        // The read mark reaches the server data through a request, so the test polls the data
        // instead of checking it at once.
        StartDriver.until(8000, () -> ServedApplication.server().data().isRead("notice:N002"));
        assertEquals(LoanCalculatorActivity.class.getName(), HostScreens.next(notices).getComponent().getClassName());
    }

    @Test
    public void theImRoutersScannerEntryOpensTheScannedHouseOnceItIsOnSale() throws Exception {
        // Builds the nested extras the router reads: "id" names the capture screen, and the inner
        // "data" bundle carries flag 1.
        Bundle data = new Bundle();
        // the IM plug-in's scan asks for the detail of the house scanned
        data.putInt("flag", 1);
        Bundle extras = new Bundle();
        extras.putString("id", IMPluginRouterActivity.CAPTURE_ACTIVITY);
        extras.putBundle("data", data);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IMPluginRouterActivity.class).putExtras(extras);
        // setup() takes the router through create, start and resume, so it forwards to the next
        // screen straight away.
        Activity router = Robolectric.buildActivity(IMPluginRouterActivity.class, open).setup().get();
        // Follows two hops, the router's started intent and then the one after it, and waits up to
        // 200 ms for the scanner.
        CaptureActivity scanner = HostScreens.next(HostScreens.next(router), CaptureActivity.class, 200);
        // the camera's preview is on screen
        assertEquals(1, ((FrameLayout) scanner.findViewById(R.id.capture_preview)).getChildCount());
        // a code of a house that is not for sale, then, scanning again, one that is
        PluginScreens.scan(scanner, "https://sh.realty.example/ershoufang/S09999.html");
        // The first code belongs to a house that is not on sale, so the scanner stays open and
        // only shows the toast.
        assertEquals("该房源已下架，请扫描其他房源...", ShadowToast.getTextOfLatestToast());
        scanner.findViewById(R.id.rescan).performClick();
        PluginScreens.scan(scanner, "https://sh.realty.example/ershoufang/S00002.html");
        Intent detail = HostScreens.next(scanner);
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S00002", detail.getStringExtra("houseSellId"));
        // Once a house on sale has been scanned and its detail started, the scanner finishes
        // itself.
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aPictureChosenFromTheAlbumJoinsTheOwnersComment() throws Exception {
        // The picture is written before the picker opens, so the picker's listing of the pictures
        // folder contains it.
        File photo = picture();
        // the second user's house S00002, which no test comments on (a comment kept in the run shows instead of the editor)
        PluginScreens.signIn("13800000002", "demo-pass-2");
        // Opens the route for house S00002 and waits up to 1500 ms for the host's main screen.
        HostModeMainActivity page = HostScreens.next(HostScreens.route("cydetec://sellhouse/delegatelist?houseCode=S00002"), HostModeMainActivity.class, 1500);
        assertTrue(HostScreens.click(page.getWindow().getDecorView(), "发布自荐"));
        HostCommentActivity comment = HostScreens.next(HostScreens.started(page), HostCommentActivity.class, 1500);
        GridView photos = (GridView) comment.findViewById(R.id.gv_photo);
        // The current picture count; the add cell sits right after the pictures, at this same
        // index.
        List<?> shown = ((com.torneza.adapter.BaseListAdapter<?>) photos.getAdapter()).getItems();
        int before = shown.size();
        // the add cell (after the pictures) opens the photo popup; its album entry opens the picker
        photos.performItemClick(photos.getAdapter().getView(before, null, photos), before, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popup_photo_add_album).performClick();
        Intent pick = HostScreens.next(comment);
        // The comment's started intent is kept as pick, because receiveResult below must be given
        // that same request intent.
        PicSelectActivity picker = HostScreens.next(pick, PicSelectActivity.class, 200);

        GridView grid = (GridView) picker.findViewById(R.id.grid_picture);
        int at = -1;
        // Walks the whole grid and matches on the absolute path, so pictures left by other tests
        // are skipped.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (photo.getAbsolutePath().equals(((com.cydetec.sh.android.bean.ImageItem) grid.getAdapter().getItem(i)).getImagePath())) {
                at = i;
            }
        }
        assertTrue("picture not offered", at >= 0);
        grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, 0);
        picker.findViewById(R.id.btn_send).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Robolectric does not deliver results between activities by itself, so the picker's
        // result code and intent are handed to the comment screen here.
        shadowOf(comment).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picture is added asynchronously, so the test waits up to 20 s for the count to grow
        // by exactly one.
        StartDriver.until(20000, () -> ((com.torneza.adapter.BaseListAdapter<?>) photos.getAdapter()).getItems().size() == before + 1);
        shown = ((com.torneza.adapter.BaseListAdapter<?>) photos.getAdapter()).getItems();
        assertEquals(before + 1, shown.size());
        // shown at once, then compressed to a copy for the upload
        assertTrue(new File(((com.torneza.bean.ImageItem) shown.get(before)).getImagePath()).exists());
    }

    @Test
    public void thePickerTakesNoMorePicturesThanTheCommentHasRoomFor() throws Exception {
        // Writes three new pictures, so the grid has at least three cells to tap.
        for (int i = 0; i < 3; i++) {
            picture();
        }
        // the comment holds 6 of its 8 pictures, as it tells the picker
        Bundle asked = new Bundle();
        // "data" holds the pictures already used (6) and "info" the limit (8), which leaves room
        // for 8 - 6 = 2.
        asked.putInt("data", 6);
        asked.putInt("info", 8);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PicSelectActivity.class).putExtra("intentData", asked);
        PicSelectActivity picker = HostScreens.next(open, PicSelectActivity.class, 200);
        GridView grid = (GridView) picker.findViewById(R.id.grid_picture);
        for (int i = 0; i < 3; i++) {
            // Taps the first three cells; the third tap goes past the room left.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, 0);
        }
        // With 2 slots, cells 0 and 1 are selected and cell 2 is refused, which triggers the
        // at-most toast formatted with 2.
        assertTrue(((com.cydetec.sh.android.bean.ImageItem) grid.getAdapter().getItem(1)).isSelected());
        assertFalse(((com.cydetec.sh.android.bean.ImageItem) grid.getAdapter().getItem(2)).isSelected());
        StartDriver.until(20000, () -> picker.getString(R.string.pic_select_at_most, 2).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(picker.getString(R.string.pic_select_at_most, 2), ShadowToast.getTextOfLatestToast());
    }

    /** A small picture in the device's pictures folder. */
    private static File picture() throws Exception {
        // System.nanoTime() in the name gives each call its own file, so repeated calls add
        // pictures instead of overwriting one.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "comment-" + System.nanoTime() + ".png");
        // Creates the pictures folder in case it does not yet exist in the test's external
        // storage.
        photo.getParentFile().mkdirs();
        // An 8×8 bitmap filled with solid green. PNG is lossless, so the quality value of 100 has
        // no effect on the output.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }
}
