package com.torneza.android.rentalhouse;

import android.app.Activity;

import com.torneza.android.rentalhouse.activity.RentHouseListActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.testing.HostRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Part 7: rental screens reached from the host's routes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class RentalJobsTest {

    @Before
    public void city() {
        HostRoutes.chooseCity();
    }

    @Test
    public void rentalListRouteShowsTheCitysRentals() throws Exception {
        Activity a = HostRoutes.openRoute("cydetec://rentalhouse/list");
        assertEquals(RentHouseListActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        System.out.println("TEXTS " + texts);
        assertTrue(texts.toString(), texts.contains("Lotus Park 合租单间"));
    }
}
