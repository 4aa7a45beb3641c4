/*
 * Drives the house price evaluation screens under Robolectric against the server that
 * ServedApplication exposes, and checks the screens as well as the requests and records that
 * server keeps. The city chosen before the gujia route decides which entry opens. Suzhou gives the
 * community search, and Shanghai gives the newer entry with its evaluation count. The form tests
 * fill fields through the pick helper, which works each field's picker dialog, then submit and
 * follow the started intent to the result screen. That screen's price is checked against average
 * unit price times area. Request counts are read before an action and compared after it, so
 * earlier traffic doesn't change the outcome.
 */
package com.torneza.android.houseevaluation;

import android.app.Activity;
import com.torneza.android.start.PluginScreens;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.torneza.android.R;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The house price evaluation, from the 'gujia' route to the result the stand-in computes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HouseEvaluationJobsTest {
    @Before
    public void pluginHomeOpened() throws Exception {
        // Runs before every test so that each test starts from the plugin's home screen.
        PluginScreens.home();
    }

    /** Outside the A/B test (Suzhou) the route opens the community search, whose pick opens the form. */
    @Test
    public void evaluationRouteSearchesACommunityAndOpensTheFormForIt() throws Exception {
        // The city must be chosen before the route opens, because the route picks its screen by
        // city; this test needs the search screen, not the A/B entry.
        HostScreens.chooseCity("苏州");
        Activity index = HostScreens.openRoute("cydetec://gujia/main");
        assertEquals(HouseEvaIndexActivity.class, index.getClass());
        ((EditText) index.findViewById(R.id.input_edit)).setText("meadow");
        ListView list = (ListView) index.findViewById(R.id.lv_suggest_key);
        // Waits, with a limit of 20000, until the suggestion list is visible with exactly one row,
        // since suggestions arrive from the server after the text is typed; the asserts below
        // repeat the condition so that a timeout fails on it.
        StartDriver.until(20000, () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        // Clicking the only row picks the community that matched "meadow"; the button below relies
        // on that pick.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        index.findViewById(R.id.btn_go_eva).performClick();
        Intent form = HostScreens.next(index);
        assertEquals(HouseEvaluationFormActivity.class.getName(), form.getComponent().getClassName());
        // The extras carry the id and name of the picked row.
        assertEquals("5011000000019", form.getStringExtra("communityId"));
        assertEquals("Meadow Garden", form.getStringExtra("name"));
    }

    /** Text typed over a picked community is no pick: the button asks for a community instead of opening the old one's form. */
    @Test
    public void textTypedOverAPickedCommunityOpensNoFormForIt() throws Exception {
        HostScreens.chooseCity("苏州");
        Activity index = HostScreens.openRoute("cydetec://gujia/main");
        EditText input = (EditText) index.findViewById(R.id.input_edit);
        input.setText("meadow");
        ListView list = (ListView) index.findViewById(R.id.lv_suggest_key);
        StartDriver.until(20000, () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Overwriting the input after the pick must drop the pick, which leaves the button with no
        // community to open.
        input.setText("Cedar");
        index.findViewById(R.id.btn_go_eva).performClick();
        // A null from next means no screen was started, so the toast checked below is the only
        // response.
        assertNull(HostScreens.next(index));
        assertEquals("请输入有效小区", ShadowToast.getTextOfLatestToast());
    }

    /** In the A/B test that the stand-in runs for Shanghai, the route opens the new entry, with the count of evaluations made. */
    @Test
    public void evaluationRouteInTheAbTestOpensTheNewEntry() throws Exception {
        HostScreens.chooseCity("上海");
        Activity main = HostScreens.openRoute("cydetec://gujia/main");
        assertEquals(EvaluationMainActivity.class, main.getClass());
        // The expected count is read from the server's stored gujia submissions rather than fixed,
        // so it stays right however many submissions that data holds.
        int made = ServedApplication.server().data().submissions("gujia").size();
        assertEquals("已有" + made + "套房屋完成估价", ((TextView) main.findViewById(R.id.tv_start_content)).getText().toString());
    }

    /** The filled form reaches the stand-in, which prices it (average unit price x area); the result shows it. */
    @Test
    public void filledFormIsPricedAndTheResultShowsThePrice() throws Exception {
        // Opens the form straight from its intent and skips the search; the community
        // 5011000000001, Cedar Garden, is the one the comment below prices at 40000 a square
        // metre.
        HouseEvaluationFormActivity form = HostScreens.open(
                HouseEvaluationFormActivity.createIntent(HostScreens.host(), "1", "5011000000001", "Cedar Garden", "310000"));
        ((EditText) form.findViewById(R.id.edt_house_area)).setText("89");
        // Index 1 of the room wheel is what the result later shows as 2室, so changing this index
        // changes the text expected at the end.
        pick(form, R.id.tv_room_type, 1);
        pick(form, R.id.tv_orientation, 8);
        ((EditText) form.findViewById(R.id.edt_floor_text)).setText("6");
        ((EditText) form.findViewById(R.id.edt_total_floor_text)).setText("18");
        pick(form, R.id.tv_create_year_text, 55);
        pick(form, R.id.tv_building_type, 0);
        // Counting the submit requests first lets the check after the tap demand exactly one more,
        // whatever was sent earlier.
        int sent = HostScreens.requests("POST owner/gujia/traditionalsubmit").size();
        form.findViewById(R.id.bt_submit).performClick();
        // The submit starts the result screen; next yields that intent and open launches it so
        // that its texts can be read.
        Activity result = HostScreens.open(HostScreens.next(form));
        assertEquals(NewHouseEvaluationResultActivity.class, result.getClass());
        assertEquals(sent + 1, HostScreens.requests("POST owner/gujia/traditionalsubmit").size());
        List<String> texts = StartDriver.visibleTexts(result);
        // Cedar Garden's 40000 a square metre times 89 square metres
        assertTrue(texts.toString(), texts.contains("356万"));
        assertTrue(texts.toString(), texts.contains("Cedar Garden 2室 89㎡"));
    }

    /** The result's "very good" reaches the stand-in's evaluation once; a second tap is refused by the card. */
    @Test
    public void resultFeedbackIsKeptWithTheEvaluationOnce() throws Exception {
        // The house is passed as a map of fields to the result screen's start, so no form is
        // involved in this test.
        Map<String, String> house = new HashMap<>();
        house.put("community_id", "5011000000002");
        house.put("area", "60");
        house.put("room_count", "2");
        Activity host = HostScreens.host();
        NewHouseEvaluationResultActivity.start(host, house, true);
        Activity result = HostScreens.open(HostScreens.next(host));
        // At average unit price times area, 348万 for 60 square metres means this community is
        // priced at 3,480,000 / 60 = 58,000 a square metre.
        assertTrue(StartDriver.visibleTexts(result).contains("348万"));
        List<JsonObject> made = ServedApplication.server().data().submissions("gujia");
        // The newest gujia submission is the one this start made; the wait below reads it
        // repeatedly and relies on the server setting "like" on that same object.
        JsonObject mine = made.get(made.size() - 1);
        assertTrue(HostScreens.click(result.getWindow().getDecorView(), "很准"));
        StartDriver.until(20000, () -> mine.has("like") && "1".equals(mine.get("like").getAsString()));
        assertEquals("1", mine.get("like").getAsString());
        // The feedback request count is taken after the first tap has landed, so the second tap
        // must add none.
        int sent = HostScreens.requests("GET owner/gujia/feedback").size();
        StartDriver.run(100);
        result.findViewById(R.id.tv_not_good).performClick();
        // The refusal shows up as the no_need_feedback toast; the request count check after it
        // proves that nothing was sent.
        StartDriver.until(20000, () -> result.getString(R.string.no_need_feedback).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(result.getString(R.string.no_need_feedback), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, HostScreens.requests("GET owner/gujia/feedback").size());
    }

    /** A form without its area says so and sends nothing. */
    @Test
    public void formWithoutAreaSaysSoAndSendsNothing() throws Exception {
        // The area is never filled in; a room type is picked so that the form is not blank, and
        // the toast checked below is the one for the missing area.
        HouseEvaluationFormActivity form = HostScreens.open(
                HouseEvaluationFormActivity.createIntent(HostScreens.host(), "1", "5011000000001", "Cedar Garden", "310000"));
        pick(form, R.id.tv_room_type, 1);
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals(form.getString(R.string.new_evaluation_no_area), ShadowToast.getTextOfLatestToast());
        assertNull(HostScreens.next(form));
    }

    /** Opens the picker behind the field, turns its first wheel to this index and confirms. */
    private static void pick(Activity form, int field, int index) {
        // Tapping the field opens its picker dialog, and getLatestDialog takes the dialog just
        // shown.
        form.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // Sets the wheel's value directly to the index without scrolling; the value is an index
        // into the field's choices, not the shown text.
        PluginScreens.find(root, NumberPicker.class).setValue(index);
        // The button found in the dialog confirms the choice, which writes the chosen value back
        // into the field.
        PluginScreens.find(root, Button.class).performClick();
    }
}
