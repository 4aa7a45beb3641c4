/*
 * Checks a signed-in user's foundation and invitation pages, opened by their routes, against what
 * the server derives from its invites data. For the demo user, the foundation list holds one
 * reward row and the balance matches that reward of 300. A user with no reward gets a single
 * TYPE_ADD row whose view shows the empty text. The invite page shows the user's code and a count
 * of invited friends, and tapping the count's text opens the list of those friends. Each test
 * signs in on its own, choosing the user whose invites produce its case.
 */
package com.torneza.android.integralmall;

import android.view.View;
import android.widget.ListView;

import com.torneza.adapter.MyFoundationListAdapter;
import com.torneza.android.R;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.bean.MyFoundationDataInfo;
import com.torneza.view.refresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The signed-in user's foundation and invitation pages, from their routes, as the stand-in computes them from invites.json. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class FoundationInviteJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void foundationShowsTheBalanceAndTheRewardOfEachFriendWhoSignedADeal() throws Exception {
        // signIn with no arguments uses the demo user, whose invited friends yield one reward.
        PluginScreens.signIn();
        MyFoundationListActivity foundation = HostScreens.openRoute("cydetec://web/jiajijin");
        // Waits until the list data has loaded, since it stays empty until the server answers.
        StartDriver.until(8000, () -> !foundation.getListData().isEmpty());
        // of the demo user's two invited friends only Li Wen signed a deal (reward 300)
        List<MyFoundationDataInfo.ItemDetail> rows = foundation.getListData();
        assertEquals(1, rows.size());
        assertEquals("Invited Li Wen: deal signed", rows.get(0).comment);
        List<String> texts = StartDriver.visibleTexts(foundation);
        assertTrue(texts.toString(), texts.contains("+300"));
        // The balance of 300 equals the single reward, formatted into my_foundation_balance.
        assertTrue(texts.toString(), texts.contains(foundation.getString(R.string.my_foundation_balance, "300")));
    }

    @Test
    public void aFoundationWithNoRewardShowsTheEmptyRow() throws Exception {
        // the second user's only invited friend has not signed a deal
        PluginScreens.signIn("13800000002", "demo-pass-2");
        MyFoundationListActivity foundation = HostScreens.openRoute("cydetec://web/jiajijin");
        StartDriver.until(8000, () -> !foundation.getListData().isEmpty());
        assertEquals(1, foundation.getListData().size());
        // Even with no reward the list is not empty, because it holds one TYPE_ADD row, which is
        // why the wait above still ends.
        assertEquals(MyFoundationListAdapter.TYPE_ADD, foundation.getListData().get(0).type);
        ListView list = ((PullToRefreshListView) foundation.findViewById(R.id.pull_listview)).getRefreshableView();
        // The row's view is built at the position equal to the header count, since ListView
        // positions count headers first; its tv_empty view must be visible.
        assertEquals(View.VISIBLE, list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_empty).getVisibility());
        assertTrue(StartDriver.visibleTexts(foundation).contains(foundation.getString(R.string.my_foundation_balance, "0")));
    }

    @Test
    public void invitePageShowsTheUsersCodeAndItsCountOpensTheInvitedFriends() throws Exception {
        PluginScreens.signIn();
        InviteFriendActivity invite = HostScreens.openRoute("cydetec://func/invitefriends");
        // The count is formatted with 2, the demo user's two invited friends.
        String count = invite.getString(R.string.invite_friend_count, 2);
        // Waits until that count text appears on screen.
        StartDriver.until(8000, () -> StartDriver.visibleTexts(invite).contains(count));
        assertTrue(StartDriver.visibleTexts(invite).contains(invite.getString(R.string.invite_friend_code, "INV1001")));
        // The count's text is tapped to open the invited friends' list.
        assertTrue(HostScreens.click(invite.getWindow().getDecorView(), count));
        assertEquals(FriendInviteListActivity.class.getName(), HostScreens.next(invite).getComponent().getClassName());
    }
}
