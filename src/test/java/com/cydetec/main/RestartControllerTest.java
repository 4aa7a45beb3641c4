package com.cydetec.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;

import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start has the loader start the plug-in service, which has the core service started; its
 * restart control holds a requested restart while the screen is on, goes ahead at once with a quick
 * one, and with a pending one when the screen goes off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class RestartControllerTest {

    @Test
    public void theStartRunsTheCoreServiceWhoseRestartWaitsForTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent plugin = started(app, PluginService.class);
        assertNotNull("the loader's init starts the plug-in service", plugin);
        Robolectric.buildService(PluginService.class, plugin).create();
        StartDriver.run(100);
        Intent core = started(app, CoreService.class);
        assertNotNull("the plug-in service has the core service started", core);
        Robolectric.buildService(CoreService.class, core).create().startCommand(0, 1);
        LocalBroadcastManager local = LocalBroadcastManager.getInstance(app);

        local.sendBroadcastSync(new Intent("com.cydetec.loader2.ACTION_REQUEST_RESTART"));
        assertNull(started(app, RestartService.class));

        local.sendBroadcastSync(new Intent("com.cydetec.loader2.ACTION_QUICK_RESTART"));
        assertNotNull(started(app, RestartService.class));

        local.sendBroadcastSync(new Intent("com.cydetec.loader2.ACTION_NEW_PLUGIN").putExtra("persist_need_restart", true));
        assertNull(started(app, RestartService.class));

        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).turnScreenOn(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        StartDriver.run(100);
        assertNotNull(started(app, RestartService.class));
    }

    /** The first queued start of the given service, passing over the others; null when there is none. */
    private static Intent started(Application app, Class<?> service) {
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (service.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }
}
