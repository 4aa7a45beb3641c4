/*
 * Opens viewing record SR003 by its route, waits for its basic info to load, then taps the
 * detail's header and checks that the screen it starts lists exactly the houses S00001 and S00002,
 * in that order.
 */
package com.torneza.android.houseshowing;

import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.bean.HouseListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A viewing order's houses, as the order's detail opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HouseShowingHouseListJobsTest {

    @Before
    public void signedInWithACity() throws Exception {
        PluginScreens.home(true);
    }

    @Test
    public void theOrdersHouseListShowsTheHousesOfThatViewing() throws Exception {
        // the order detail's header opens its houses
        HouseShowingOrderDetailActivity order = HostScreens.openRoute("cydetec://houseshowing/recorddetail?record_id=SR003");
        // Waits, with a limit of 8000, for the record to load; basicInfo stays null until then.
        StartDriver.until(8000, () -> order.basicInfo != null);
        order.headerView.performClick();
        // next takes the intent that the header tap started, and open launches it so that its list
        // data can be read.
        HouseShowingHouseListActivity houses = HostScreens.open(HostScreens.next(order));
        List<String> codes = new ArrayList<>();
        for (HouseListBean h : houses.getListData()) {
            codes.add(h.house_code);
        }
        // The list is compared exactly, so a missing, extra or reordered house fails; the order
        // detail tests show a house count of 2 for this same record.
        assertEquals(Arrays.asList("S00001", "S00002"), codes);
    }
}
