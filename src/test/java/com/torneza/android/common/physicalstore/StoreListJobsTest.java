/*
 * Checks that the physical store list, opened through the host route from a fresh plugin home,
 * shows exactly the distinct store names that the served data's agents give for city 310000. The
 * expected names are gathered from the server's agent records and the shown names from the
 * activity's list data, and the two sets are then compared.
 */
package com.torneza.android.common.physicalstore;

import com.google.gson.JsonObject;
import com.torneza.android.common.physicalstore.activity.StoreListActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.common.physicalstore.model.StoreBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;

/** The physical stores of the chosen city, from their route. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class StoreListJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void storeListShowsTheCitysStores() throws Exception {
        StoreListActivity stores = HostScreens.open("cydetec://func/physical_store", StoreListActivity.class, 1500);
        Set<String> expected = new LinkedHashSet<>();
        // Several agents can name one store, and a set keeps each name once, so one store with two
        // agents is expected once. Set equality also ignores order, so only which names appear is
        // checked, not their order on screen.
        for (JsonObject agent : ServedApplication.server().data().agents()) {
            if (agent.get("city_id").getAsInt() == 310000) {
                expected.add(agent.get("store").getAsString());
            }
        }
        Set<String> shown = new LinkedHashSet<>();
        for (StoreBean.ListBean store : stores.getListData()) {
            shown.add(store.getName());
        }
        assertEquals(expected, shown);
    }
}
