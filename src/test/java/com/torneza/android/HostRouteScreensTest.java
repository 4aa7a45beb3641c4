package com.torneza.android;

import android.app.Activity;
import android.widget.TextView;

import com.torneza.android.map.MapShowHouseActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.testing.HostScreens;
import com.torneza.android.tradedhouse.activity.TradedSearchHouseListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** cydetec:// routes of the host opened as a deep link opens them, each showing what the stand-in answered. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HostRouteScreensTest {

    @Before
    public void cityChosen() {
        HostScreens.cityChosen();
    }

    @Test
    public void mainHomeShowsTheCityPriceCard() throws Exception {
        Activity home = HostScreens.open("cydetec://mainhome", MainActivity.class, 1500);
        TextView title = (TextView) home.findViewById(R.id.price_title);
        assertEquals("上海" + home.getString(R.string.title_second_house_price), title.getText().toString());
    }

    @Test
    public void tradedSearchListShowsSoldHouses() throws Exception {
        Activity list = HostScreens.open("cydetec://tradedsearch/list", TradedSearchHouseListActivity.class, 1500);
        List<String> texts = StartDriver.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Harbor Residence 2室1厅"));
    }

    @Test
    public void mapSearchOpensTheMapScreen() throws Exception {
        Activity map = HostScreens.open("cydetec://mapsearch/main", MapShowHouseActivity.class, 1500);
        List<String> texts = StartDriver.visibleTexts(map);
        assertTrue(texts.toString(), texts.isEmpty());
    }
}
