package com.torneza.android;

import android.app.Activity;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start as a user meets it: splash, then the plug-in's home with its three tabs filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class StartTest {

    @Test
    public void launcherOpensThePluginHomeWithItsThreeTabs() throws Exception {
        StartDriver driver = new StartDriver(null);
        driver.start(8000);

        assertEquals(SplashScreenActivity.class, driver.screens.get(0).getClass());
        // the home, under the update prompt that the stand-in's newer version brings
        Activity home = driver.screens.get(1);
        assertEquals(HomeActivity.class, home.getClass());
        assertTrue(ServedApplication.server().requestLog().size() > 0);
        List<String> channel = StartDriver.visibleTexts(home);
        assertTrue(channel.toString(), channel.size() > 0);

        home.findViewById(R.id.tab_message).performClick();
        StartDriver.run(1000);
        home.findViewById(R.id.tab_self).performClick();
        StartDriver.run(1000);
        assertTrue(StartDriver.visibleTexts(home).size() > 0);
    }
}
