package com.torneza.thirdpart;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cydetec.router.router.RouterBus;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.middlewarelibrary.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in with another platform from the login screen: without WeChat on the device the
 * screen says so; a QQ sign-in that the user cancels leaves the screen waiting, signed out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class ThirdPartLoginTest {

    @Test
    public void platformSignInWithoutTheAppOrCancelledLeavesTheUserSignedOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterBus.startActivity(from, "cydetec://main/login");
        Intent next = shadowOf(app).getNextStartedActivity();
        // Not made visible: the login screen lays itself out again on every frame under Robolectric.
        BaseActivity login = (BaseActivity) Robolectric.buildActivity(UserLoginActivity.class, next).create().start().resume().get();

        login.findViewById(R.id.login_wx).performClick();
        assertEquals(login.getString(R.string.weixin_no_install), ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.login_qz).performClick();
        StartDriver.run(300);
        assertFalse(login.mProgressBar.isShowing());
        assertFalse(login.isFinishing());
        assertFalse(((com.torneza.android.MyApplication) app).isLogin());
    }
}
