package com.module.search;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeActivity;
import com.cydetec.sh.android.bean.SearchCommunitySuggestItem;
import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.torneza.android.start.PluginScreens;
import com.module.search.activity.SaveSearchFilterActivity;
import com.module.search.activity.SearchActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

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
        StartDriver.until(20000, () -> ServedApplication.server().requestLog().toString().contains("search/suggest")
                && ((ListView) search.findViewById(R.id.lv_suggest_key)).getAdapter() != null
                && ((ListView) search.findViewById(R.id.lv_suggest_key)).getAdapter().getCount() == 2);
        assertTrue(ServedApplication.server().requestLog().toString().contains("search/suggest"));
        // the suggestion rows are the stand-in's communities that match the typed text
        ListAdapter rows = ((ListView) search.findViewById(R.id.lv_suggest_key)).getAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("Cedar Garden", ((SearchCommunitySuggestItem) rows.getItem(0)).showName);
    }

    /** A keyword search saved from its list is listed under the keyword, with the week's new listings of that keyword. */
    @Test
    public void aKeywordSearchSavedFromItsListIsListedWithItsNewListings() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        SecondHandListActivity list = PluginScreens.route(home, "/app/ershoufang?keyword=Cedar%20Garden", SecondHandListActivity.class);
        list.findViewById(R.id.image_subscribe).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_only_save).performClick();
        StartDriver.until(20000, () -> "保存成功，我在个人中心等你".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功，我在个人中心等你", ShadowToast.getTextOfLatestToast());

        SaveSearchFilterActivity saved = PluginScreens.route(home, "/saveSearch", SaveSearchFilterActivity.class);
        List<String> texts = StartDriver.visibleTexts(saved);
        // of the two Cedar Garden homes for sale, S00001 came on the market this week
        assertTrue(texts.toString(), texts.contains("Cedar Garden") && texts.contains("近一周1套新上房源"));
    }
}
