package com.torneza.android.houseevaluation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.torneza.android.R;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.testing.HostRoutes;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Part 6: the house price evaluation, from the 'gujia' route to the result the stand-in computes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HouseEvaluationJobsTest {
    private static final String AB_URL = "cydetec.abtest.base_url";
    private static String abUrl;

    /** No A/B answer at the start (its service unreachable): the user is in no test. */
    @BeforeClass
    public static void noAbTestAnswer() {
        abUrl = System.clearProperty(AB_URL);
    }

    @AfterClass
    public static void restore() {
        if (abUrl != null) {
            System.setProperty(AB_URL, abUrl);
        }
    }

    @Before
    public void city() {
        HostRoutes.chooseCity();
    }

    /** Outside the A/B test the route opens the community search, whose pick opens the form. */
    @Test
    public void evaluationRouteSearchesACommunityAndOpensTheFormForIt() throws Exception {
        Activity index = HostRoutes.openRoute("cydetec://gujia/main");
        assertEquals(HouseEvaIndexActivity.class, index.getClass());
        ((EditText) index.findViewById(R.id.input_edit)).setText("meadow");
        StartDriver.run(1000);
        ListView list = (ListView) index.findViewById(R.id.lv_suggest_key);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        index.findViewById(R.id.btn_go_eva).performClick();
        Intent form = HostRoutes.next(index);
        assertEquals(HouseEvaluationFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("C0003", form.getStringExtra("communityId"));
        assertEquals("Meadow Terrace", form.getStringExtra("name"));
    }

    /** The filled form reaches the stand-in, which prices it (average unit price x area); the result shows it. */
    @Test
    public void filledFormIsPricedAndTheResultShowsThePrice() throws Exception {
        HouseEvaluationFormActivity form = HostRoutes.open(
                HouseEvaluationFormActivity.createIntent(HostRoutes.host(), "1", "C0001", "Cedar Garden", "310000"));
        ((EditText) form.findViewById(R.id.edt_house_area)).setText("89");
        pick(form, R.id.tv_room_type, 1);
        pick(form, R.id.tv_orientation, 8);
        ((EditText) form.findViewById(R.id.edt_floor_text)).setText("6");
        ((EditText) form.findViewById(R.id.edt_total_floor_text)).setText("18");
        pick(form, R.id.tv_create_year_text, 55);
        pick(form, R.id.tv_building_type, 0);
        form.findViewById(R.id.bt_submit).performClick();
        Activity result = HostRoutes.open(HostRoutes.next(form));
        assertEquals(NewHouseEvaluationResultActivity.class, result.getClass());
        List<String> posts = HostRoutes.requests("POST owner/gujia/traditionalsubmit");
        assertEquals(1, posts.size());
        List<String> texts = StartDriver.visibleTexts(result);
        // Cedar Garden's 40000 a square metre times 89 square metres
        assertTrue(texts.toString(), texts.contains("356万"));
        assertTrue(texts.toString(), texts.contains("Cedar Garden 2室 89㎡"));
    }

    /** A form without its area says so and sends nothing. */
    @Test
    public void formWithoutAreaSaysSoAndSendsNothing() throws Exception {
        HouseEvaluationFormActivity form = HostRoutes.open(
                HouseEvaluationFormActivity.createIntent(HostRoutes.host(), "1", "C0001", "Cedar Garden", "310000"));
        pick(form, R.id.tv_room_type, 1);
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals(form.getString(R.string.new_evaluation_no_area), ShadowToast.getTextOfLatestToast());
        assertNull(HostRoutes.next(form));
    }

    /** Opens the picker behind the field, turns its first wheel to this index and confirms. */
    private static void pick(Activity form, int field, int index) {
        form.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        ((NumberPicker) first(root, NumberPicker.class)).setValue(index);
        first(root, Button.class).performClick();
    }

    private static View first(View root, Class<?> cls) {
        if (cls.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = first(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
