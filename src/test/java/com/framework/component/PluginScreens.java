package com.framework.component;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.cydetec.i.Factory;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.torneza.android.start.StartDriver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: opens the plug-in's home as the splash does, then the screens its routes start. */
public final class PluginScreens {
    private PluginScreens() {
    }

    /** The plug-in's HomeActivity started through Factory like the splash starts it; its config requests answered. */
    public static Activity home() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Factory.startActivity(app, new Intent(), "shhomelink", "com.cydetec.sh.android.activity.HomeActivity", Integer.MIN_VALUE);
        Activity home = next();
        StartDriver.run(1500);
        return home;
    }

    /** Follows a plug-in scheme route (SchemeUtils.SCHEME_HOST + path) and opens the screen it starts. */
    public static Activity route(String path) throws Exception {
        SchemeUtils.route(RuntimeEnvironment.getApplication(), Uri.parse(SchemeUtils.SCHEME_HOST + path));
        return next();
    }

    /** Builds the activity that was started last (from the application or the given screen). */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity... from) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null && from.length > 0) {
            intent = shadowOf(from[0]).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        StartDriver.run(1500);
        return a;
    }
}
