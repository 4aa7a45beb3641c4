/*
 * Opens the city selection screen by its route and checks that a known city is listed. It then
 * finds the row holding a given city name in the recycler list and clicks that row's clickable
 * view. Finally it waits until the city config cache reports the new current id, and checks that
 * the application's shared preferences hold the same id as a string. One tap must therefore update
 * both stores.
 */
package com.torneza.android.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torneza.android.homepage.view.activity.SelectCityActivity;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The city list from its route: the configured cities shown, a tap makes that city the current one. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class CitySelectionJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void tappingACityMakesItTheCurrentCity() throws Exception {
        SelectCityActivity screen = HostScreens.open("cydetec://selectcity", SelectCityActivity.class, 500);
        String texts = StartDriver.visibleTexts(screen).toString();
        assertTrue(texts, texts.contains("苏州"));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv);
        // HostScreens.find returns the view showing the text, and its parent is taken as the row,
        // so the click goes to clickable_view inside that row rather than to the text itself.
        View row = (View) HostScreens.find(list, "Alder").getParent();
        row.findViewById(R.id.clickable_view).performClick();
        // The change is waited for, up to 20000, because the current city need not be set within
        // the click; the int id is compared here, then the string form in preferences.
        StartDriver.until(20000, () -> CityConfigCacheHelper.getInstance().getCurrentCityId() == 900100);
        assertEquals(900100, CityConfigCacheHelper.getInstance().getCurrentCityId());
        assertEquals("900100", MyApplication.getInstance().sharedPreferencesFactory.getCityInfo().cityId);
    }
}
