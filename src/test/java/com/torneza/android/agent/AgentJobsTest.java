package com.torneza.android.agent;

import android.app.Activity;
import android.widget.ListView;

import com.torneza.android.R;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.testing.HostRoutes;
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

/** Part 3.9: the user's agents (those who showed the user houses). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class AgentJobsTest {

    @Before
    public void signedIn() {
        HostRoutes.chooseCity();
        HostRoutes.signIn();
    }

    @Test
    public void myAgentsRouteListsTheAgentsOfTheUsersViewingsLatestFirst() throws Exception {
        Activity a = HostRoutes.openRoute("cydetec://myprofile/myagents");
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
}
