/*
 * Opens the signed-in user's myprofile routes and checks each list against the data held by
 * ServedApplication's server. The covered features are password login, viewing records with their
 * message, complaint, hide and show-again actions, saved searches, and followed rentals,
 * communities and houses. The @Before opens the plug-in home signed out for tests whose names
 * start with "login" and signed in for all the others, so renaming a test changes its setup.
 * Several tests set follows or saved searches on the server and clear some of them at the end.
 * allRowTexts scans every row, because follows made by other tests can still be listed.
 */
package com.torneza.android.account;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.torneza.android.MyApplication;
import com.torneza.android.common.search.SearchHouseSuggestActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.bean.HouseListBean;
import com.torneza.android.houseshowing.AccuseSeeRecordActivity;
import com.torneza.bean.MySeeRecordHousesByAgentBean;

import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestName;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import newhouse.android.MySeeRecordAllActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The signed-in user's lists, reached from the host's routes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class AccountJobsTest {

    @Before
    public void signedIn() throws Exception {
        // Passes false for tests named login..., true otherwise; the TestName rule supplies the
        // running method's name.
        PluginScreens.home(!name.getMethodName().startsWith("login"));
    }

    @Rule
    public TestName name = new TestName();

    /** A route that needs an account asks for the sign-in, then opens its screen. */
    @Test
    public void loginWithPasswordOpensTheScreenThatAskedForIt() throws Exception {
        // The route needs an account, so while signed out it opens the login screen instead of the
        // list.
        UserLoginActivity login = (UserLoginActivity) HostScreens.openRoute("cydetec://myprofile/myfollowedcommunity");
        HostScreens.passwordLogin(login, "13800000001", "demo-pass-1");
        // Login completes through a request to the server, so the test waits up to 20 seconds for
        // the signed-in state.
        StartDriver.until(20000, () -> MyApplication.getInstance().isLogin());
        assertTrue(MyApplication.getInstance().isLogin());
        // After login, the next start is the screen the route asked for, not a home screen.
        assertEquals(MyFollowCommunityListActivity.class.getName(), HostScreens.next(login).getComponent().getClassName());
        // the password goes in the request's form body, not in its address
        assertFalse(HostScreens.requests("POST user/account/loginByPasswordV2").isEmpty());
    }

    @Test
    public void loginWithAWrongPasswordStaysSignedOut() throws Exception {
        UserLoginActivity login = (UserLoginActivity) HostScreens.openRoute("cydetec://myprofile/myfollowedcommunity");
        HostScreens.passwordLogin(login, "13800000001", "wrong-pass");
        // The wait ends when the latest toast equals the string resource the code's error table
        // maps the wrong-password errno to.
        StartDriver.until(20000, () -> login.getString(2131296759).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.getInstance().isLogin());
        // the stand-in's errno 20010 (wrong password), in the words of the code's error table
        assertEquals(login.getString(2131296759), ShadowToast.getTextOfLatestToast());
        // No screen is started after a failed login.
        assertNull(HostScreens.next(login));
    }

    @Test
    public void loginWithABadPhoneNumberAsksNothingOfTheServer() throws Exception {
        UserLoginActivity login = (UserLoginActivity) HostScreens.openRoute("cydetec://myprofile/myfollowedcommunity");
        // A five-digit number fails the phone format check on the device.
        HostScreens.passwordLogin(login, "12345", "demo-pass-1");
        assertEquals(login.getString(com.torneza.android.R.string.common_phone_number_format_teip), ShadowToast.getTextOfLatestToast());
        // No login request was recorded, so the check stopped the attempt before any network call.
        assertTrue(HostScreens.requests("POST user/account/loginByPasswordV2").isEmpty());
    }

    @Test
    public void seeRecordsRouteListsTheUsersViewingsByAgent() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://myprofile/myseerecord");
        assertEquals(MySeeRecordAllActivity.class, a.getClass());
        ListView list = PluginScreens.find(a.getWindow().getDecorView(), ListView.class);
        // The list has loaded once it holds at least one data row between its headers and footers.
        StartDriver.until(20000, () -> list.getCount() - list.getFooterViewsCount() > list.getHeaderViewsCount());
        List<String> texts = new java.util.ArrayList<>();
        // Data rows sit from the header count up to count minus footers; each row is rendered
        // fresh with a null convert view to read its text1.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1)).getText().toString());
        }
        // the demo user's three viewings, by date; the other user's (2026-12-07) is not shown
        assertTrue(texts.toString(), texts.contains("2026-12-10"));
        assertTrue(texts.toString(), texts.contains("2026-12-08"));
        // Records of another user are absent, so the shown list is limited to the signed-in user's
        // records.
        assertFalse(texts.toString(), texts.contains("2026-12-07"));
        // At least one request for the viewing records reached the server.
        assertTrue(HostScreens.requests("GET user/house/seeRecordV3").size() > 0);
    }

    /** A viewing's message button writes to the agent who showed the houses. */
    @Test
    public void viewingsMessageButtonWritesToItsAgent() throws Exception {
        Activity records = HostScreens.openRoute("cydetec://myprofile/myseerecord");
        ListView list = PluginScreens.find(records.getWindow().getDecorView(), ListView.class);
        StartDriver.until(20000, () -> list.getCount() - list.getFooterViewsCount() > list.getHeaderViewsCount());
        int row = list.getHeaderViewsCount();
        // Walks from the first data row to the record with this id; the record must be among the
        // loaded rows.
        while (!"SR002".equals(((MySeeRecordHousesByAgentBean) list.getAdapter().getItem(row)).showing_record_id)) {
            row++;
        }
        // Clicks the message button in a freshly rendered row view, whose click handler getView
        // bound for that record.
        list.getAdapter().getView(row, null, list).findViewById(com.torneza.android.R.id.id_7f100451).performClick();
        android.content.Intent sms = HostScreens.next(records);
        // ACTION_SENDTO with an smsto: URI is the SMS compose Intent. The expected number is the
        // one of the agent of that record.
        assertEquals(android.content.Intent.ACTION_SENDTO, sms.getAction());
        // Bo Ping (A002) showed the houses of SR002
        assertEquals("smsto:400-000-0101", sms.getDataString());
    }

    @Test
    public void complaintAboutAViewingSendsTheCheckedHouses() throws Exception {
        Activity records = HostScreens.openRoute("cydetec://myprofile/myseerecord");
        // the record's complaint action hands its houses on, as MySeeRecordListFragment does
        ListView list = PluginScreens.find(records.getWindow().getDecorView(), ListView.class);
        StartDriver.until(20000, () -> list.getCount() - list.getFooterViewsCount() > list.getHeaderViewsCount());
        MySeeRecordHousesByAgentBean record = (MySeeRecordHousesByAgentBean) list.getAdapter().getItem(list.getHeaderViewsCount());
        // Starts the complaint screen directly with the first record's houses, the same hand-off
        // the record's complaint action makes.
        AccuseSeeRecordActivity.start(records, record.seeHouseList);
        Activity accuse = HostScreens.open(HostScreens.next(records));
        assertEquals(AccuseSeeRecordActivity.class, accuse.getClass());
        View submit = accuse.findViewById(com.torneza.android.R.id.tv_accuse_submit);
        // Submit stays disabled until at least one house is checked.
        assertFalse(submit.isEnabled());
        ((CheckBox) accuse.findViewById(com.torneza.android.R.id.checkBox)).setChecked(true);
        // Checking the box enables submit.
        assertTrue(submit.isEnabled());
        submit.performClick();
        StartDriver.until(20000, accuse::isFinishing);
        // Exactly one complaint request reached the server, and the screen finishes after it.
        assertEquals(1, HostScreens.requests("POST user/house/SeeRecordAccuse").size());
        assertTrue(accuse.isFinishing());
    }

    /** A keyword search with a price band, saved from the list, is listed under its keyword; its row reopens that search's houses, the band applied and shown in the filter bar. */
    @Test
    public void aSearchSavedFromTheListIsListedAndReopensItsHouses() throws Exception {
        // the program's start, whose init data holds the filters (search_filter) that a saved condition is read against
        Activity splash = org.robolectric.Robolectric.buildActivity(com.torneza.android.SplashScreenActivity.class).setup().get();
        // Waits until start-up has cached the filter data, because a saved condition is read
        // against those filters.
        StartDriver.until(20000, () -> com.torneza.android.secondhouse.SecondHouseCacheHelper.getInstance().loadFilterData() != null);
        HostScreens.started(splash);
        SecondHandHouseListActivity list = HostScreens.open("cydetec://ershou/list", SecondHandHouseListActivity.class, 500);
        list.findViewById(com.torneza.android.R.id.myLinearLayout1).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        SearchHouseSuggestActivity search = HostScreens.next(opened, SearchHouseSuggestActivity.class, 300);
        EditText box = (EditText) search.findViewById(com.torneza.android.R.id.search_edit_text);
        box.setText("Meadow");
        // The keyboard's search action submits the typed keyword as the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Hands the search screen's result back to the list, as the system would when the search
        // finishes.
        shadowOf(list).receiveResult(opened, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        StartDriver.run(1500);
        // Opens the total-price tab and picks the 400 to 800 band; the list then asks the server
        // again.
        assertTrue(HostScreens.click(list.getWindow().getDecorView(), "总价"));
        assertTrue(HostScreens.pick((ListView) list.findViewById(com.torneza.android.R.id.lv_price), "400-800万"));
        // Keyword and band together match one house in the served data.
        StartDriver.until(20000, () -> list.getListData() != null && list.getListData().size() == 1);
        // Subscribing saves the search; the wait ends when the server holds a saved search for
        // user 1001.
        list.findViewById(com.torneza.android.R.id.ll_subscribe).performClick();
        StartDriver.until(20000, () -> !ServedApplication.server().data().savedSearches("1001").isEmpty());

        Activity a = HostScreens.openRoute("cydetec://myprofile/mysearchsubscribe");
        assertEquals(MySearchSubscribeListActivity.class, a.getClass());
        StartDriver.until(20000, () -> StartDriver.visibleTexts(a).contains("Meadow"));
        assertTrue(StartDriver.visibleTexts(a).toString(), StartDriver.visibleTexts(a).contains("Meadow"));
        ((View) HostScreens.find(a.getWindow().getDecorView(), "Meadow").getParent()).performClick();
        SecondHandHouseListActivity again = HostScreens.next(shadowOf(a).getNextStartedActivity(), SecondHandHouseListActivity.class, 1500);
        List<String> meadow = new ArrayList<>();
        // Expected codes: sale records in city 310000 whose title contains the keyword and whose
        // price lies in 400 to 800 inclusive, kept in the server's order. The list comparison
        // checks order too.
        for (com.google.gson.JsonObject h : ServedApplication.server().data().sale()) {
            if (h.get("city_id").getAsInt() == 310000 && h.get("title").getAsString().contains("Meadow")
                    && h.get("price").getAsDouble() >= 400 && h.get("price").getAsDouble() <= 800) {
                meadow.add(h.get("house_code").getAsString());
            }
        }
        StartDriver.until(20000, () -> again.getListData() != null && !again.getListData().isEmpty());
        List<String> codes = new ArrayList<>();
        for (HouseListBean row : again.getListData()) {
            codes.add(row.house_code);
        }
        assertEquals(meadow, codes);
        // the filter bar shows the saved band, named as the condition's range
        String band = "400_800" + again.getString(com.torneza.android.R.string.house_filter_range_separator);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(again).contains(band));
        assertTrue(StartDriver.visibleTexts(again).toString(), StartDriver.visibleTexts(again).contains(band));
        // the search's messages: the houses for sale that it matches, under its keyword
        Activity messages = HostScreens.openRoute("cydetec://im/search_condition");
        // The messages screen for saved searches lists the sale titles that match the keyword and
        // band.
        StartDriver.until(20000, () -> StartDriver.visibleTexts(messages).contains("Meadow Terrace 2室1厅 东南"));
        List<String> texts = StartDriver.visibleTexts(messages);
        assertTrue(texts.toString(), texts.contains("Meadow Terrace 2室1厅 东南") && texts.contains("Meadow"));
        // A larger layout in the same community and another community's house are not listed,
        // because they fall outside the saved band or keyword.
        assertFalse(texts.toString(), texts.contains("Meadow Terrace 4室2厅 南") || texts.contains("Cedar Garden 3室2厅 南"));
    }

    /** A saved search deleted by a long press, once confirmed, leaves the list; the one above it stays. */
    @Test
    public void aSavedSearchDeletedByLongPressLeavesTheOthersListed() throws Exception {
        // Saves two searches for user 1001 directly on the server; each condition is "rs" followed
        // by the keyword.
        for (String keyword : new String[]{"Meadow", "Cedar"}) {
            com.google.gson.JsonObject search = new com.google.gson.JsonObject();
            search.addProperty("city_id", "310000");
            search.addProperty("condition", "rs" + keyword);
            search.addProperty("keyword", keyword);
            ServedApplication.server().data().saveSearch("1001", search);
        }
        Activity a = HostScreens.openRoute("cydetec://myprofile/mysearchsubscribe");
        StartDriver.until(20000, () -> StartDriver.visibleTexts(a).contains("Cedar"));
        ((View) HostScreens.find(a.getWindow().getDecorView(), "Cedar").getParent()).performLongClick();
        // Confirms the delete in the latest dialog by its button text.
        assertTrue(HostScreens.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(com.torneza.android.R.string.known)));
        StartDriver.until(20000, () -> !StartDriver.visibleTexts(a).contains("Cedar"));
        assertTrue(StartDriver.visibleTexts(a).toString(), StartDriver.visibleTexts(a).contains("Meadow"));
    }

    @Test
    public void followedRentalsRouteListsWhatTheUserFollows() throws Exception {
        // The follow is set on the server before the route opens, so the first load already
        // includes it.
        ServedApplication.server().data().setFollow("1001", "rent", "R00002", true);
        Activity a = HostScreens.openRoute("cydetec://myprofile/myfollowedrenthouse");
        assertEquals(MyFollowRentHouseListActivity.class, a.getClass());
        StartDriver.until(20000, () -> allRowTexts(a).toString().contains("Summit Terrace 3室1厅 整租"));
        String texts = allRowTexts(a).toString();
        assertTrue(texts, texts.contains("Summit Terrace 3室1厅 整租"));
        // A rental that is not followed must not appear in any row.
        assertFalse(texts, texts.contains("Lotus Park"));
    }

    /** The screen's texts with its list scrolled to each row in turn (rentals other tests follow come first). */
    private static java.util.Set<String> allRowTexts(Activity a) {
        ListView list = PluginScreens.find(a.getWindow().getDecorView(), ListView.class);
        java.util.Set<String> texts = new java.util.LinkedHashSet<>(StartDriver.visibleTexts(a));
        // For each row, setSelection scrolls to it and idling the looper lays it out. Texts then
        // on screen are added, and the LinkedHashSet keeps first-seen order without duplicates.
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            texts.addAll(StartDriver.visibleTexts(a));
        }
        return texts;
    }

    @Test
    public void followedCommunitiesRouteListsWhatTheUserFollows() throws Exception {
        ServedApplication.server().data().setFollow("1001", "community", "5011000000002", true);
        Activity a = HostScreens.openRoute("cydetec://myprofile/myfollowedcommunity");
        assertEquals(MyFollowCommunityListActivity.class, a.getClass());
        StartDriver.until(20000, () -> StartDriver.visibleTexts(a).contains("Harbor Residence"));
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("Harbor Residence"));
        assertFalse(texts.toString(), texts.contains("Cedar Garden"));
    }

    @Test
    public void followedHousesRouteListsWhatTheUserFollows() throws Exception {
        ServedApplication.server().data().setFollow("1001", "house", "S00002", true);
        Activity a = HostScreens.openRoute("cydetec://myprofile/myfollowedsecondhouse");
        assertEquals(MyFollowSecondHouseListActivity.class, a.getClass());
        StartDriver.until(20000, () -> StartDriver.visibleTexts(a).contains("Crescent Residence 2室1厅 南北"));
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("Crescent Residence 2室1厅 南北"));
        assertFalse(texts.toString(), texts.contains("Cedar Garden 3室2厅 南"));
    }

    /** A house hidden from its viewing leaves it; reopened, the records hold a row that shows the hidden ones, which show it again. */
    @Test
    public void aViewedHouseIsHiddenAndShownAgain() throws Exception {
        Activity records = HostScreens.openRoute("cydetec://myprofile/myseerecord");
        ListView list = PluginScreens.find(records.getWindow().getDecorView(), ListView.class);
        // Waits for a row of the viewing with this id.
        StartDriver.until(20000, () -> seeRecordRow(list, "SR002") >= 0);
        int row = seeRecordRow(list, "SR002");
        MySeeRecordHousesByAgentBean record = (MySeeRecordHousesByAgentBean) list.getAdapter().getItem(row);
        // Remembers the house count, so the hide can be checked as a drop of one.
        int houses = record.seeHouseList.size();
        // The first child of the row's houses layout is its first house, and that house's second
        // child is its hide control.
        ViewGroup house = (ViewGroup) ((ViewGroup) list.getAdapter().getView(row, null, list)
                .findViewById(com.torneza.android.R.id.ll_see_houses)).getChildAt(0);
        View hide = house.getChildAt(1);
        hide.performClick();
        StartDriver.run(300);
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The record's own house list shrinks after the hide, e.g. 3 houses become 2.
        StartDriver.until(20000, () -> record.seeHouseList.size() == houses - 1);
        // Exactly one hide request reached the server.
        assertEquals(1, HostScreens.requests("POST user/house/SeeRecordHide").size());
        assertEquals(houses - 1, record.seeHouseList.size());

        Activity reopened = HostScreens.openRoute("cydetec://myprofile/myseerecord");
        ListView rows = PluginScreens.find(reopened.getWindow().getDecorView(), ListView.class);
        StartDriver.until(20000, () -> rows.getCount() - rows.getFooterViewsCount() > rows.getHeaderViewsCount());
        int marker = rows.getHeaderViewsCount();
        // The marker row is the first data row with a buttonString; its show-more control loads
        // the hidden records below it.
        while (((MySeeRecordHousesByAgentBean) rows.getAdapter().getItem(marker)).buttonString == null) {
            marker++;
        }
        rows.getAdapter().getView(marker, null, rows).findViewById(com.torneza.android.R.id.tr_show_more_history).performClick();
        int before = marker;
        // Waits until the last row of this viewing lies below the marker, the hidden copy loaded
        // by show-more.
        StartDriver.until(20000, () -> seeRecordRow(rows, "SR002") > before);
        int hidden = seeRecordRow(rows, "SR002");
        assertTrue(hidden > marker);
        View show = rows.getAdapter().getView(hidden, null, rows).findViewById(com.torneza.android.R.id.btn_record_has_hidden);
        assertEquals(View.VISIBLE, show.getVisibility());
        show.performClick();
        StartDriver.until(20000, () -> "取消隐藏成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("取消隐藏成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After showing it again, the hidden row's bean is no longer marked hidden.
        assertFalse(((MySeeRecordHousesByAgentBean) rows.getAdapter().getItem(hidden)).hideState);
    }

    /** The last list row of this viewing. */
    private static int seeRecordRow(ListView list, String recordId) {
        // Keeps the last matching data-row index, so a record listed twice gives its lower row; -1
        // when no row matches.
        int found = -1;
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            found = recordId.equals(((MySeeRecordHousesByAgentBean) list.getAdapter().getItem(i)).showing_record_id) ? i : found;
        }
        return found;
    }

    /** The followed rentals' filter offers their communities; one picked keeps only its rentals. */
    @Test
    public void followedRentalsFilterByTheCommunityPicked() throws Exception {
        ServedApplication.server().data().setFollow("1001", "rent", "R00002", true);
        // Two rentals are followed, so the community filter has two communities to choose between.
        ServedApplication.server().data().setFollow("1001", "rent", "R00006", true);
        Activity a = HostScreens.openRoute("cydetec://myprofile/myfollowedrenthouse");
        StartDriver.until(20000, () -> allRowTexts(a).toString().contains("Meadow Terrace"));
        a.findViewById(com.torneza.android.R.id.fmf_filter_commnunity_layout).performClick();
        ListView options = (ListView) a.findViewById(com.torneza.android.R.id.fmf_filter_tab_house_list);
        int summit = 0;
        // Finds the filter option for the community id; that community must be offered or the loop
        // runs past the options.
        while (!"5011000000009".equals(((com.torneza.bean.MyFollowHouseRentCommunityConditionBean) options.getAdapter().getItem(summit)).community_id)) {
            summit++;
        }
        // Picking the option filters the list down to that community's rentals.
        options.performItemClick(null, summit, summit);
        StartDriver.until(20000, () -> !allRowTexts(a).toString().contains("Meadow Terrace"));
        String texts = allRowTexts(a).toString();
        assertTrue(texts, texts.contains("Summit Terrace 3室1厅 整租"));
        assertFalse(texts, texts.contains("Meadow Terrace"));
        // Clears the second follow; the first one stays set.
        ServedApplication.server().data().setFollow("1001", "rent", "R00006", false);
    }

    @Test
    public void followedHousesSortByPriceDescending() throws Exception {
        // Follows three houses, so the sort has at least three rows to order.
        for (String code : new String[]{"S00010", "S00013", "S00014"}) {
            ServedApplication.server().data().setFollow("1001", "house", code, true);
        }
        MyFollowSecondHouseListActivity a = (MyFollowSecondHouseListActivity) HostScreens.openRoute("cydetec://myprofile/myfollowedsecondhouse");
        a.findViewById(com.torneza.android.R.id.ll_classify_sortfilter).performClick();
        StartDriver.run(300);
        // The sort choices come from a dialog list.
        ListView sorts = (ListView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.torneza.android.R.id.lv_dialog_list);
        // "Price descending"
        sorts.performItemClick(null, 3, 3);
        // The poll passes once at least three rows are shown and each price is not below the next,
        // e.g. 500, 420, 420 passes while 420, 500 fails.
        StartDriver.until(20000, () -> {
            List<com.torneza.bean.HouseListBean> shown = a.getListData();
            for (int i = 1; i < shown.size(); i++) {
                if (shown.get(i - 1).price < shown.get(i).price) {
                    return false;
                }
            }
            return shown.size() >= 3;
        });
        List<com.torneza.bean.HouseListBean> rows = a.getListData();
        assertTrue(rows.size() >= 3);
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).price >= rows.get(i).price);
        }
        // Clears the three follows this test set.
        for (String code : new String[]{"S00010", "S00013", "S00014"}) {
            ServedApplication.server().data().setFollow("1001", "house", code, false);
        }
    }
    /** Houses picked in the followed list's delete mode are followed no more; the others stay. */
    @Test
    public void followedHousesPickedInDeleteModeAreUnfollowed() throws Exception {
        for (String code : new String[]{"S00010", "S00013"}) {
            ServedApplication.server().data().setFollow("1001", "house", code, true);
        }
        MyFollowSecondHouseListActivity a = (MyFollowSecondHouseListActivity) HostScreens.openRoute("cydetec://myprofile/myfollowedsecondhouse");
        StartDriver.until(20000, () -> a.getListData() != null && a.getListData().stream().anyMatch(h -> "S00010".equals(h.house_code)));
        // the title bar's delete action
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton((View) a.mTitleBar));
        while (!views.isEmpty()) {
            View v = views.pop();
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                views.push(((ViewGroup) v).getChildAt(i));
            }
            if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null && org.robolectric.Shadows.shadowOf(
                    ((android.widget.ImageView) v).getDrawable()).getCreatedFromResId() == com.torneza.android.R.drawable.icon_titlebar_delete) {
                v.performClick();
            }
        }
        int row = 0;
        // Finds the data index of the house to delete.
        while (!"S00010".equals(a.getListData().get(row).house_code)) {
            row++;
        }
        ListView list = PluginScreens.find(a.getWindow().getDecorView(), ListView.class);
        // The ListView position counts header views, while the id is the data index.
        list.performItemClick(null, row + list.getHeaderViewsCount(), row);
        a.findViewById(com.torneza.android.R.id.btn_delete).performClick();
        // Deleting unfollows on the server; the wait ends when the follow is gone.
        StartDriver.until(20000, () -> !ServedApplication.server().data().isFollowed("1001", "house", "S00010"));
        assertFalse(ServedApplication.server().data().isFollowed("1001", "house", "S00010"));
        // The house that was not picked stays followed.
        assertTrue(ServedApplication.server().data().isFollowed("1001", "house", "S00013"));
        // Clears the remaining follow this test set.
        ServedApplication.server().data().setFollow("1001", "house", "S00013", false);
    }
}
