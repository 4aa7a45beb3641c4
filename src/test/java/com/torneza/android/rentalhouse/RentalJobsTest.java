package com.torneza.android.rentalhouse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.rentalhouse.activity.RentHouseListActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Part 7: rental screens reached from the host's routes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class RentalJobsTest {

    @Before
    public void city() {
        HostScreens.chooseCity();
    }

    @Test
    public void rentalListRouteShowsTheCitysRentals() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://rentalhouse/list");
        assertEquals(RentHouseListActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.contains("Lotus Park 合租单间"));
    }

    @Test
    public void tappingARentalOpensItsDetail() throws Exception {
        Activity list = HostScreens.openRoute("cydetec://rentalhouse/list");
        ListView rows = (ListView) firstOf(list.getWindow().getDecorView(), ListView.class);
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(rows.getChildAt(first), first, rows.getAdapter().getItemId(first));
        Activity detail = HostScreens.open(HostScreens.next(list));
        assertEquals(RentHouseDetailActivity.class, detail.getClass());
        List<String> texts = StartDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Lotus Park 合租单间"));
        assertTrue(HostScreens.requests("GET house/zufang/detailpart1").size() > 0);
    }

    static View firstOf(View root, Class<?> cls) {
        if (cls.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = firstOf(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
