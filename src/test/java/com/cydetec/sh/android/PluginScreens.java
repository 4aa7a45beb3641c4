package com.cydetec.sh.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydetec.i.Factory;
import com.cydetec.sh.android.activity.HomeActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Reaches the plug-in's screens the way the program does: the host opens the plug-in, then its routes and clicks. */
final class PluginScreens {
    static final String DEMO_PHONE = "13800000001";
    static final String DEMO_PASSWORD = "demo-pass-1";

    private PluginScreens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The host's way into the plug-in (as its splash does): loads it and opens its HomeActivity. */
    static Activity home() throws Exception {
        Factory.startActivity(app(), new Intent(), "shhomelink", HomeActivity.class.getName(), -1);
        return next();
    }

    /** Opens the activity that the program started last, or null when it started none. */
    static Activity next() throws Exception {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null ? null : open(next);
    }

    /** The activity that {@code from} started, opened. */
    static Activity next(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app()).getNextStartedActivity();
        }
        return next == null ? null : open(next);
    }

    /** The class name of the activity the program started last (and forgets it). */
    static String started() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        StartDriver.run(1500);
        return a;
    }

    static List<String> texts(Activity a) {
        return StartDriver.visibleTexts(a);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) throws Exception {
        View v = a.findViewById(id);
        v.performClick();
        StartDriver.run(1500);
    }

    /** Clicks the shown view whose text is {@code text}. */
    static void clickText(Activity a, String text) throws Exception {
        View v = withText(a.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + texts(a));
        }
        v.performClick();
        StartDriver.run(1500);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText())) && v.isShown()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many times the stand-in was asked for a path. */
    static int asked(String request) {
        int n = 0;
        for (String r : requests()) {
            n += r.equals(request) ? 1 : 0;
        }
        return n;
    }

    /** The paths that reached the stand-in, in order. */
    static List<String> requests() {
        return ServedApplication.server().requestLog();
    }
}
