package com.torneza.android.house;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.android.R;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Part 3.3: the second-hand list's map mode, with the rows the list had loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class ListMapModeJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void mapActionOfTheListOpensMapModeWithTheListsHouses() throws Exception {
        Activity list = HostScreens.open("cydetec://ershou/list", SecondHandHouseListActivity.class, 1500);
        List<String> listed = StartDriver.visibleTexts(list);
        assertTrue(listed.toString(), listed.contains("Cedar Garden 3室2厅 南"));
        int rows = HostScreens.rows(list);
        assertTrue(rows > 1);
        View map = withImage(list.getWindow().getDecorView(), R.drawable.icon_title_gallery);
        assertNotNull(map);
        map.performClick();
        Activity mode = HostScreens.next(HostScreens.next(list), HouseListMapModeActivity.class, 1000);
        List<String> texts = StartDriver.visibleTexts(mode);
        // the houses the list had loaded, shown in the map's list panel without a new request
        assertTrue(texts.toString(), texts.contains("Cedar Garden 3室2厅 南"));
        assertEquals(rows, HostScreens.rows(mode));
    }


    private static View withImage(View view, int drawable) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawable) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withImage(((ViewGroup) view).getChildAt(i), drawable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
