package com.torneza.android.host;

import com.torneza.android.host.activity.NewHostModeMainActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.testing.HostScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** Owner mode home from its route: communities to pick, then the picked community's agents. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class OwnerModeJobsTest {

    @Before
    public void cityChosen() {
        HostScreens.abTestsReady();
        HostScreens.cityChosen();
    }

    @Test
    public void ownerHomeOffersCommunitiesAndAPickShowsItsAgents() throws Exception {
        NewHostModeMainActivity home = HostScreens.open("cydetec://sellhouse/main", NewHostModeMainActivity.class, 1500);
        List<String> texts = StartDriver.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("Cedar Garden"));

        assertTrue(HostScreens.click(home.getWindow().getDecorView(), "Cedar Garden"));
        StartDriver.run(1500);
        texts = StartDriver.visibleTexts(home);
        // S00001 in Cedar Garden is listed by agent A001.
        assertTrue(texts.toString(), texts.contains("An Ming"));
    }
}
