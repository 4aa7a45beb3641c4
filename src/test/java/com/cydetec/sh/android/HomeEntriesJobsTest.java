package com.cydetec.sh.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.component.views.webview.WebViewActivity;
import com.component.views.webview.WebViewBuilder;
import com.framework.component.module.homepage.view.CombinationDialog;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.framework.component.module.secondhand.list.SecondHandHouseItemLayout;
import com.module.house.watched.list.WatchedHousesActivity;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.torneza.android.start.PluginScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Entries a user taps on the plug-in's home (channel home and user centre) that no other test takes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HomeEntriesJobsTest {

    /** The home's advert icon shows the city's home advert from the stand-in; its picture opens the advert's link. */
    @Test
    public void theHomeAdvertOpensItsLink() throws Exception {
        Activity home = home();
        assertTrue(asked("GET appAds/getAds") > 0);
        click(home, R.id.iv_home_prompt_alert);
        Dialog advert = ShadowDialog.getLatestDialog();
        assertTrue(advert instanceof CombinationDialog && advert.isShowing());
        advert.findViewById(R.id.iv_combination_content).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("houseapp://app.example/app/ershoufang", ((WebViewBuilder) web.getSerializableExtra("builder")).getUrl());
    }

    /** A headline of the channel home (guide or market news) opens its page on the server. */
    @Test
    public void aHeadlineOpensItsPage() throws Exception {
        Activity home = home();
        String[][] headlines = {{"如何看懂户型图", "guide/baike"}, {"本月市场小结", "guide/hot"}, {"签约前的检查清单", "guide/baike"}};
        for (String[] headline : headlines) {
            if (HostScreens.find(home.getWindow().getDecorView(), headline[0]) != null) {
                assertTrue(HostScreens.click(home.getWindow().getDecorView(), headline[0]));
                Intent web = shadowOf(home).getNextStartedActivity();
                assertEquals(ServedApplication.server().baseUrl() + headline[1] + "?city=sh",
                        ((WebViewBuilder) web.getSerializableExtra("builder")).getUrl());
                return;
            }
        }
        throw new AssertionError("no headline on " + StartDriver.visibleTexts(home));
    }

    /** The user centre's viewing records entry shows the signed-in user's records below the title bar. */
    @Test
    public void theUserCentresViewingRecordsShowTheUsersHouses() throws Exception {
        Activity home = home(true);
        click(home, R.id.tab_self);
        clickText(home, "看房记录");
        Activity records = next(home, WatchedHousesActivity.class);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(records).containsAll(java.util.Arrays.asList("An Ming", "Cedar Garden", "Crescent Residence")));
        List<String> shown = StartDriver.visibleTexts(records);
        // the demo user's latest showing: agent A001 took them to S00001 and S00002
        assertTrue(shown.toString(), shown.contains("An Ming") && shown.contains("Cedar Garden") && shown.contains("Crescent Residence"));
    }

    /** A recommended house tapped on the channel home opens its detail, which shows that house. */
    @Test
    public void aRecommendedHouseOpensItsDetail() throws Exception {
        Activity home = home();
        ListView list = home.findViewById(R.id.lv);
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row instanceof SecondHandHouseItemLayout && texts(row).contains("Crescent Residence 2室1厅 南北")) {
                row.performClick();
                break;
            }
        }
        Activity detail = next(home, HouseDetailActivity.class);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(detail).containsAll(java.util.Arrays.asList("630万", "单价", "77057元/平米")));
        List<String> shown = StartDriver.visibleTexts(detail);
        // the house's facts below the title bar, each under its label
        assertTrue(shown.toString(), shown.contains("630万") && shown.contains("单价") && shown.contains("77057元/平米") && !shown.contains("null"));
    }

    /** A hot-search community on the channel home opens that community's detail. */
    @Test
    public void aHotSearchCommunityOpensItsDetail() throws Exception {
        Activity home = home();
        ListView list = home.findViewById(R.id.lv);
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            android.support.v7.widget.RecyclerView hot = find(row, android.support.v7.widget.RecyclerView.class);
            if (row instanceof com.framework.component.module.homepage.view.HotSearchView && hot != null) {
                // the city's most listed community comes first (the stand-in's hot searches)
                android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> adapter = hot.getAdapter();
                android.support.v7.widget.RecyclerView.ViewHolder first = adapter.onCreateViewHolder(hot, 0);
                adapter.onBindViewHolder(first, 0);
                assertTrue(texts(first.itemView).toString(), texts(first.itemView).contains("Cedar Garden"));
                first.itemView.performClick();
                break;
            }
        }
        Activity detail = next(home, com.module.house.community.CommunityDetailActivity.class);
        assertTrue(StartDriver.visibleTexts(detail).toString(), StartDriver.visibleTexts(detail).contains("Cedar Garden"));
    }
}
