/*
 * Starts the app against the served backend, picks a city on the host screen, waits until the A/B
 * helper reports that city's flags, then checks the flags and that the client fetched them.
 */
package com.cydetec.common;


import com.torneza.android.start.HostScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.common.abtest.AbTestHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The common SDK's jobs: A/B flags. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class CommonSdkJobsTest {

    /** The flags follow the city chosen: Beijing runs one test, Shanghai both. */
    @Test
    public void choosingACityFetchesThatCitysFlagsWhichTheHostReads() throws Exception {
        // Waits, within a limit of 8000, for the start to finish before any screen is used.
        new StartDriver(null).start(8000);

        HostScreens.chooseCity("北京");
        // The flags arrive asynchronously, so the test polls before it asserts.
        StartDriver.until(8000, () -> AbTestHelper.getInstance().isGujiaV2());
        assertTrue(AbTestHelper.getInstance().isGujiaV2());
        assertFalse(AbTestHelper.getInstance().isAgentDisplay());

        // Switching city must replace the flags: agent display turns on while GujiaV2 stays on.
        HostScreens.chooseCity("上海");
        StartDriver.until(8000, () -> AbTestHelper.getInstance().isAgentDisplay());
        assertTrue(AbTestHelper.getInstance().isGujiaV2());
        assertTrue(AbTestHelper.getInstance().isAgentDisplay());
        // The request log shows the flags came from the server's flags endpoint.
        assertTrue(ServedApplication.server().requestLog().contains("GET sample/client/flags"));
    }
}
