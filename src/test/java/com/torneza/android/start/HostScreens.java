package com.torneza.android.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.android.CydeTecSchemeForwardActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.util.UrlSchemeUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the host's screens: the city a user chooses, the host's sign-in screen, and the screens a
 * {@code cydetec://} link opens, in the app or through the deep-link screen.
 */
public final class HostScreens {
    /** A blank host screen: UrlSchemeUtils needs a BaseActivity to start from. */
    public static class Host extends BaseActivity {
    }

    private HostScreens() {
    }

    /** Chooses the city on the host's city list, which its route opens, as a user taps its row (the home it returns to is passed over). */
    public static void chooseCity(String name) throws Exception {
        Activity list = openRoute("cydetec://selectcity");
        TextView row = find(list.getWindow().getDecorView(), name);
        assertNotNull("no city " + name, row);
        ((View) row.getParent()).findViewById(com.torneza.android.R.id.clickable_view).performClick();
        StartDriver.run(1500);
        while (next(list) != null) {
        }
    }

    public static Host host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** Signs in on the host's sign-in screen with a phone number and password, as a user types them. */
    public static void passwordLogin(Activity login, String phone, String password) throws Exception {
        View root = login.getWindow().getDecorView();
        click(root, login.getString(com.torneza.android.R.string.normal_login));
        ViewGroup form = PluginScreens.find(root, com.torneza.android.account.view.NormalLoginView.class);
        ((TextView) form.getChildAt(0)).setText(phone);
        ((TextView) form.getChildAt(1)).setText(password);
        form.getChildAt(2).performClick();
        StartDriver.run(1000);
    }

    /** Follows the link from a host screen; returns the started intent (null if none). */
    public static Intent route(String url) throws Exception {
        Host host = host();
        UrlSchemeUtils.openUrl(url, host);
        StartDriver.run(100);
        return next(host);
    }

    public static Intent next(Activity from) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next != null ? next : shadowOf(from).getNextStartedActivity();
    }

    /** Waits until a screen has been started from this one (or the application), then takes its intent. */
    public static Intent started(Activity from) throws InterruptedException {
        StartDriver.until(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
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

    /** Hands the link to the deep-link screen and opens the screen it starts, which must be of this class. */
    public static <T extends Activity> T open(String url, Class<T> screen, long settleMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        link.setClass(app, CydeTecSchemeForwardActivity.class);
        Robolectric.buildActivity(CydeTecSchemeForwardActivity.class, link).setup();
        return next(shadowOf(app).getNextStartedActivity(), screen, settleMillis);
    }

    /** Opens the started intent as a screen of this class and lets it load. */
    public static <T extends Activity> T next(Intent started, Class<T> screen, long settleMillis) throws Exception {
        assertNotNull("no screen started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        StartDriver.run(settleMillis);
        return activity;
    }

    /** The rows of a host list screen's house list (pull_listview), headers and footers not counted. */
    public static int rows(Activity a) {
        android.widget.ListView list = list(a);
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** A host list screen's house list (the list in its pull_listview). */
    public static android.widget.ListView list(Activity a) {
        return ((com.torneza.view.refresh.PullToRefreshListView) a.findViewById(com.torneza.android.R.id.pull_listview)).getRefreshableView();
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

    /** The shown text view with this text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view whose text is this one (or its nearest clickable parent, as a finger would); false when there is none. */
    public static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View target = view;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the row of a shown list or grid that shows this text, as a finger would, once the list is laid out; false when no row shows it. */
    public static boolean pick(android.widget.AdapterView<?> list, String text) throws InterruptedException {
        StartDriver.run(100);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                int position = list.getFirstVisiblePosition() + i;
                return list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
            }
        }
        return false;
    }

    /** The shown image view that shows this drawable (a title bar's action), or null. */
    public static View withImage(View view, int drawable) {
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null
                && shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId() == drawable) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withImage(((ViewGroup) view).getChildAt(i), drawable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
