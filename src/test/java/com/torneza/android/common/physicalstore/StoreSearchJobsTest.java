/*
 * Drives the store search that starts from the store list. Tapping the search field opens
 * SearchStoreActivity, typing a fragment brings suggestion rows, and picking a row ends the search
 * with the store name in the result's "from" extra. That result is passed back to the list by hand
 * through receiveResult, after which the list must hold that store alone. A second visit to the
 * search must then offer the name as the first earlier search.
 */
package com.torneza.android.common.physicalstore;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.torneza.android.R;
import com.torneza.android.common.physicalstore.activity.SearchStoreActivity;
import com.torneza.android.common.physicalstore.activity.StoreListActivity;
import com.torneza.android.common.physicalstore.model.StoreBean;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The store list's search: suggestions for the typed text, the chosen store listed, and the search kept for next time. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class StoreSearchJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void aSuggestedStoreChosenInTheSearchIsListedAndKeptAsAnEarlierSearch() throws Exception {
        StoreListActivity stores = HostScreens.open("cydetec://func/physical_store", StoreListActivity.class, 1500);
        stores.findViewById(R.id.search_text).performClick();
        Intent open = HostScreens.next(stores);
        SearchStoreActivity search = HostScreens.next(open, SearchStoreActivity.class, 200);
        ListView list = (ListView) search.findViewById(R.id.lv_search_store);
        ((EditText) search.findViewById(R.id.et_search_store)).setText("第2");
        // The wait also rejects an ArrayAdapter, the kind that holds the plain earlier-search
        // strings read at the end of the test, so it ends only once the suggestion adapter has
        // replaced it and has rows.
        StartDriver.until(8000, () -> list.getAdapter().getCount() > 0 && !(list.getAdapter() instanceof android.widget.ArrayAdapter));
        // Shanghai's 第2门店, with its two agents
        assertEquals(1, list.getAdapter().getCount());
        // The expected subtitle is the item-description resource formatted with 2, the number of
        // agents at that store, and it is compared with the first row's subtitle view built
        // through getView.
        assertEquals(search.getString(R.string.physical_store_sug_history_list_item_desc, 2),
                ((android.widget.TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_item_physical_store_sug_history_subtitle)).getText().toString());
        list.performItemClick(null, 0, 0);
        assertEquals("第2门店", shadowOf(search).getResultIntent().getStringExtra("from"));

        // The list does not receive the search's result on its own in this test, so the code and
        // intent that the item click set on the search are delivered to it explicitly.
        shadowOf(stores).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        StartDriver.until(8000, () -> stores.getListData().size() == 1);
        Set<String> shown = new LinkedHashSet<>();
        for (StoreBean.ListBean store : stores.getListData()) {
            shown.add(store.getName());
        }
        assertEquals(java.util.Collections.singleton("第2门店"), shown);

        // the next search offers it among the earlier ones
        stores.findViewById(R.id.search_text).performClick();
        // The inner next takes the intent started by the click on the search field, and the outer
        // one builds the search activity from it, as at the first visit.
        SearchStoreActivity again = HostScreens.next(HostScreens.next(stores), SearchStoreActivity.class, 200);
        ListView earlier = (ListView) again.findViewById(R.id.lv_search_store);
        assertEquals("第2门店", earlier.getAdapter().getItem(0));
    }
}
