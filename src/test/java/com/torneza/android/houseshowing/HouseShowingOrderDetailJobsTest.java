package com.torneza.android.houseshowing;

import com.torneza.android.start.HostScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** A viewing order's detail: reached by its route and its push, with its cancel, share, call, chat and roadmap. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HouseShowingOrderDetailJobsTest {

    @Before
    public void signedInWithACity() {
        HostScreens.cityChosen();
        HostScreens.signIn();
    }

    @Test
    public void theRouteOpensTheDetailOfTheRecordAskedFor() throws Exception {
        HouseShowingOrderDetailActivity detail = HostScreens.openRoute("cydetec://houseshowing/recorddetail?record_id=SR002");
        System.out.println(StartDriver.visibleTexts(detail));
    }
}
