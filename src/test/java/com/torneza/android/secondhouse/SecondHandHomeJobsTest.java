package com.torneza.android.secondhouse;

import com.torneza.android.secondhouse.activity.SecondHandHouseHomePage;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The second-hand channel home: the city's searches and newest listings; a search opens the list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SecondHandHomeJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void channelHomeShowsTheCitysSearchesAndNewestHouses() throws Exception {
        SecondHandHouseHomePage home = HostScreens.open("cydetec://ershou/homepage", SecondHandHouseHomePage.class, 1500);
        List<String> texts = StartDriver.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("Qinghe"));
        assertTrue(texts.toString(), texts.contains("Cedar Garden 3室2厅 南"));

        assertTrue(HostScreens.click(home.getWindow().getDecorView(), "Qinghe"));
        assertEquals(SecondHandHouseListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
