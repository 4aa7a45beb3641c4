package com.cydetec.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.MyApplication;
import com.torneza.android.homepage.view.activity.SelectCityActivity;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.common.abtest.AbTestHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The common SDK's jobs: A/B flags (9.5). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class CommonSdkJobsTest {

    @BeforeClass
    public static void abTestServiceIsTheStandIn() {
        System.setProperty("cydetec.abtest.base_url", ServedApplication.server().baseUrl());
    }

    /** The flags follow the city chosen: Beijing runs one test, Shanghai both. */
    @Test
    public void choosingACityFetchesThatCitysFlagsWhichTheHostReads() throws Exception {
        new StartDriver(null).start(8000);

        chooseCity("北京");
        StartDriver.until(8000, () -> AbTestHelper.getInstance().isGujiaV2());
        assertTrue(AbTestHelper.getInstance().isGujiaV2());
        assertFalse(AbTestHelper.getInstance().isAgentDisplay());

        chooseCity("上海");
        StartDriver.until(8000, () -> AbTestHelper.getInstance().isAgentDisplay());
        assertTrue(AbTestHelper.getInstance().isGujiaV2());
        assertTrue(AbTestHelper.getInstance().isAgentDisplay());
        assertTrue(ServedApplication.server().requestLog().contains("GET sample/client/flags"));
    }

    private static void chooseCity(String name) throws InterruptedException {
        Activity select = Robolectric.buildActivity(SelectCityActivity.class,
                new Intent(MyApplication.getInstance(), SelectCityActivity.class)).setup().get();
        StartDriver.run(500);
        TextView row = HostScreens.find(select.getWindow().getDecorView(), name);
        assertTrue("no row " + name, row != null);
        ((View) row.getParent()).findViewById(com.torneza.android.R.id.clickable_view).performClick();
        StartDriver.run(1500);
    }
}
