package com.cydetec.loader2;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.FileObserver;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.torneza.android.start.ServedApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the start the loader watches the folder downloaded plug-ins go to; a plug-in file
 * written there is announced to the core service's restart control (ACTION_NEW_PLUGIN, whose
 * handling RestartControllerTest covers), asking a restart only for a plug-in already loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class PluginWatcherJobsTest {

    @Test
    public void aPluginFileWrittenToThePluginFolderIsAnnouncedToTheRestartControl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "plugins");
        assertTrue(dir.isDirectory());
        // watched from the process's first start (each test here is a new Application in the same process)
        assertEquals("plugins", PMF.sWatcher.mDir.getName());

        final List<Boolean> needRestart = new ArrayList<>();
        BroadcastReceiver restartControl = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                needRestart.add(intent.getBooleanExtra("persist_need_restart", false));
            }
        };
        LocalBroadcastManager local = LocalBroadcastManager.getInstance(app);
        local.registerReceiver(restartControl, new IntentFilter("com.cydetec.loader2.ACTION_NEW_PLUGIN"));
        try {
            PMF.loadPlugin("lianjiaim");
            // a plug-in nothing has loaded yet needs no restart; a new version of a loaded one does
            drop(dir, "videoplugin.zip");
            drop(dir, "lianjiaim.apk");
            assertEquals(Arrays.asList(false, true), needRestart);
        } finally {
            local.unregisterReceiver(restartControl);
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
