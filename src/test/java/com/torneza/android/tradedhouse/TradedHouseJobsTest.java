package com.torneza.android.tradedhouse;

import com.google.gson.JsonObject;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseSameCommunityListActivity;
import com.torneza.bean.TradedHouseDataInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sold houses: one house's detail with its deal, and the houses sold in the same community. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class TradedHouseJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void soldHouseDetailShowsTheDealOfTheHouseAsked() throws Exception {
        TradedHouseDetailActivity detail = HostScreens.open("cydetec://tradehistory/detail?housecode=D00001",
                TradedHouseDetailActivity.class, 1500);
        List<String> texts = StartDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Harbor Residence 2室1厅"));
        assertTrue(texts.toString(), texts.contains("375万"));
        assertTrue(texts.toString(), texts.contains("2026-07-01"));
    }

    @Test
    public void anUnknownSoldHouseShowsTheRetryPanel() throws Exception {
        int before = ServedApplication.server().requestLog().size();
        TradedHouseDetailActivity detail = HostScreens.open("cydetec://tradehistory/detail?housecode=D99999",
                TradedHouseDetailActivity.class, 1500);
        List<String> texts = StartDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Retry"));
        // Without a first part the second is never asked for.
        List<String> asked = ServedApplication.server().requestLog();
        asked = asked.subList(before, asked.size());
        assertTrue(asked.toString(), asked.contains("GET house/chengjiao/detailpart1"));
        assertTrue(asked.toString(), !asked.contains("GET house/chengjiao/detailpart2"));
    }

    @Test
    public void sameCommunityListHoldsOnlyThatCommunitysSales() throws Exception {
        TradedHouseSameCommunityListActivity list = HostScreens.open(
                "cydetec://tradedsearch/same_community?community_id=C0002&housecode=D00001&city_id=310000",
                TradedHouseSameCommunityListActivity.class, 1500);
        int expected = 0;
        for (JsonObject h : ServedApplication.server().data().sold()) {
            if ("C0002".equals(h.get("community_id").getAsString())) {
                expected++;
            }
        }
        List<TradedHouseDataInfo> rows = list.getListData();
        assertTrue(expected > 0);
        assertEquals(expected, rows.size());
        for (TradedHouseDataInfo row : rows) {
            assertEquals("C0002", row.community_id);
        }
    }
}
