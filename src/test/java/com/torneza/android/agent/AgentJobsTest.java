package com.torneza.android.agent;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ListView;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.house.HouseGuideSeenActivity;
import com.torneza.bean.HouseDetail;
import com.torneza.bean.HouseGuideSeenHistoryInfo;
import com.torneza.bean.HouseGuideSeenRecordInfo;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.bean.AgentListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Part 3.9/3.10: the user's agents (those who showed the user houses), and who showed a house. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class AgentJobsTest {

    @Before
    public void signedIn() {
        HostScreens.chooseCity();
        HostScreens.signIn();
    }

    @Test
    public void myAgentsRouteListsTheAgentsOfTheUsersViewingsLatestFirst() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://myprofile/myagents");
        assertEquals(MyAgentListActivity.class, a.getClass());
        ListView list = (ListView) a.findViewById(R.id.lv_agent);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((AgentListBean.MyAgentBean) list.getAdapter().getItem(i)).getName());
        }
        // the demo user's three viewings, by date; another user's viewing adds no one
        assertEquals(Arrays.asList("An Ming", "Bo Ping", "Chen Rui"), names);
        assertTrue(StartDriver.visibleTexts(a).contains("Bo Ping"));
    }

    /** 3.10: a house's viewing statistics: the counts of its detail and the agents who showed it. */
    @Test
    public void houseViewingsShowTheCountsAndTheAgentsWhoShowedIt() throws Exception {
        HouseDetail house = new HouseDetail();
        house.house_code = "S00001";
        house.house_see_record_info = new HouseGuideSeenRecordInfo();
        house.house_see_record_info.last_month_see_count = "1";
        house.house_see_record_info.total_see_count = "7";
        Intent intent = new Intent(MyApplication.getInstance(), HouseGuideSeenActivity.class);
        intent.putExtra("data", house);
        Activity a = HostScreens.open(intent);
        String counts = ((TextView) a.findViewById(R.id.house_guide_seen_count)).getText().toString();
        assertTrue(counts, counts.endsWith("1 7"));
        ListView list = (ListView) a.findViewById(R.id.house_guide_seen_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("An Ming", ((HouseGuideSeenHistoryInfo) list.getAdapter().getItem(0)).agent_name);
        assertTrue(StartDriver.visibleTexts(a).toString(), StartDriver.visibleTexts(a).contains("2026.12.10"));
    }
}
