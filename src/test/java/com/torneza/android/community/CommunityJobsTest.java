/*
 * Opens community screens through host routes or direct intents, each test starting from a fresh
 * plugin home, and checks what the served data makes them show. Most checks read
 * StartDriver.visibleTexts, which come in screen order, so the position of one text against a
 * label or another text stands for layout or sort order. Several tests go on to tap: the next
 * started intent shows where a click leads, and loads that follow searches, filters and deletions
 * are waited for with StartDriver.until. Request counts come from HostScreens.requests, and tests
 * that need a user call PluginScreens.signIn before opening their screen.
 */
package com.torneza.android.community;

import android.app.Activity;
import android.app.DialogFragment;

import com.torneza.android.R;
import com.torneza.android.community.activity.CommunityWriteCommentActivity;
import com.torneza.android.community.dialog.AdviceAgentDialog;
import com.torneza.android.secondhouse.activity.RecommendCommunityListActivity;
import com.torneza.bean.CommunityListBean;

import com.torneza.android.community.activity.AllReviewsActivity;
import com.torneza.android.community.activity.MyReviewsActivity;
import com.torneza.android.community.activity.NewCommunityDetailActivity;
import com.torneza.android.community.old.CommunityListActivity;
import com.torneza.android.community.old.CommunityRentDealHistoryActivity;
import com.torneza.android.community.old.CommunityRentalHouseListActivity;
import com.torneza.android.community.old.CommunitySellHouseListActivity;
import com.torneza.android.community.old.CommunityTradedHouseHistoryActivity;

import android.content.Intent;
import android.widget.ListView;
import org.robolectric.RuntimeEnvironment;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;

import com.torneza.android.start.PluginScreens;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Community screens reached from the host's routes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class CommunityJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void detailRouteShowsTheCommunityAndItsListingCounts() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://community/detailv3?communityid=5011000000001");
        assertEquals(NewCommunityDetailActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("Cedar Garden"));
        assertTrue(texts.toString(), texts.contains("Qinghe Lantern Bay 841 Meadow Road"));
        // 5011000000001 has two houses for sale and one for rent in the data set
        assertEquals(texts.toString(), "2套", texts.get(texts.indexOf("在售") + 1));
        assertEquals(texts.toString(), "1套", texts.get(texts.indexOf("在租") + 1));
        // the banner counts the stand-in's pictures of the community, by group
        assertTrue(texts.toString(), texts.contains("外景/环境/3"));
    }

    @Test
    public void newDetailRouteOpensTheSameCommunityDetail() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://community/newdetail?communityid=5011000000001");
        assertEquals(NewCommunityDetailActivity.class, a.getClass());
        assertTrue(StartDriver.visibleTexts(a).contains("Cedar Garden"));
    }

    @Test
    public void detailOfAnUnknownCommunityShowsTheLoadFailedPanel() throws Exception {
        // C9999 is not one of the served community ids, so the detail must show the load-failed
        // text and none of the listing labels.
        Activity a = HostScreens.openRoute("cydetec://community/detailv3?communityid=C9999");
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains(a.getString(com.torneza.android.R.string.community_load_failed)));
        assertFalse(texts.toString(), texts.contains("在售"));
    }

    @Test
    public void listRouteShowsTheCitysCommunities() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://community/list");
        assertEquals(CommunityListActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("Cedar Garden"));
        // Besides the community name, at least one community search request must be logged while
        // the list opens.
        assertTrue(HostScreens.requests("GET house/community/search").size() > 0);
        // the sort row stands above the filter bar, not over its first tab
        int[] sort = new int[2];
        int[] tab = new int[2];
        a.findViewById(R.id.tv_sort).getLocationInWindow(sort);
        a.findViewById(R.id.tv_filter_district).getLocationInWindow(tab);
        assertTrue(sort[1] + a.findViewById(R.id.tv_sort).getHeight() <= tab[1]);
    }

    /** A searched name that no community has: the list shows its no-data panel, once. */
    @Test
    public void aSearchThatFindsNoCommunityShowsOneNoDataPanel() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://community/list");
        a.findViewById(R.id.title_back).performClick();
        Intent opened = HostScreens.next(a);
        Activity search = HostScreens.next(opened, com.torneza.android.common.search.SearchHouseSuggestActivity.class, 300);
        android.widget.EditText box = (android.widget.EditText) search.findViewById(R.id.search_edit_text);
        box.setText("Zzqv");
        // onEditorAction with IME_ACTION_SEARCH sends the word as the keyboard's search key would.
        // The search's result is then passed back to the list by hand.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        org.robolectric.Shadows.shadowOf(a).receiveResult(opened, org.robolectric.Shadows.shadowOf(search).getResultCode(),
                org.robolectric.Shadows.shadowOf(search).getResultIntent());
        String none = a.getString(R.string.failed_to_obtain_community_list);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(a).contains(none));
        // Collections.frequency counts the no-data text among all visible texts, so a second panel
        // showing the same text would make the count 2 and fail.
        assertEquals(StartDriver.visibleTexts(a).toString(), 1, java.util.Collections.frequency(StartDriver.visibleTexts(a), none));
    }

    @Test
    public void allReviewsRouteListsTheCommunitysReviews() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://content/community/comments?id=5011000000001&name=Cedar%20Garden");
        assertEquals(AllReviewsActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("小区绿化不错，晚上很安静。"));
        // the day it was written
        assertTrue(texts.toString(), texts.contains("2026-11-30"));
        // and its like count (none yet)
        String likes = a.getString(R.string.chat_top_like_num, 0);
        // The like text is the resource formatted with 0. It must end in that 0 as well as appear
        // on screen, so the check also tests that the string puts the number last.
        assertTrue(likes, likes.endsWith("0") && texts.contains(likes));
        // This second comment text from the data must not be listed among this community's
        // comments.
        assertFalse(texts.toString(), texts.contains("离地铁站步行十分钟左右。"));
    }

    @Test
    public void myReviewsRouteListsTheSignedInUsersReviews() throws Exception {
        PluginScreens.signIn();
        Activity a = HostScreens.openRoute("cydetec://myprofile/myreviews");
        assertEquals(MyReviewsActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        // the user's newest review first; the other user's newer one is not the user's
        assertTrue(texts.toString(), texts.contains("附近有小学和菜市场，生活方便。"));
        assertFalse(texts.toString(), texts.contains("楼龄有点老，但维护得还可以。"));
        // a review's community block, beside its cover, opens that community
        assertTrue(HostScreens.click(a.getWindow().getDecorView(), "Meadow Terrace"));
        // HostScreens.next gives the intent started by the click, and only its target class is
        // checked.
        assertEquals(NewCommunityDetailActivity.class.getName(), HostScreens.next(a).getComponent().getClassName());
    }

    /** A review whose community the server no longer knows takes the row of the deleted one above it. */
    @Test
    public void aReviewWithoutItsCommunityShowsNoOtherReviewsCommunity() throws Exception {
        PluginScreens.signIn();
        // The added comment belongs to user 1001 and points at community 5019999999999. Its fields
        // mirror the comment data: owner, community, text, empty tags, time and a recommend flag.
        com.google.gson.JsonObject gone = new com.google.gson.JsonObject();
        gone.addProperty("community_id", "5019999999999");
        gone.addProperty("user_id", "1001");
        gone.addProperty("content", "这个小区已经找不到了。");
        gone.add("tags", new com.google.gson.JsonArray());
        // right after the newest review, Meadow Terrace's
        gone.addProperty("time", 1796600000);
        gone.addProperty("is_recommend", 1);
        ServedApplication.server().data().addComment(gone);
        Activity a = HostScreens.openRoute("cydetec://myprofile/myreviews");
        // Clicks the first Delete label on the page and then the latest dialog's confirm button.
        // The page must fetch the comment list a second time, and StartDriver.run(300) then lets
        // the rows settle before they are read.
        assertTrue(HostScreens.click(a.getWindow().getDecorView(), a.getString(R.string.delete)));
        assertTrue(HostScreens.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.sure)));
        StartDriver.until(20000, () -> HostScreens.requests("GET user/community/commentList").size() > 1);
        StartDriver.run(300);
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("这个小区已经找不到了。"));
        // After the deletion the added comment must show, but without the community name Meadow
        // Terrace carried over from the row it now occupies.
        assertFalse(texts.toString(), texts.contains("Meadow Terrace"));
    }

    @Test
    public void dealHistoryListsTheCommunitysSoldHousesOnly() throws Exception {
        // as the traded detail's community card hands it on: the community and its city
        Intent history = new Intent(RuntimeEnvironment.getApplication(), CommunityTradedHouseHistoryActivity.class)
                .putExtra("id", "5011000000002").putExtra("cityId", "310000");
        // The intent carries the community id and city id as strings, the way the traded detail's
        // community card passes them.
        Activity a = HostScreens.open(history);
        // Harbor Residence (5011000000002) has three sold houses in the stand-in's data
        assertEquals(3, HostScreens.rows(a));
        assertTrue(StartDriver.visibleTexts(a).toString(), StartDriver.visibleTexts(a).contains("Traded date 2026-11-26"));
    }

    @Test
    public void rentDealHistoryRouteListsTheCommunitysRentalsAndFiltersThemByRooms() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://rentalhouse/same_community/trade_history?community_id=5011000000004&housecode=R00001");
        assertEquals(CommunityRentDealHistoryActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        // newest first, numbered from 1
        assertTrue(texts.toString(), texts.contains("1. Lotus Park 1室1厅  2026-11-20  5100元/月  113元/平"));
        assertTrue(texts.toString(), texts.contains("3. Lotus Park 3室1厅  2026-09-03  10200元/月  106元/平"));

        // the drawer's "2室" row
        ListView rooms = (ListView) a.findViewById(com.torneza.android.R.id.lv_right_drawer);
        rooms.performItemClick(null, 2, 2);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(a).contains("1. Lotus Park 2室1厅  2026-10-12  7800元/月  100元/平"));
        texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("1. Lotus Park 2室1厅  2026-10-12  7800元/月  100元/平"));
        // The search runs over the whole text list joined into one string, so a 3-room line fails
        // the check whatever number it carries.
        assertFalse(texts.toString(), texts.toString().contains("Lotus Park 3室1厅"));
    }

    @Test
    public void communityHouseListsHoldOnlyTheCommunitysHouses() throws Exception {
        // as a school's community row hands it on, and as the community card's rental tab does
        Intent sell = new Intent(RuntimeEnvironment.getApplication(), CommunitySellHouseListActivity.class)
                .putExtra("id", "5011000000004").putExtra("name", "Lotus Park").putExtra("schoolId", "5002");
        // The school id is passed along with the community, and the sale list must still show only
        // Lotus Park's single house.
        Activity a = HostScreens.open(sell);
        assertTrue(StartDriver.visibleTexts(a).toString(), StartDriver.visibleTexts(a).contains("Lotus Park 1室1厅 东南"));
        assertEquals(1, HostScreens.rows(a));

        // Unlike the sale list, the rental list is given a city id. The same community must then
        // show two rental rows.
        Intent rent = new Intent(RuntimeEnvironment.getApplication(), CommunityRentalHouseListActivity.class)
                .putExtra("id", "5011000000004").putExtra("cityId", "310000").putExtra("name", "Lotus Park");
        assertEquals(2, HostScreens.rows(HostScreens.open(rent)));
    }


    @Test
    public void nearbyCommunitiesRouteListsTheCitysOtherCommunitiesNearestFirst() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://page/community/recommend/list/nearby?cityid=310000&communityid=5011000000001&title=Nearby");
        assertEquals(RecommendCommunityListActivity.class, a.getClass());
        // The count of 17 and the first id depend on the served nearby list leaving out the given
        // community and putting the nearest community first.
        ListView list = (ListView) a.findViewById(R.id.content_list);
        // the other 17 communities of Shanghai, Cedar Village (5011000000017) the nearest to Cedar Garden
        assertEquals(17, list.getAdapter().getCount());
        assertEquals("5011000000017", ((CommunityListBean) list.getAdapter().getItem(0)).community_id);
        // The community named in the route must not show in its own nearby list.
        assertFalse(StartDriver.visibleTexts(a).contains("Cedar Garden"));
    }

    /**
     * The detail's second half: reviews, the community's houses and deals, and the dearer communities of its district, which
     * open; its quality card opens its quality page; its agent answers from the basic card.
     */
    @Test
    public void detailShowsItsReviewsHousesAndDealsAndItsAgent() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://community/detailv3?communityid=5011000000001");
        List<String> texts = StartDriver.visibleTexts(a);
        // containsAll needs every given text on screen at once: a comment, the heading for houses
        // in the same community and the heading for the deal records.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("小区绿化不错，晚上很安静。", "同小区房源", "小区成交记录")));
        // its newest deal first
        assertTrue(texts.toString(), texts.indexOf("Cedar Garden 1室1厅") < texts.indexOf("Cedar Garden 3室2厅"));

        // The last text lists the district's dearer communities joined by middle dots, cheapest
        // first. Clicking its link must carry Lotus Park's id, 5011000000004, the first one
        // listed.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("2015年", "物业费 3.1元/㎡/月",
                "Lotus Park 43000元/㎡ · Harbor Residence 58000元/㎡ · Silver Court 68000元/㎡")));
        assertTrue(HostScreens.click(a.getWindow().getDecorView(), "换房参考"));
        Intent dearer = HostScreens.next(a);
        assertEquals("5011000000004", ((com.torneza.bean.CommunityRequestInfo) dearer.getSerializableExtra("info")).communityID);
        assertTrue(HostScreens.click(a.getWindow().getDecorView(), a.getString(R.string.community_quality_more)));
        // The quality link starts a page whose bundle holds a url ending in the quality path for
        // this community.
        assertTrue(HostScreens.next(a).getBundleExtra("intentData").getString("url").endsWith("community/quality?community_id=5011000000001"));

        a.findViewById(R.id.tv_consult_expert).performClick();
        // The contact dialog is a framework DialogFragment found through getFragmentManager, while
        // the call prompt after it is a support-library DialogFragment. The two are therefore
        // looked up in two different fragment managers.
        StartDriver.until(20000, () -> a.getFragmentManager().findFragmentByTag("host_contact_agent_dialog_tag") != null);
        DialogFragment agent = (DialogFragment) a.getFragmentManager().findFragmentByTag("host_contact_agent_dialog_tag");
        assertEquals(AdviceAgentDialog.class, agent.getClass());
        assertTrue(HostScreens.find(agent.getDialog().getWindow().getDecorView(), "An Ming") != null);
        // the agent's 400 line asks first, and its call button dials
        agent.getDialog().findViewById(R.id.im_agent_phone).performClick();
        android.support.v4.app.FragmentManager fm = ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager();
        StartDriver.until(20000, () -> fm.findFragmentByTag("simple_dialog") != null);
        android.app.Dialog ask = ((android.support.v4.app.DialogFragment) fm.findFragmentByTag("simple_dialog")).getDialog();
        assertTrue(HostScreens.click(ask.getWindow().getDecorView(), a.getString(R.string.lj_dialog_call)));
        // The confirm button must start a dial intent, which opens the dialer rather than placing
        // the call.
        assertEquals(Intent.ACTION_DIAL, HostScreens.started(a).getAction());
    }

    @Test
    public void aSignedInUserWritesAReviewFromTheCommunitysReviews() throws Exception {
        PluginScreens.signIn();
        Activity a = HostScreens.openRoute("cydetec://content/community/comments?id=5011000000001&name=Cedar%20Garden");
        a.findViewById(R.id.btn_write_comment).performClick();
        // Only the class of the started activity is checked here; the writing screen itself is
        // opened in the next test.
        assertEquals(CommunityWriteCommentActivity.class.getName(), HostScreens.next(a).getComponent().getClassName());
    }

    @Test
    public void aTooShortReviewIsRefusedWithTheCountOfLettersStillNeeded() throws Exception {
        PluginScreens.signIn();
        Activity a = HostScreens.openRoute("cydetec://content/community/comments?id=5011000000001&name=Cedar%20Garden");
        a.findViewById(R.id.btn_write_comment).performClick();
        Activity write = HostScreens.next(HostScreens.next(a), CommunityWriteCommentActivity.class, 300);
        ((android.widget.EditText) write.findViewById(R.id.et)).setText("Quiet.");
        write.findViewById(R.id.tv_confirm_post).performClick();
        // The expected toast is the resource formatted with 9, the letters still needed. If the
        // count is in characters, the six characters of "Quiet." plus 9 give a minimum of 15.
        assertEquals(write.getString(R.string.hint_content_min_num2, 9), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A district picked on the filter bar narrows the list to its communities; an area band is taken too. */
    @Test
    public void listFilterNarrowsTheListToTheDistrictPicked() throws Exception {
        CommunityListActivity a = (CommunityListActivity) HostScreens.openRoute("cydetec://community/list");
        // Position 2 of the secondary list picks the district and position 0 of the third list its
        // first entry. The ids are later compared as strings, which orders them like numbers only
        // because they all have the same length.
        a.findViewById(R.id.tv_filter_district).performClick();
        ((ListView) a.findViewById(R.id.lv_filter_secondary)).performItemClick(null, 2, 2);
        ((ListView) a.findViewById(R.id.lv_filter_third)).performItemClick(null, 0, 0);
        StartDriver.until(20000, () -> {
            List<CommunityListBean> shown = a.getListData();
            // The list data can still be null while it loads, so null counts as not yet done
            // instead of throwing.
            boolean yunshan = shown != null && shown.size() == 6;
            for (int i = 0; yunshan && i < shown.size(); i++) {
                yunshan = shown.get(i).community_id.compareTo("5011000000007") >= 0 && shown.get(i).community_id.compareTo("5011000000012") <= 0;
            }
            return yunshan;
        });
        List<CommunityListBean> rows = a.getListData();
        // Yunshan's six communities, 5011000000007 to 5011000000012
        assertEquals(6, rows.size());
        for (CommunityListBean row : rows) {
            assertTrue(row.community_id, row.community_id.compareTo("5011000000007") >= 0 && row.community_id.compareTo("5011000000012") <= 0);
        }

        // The request count is taken before the area band is picked, so exactly one more community
        // search must follow that pick.
        int asked = HostScreens.requests("GET house/community/search").size();
        a.findViewById(R.id.tv_filter_more).performClick();
        ((ListView) a.findViewById(R.id.listview_filter)).performItemClick(null, 2, 2);
        StartDriver.until(20000, () -> HostScreens.requests("GET house/community/search").size() == asked + 1);
        assertEquals(asked + 1, HostScreens.requests("GET house/community/search").size());
        // The filter tab must then show the label at position 2 of the string array, the same
        // position that was clicked in the filter list.
        assertEquals(a.getResources().getStringArray(R.array.array_7f0f0030)[2], ((android.widget.TextView) a.findViewById(R.id.tv_filter_more)).getText().toString());
    }
}
