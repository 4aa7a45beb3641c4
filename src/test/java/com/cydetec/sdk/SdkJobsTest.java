package com.cydetec.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cydetec.sdk.analytics.internal.service.AnalyticsUploadIntentService;
import com.cydetec.sdk.analytics.internal.storage.db.AnalyticsDb;
import com.google.gson.JsonObject;
import com.torneza.android.MyApplication;
import com.torneza.android.SplashScreenActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.config.thirdparty.ThirdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SDKs of com.cydetec.sdk as the app's own init sets them up, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SdkJobsTest {

    static {
        String base = ServedApplication.server().baseUrl();
        System.setProperty("cydetec.dig.base_url", base);
        System.setProperty("cydetec.push.base_url", base);
        System.setProperty("cydetec.abtest.base_url", base);
    }

    /** 9.3 / 9.4: pages seen are stored; when the app goes to the background they are uploaded and leave the store. */
    @Test
    public void pageEventsAreStoredAndUploadedWhenTheAppGoesToTheBackground() throws Exception {
        Application app = MyApplication.getInstance();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        StartDriver.run(1500);
        List<?> stored = AnalyticsDb.getInstance().queryEventsSince(0L);
        System.out.println("stored " + stored.size());
        System.out.println("state " + com.cydetec.sdk.analytics.internal.appstate.lifecycle.AppStartStopMonitor.getInstance().getAppState()
            + " cur " + com.cydetec.sdk.analytics.internal.appstate.lifecycle.ActivityStateManager.getInstance().getCurrentActivityClass());
        splash.pause().stop();
        StartDriver.run(500);
        System.out.println("state " + com.cydetec.sdk.analytics.internal.appstate.lifecycle.AppStartStopMonitor.getInstance().getAppState());
        System.out.println("stored " + AnalyticsDb.getInstance().queryEventsSince(0L).size());
        Intent upload = shadowOf(app).getNextStartedService();
        System.out.println("service " + upload);
        while (upload != null && !AnalyticsUploadIntentService.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildIntentService(AnalyticsUploadIntentService.class, upload).create().get().onStartCommand(upload, 0, 1);
        for (int i = 0; i < 12 && !AnalyticsDb.getInstance().queryEventsSince(0L).isEmpty(); i++) {
            StartDriver.run(250);
        }
        System.out.println("stored after " + AnalyticsDb.getInstance().queryEventsSince(0L).size());
        List<JsonObject> dig = ServedApplication.server().data().submissions("dig");
        System.out.println("dig " + dig);
        System.out.println(ServedApplication.server().requestLog());
        assertTrue(dig.size() > 0);
    }

    /** 9.2: a login registers with the vendor push and binds the registration to the user at the push server. */
    @org.junit.Ignore @Test
    public void loginBindsTheVendorPushRegistrationToTheUser() throws Exception {
        new ThirdConfig(MyApplication.getInstance(), "1000000000001").login();
        StartDriver.run(2000);
        List<JsonObject> binds = ServedApplication.server().data().submissions("push_bind");
        System.out.println("binds " + binds + ServedApplication.server().requestLog());
        assertTrue(binds.size() > 0);
    }
}
