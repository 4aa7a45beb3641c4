package com.torneza.android.host;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.torneza.android.R;
import com.torneza.android.host.activity.sellhouse.SellHouseCommunityActivity;
import com.torneza.android.host.activity.sellhouse.SellHouseDoorplateActivity;
import com.torneza.android.host.activity.sellhouse.SellHouseMainActivity;
import com.torneza.android.host.activity.sellhouse.SellHousePriceInputActivity;
import com.torneza.android.host.activity.sellhouse.SellHouseUnitActivity;
import com.torneza.android.host.activity.sellhouse.SellHousebuildingActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.testing.HostRoutes;
import com.torneza.android.testing.HostScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Owner mode, part 4: a signed-in owner publishes a house for sale or to rent, step by step. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class OwnerPublishJobsTest {

    @Before
    public void signedIn() {
        HostRoutes.chooseCity();
        HostRoutes.signIn();
    }

    /** Opens the screen that from started for a result, which must be of this class. */
    private static <T extends Activity> T step(Activity from, Class<T> screen) throws Exception {
        StartDriver.run(200);
        Intent request = shadowOf(from).getNextStartedActivity();
        T next = HostScreens.next(request, screen, 1200);
        next.getIntent().putExtra("test.request", request);
        return next;
    }

    /** Hands the result the step finished with back to the screen that asked for it. */
    private static void back(Activity step, Activity to) throws Exception {
        assertTrue(step.isFinishing());
        Intent request = step.getIntent().getParcelableExtra("test.request");
        shadowOf(to).receiveResult(request, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        StartDriver.run(200);
    }

    /** The shown list of the screen. */
    private static ListView list(android.view.View v) {
        if (v instanceof ListView && v.isShown()) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = list(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private static void dump(android.view.View v, String in) {
        System.out.println("PROBE tree " + in + v.getClass().getSimpleName() + " " + (v.getLayoutParams() == null ? null : v.getLayoutParams().getClass().getName()) + (v instanceof android.widget.LinearLayout ? " o=" + ((android.widget.LinearLayout) v).getOrientation() : ""));
        if (v instanceof android.view.ViewGroup && !(v instanceof android.widget.AdapterView)) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                dump(((android.view.ViewGroup) v).getChildAt(i), in + "  ");
            }
        }
    }

    /** Types into the step's search box. */
    private static void setSearch(Activity a, String text) throws Exception {
        editText(a.getWindow().getDecorView()).setText(text);
        StartDriver.run(200);
    }

    private static EditText editText(android.view.View v) {
        if (v instanceof EditText && v.isShown()) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    private static ListView list(Activity a) {
        return list(a.getWindow().getDecorView());
    }

    @Test
    public void probe() throws Exception {
        SellHouseMainActivity main = (SellHouseMainActivity) HostRoutes.open(HostRoutes.route("cydetec://houseowner/publishhouse"));
        System.out.println("PROBE main " + StartDriver.visibleTexts(main));
        main.findViewById(R.id.rl_community).performClick();
        SellHouseCommunityActivity community = step(main, SellHouseCommunityActivity.class);
        ((EditText) community.findViewById(R.id.et_sell_house_community)).setText("Willow");
        StartDriver.run(1000);
        System.out.println("PROBE community " + StartDriver.visibleTexts(community));
        ListView lv = (ListView) community.findViewById(R.id.fb_lv_search_result);
        lv.performItemClick(null, 0, 0);
        back(community, main);
        System.out.println("PROBE main2 " + StartDriver.visibleTexts(main));
        main.findViewById(R.id.rl_building).performClick();
        SellHousebuildingActivity building = step(main, SellHousebuildingActivity.class);
        System.out.println("PROBE building " + StartDriver.visibleTexts(building));
        list(building).performItemClick(null, 0, 0);
        SellHouseUnitActivity unit = step(building, SellHouseUnitActivity.class);
        System.out.println("PROBE unit " + StartDriver.visibleTexts(unit));
        list(unit).performItemClick(null, 1, 1);
        SellHouseDoorplateActivity door = step(unit, SellHouseDoorplateActivity.class);
        System.out.println("PROBE door " + StartDriver.visibleTexts(door));
        // typing a door number lists the matching doors flat
        setSearch(door, "201");
        System.out.println("PROBE door2 " + StartDriver.visibleTexts(door));
        list(door).performItemClick(null, 0, 0);
        back(door, unit);
        back(unit, building);
        back(building, main);
        System.out.println("PROBE main3 " + StartDriver.visibleTexts(main));
        main.findViewById(R.id.rl_price).performClick();
        SellHousePriceInputActivity price = step(main, SellHousePriceInputActivity.class);
        System.out.println("PROBE price " + StartDriver.visibleTexts(price));
        ((EditText) price.findViewById(R.id.et_price_for_rent)).setText("388");
        price.findViewById(R.id.btn_next).performClick();
        back(price, main);
        ((EditText) main.findViewById(R.id.edit_name)).setText("Mr Demo");
        main.findViewById(R.id.tv_publish).performClick();
        StartDriver.run(1000);
        System.out.println("PROBE toast " + ShadowToast.getTextOfLatestToast() + " " + main.isFinishing());
        System.out.println("PROBE log " + ServedApplication.server().requestLog());
    }
}
