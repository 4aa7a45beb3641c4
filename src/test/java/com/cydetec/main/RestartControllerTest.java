package com.cydetec.main;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The core service's restart control: a requested restart waits while the screen is on, a quick
 * restart goes ahead at once, and so does none for a new plug-in while the screen is on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RestartControllerTest {

    @Test
    public void restartWaitsForTheScreenUnlessItIsQuick() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(CoreService.class).create().startCommand(0, 1);
        LocalBroadcastManager local = LocalBroadcastManager.getInstance(app);

        local.sendBroadcastSync(new Intent("com.cydetec.loader2.ACTION_REQUEST_RESTART"));
        assertNull(shadowOf(app).getNextStartedService());

        local.sendBroadcastSync(new Intent("com.cydetec.loader2.ACTION_QUICK_RESTART"));
        assertEquals(RestartService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        local.sendBroadcastSync(new Intent("com.cydetec.loader2.ACTION_NEW_PLUGIN").putExtra("persist_need_restart", true));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
