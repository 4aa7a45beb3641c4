package com.module;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.cydetec.i.Factory;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.framework.component.util.LoginManager;
import com.torneza.android.start.StartDriver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the plug-in's home opened as the host opens it, its routes, and the demo user signed in. */
public final class PluginScreens {

    private PluginScreens() {
    }

    /**
     * Opens the plug-in's HomeActivity through the host's plug-in loader, as the start does, for the
     * demo user signed in or for a guest.
     */
    public static HomeActivity home(boolean signedIn) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Factory.startActivity(app, new Intent(), "shhomelink", HomeActivity.class.getName(), 0);
        LoginManager.getInstance().clearUserInfo();
        if (signedIn) {
            signIn();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        StartDriver.run(800);
        return home;
    }

    /** The stand-in's demo user (users.json), kept as a successful login keeps it. */
    public static void signIn() {
        LoginResultInfo user = new LoginResultInfo();
        user.access_token = "tok-demo-1001";
        user.client_id = "1001";
        user.mobile = "13800000001";
        user.nick_name = "Demo User";
        BaseResultDataInfo<LoginResultInfo> result = new BaseResultDataInfo<>();
        result.data = user;
        LoginManager.getInstance().saveLoginResult(result);
    }

    /** Follows one of the plug-in's in-app links from a screen and opens the screen of the given class it starts. */
    public static <T extends Activity> T route(Activity from, String path, Class<T> cls) throws Exception {
        SchemeUtils.route(from, Uri.parse(SchemeUtils.SCHEME_HOST + path));
        StartDriver.run(600);
        return next(from, cls);
    }

    /** Opens the next started activity of the given class (others started before it are passed over). */
    public static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = nextIntent(app, from)) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                T screen = Robolectric.buildActivity(cls, next).setup().get();
                StartDriver.run(1500);
                return screen;
            }
        }
        assertNotNull("not started: " + cls.getName(), null);
        return null;
    }

    private static Intent nextIntent(Application app, Activity from) {
        Intent i = shadowOf(app).getNextStartedActivity();
        return i != null ? i : shadowOf(from).getNextStartedActivity();
    }

    /** All the texts shown on a screen, joined. */
    public static String texts(Activity screen) {
        return StartDriver.visibleTexts(screen).toString();
    }
}
