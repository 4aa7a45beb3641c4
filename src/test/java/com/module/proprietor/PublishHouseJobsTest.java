/*
 * Drives the owner's publish form under Robolectric, opened by routing its link from a signed-in
 * home. The first test checks that touching the building field before a community is chosen is
 * refused with a toast, and that touching the community field starts the community search. The
 * second walks the whole path: search by keyword, hand the search's result back to the form, add a
 * building through the create screen, fill the remaining fields and submit, then wait for the
 * state screen. Activities the form starts are built by hand from their recorded intents, and
 * their results are passed back with receiveResult.
 */
package com.module.proprietor;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeActivity;
import com.torneza.android.start.PluginScreens;
import com.module.proprietor.publish.CreateDistrictActivity;
import com.module.proprietor.publish.PublishHouseActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.framework.component.module.house.ownercenter.state.OwnerHouseStateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's publish form, reached from its link, with its community search and create-a-building screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class PublishHouseJobsTest {

    /**
     * The second test turns the status bar on; resetting it after every test keeps that setting
     * from carrying into the next one.
     */
    @After
    public void noStatusBar() {
        PluginScreens.statusBar(false);
    }

    @Test
    public void publishFormAsksForTheCommunityFirstAndOpensItsSearch() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        PublishHouseActivity form = PluginScreens.route(home, "/yezhu/guapai", PublishHouseActivity.class);
        assertTrue(String.valueOf(StartDriver.visibleTexts(form)), String.valueOf(StartDriver.visibleTexts(form)).contains("期望售价"));

        // Touching the building field before any community is chosen gives the '请输入小区' toast, so
        // the community must come first.
        touch(form.findViewById(R.id.edit_building_no));
        assertEquals("请输入小区", ShadowToast.getTextOfLatestToast());

        touch(form.findViewById(R.id.text_select_district));
        // Only the recorded start is checked, by class name as a string; the search screen itself
        // is not built here.
        assertEquals("com.cydetec.sh.android.ownerscenter.activity.SearchSubdistrictActivity",
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sends a lone ACTION_DOWN at (1, 1) with the current uptime as both down and event time; the
     * fields tested react to the press itself, so no ACTION_UP follows.
     */
    private static void touch(View v) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /**
     * The owner finds the community by name, adds a building of their own on 创建楼栋 and submits:
     * the application still names the community picked, so it is under review.
     */
    @Test
    public void houseOnACreatedBuildingIsPublishedForTheCommunityPicked() throws Exception {
        // Turned on so the search screen's keyword field can be checked to lie below the status
        // bar.
        PluginScreens.statusBar(true);
        HomeActivity home = PluginScreens.home(true);
        PublishHouseActivity form = PluginScreens.route(home, "/yezhu/guapai", PublishHouseActivity.class);
        touch(form.findViewById(R.id.text_select_district));
        // The start intent is kept so the search's result can later be paired with it in
        // receiveResult.
        Intent pick = shadowOf(form).getNextStartedActivity();
        Activity search = PluginScreens.open(pick);
        EditText keyword = PluginScreens.find(search.getWindow().getDecorView(), EditText.class);
        ListView found = PluginScreens.find(search.getWindow().getDecorView(), ListView.class);
        assertTrue(PluginScreens.belowStatusBar(keyword));
        keyword.setText("Nowhere");
        // An unmatched keyword has nothing to poll for, so it gets a fixed one-second run and then
        // must show no rows.
        StartDriver.run(1000);
        assertEquals(0, found.getAdapter().getCount());
        keyword.setText("Coral");
        // A matching keyword is polled for until exactly one row appears whose text is the
        // community's name and road.
        StartDriver.until(20000, () -> found.getAdapter().getCount() == 1 && "Coral Residence  368 Jade Road".equals(String.valueOf(found.getAdapter().getItem(0))));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < found.getAdapter().getCount(); i++) {
            names.add(String.valueOf(found.getAdapter().getItem(i)));
        }
        assertEquals("[Coral Residence  368 Jade Road]", names.toString());
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        // Result code and intent are read from the finished search and passed to the form by hand;
        // the form then shows the community's name alone, without the road.
        shadowOf(form).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        StartDriver.run(1500);
        assertEquals("Coral Residence", ((EditText) form.findViewById(R.id.text_select_district)).getText().toString());

        // the community's buildings from the stand-in; the owner's is not among them
        touch(form.findViewById(R.id.edit_building_no));
        // The building list is a popup, taken as the latest one the application shadow recorded;
        // it must list 12 buildings.
        PopupWindow buildings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(12, ((ListView) buildings.getContentView().findViewById(R.id.lv_building_number)).getAdapter().getCount());
        // The input-building entry leaves the list for the create screen, whose saved result fills
        // building 13 and room 1201 into the form.
        buildings.getContentView().findViewById(R.id.text_input_building_no).performClick();
        Intent add = shadowOf(form).getNextStartedActivity();
        CreateDistrictActivity create = (CreateDistrictActivity) PluginScreens.open(add);
        assertTrue(String.valueOf(StartDriver.visibleTexts(create)), String.valueOf(StartDriver.visibleTexts(create)).contains("创建楼栋"));
        ((EditText) create.findViewById(R.id.edit_building_no)).setText("13");
        ((EditText) create.findViewById(R.id.edit_room_no)).setText("1201");
        PluginScreens.clickText(create, "保存");
        shadowOf(form).receiveResult(add, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        assertEquals("13", ((EditText) form.findViewById(R.id.edit_building_no)).getText().toString());
        assertEquals("1201", ((EditText) form.findViewById(R.id.edit_room_no)).getText().toString());

        ((EditText) form.findViewById(R.id.edit_price)).setText("520");
        ((EditText) form.findViewById(R.id.edit_name)).setText("Li");
        form.findViewById(R.id.image_gender_male).performClick();
        form.findViewById(R.id.text_submit).performClick();
        // The submit may start the next screen from the application or from the form, so either
        // queue is peeked, which leaves the intent for next() to take.
        StartDriver.until(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(form).peekNextStartedActivity() != null);
        Activity state = PluginScreens.next(form, OwnerHouseStateActivity.class);
        // The state screen's texts may arrive late, so they are polled until the community,
        // 13-1201 and the pending status all show, then asserted with the texts as the message.
        StartDriver.until(20000, () -> {
            String shown = String.valueOf(StartDriver.visibleTexts(state));
            return shown.contains("Coral Residence") && shown.contains("13-1201") && shown.contains("待审核");
        });
        String texts = String.valueOf(StartDriver.visibleTexts(state));
        assertTrue(texts, texts.contains("Coral Residence") && texts.contains("13-1201") && texts.contains("待审核"));
    }
}
