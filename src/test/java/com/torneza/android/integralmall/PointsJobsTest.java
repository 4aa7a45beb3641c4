package com.torneza.android.integralmall;

import android.content.Intent;

import android.widget.TextView;

import com.torneza.android.MainActivity;
import com.torneza.android.R;
import com.torneza.android.account.UserInfoActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Points: the user's cards from the account page (reached from the user centre), by tab, and the friends the user invited, as the stand-in keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class PointsJobsTest {

    /** The demo user signed in on the plug-in's login screen, the plug-in home open. */
    @Before
    public void signedIn() throws Exception {
        PluginScreens.home(true);
    }

    @Test
    public void myCardsFromTheAccountPageSplitIntoValidAndUsedUp() throws Exception {
        // the user centre (its link), whose header opens the account page with the user's id and level
        MainActivity centre = HostScreens.open("cydetec://myprofile/main", MainActivity.class, 1500);
        List<String> records = StartDriver.visibleTexts(centre);
        assertEquals(records.toString(), "3", records.get(records.indexOf("Viewed") - 1));
        centre.findViewById(R.id.tv_user_info_title).performClick();
        UserInfoActivity info = HostScreens.open(HostScreens.next(centre));
        assertEquals("1001", ((TextView) info.findViewById(R.id.id_number)).getText().toString());
        assertEquals("Gold member", ((TextView) info.findViewById(R.id.user_level_text)).getText().toString());
        info.findViewById(R.id.go_integral_logs).performClick();
        MyIntegralCardListActivity cards = HostScreens.open(HostScreens.next(info));
        // the active tab first: the user's valid cards, not another user's
        List<String> active = StartDriver.visibleTexts(cards);
        assertTrue(active.toString(), active.contains("Moving cash card 200"));
        assertFalse(active.toString(), active.contains("Furniture product card") || active.contains("Other user's card"));

        cards.findViewById(R.id.ll_inactive_tab).performClick();
        StartDriver.until(20000, () -> StartDriver.visibleTexts(cards).contains("Furniture product card"));
        List<String> inactive = StartDriver.visibleTexts(cards);
        assertTrue(inactive.toString(), inactive.contains("Furniture product card"));
        assertFalse(inactive.toString(), inactive.contains("Moving cash card 200"));
    }

    @Test
    public void invitedFriendsListTheUsersLatestInviteWithItsStatus() throws Exception {
        FriendInviteListActivity invites = HostScreens.open(new Intent(RuntimeEnvironment.getApplication(), FriendInviteListActivity.class));
        List<String> texts = StartDriver.visibleTexts(invites);
        assertEquals("Registered", texts.get(texts.indexOf("Zhao Ning (0012)") + 1));
        assertFalse(texts.toString(), texts.contains("Other Friend (0021)"));
    }
}
