package com.torneza.android.account;

import android.app.Activity;

import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.testing.HostRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import newhouse.android.MySeeRecordAllActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Part 6: the signed-in user's lists, reached from the host's routes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class AccountJobsTest {

    @Before
    public void signedIn() {
        HostRoutes.chooseCity();
        HostRoutes.signIn();
    }

    @Test
    public void seeRecordsRouteListsTheUsersViewingsByAgent() throws Exception {
        Activity a = HostRoutes.openRoute("cydetec://myprofile/myseerecord");
        assertEquals(MySeeRecordAllActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        // the demo user's three viewings, by date; the other user's (2026-12-07) is not shown
        assertTrue(texts.toString(), texts.contains("2026-12-10"));
        assertTrue(texts.toString(), texts.contains("2026-12-08"));
        assertFalse(texts.toString(), texts.contains("2026-12-07"));
        assertTrue(HostRoutes.requests("GET user/house/seeRecordV3").size() > 0);
    }

    @Test
    public void followedCommunitiesRouteListsWhatTheUserFollows() throws Exception {
        ServedApplication.server().data().setFollow("1001", "community", "C0002", true);
        Activity a = HostRoutes.openRoute("cydetec://myprofile/myfollowedcommunity");
        assertEquals(MyFollowCommunityListActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("Harbor Residence"));
        assertFalse(texts.toString(), texts.contains("Cedar Garden"));
    }

    @Test
    public void followedHousesRouteListsWhatTheUserFollows() throws Exception {
        ServedApplication.server().data().setFollow("1001", "house", "S00002", true);
        Activity a = HostRoutes.openRoute("cydetec://myprofile/myfollowedsecondhouse");
        assertEquals(MyFollowSecondHouseListActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("Crescent Residence 2室1厅 南北"));
        assertFalse(texts.toString(), texts.contains("Cedar Garden 3室2厅 南"));
    }
}
