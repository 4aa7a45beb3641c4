/*
 * One test checks the init-data sync run by MidInitDataHelper. A listener records each answer. The
 * first sync must post to config/config/initData, return city_config_all, and store as many cities
 * as the server holds. The second sync's answer must lack city_config_all while the stored city
 * list keeps its size, so an unchanged key is neither sent again nor lost.
 */
package com.torneza.middlewarelibrary.initdata;

import com.google.gson.JsonObject;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.middlewarelibrary.config.bean.AllCityConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start's init-data sync: the city configs and other keys come from the stand-in and are kept;
 * a second sync sends the stored signs, so unchanged keys are not sent again and stay as stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class InitDataSyncTest {

    @Test
    public void syncStoresTheServersDataAndAsksOnlyForChanges() throws Exception {
        final List<JsonObject> answers = new ArrayList<>();
        MidInitDataHelper helper = MidInitDataHelper.getInstance();
        // Each answer is added to the list, so its size counts the finished syncs.
        helper.setResponseListener(new InitDataUtil.OnResponseListener() {
            @Override
            public void onResponse(JsonObject data) {
                answers.add(data);
            }
        });
        helper.syncAllKeys();
        // Both the logged request and the answer are awaited, with 20000 as the limit, because the
        // sync runs off the test thread.
        StartDriver.until(20000, () -> ServedApplication.server().requestLog().contains("POST config/config/initData") && answers.size() == 1);

        assertTrue(ServedApplication.server().requestLog().toString(), ServedApplication.server().requestLog().contains("POST config/config/initData"));
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).has("city_config_all"));
        AllCityConfig cities = helper.getCityConfig();
        // The stored list has as many cities as the server, so the answer was parsed and kept.
        assertEquals(ServedApplication.server().data().cities().size(), cities.getList().size());

        helper.syncAllKeys();
        StartDriver.until(20000, () -> answers.size() == 2);
        assertEquals(2, answers.size());
        // An absent key means the server matched the stored sign and sent nothing new for it.
        assertFalse(answers.get(1).has("city_config_all"));
        // The config read now is still the stored one, not cleared by the answer that lacked the
        // key.
        assertEquals(cities.getList().size(), helper.getCityConfig().getList().size());
    }
}
