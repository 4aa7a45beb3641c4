package com.module.search;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.bean.SearchCommunitySuggestItem;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.net.api.LJApi;
import com.framework.net.bean.MyBaseResponseBean;
import com.torneza.android.start.PluginScreens;
import com.module.search.activity.SaveSearchFilterActivity;
import com.module.search.activity.SearchActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 12.8: the search page with its suggestions, and the user's saved searches. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SearchJobsTest {

    @Test
    public void homeSearchSuggestsTheCommunitiesTyped() throws Exception {
        HomeActivity home = PluginScreens.home(false);
        home.findViewById(R.id.tv_search_house).performClick();
        SearchActivity search = PluginScreens.next(home, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("Cedar");
        StartDriver.run(1500);
        assertTrue(ServedApplication.server().requestLog().toString().contains("search/suggest"));
        // the suggestion rows are the stand-in's communities that match the typed text
        ListAdapter rows = ((ListView) search.findViewById(R.id.lv_suggest_key)).getAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("Cedar Garden", ((SearchCommunitySuggestItem) rows.getItem(0)).showName);
    }

    @Test
    public void savedSearchesListTheUsersSearchWithItsNewListings() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        LJApi.getInstance().saveSearchRecord("",
                "app/ershoufang/list", 1, "ershoufang", new IHttpResult<MyBaseResponseBean>() {
                    @Override
                    public void onSuccess(MyBaseResponseBean bean) {
                    }

                    @Override
                    public void onFailed(HttpCode code) {
                    }
                });
        StartDriver.run(600);
        SaveSearchFilterActivity saved = PluginScreens.route(home, "/saveSearch", SaveSearchFilterActivity.class);
        assertTrue(String.valueOf(PluginScreens.texts(saved)), String.valueOf(PluginScreens.texts(saved)).contains("新上房源"));
    }
}
