package com.cydetec.crashhandle;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.cydetec.common.log.Logg;
import com.cydetec.common.log.upload.UploadFileService;
import com.google.gson.JsonObject;
import com.torneza.android.MyApplication;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The log SDK and the crash handler that the app's attachBaseContext sets up, on a
 * device with external storage. The Mars log stand-in has no native library; Robolectric turns
 * System.loadLibrary into a no-op in the classes it instruments (hence instrumentedPackages, which
 * also gives this class its own sandbox, so the log writer is set up by this app start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class, instrumentedPackages = "com.cydetec.common.log.internal")
public class CrashAndLogUploadTest {

    @BeforeClass
    public static void deviceWithExternalStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void anUncaughtExceptionIsWrittenToTheLogAndUploadedOnWifiOnly() throws Exception {
        Application app = MyApplication.getInstance();
        Logg.i("CrashAndLogUploadTest", "before the crash");
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom in worker");
        }, "worker");
        crashing.start();
        crashing.join();

        setNetwork(app, ConnectivityManager.TYPE_MOBILE, 2 /* EDGE, 2G */);
        CrashHandlerSdk.uploadLogFiles();
        runUploadService(app);
        assertEquals("nothing is sent over 2G", 0, ServedApplication.server().data().submissions("log_upload").size());

        setNetwork(app, ConnectivityManager.TYPE_WIFI, 0);
        CrashHandlerSdk.uploadLogFiles();
        runUploadService(app);
        List<JsonObject> uploads = ServedApplication.server().data().submissions("log_upload");
        assertTrue(uploads.toString(), uploads.size() > 0);
        String text = uploads.get(uploads.size() - 1).get("text").getAsString();
        assertTrue(text, text.contains("before the crash"));
        assertTrue(text, text.contains("worker Crash") && text.contains("IllegalStateException: boom in worker"));
    }

    private static void setNetwork(Context context, int type, int subType) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subType, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the upload requests the app starts (Robolectric starts no service by itself). */
    private static void runUploadService(Application app) throws InterruptedException {
        StartDriver.run(1000);
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            if (UploadFileService.class.getName().equals(i.getComponent().getClassName())) {
                Robolectric.buildIntentService(UploadFileService.class, i).create().get().onStartCommand(i, 0, 1);
            }
        }
        StartDriver.run(2000);
    }
}
