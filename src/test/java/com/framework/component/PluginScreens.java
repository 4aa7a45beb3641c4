package com.framework.component;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.cydetec.i.Factory;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.torneza.android.start.StartDriver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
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

    /** The rows of a framework list screen's adapter, as JSON. */
    public static List<JsonObject> rows(Activity list) {
        PullRecyclerView view = pullList(list.getWindow().getDecorView());
        PullBaseAdapter<?> adapter = (PullBaseAdapter<?>) ((RecyclerView) view.getRefreshableView()).getAdapter();
        List<JsonObject> out = new ArrayList<>();
        Gson gson = new Gson();
        for (Object item : adapter.getItems()) {
            out.add(gson.toJsonTree(item).getAsJsonObject());
        }
        return out;
    }

    private static PullRecyclerView pullList(View v) {
        if (v instanceof PullRecyclerView) {
            return (PullRecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                PullRecyclerView found = pullList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the clickable view around the text view that shows this text. */
    public static void clickText(View root, String text) {
        View found = find(root, text);
        assertNotNull(text, found);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
