/*
 * Drives the message center's list screens for a signed-in user and checks what each shows from
 * the served test data. The house and community news tests first store a follow for user 1001 in
 * the server data, then open the screen by its route and check both the screen class and the
 * visible texts. The review test opens whatever class the IM config names for "dianping", then
 * checks the like notices and where a tap leads.
 */
package com.torneza.android.newim;

import android.app.Activity;
import android.content.Intent;

import com.cydetec.plugin.lianjiaim.MsgListConfig;
import com.torneza.android.community.activity.AllReviewsActivity;
import com.torneza.android.newim.activity.CommentMessageListActivity;

import com.torneza.android.newim.activity.CommunitySecondMsgListActivity;
import com.torneza.android.newim.activity.SecondHouseMsgListActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

/** The message center's lists, reached from the host's routes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class MessageListJobsTest {

    @Before
    public void signedIn() throws Exception {
        // Opens the plug-in home with the demo user signed in, the user the follows below are
        // stored for.
        PluginScreens.home(true);
    }

    @Test
    public void houseNewsRouteListsNewsOfFollowedHouses() throws Exception {
        // The follow is stored before the route opens, so the list the screen loads already holds
        // house S00002's news and none of Cedar Garden's.
        ServedApplication.server().data().setFollow("1001", "house", "S00002", true);
        Activity a = HostScreens.openRoute("cydetec://im/fangyuandongtai");
        // The route must resolve to this exact class, not merely to some activity.
        assertEquals(SecondHouseMsgListActivity.class, a.getClass());
        String texts = StartDriver.visibleTexts(a).toString();
        assertTrue(texts, texts.contains("Crescent Residence 2室1厅 南北"));
        assertFalse(texts, texts.contains("Cedar Garden"));
    }

    @Test
    public void communityNewsRouteListsHousesOfFollowedCommunities() throws Exception {
        // Following community 5011000000008 should bring in Crescent Residence and leave out Cedar
        // Garden.
        ServedApplication.server().data().setFollow("1001", "community", "5011000000008", true);
        Activity a = HostScreens.openRoute("cydetec://im/xiaoqudongtai");
        assertEquals(CommunitySecondMsgListActivity.class, a.getClass());
        String texts = StartDriver.visibleTexts(a).toString();
        assertTrue(texts, texts.contains("Crescent Residence"));
        assertFalse(texts, texts.contains("Cedar Garden"));
    }

    /** The review messages (the IM's "dianping" account): likes of the user's reviews, newest review first; one opens its community's reviews. */
    @Test
    public void reviewMessagesListTheLikesOfTheUsersReviews() throws Exception {
        // The screen comes from the IM's public message config rather than a route, so the test
        // follows whichever class that entry names.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MsgListConfig.getPublicMsgBean("dianping").jumpCls);
        Activity a = HostScreens.open(open);
        assertEquals(CommentMessageListActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        // the demo user's review of Meadow Terrace (CM017) is the newest; the one of Cedar Garden has no likes
        assertTrue(texts.toString(), texts.get(texts.indexOf("附近有小学和菜市场，生活方便。") - 1).startsWith("你对Meadow Terrace的点评获得"));
        assertFalse(texts.toString(), texts.toString().contains("你对Cedar Garden"));

        // Only the started intent's target class is checked; the reviews screen itself is never
        // opened.
        HostScreens.click(a.getWindow().getDecorView(), "附近有小学和菜市场，生活方便。");
        assertEquals(AllReviewsActivity.class.getName(), HostScreens.next(a).getComponent().getClassName());
    }
}
