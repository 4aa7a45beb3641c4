package com.torneza.android.secondhouse;

import android.os.Looper;

import com.torneza.android.R;
import com.torneza.android.common.widget.viewpager.AutoScrollViewPager;
import com.torneza.android.secondhouse.activity.SecondHandHouseHomePage;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The second-hand channel home: the city's searches, banners and newest listings; a search opens the list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SecondHandHomeJobsTest {

    @Before
    public void cityChosen() {
        HostScreens.cityChosen();
    }

    @Test
    public void channelHomeShowsTheCitysSearchesAndNewestHouses() throws Exception {
        SecondHandHouseHomePage home = HostScreens.open("cydetec://ershou/homepage", SecondHandHouseHomePage.class, 1500);
        List<String> texts = StartDriver.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("Qinghe"));
        assertTrue(texts.toString(), texts.contains("Cedar Garden 3室2厅 南"));

        // the top banners (two for Shanghai) turn by themselves every four seconds, the last back to the first
        AutoScrollViewPager banners = (AutoScrollViewPager) home.findViewById(R.id.ll_top_banner).findViewById(R.id.vp_banner);
        assertEquals(2, banners.getAdapter().getCount());
        int first = banners.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1 - first, banners.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(first, banners.getCurrentItem());

        assertTrue(HostScreens.click(home.getWindow().getDecorView(), "Qinghe"));
        assertEquals(SecondHandHouseListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
