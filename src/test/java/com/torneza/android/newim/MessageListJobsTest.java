package com.torneza.android.newim;

import android.app.Activity;

import com.torneza.android.newim.activity.CommunitySecondMsgListActivity;
import com.torneza.android.newim.activity.SecondHouseMsgListActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Part 7: the message center's lists, reached from the host's routes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class MessageListJobsTest {

    @Before
    public void signedIn() {
        HostScreens.chooseCity();
        HostScreens.signIn();
    }

    @Test
    public void houseNewsRouteListsNewsOfFollowedHouses() throws Exception {
        ServedApplication.server().data().setFollow("1001", "house", "S00002", true);
        Activity a = HostScreens.openRoute("cydetec://im/fangyuandongtai");
        assertEquals(SecondHouseMsgListActivity.class, a.getClass());
        String texts = StartDriver.visibleTexts(a).toString();
        assertTrue(texts, texts.contains("Crescent Residence 2室1厅 南北"));
        assertFalse(texts, texts.contains("Cedar Garden"));
    }

    @Test
    public void communityNewsRouteListsHousesOfFollowedCommunities() throws Exception {
        ServedApplication.server().data().setFollow("1001", "community", "5011000000008", true);
        Activity a = HostScreens.openRoute("cydetec://im/xiaoqudongtai");
        assertEquals(CommunitySecondMsgListActivity.class, a.getClass());
        String texts = StartDriver.visibleTexts(a).toString();
        assertTrue(texts, texts.contains("Crescent Residence"));
        assertFalse(texts, texts.contains("Cedar Garden"));
    }
}
