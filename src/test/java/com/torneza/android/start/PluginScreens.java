package com.torneza.android.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.i.Factory;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.component.util.LoginManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.module.chat.activity.SingleChatActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test helper for the plug-in's screens: the host opens the plug-in's home as its splash does, then its routes and clicks. */
public final class PluginScreens {
    public static final String DEMO_PHONE = "13800000001";
    public static final String DEMO_PASSWORD = "demo-pass-1";

    private PluginScreens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Loads the plug-in through the host's Factory (as the splash does) and opens its HomeActivity. */
    public static Activity home() throws Exception {
        return open(startHome());
    }

    /** The plug-in's HomeActivity, opened for the demo user signed in on the login screen, or for a guest. */
    public static HomeActivity home(boolean signedIn) throws Exception {
        Intent home = startHome();
        if (signedIn) {
            signIn();
        }
        return (HomeActivity) open(home);
    }

    private static Intent startHome() {
        Factory.startActivity(app(), new Intent(), "shhomelink", HomeActivity.class.getName(), -1);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Signs the demo user in on the plug-in's login screen, as a user does (the host is signed in with it). */
    public static void signIn() throws Exception {
        signIn(DEMO_PHONE, DEMO_PASSWORD);
    }

    /** Signs this user in on the plug-in's login screen. */
    public static void signIn(String phone, String password) throws Exception {
        LoginManager.getInstance().login(app(), 1);
        Activity login = next();
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        if (!LoginManager.getInstance().isLoggedIn()) {
            throw new AssertionError(phone + " not signed in");
        }
    }

    /** The demo user's conversation with this agent, opened from the home's message tab as a user taps it. */
    public static SingleChatActivity chat(String agent) throws Exception {
        HomeActivity home = home(true);
        home.findViewById(R.id.tab_message).performClick();
        StartDriver.run(1500);
        clickText(home, agent);
        return next(home, SingleChatActivity.class);
    }

    /** The scanner's camera hands it a preview frame (NV21, luminance first) that shows this QR code upright once turned. */
    public static void scan(Activity scanner, String code) throws Exception {
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height) * 2 / 5;
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // the scanner turns the frame a quarter clockwise: (x, y) lands at row x, column height-1-y
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int col = size.height - 1 - y - (size.height - side) / 2;
                int row = x - (size.width - side) / 2;
                boolean dark = col >= 0 && col < side && row >= 0 && row < side && qr.get(col, row);
                frame[x + y * size.width] = (byte) (dark ? 0 : 255);
            }
        }
        ReflectionHelpers.<Camera.PreviewCallback>getField(scanner, "previewCallback").onPreviewFrame(frame, camera);
        StartDriver.run(1500);
    }

    /** Follows a plug-in scheme route (SchemeUtils.SCHEME_HOST + path) and opens the screen it starts. */
    public static Activity route(String path) throws Exception {
        SchemeUtils.route(app(), Uri.parse(SchemeUtils.SCHEME_HOST + path));
        return next();
    }

    /** Follows a plug-in route from a screen and opens the screen of the given class it starts. */
    public static <T extends Activity> T route(Activity from, String path, Class<T> cls) throws Exception {
        SchemeUtils.route(from, Uri.parse(SchemeUtils.SCHEME_HOST + path));
        StartDriver.run(600);
        return next(from, cls);
    }

    /** Opens the activity that the program started last (from the application or the given screen), or null. */
    public static Activity next(Activity... from) throws Exception {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null && from.length > 0) {
            next = shadowOf(from[0]).getNextStartedActivity();
        }
        return next == null ? null : open(next);
    }

    /** Opens the next started activity of the given class, waited for (others started before it are passed over). */
    public static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        Intent[] next = new Intent[1];
        StartDriver.until(20000, () -> {
            while ((next[0] = nextIntent(from)) != null) {
                if (next[0].getComponent() != null && next[0].getComponent().getClassName().equals(cls.getName())) {
                    return true;
                }
            }
            return false;
        });
        assertNotNull("not started: " + cls.getName(), next[0]);
        return cls.cast(open(next[0]));
    }

    private static Intent nextIntent(Activity from) {
        Intent i = shadowOf(app()).getNextStartedActivity();
        return i != null ? i : shadowOf(from).getNextStartedActivity();
    }

    /** The class name of the activity the program started last (and forgets it). */
    public static String started() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        StartDriver.run(1500);
        return a;
    }

    /** The rows of a framework list screen's adapter, as JSON. */
    public static List<JsonObject> rows(Activity list) {
        PullRecyclerView view = find(list.getWindow().getDecorView(), PullRecyclerView.class);
        PullBaseAdapter<?> adapter = (PullBaseAdapter<?>) ((RecyclerView) view.getRefreshableView()).getAdapter();
        List<JsonObject> out = new ArrayList<>();
        Gson gson = new Gson();
        for (Object item : adapter.getItems()) {
            out.add(gson.toJsonTree(item).getAsJsonObject());
        }
        return out;
    }

    /** The texts a view holds, shown or not yet laid out. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(String.valueOf(((TextView) v).getText()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        StartDriver.run(1500);
    }

    /** Clicks a view of the screen's list that is not laid out yet: the list's row holding this id. */
    public static void scrollToAndClick(Activity a, int id) throws Exception {
        android.widget.ListView list = find(a.getWindow().getDecorView(), android.widget.ListView.class);
        View target = a.findViewById(id);
        for (int i = 0; target == null && list != null && i < list.getAdapter().getCount(); i++) {
            target = list.getAdapter().getView(i, null, list).findViewById(id);
        }
        if (target == null) {
            throw new AssertionError("no view " + id + " on " + StartDriver.visibleTexts(a));
        }
        target.performClick();
        StartDriver.run(1500);
    }

    public static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with this text, or the nearest clickable view around it, as a finger would. */
    public static void clickText(Activity a, String text) throws Exception {
        clickText(a.getWindow().getDecorView(), text);
    }

    /** The same within a view (a dialog's window, say). */
    public static void clickText(View root, String text) throws Exception {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        StartDriver.run(1500);
    }

    /** Gives the device a status bar (Robolectric's display has none) for the screens opened after it; false takes it away. */
    public static void statusBar(boolean shown) {
        Class<?> ui = ReflectionHelpers.loadClass(PluginScreens.class.getClassLoader(), "org.robolectric.shadows.SystemUi");
        Class<?> behavior = ReflectionHelpers.loadClass(PluginScreens.class.getClassLoader(), "org.robolectric.shadows.SystemUi$StatusBarBehavior");
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callStaticMethod(ui, "systemUiForDefaultDisplay"), "setStatusBarBehavior",
                ReflectionHelpers.ClassParameter.from(behavior, ReflectionHelpers.getStaticField(ui, shown ? "STANDARD_STATUS_BAR" : "NO_STATUS_BAR")));
    }

    /** Whether the view starts below the status bar, which a screen's SystemBarTintManager tints. */
    public static boolean belowStatusBar(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        android.content.res.Resources res = v.getResources();
        return at[1] >= res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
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
    public static int asked(String request) {
        int n = 0;
        for (String r : requests()) {
            n += r.equals(request) ? 1 : 0;
        }
        return n;
    }

    /** The paths that reached the stand-in, in order. */
    public static List<String> requests() {
        return ServedApplication.server().requestLog();
    }

    /** A finger's touch and lift on the middle of a shown view, through its window. */
    public static void touch(View v) throws Exception {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        StartDriver.run(300);
    }
}
