package com.torneza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torneza.android.R;
import com.torneza.android.account.AppUpdateActivity;
import com.torneza.android.account.SettingActivity;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The settings' update check asks the server for the latest version; a newer one (by its
 * first three parts) is offered in the update dialog, else the screen says there is none; updating
 * downloads the package in the download dialog and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class AppUpdateJobsTest {

    /**
     * A newer version that the start's init data names is offered by the plug-in home: at this start
     * when the init data came before the home opened, else at the next.
     */
    @Test
    public void aNewerVersionNamedByTheStartsInitDataIsPromptedByThePluginHome() throws Exception {
        JsonObject app = ServedApplication.server().data().home().getAsJsonObject("app_version");
        String version = app.get("version").getAsString();
        app.addProperty("version", "9.10.0");
        try {
            Activity prompt = null;
            for (int start = 0; start < 2 && prompt == null; start++) {
                StartDriver driver = new StartDriver(null);
                driver.start(6000);
                for (Activity a : driver.screens) {
                    prompt = a instanceof AppUpdateActivity ? a : prompt;
                }
            }
            assertNotNull("no update prompt", prompt);
            assertEquals("Stability fixes", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        } finally {
            app.addProperty("version", version);
        }
    }

    @Test
    public void updateCheckOffersANewerVersionAndElseSaysThereIsNone() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int asked = HostScreens.requests("GET config/version/get").size();
        // the server's 9.9.9.11 is no newer than the installed 9.9.9.10 by its first three parts
        settings.findViewById(R.id.setting_app_update_layout).performClick();
        StartDriver.until(8000, () -> ShadowToast.getLatestToast() != null);
        assertEquals(settings.getString(2131297511), ShadowToast.getTextOfLatestToast());
        assertEquals(asked + 1, HostScreens.requests("GET config/version/get").size());

        JsonObject app = ServedApplication.server().data().home().getAsJsonObject("app_version");
        String version = app.get("version").getAsString();
        app.addProperty("version", "9.10.0");
        try {
            settings.findViewById(R.id.setting_app_update_layout).performClick();
            StartDriver.until(8000, () -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
            downloadTheOfferedUpdate(settings);
        } finally {
            app.addProperty("version", version);
        }
    }

    /** A version below the server's minimum must update: the dialog offers the update and no way to close it. */
    @Test
    public void aForcedUpdateOffersTheUpdateButtonAndNoClose() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        JsonObject app = ServedApplication.server().data().home().getAsJsonObject("app_version");
        String version = app.get("version").getAsString();
        app.addProperty("version", "9.10.0");
        app.addProperty("min_version", "9.10.0");
        try {
            settings.findViewById(R.id.setting_app_update_layout).performClick();
            StartDriver.until(8000, () -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals(View.VISIBLE, update.findViewById(R.id.tv_update_btn).getVisibility());
            assertEquals(View.GONE, update.findViewById(R.id.iv_close_dialog).getVisibility());
        } finally {
            app.addProperty("version", version);
            app.remove("min_version");
        }
    }

    private static void downloadTheOfferedUpdate(SettingActivity settings) throws Exception {
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("Stability fixes", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_update_btn).getVisibility());

        // Updating opens the download dialog, which fetches the package and hands it to the installer.
        update.findViewById(R.id.tv_update_btn).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof AppDownloadDialog);
        assertEquals("0%", ((TextView) download.findViewById(R.id.tv_percent)).getText().toString());
        StartDriver.until(8000, () -> settings.isFinishing());
        Intent install = org.robolectric.Shadows.shadowOf(settings.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(ServedApplication.server().data().file("app_update.apk"),
                java.nio.file.Files.readAllBytes(new java.io.File(install.getData().getPath()).toPath()));
        assertFalse(download.isShowing());
    }
}
