/*
 * Opens the community articles route for community 5011000000001 and checks that it lands on
 * AllArticlesActivity with three rows. The first article's summary is read as the visible text
 * right after its title. The titles are then collected from the pull-to-refresh view's inner
 * ListView, keeping only ArticlesItemBean items, and compared in order with the newest first.
 */
package com.torneza.android.community;

import android.app.Activity;

import android.widget.ListView;

import com.torneza.android.R;
import com.torneza.android.community.activity.AllArticlesActivity;
import com.torneza.android.community.model.ArticlesItemBean;
import com.torneza.view.refresh.PullToRefreshListView;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import com.torneza.android.start.PluginScreens;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A community's articles (cydetec://content/community/articles). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class CommunityArticlesJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void articlesRouteListsTheCommunitysArticlesNewestFirst() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://content/community/articles?id=5011000000001");
        assertEquals(AllArticlesActivity.class, a.getClass());
        assertEquals(3, HostScreens.rows(a));
        List<String> texts = StartDriver.visibleTexts(a);
        // Visible texts come in screen order, so the entry after the title is the next text of the
        // same item, here its summary.
        assertEquals("Asking prices held steady over the quarter.", texts.get(texts.indexOf("Cedar Garden prices this autumn") + 1));
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_listview)).getRefreshableView();
        List<String> titles = new ArrayList<>();
        // The list's count and positions can include entries that are not articles, such as
        // headers or footers, so each item's type is checked before its title is read.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof ArticlesItemBean) {
                titles.add(((ArticlesItemBean) list.getItemAtPosition(i)).getTitle());
            }
        }
        assertEquals(Arrays.asList("Cedar Garden prices this autumn", "Cedar Garden: a walk around the school side", "Parking at Cedar Garden"), titles);
    }
}
