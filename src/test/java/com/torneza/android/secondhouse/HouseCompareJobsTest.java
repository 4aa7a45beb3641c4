/*
 * Exercises the house compare list: houses saved on the device through HouseCompareHelper are
 * fetched from the served server and shown one per row. Picking houses enables the compare action,
 * and edit mode deletes the picked houses from the device store. The shared setup keeps three
 * houses, opens a second-hand house detail and taps its compare button, then waits until the
 * list's adapter holds three rows. The rows helper measures and lays out the ListView at a fixed
 * size so that its child views can be inspected.
 */
package com.torneza.android.secondhouse;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.secondhouse.activity.HouseCompareListActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.common.db.HouseCompareHelper;
import com.torneza.common.db.bean.HouseCompareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The compare list: houses kept on the device shown as the stand-in answers them, picking and removing. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HouseCompareJobsTest {


    private static Activity openCompareListFromDetail() throws Exception {
        // Saves three houses for the same city. D00001 is saved last, so with the newest kept
        // first it becomes row 0, the sold house the tests inspect and delete.
        HouseCompareHelper.getInstance().save(new HouseCompareBean("S00001", "310000"));
        HouseCompareHelper.getInstance().save(new HouseCompareBean("S00002", "310000"));
        HouseCompareHelper.getInstance().save(new HouseCompareBean("D00001", "310000"));
        Activity detail = HostScreens.open("cydetec://ershou/detail?houseCode=S00001", SecondHandHouseDetailActivity.class, 0);
        // The compare button is looked up only after waiting for it to exist, and the click is
        // then sent to its parent view.
        StartDriver.until(20000, () -> detail.findViewById(R.id.btn_compare) != null);
        ((View) detail.findViewById(R.id.btn_compare).getParent()).performClick();
        Activity list = HostScreens.next(shadowOf(detail).getNextStartedActivity(), HouseCompareListActivity.class, 0);
        // Waits for the server's answer to fill the adapter with all three kept houses.
        StartDriver.until(20000, () -> rows(list).getAdapter() != null && rows(list).getAdapter().getCount() == 3);
        return list;
    }

    private static ListView rows(Activity list) {
        // The measure and layout pass at 1080 by 4000 gives the ListView child views that
        // getChildAt can return for the rows the tests inspect.
        ListView view = (ListView) list.findViewById(R.id.content_list);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    @Test
    public void detailCompareButtonOpensTheKeptHousesAndTwoPicksEnableCompare() throws Exception {
        Activity list = openCompareListFromDetail();
        // The list's data must come from a GET on house/compare/esflist, as recorded in the
        // server's request log.
        assertTrue(ServedApplication.server().requestLog().contains("GET house/compare/esflist"));
        ListView view = rows(list);
        assertEquals(3, view.getAdapter().getCount());
        String texts = StartDriver.visibleTexts(list).toString();
        assertTrue(texts, texts.contains("Cedar Garden 3室2厅 南"));
        assertTrue(texts, texts.contains("Harbor Residence 2室1厅"));

        TextView action = (TextView) list.findViewById(R.id.tv_compare_action);
        // With no pick the compare action is disabled; one pick keeps it disabled and the second
        // pick enables it.
        assertFalse(action.isEnabled());
        // Newest kept first; the sold house cannot be picked: its box is replaced by the disabled stand-in.
        View sold = view.getChildAt(0);
        assertEquals(View.GONE, sold.findViewById(R.id.checkbox).getVisibility());
        assertEquals(View.VISIBLE, sold.findViewById(R.id.compare_disabled_view).getVisibility());
        ((CheckBox) view.getChildAt(1).findViewById(R.id.checkbox)).performClick();
        assertFalse(action.isEnabled());
        ((CheckBox) view.getChildAt(2).findViewById(R.id.checkbox)).performClick();
        assertTrue(action.isEnabled());
    }

    @Test
    public void anEmptyCompareListAsksNothingAndSaysSo() throws Exception {
        // Removes every kept house first, so the store starts empty whatever was saved before.
        for (HouseCompareBean kept : HouseCompareHelper.getInstance().loadAll()) {
            HouseCompareHelper.getInstance().removeByHouseCode(kept.houseCode);
        }
        // The loan calculator route only supplies a running activity to launch from.
        Activity base = HostScreens.open("cydetec://jisuanqi/main", com.torneza.android.calculator.LoanCalculatorActivity.class, 0);
        int before = ServedApplication.server().requestLog().size();
        // With null and an empty store, the launch must send no request, which is checked by
        // comparing the log size before and after.
        HouseCompareListActivity.launch(base, null);
        Activity list = HostScreens.next(shadowOf(base).getNextStartedActivity(), HouseCompareListActivity.class, 500);
        assertEquals(before, ServedApplication.server().requestLog().size());
        assertTrue(StartDriver.visibleTexts(list).contains("Err no data"));
        assertFalse(list.findViewById(R.id.tv_compare_action).isEnabled());
    }

    @Test
    public void editModeRemovesThePickedHousesFromTheKeptList() throws Exception {
        Activity list = openCompareListFromDetail();
        // Tapping the edit label switches the action button to the delete label and lets the sold
        // row be picked.
        HostScreens.click(list.getWindow().getDecorView(), list.getString(R.string.edit));
        TextView action = (TextView) list.findViewById(R.id.tv_compare_action);
        assertEquals(list.getString(R.string.delete), action.getText().toString());
        ListView view = rows(list);
        // In edit mode the sold house can be picked too.
        ((CheckBox) view.getChildAt(0).findViewById(R.id.checkbox)).performClick();
        action.performClick();
        // The wait ends when D00001 is gone from the store, two houses remain and the adapter
        // shows two rows; the action must then read compare again.
        StartDriver.until(20000, () -> !HouseCompareHelper.getInstance().existsByHouseCode("D00001") && HouseCompareHelper.getInstance().count() == 2
                && rows(list).getAdapter().getCount() == 2);
        assertFalse(HouseCompareHelper.getInstance().existsByHouseCode("D00001"));
        assertEquals(2, HouseCompareHelper.getInstance().count());
        assertEquals(2, rows(list).getAdapter().getCount());
        assertEquals(list.getString(R.string.action_compare), action.getText().toString());
    }
}
