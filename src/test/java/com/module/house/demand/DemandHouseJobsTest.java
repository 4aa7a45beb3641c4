package com.module.house.demand;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeActivity;
import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.module.house.demand.formviews.SelectDistrictForm;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The demand-house wizard, from the second-hand list's entry: its forms come from the stand-in, the demand goes to agents. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class DemandHouseJobsTest {

    @Test
    public void aDemandFromTheListsEntryGoesToTheAgentsOfFittingHomes() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        SecondHandListActivity list = PluginScreens.route(home, "/app/ershoufang", SecondHandListActivity.class);
        StartDriver.until(8000, () -> list.findViewById(R.id.fill_demand_entry).isShown());
        list.findViewById(R.id.text_fill_immediately).performClick();
        DemandHouseActivity demand = PluginScreens.next(list, DemandHouseActivity.class);
        ViewPager pager = PluginScreens.find(demand.getWindow().getDecorView(), ViewPager.class);
        StartDriver.until(8000, () -> pager.getAdapter().getCount() == 6);
        assertEquals(6, pager.getAdapter().getCount());

        // the purposes: one for each room count that Shanghai's homes for sale have (7 two-room homes)
        PluginScreens.clickText(demand, "下一步");
        ListView purposes = PluginScreens.find(PluginScreens.find(pager, com.module.house.demand.formviews.BuyHousePurposeForm.class), ListView.class);
        assertEquals(4, purposes.getAdapter().getCount());
        View twoRooms = purposes.getChildAt(1);
        assertEquals("（2室，7套在售）", ((TextView) twoRooms.findViewById(R.id.tv_bz)).getText().toString());
        twoRooms.findViewById(R.id.tv_content).performClick();
        // the budget as the slider opens (600万, the homes' average), then the whole of Qinghe
        PluginScreens.clickText(demand, "下一步");
        SelectDistrictForm districts = PluginScreens.find(pager, SelectDistrictForm.class);
        StartDriver.until(8000, () -> HostScreens.find(districts, "Qinghe") != null);
        assertTrue(HostScreens.pick((ListView) districts.findViewById(R.id.baselist), "Qinghe"));
        assertTrue(HostScreens.pick((ListView) districts.findViewById(R.id.childlist), "不限"));
        for (int page = pager.getCurrentItem(); page < 6; page++) {
            PluginScreens.clickText(demand, "下一步");
            StartDriver.run(300);
        }
        PluginScreens.clickText(demand, "提交需求");
        StartDriver.until(8000, () -> StartDriver.visibleTexts(demand).toString().contains("您的需求已发送"));
        // of the seven two-room homes, those in Qinghe at 600万 or less: Dai Xin's and He Ping's
        // (not Fang Yue's at 628万, not Ke Xin's in Baihua)
        List<String> texts = StartDriver.visibleTexts(demand);
        assertTrue(texts.toString(), texts.contains("您的需求已发送2个经纪人") && texts.contains("Dai Xin") && texts.contains("He Ping"));
        assertFalse(texts.toString(), texts.contains("Fang Yue") || texts.contains("Ke Xin"));
        // back to the forms, the next button leads to the summary again, it does not close the screen
        demand.onBackPressed();
        PluginScreens.clickText(demand, "下一步");
        assertFalse(demand.isFinishing());
        assertTrue(StartDriver.visibleTexts(demand).contains("提交需求"));
    }
}
