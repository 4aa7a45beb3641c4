package com.cydetec.loader2;

import android.app.Application;
import android.content.Context;
import android.os.FileObserver;
import android.os.Looper;
import android.os.PowerManager;

import com.cydetec.main.CoreService;
import com.cydetec.main.RestartService;
import com.torneza.android.start.ServedApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 1.8: from the start the loader watches the folder downloaded plug-ins go to; a plug-in file
 * written there reaches the core service's restart control, which restarts for a plug-in already
 * loaded and not for a new one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class PluginWatcherJobsTest {

    @Test
    public void aPluginFileWrittenToThePluginFolderReachesTheRestartControl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "plugins");
        assertTrue(dir.isDirectory());
        assertEquals(dir, PMF.sWatcher.mDir);

        CoreService core = Robolectric.buildService(CoreService.class).create().startCommand(0, 1).get();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        PMF.loadPlugin("shhomelink");

        // a new plug-in nothing has loaded yet needs no restart
        drop(dir, "videoplugin.zip");
        assertNull(shadowOf(app).getNextStartedService());

        // a new version of a loaded plug-in restarts the app (the screen is off)
        try {
            drop(dir, "shhomelink.apk");
            assertEquals(RestartService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        } finally {
            // the local broadcast manager outlives this test's app: take the restart control off it
            ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(core, "mRestartController"), "release");
        }
    }

    /** Writes the file and delivers the watcher's CLOSE_WRITE, which Robolectric's observer cannot report. */
    private static void drop(File dir, String name) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[]{1, 2, 3});
        }
        FileObserver observer = ReflectionHelpers.getField(PMF.sWatcher, "mObserver");
        observer.onEvent(FileObserver.CLOSE_WRITE, name);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
