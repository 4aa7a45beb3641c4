package com.torneza.android.start;

import android.app.Activity;

import com.cydetec.sh.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** One start of the app, as Start runs it (not a test of the suite). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSession {

    @Test
    public void start() throws Exception {
        StartDriver driver = new StartDriver(new File("target/start"));
        driver.start(8000);
        // the plug-in home (the update prompt may have opened over it)
        Activity home = driver.screens.get(1);
        // The home screen's other two tabs, as a user taps them.
        int n = driver.screens.size();
        home.findViewById(R.id.tab_message).performClick();
        StartDriver.run(1500);
        driver.show(home, (n + 1) + "-" + home.getClass().getSimpleName() + "-messages");
        home.findViewById(R.id.tab_self).performClick();
        StartDriver.run(1500);
        driver.show(home, (n + 2) + "-" + home.getClass().getSimpleName() + "-self");
    }
}
