package com.torneza.android.route;

import android.app.Activity;
import android.content.Intent;

import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.testing.HostRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        HostRoutes.chooseCity();
        if (Boolean.getBoolean("probe.login")) HostRoutes.signIn();
        for (String url : System.getProperty("probe.urls", "").split(" ")) {
            System.out.println("#### " + url);
            try {
                Intent next = url.startsWith("cydetec") ? HostRoutes.route(url) : new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Class.forName(url));
                System.out.println("#### -> " + (next == null ? null : next.getComponent()));
                if (next == null || next.getComponent() == null) continue;
                Activity a = HostRoutes.open(next);
                System.out.println("#### texts " + StartDriver.visibleTexts(a));
            } catch (Throwable t) {
                System.out.println("#### FAIL " + t);
                t.printStackTrace(System.out);
            }
        }
        System.out.println("#### log " + ServedApplication.server().requestLog());
    }
}
