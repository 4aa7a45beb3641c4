package com.torneza.android.secondhouse;

import com.torneza.android.secondhouse.activity.HouseIntroduceDetailActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.common.db.HouseCompareHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** A second-hand house's detail and its introduction page, each for the house asked. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SecondHandDetailJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void detailShowsTheHouseAskedAndItsCompareButtonKeepsIt() throws Exception {
        SecondHandHouseDetailActivity detail = HostScreens.open("cydetec://ershou/detail?houseCode=S00002",
                SecondHandHouseDetailActivity.class, 2000);
        List<String> texts = StartDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Crescent Residence 2室1厅 南北"));
        assertTrue(ServedApplication.server().requestLog().contains("GET house/ershoufang/detailpart2"));

        assertTrue(HostScreens.click(detail.getWindow().getDecorView(), "House add to compare"));
        StartDriver.run(300);
        assertTrue(HouseCompareHelper.getInstance().contains("S00002"));
    }

    @Test
    public void introductionListsTheHousesFacts() throws Exception {
        HouseIntroduceDetailActivity intro = HostScreens.open(
                "cydetec://page/ershou/intro_detail?house_code=S00001&focus=0", HouseIntroduceDetailActivity.class, 1500);
        List<String> texts = StartDriver.visibleTexts(intro);
        assertTrue(texts.toString(), texts.contains("Cedar Garden 3室2厅 南"));
        assertTrue(texts.toString(), texts.contains("简装"));
        assertTrue(texts.toString(), texts.contains("2015"));
    }
}
