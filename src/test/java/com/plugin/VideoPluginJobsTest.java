package com.plugin;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.dev.framework.widget.banners.Banner;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A house's video plays in the video plug-in, which the detail screen loads from a plug-in
 * zip the app ships among its assets. This app ships none (the video plug-in is a program of its
 * own), so loading it fails: the screen says so and folds the video away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class VideoPluginJobsTest {

    @Test
    public void aHousesVideoWithoutItsPluginIsFoldedAwayWithTheCodesMessage() throws Exception {
        PluginScreens.home();
        Activity detail = PluginScreens.route("/ershoufang/detail/S00040");
        assertEquals(HouseDetailActivity.class, detail.getClass());
        // the banner gets its pages once the stand-in's detail has come
        StartDriver.until(8000, () -> pager(detail) != null && pager(detail).getChildCount() > 0);
        ViewPager pager = pager(detail);
        // what the screen shows when the banner has no page: the detail, or its error view
        assertTrue(StartDriver.visibleTexts(detail).toString(), pager != null && pager.getChildCount() > 0);
        // the video's cover is the banner's only page
        pager.getChildAt(0).performClick();
        StartDriver.until(8000, () -> "视频初始化失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("视频初始化失败", ShadowToast.getTextOfLatestToast());
        assertTrue(PluginManger.plugins.isEmpty());
    }

    private static ViewPager pager(Activity detail) {
        Banner banner = PluginScreens.find(detail.getWindow().getDecorView(), Banner.class);
        return banner == null ? null : PluginScreens.find(banner, ViewPager.class);
    }
}
