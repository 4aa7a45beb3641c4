package com.torneza.android.schoolhouse;

import android.app.Activity;

import com.torneza.android.schoolhouse.activity.PrimaryRecruitListActivity;
import com.torneza.android.schoolhouse.activity.SchoolAreaListActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Part 5: school-district screens reached from the host's routes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SchoolJobsTest {

    @Before
    public void city() {
        HostScreens.cityChosen();
    }

    @Test
    public void scribingRouteListsThePrimarySchoolsOfTheCommunity() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://school/scribing?community_name=Cedar Garden");
        assertEquals(PrimaryRecruitListActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("Maple Primary School"));
        assertFalse(texts.toString(), texts.contains("Jade Primary School"));
    }

    @Test
    public void districtRouteListsTheCitysSchoolDistricts() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://schoolhouse/district");
        assertEquals(SchoolAreaListActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("Qinghe学区地图"));
        assertTrue(texts.toString(), texts.contains("Yunshan学区地图"));
    }
}
