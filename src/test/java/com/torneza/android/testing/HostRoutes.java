package com.torneza.android.testing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cydetec.loader2.PMF;
import com.torneza.android.MyApplication;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.util.UrlSchemeUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the host's screens: the state a user has after the start (a chosen city, and
 * where asked the demo user's token from the stand-in), a host screen to follow a {@code cydetec://}
 * route from, and the screen that the route starts, built and run.
 */
public final class HostRoutes {
    /** A blank host screen: UrlSchemeUtils needs a BaseActivity to start from. */
    public static class Host extends BaseActivity {
    }

    private HostRoutes() {
    }

    /** The plug-in loaded (as the start loads it) and Shanghai (the stand-in's city 310000) chosen. */
    public static void chooseCity() {
        PMF.loadPlugin("shhomelink");
        CityConfigCacheHelper.getInstance().selectCity("310000", false);
    }

    /** The demo user's token as the stand-in issued it at sign-in. */
    public static void signIn() {
        MyApplication.getInstance().sharedPreferencesFactory.setToken("tok-demo-1001");
    }

    public static Host host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** Follows the route from a host screen; returns the started intent (null if none). */
    public static Intent route(String url) throws Exception {
        Host host = host();
        UrlSchemeUtils.openUrl(url, host);
        StartDriver.run(100);
        return next(host);
    }

    public static Intent next(Activity from) {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        return next != null ? next : shadowOf(from).getNextStartedActivity();
    }

    /** Builds and runs the screen of the intent until its requests are answered. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        StartDriver.run(1500);
        return activity;
    }

    public static <T extends Activity> T openRoute(String url) throws Exception {
        return open(route(url));
    }

    /** The stand-in's request log entries that start with this (method and path). */
    public static List<String> requests(String prefix) {
        List<String> out = new ArrayList<>();
        for (String line : ServedApplication.server().requestLog()) {
            if (line.startsWith(prefix)) {
                out.add(line);
            }
        }
        return out;
    }
}
