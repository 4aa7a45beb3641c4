package com.torneza.statistics.DigStatistics;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.torneza.android.CydeTecSchemeForwardActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.middlewarelibrary.db.store.DiaActionStore;
import com.torneza.middlewarelibrary.statistics.DigStatistics.Model.DigActionBean;
import com.torneza.middlewarelibrary.statistics.DigStatistics.UploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Statistics events: opening a deep link records a URL event, which the upload service stores
 * for a later upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class DigEventsTest {

    @Test
    public void deepLinkIsRecordedAsAnEventAndStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cydetec://school/home")).setClass(app, CydeTecSchemeForwardActivity.class);
        Robolectric.buildActivity(CydeTecSchemeForwardActivity.class, link).setup();

        int saves = 0;
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            assertEquals(UploadService.class.getName(), started.getComponent().getClassName());
            assertEquals(UploadService.ACTION_SAVE_LOG, started.getAction());
            Robolectric.buildService(UploadService.class, started).create().startCommand(0, 1);
            saves++;
        }
        assertTrue(saves > 0);
        String actions = "";
        for (int i = 0; i < 100 && !actions.contains("cydetec://school/home"); i++) {
            Thread.sleep(20);
            StringBuilder all = new StringBuilder();
            for (DigActionBean bean : new DiaActionStore(app).queryAll()) {
                all.append(new String(bean.getAction(), StandardCharsets.UTF_8));
            }
            actions = all.toString();
        }
        assertTrue(actions, actions.contains("cydetec://school/home"));
    }
}
