package com.module.proprietor;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeActivity;
import com.torneza.android.start.PluginScreens;
import com.module.proprietor.publish.CreateDistrictActivity;
import com.module.proprietor.publish.PublishHouseActivity;
import com.torneza.android.start.ServedApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12.7: the owner's publish form, reached from its link, and its create-a-building screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class PublishHouseJobsTest {

    @Test
    public void publishFormAsksForTheCommunityFirstAndOpensItsSearch() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        PublishHouseActivity form = PluginScreens.route(home, "/yezhu/guapai", PublishHouseActivity.class);
        assertTrue(String.valueOf(PluginScreens.texts(form)), String.valueOf(PluginScreens.texts(form)).contains("期望售价"));

        touch(form.findViewById(R.id.edit_building_no));
        assertEquals("请输入小区", ShadowToast.getTextOfLatestToast());

        touch(form.findViewById(R.id.text_select_district));
        assertEquals("com.cydetec.sh.android.ownerscenter.activity.SearchSubdistrictActivity",
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    private static void touch(View v) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void createBuildingHandsTheNewBuildingBackToTheForm() throws Exception {
        HomeActivity home = PluginScreens.home(true);
        PublishHouseActivity form = PluginScreens.route(home, "/yezhu/guapai", PublishHouseActivity.class);
        form.openCreateBuilding();
        CreateDistrictActivity create = PluginScreens.next(form, CreateDistrictActivity.class);
        assertTrue(String.valueOf(PluginScreens.texts(create)), String.valueOf(PluginScreens.texts(create)).contains("创建楼栋"));
        assertFalse(create.findViewById(R.id.edit_select_district).isShown());

        // save stays off until both the building and the room are given
        ((EditText) create.findViewById(R.id.edit_building_no)).setText("7");
        PluginScreens.clickText(create, "保存");
        assertFalse(create.isFinishing());
        ((EditText) create.findViewById(R.id.edit_room_no)).setText("1201");
        PluginScreens.clickText(create, "保存");
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals("7", shadowOf(create).getResultIntent().getStringExtra("building_no"));
        assertEquals("1201", shadowOf(create).getResultIntent().getStringExtra("room_no"));
    }
}
