/*
 * Checks the older school links, plus the search and wanted-house screens reached from them,
 * opening each with HostScreens.openRoute once the plugin home is up. Lists are read through their
 * adapters, taps go through performItemClick, and the started Intent is opened with
 * HostScreens.next and HostScreens.open. The wanted-house test compares the served server's qiugou
 * submissions before and after a submit, so this run's entry is found at the index equal to the
 * earlier count.
 */
package com.torneza.android.schoolhouse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torneza.android.R;
import com.torneza.android.schoolhouse.activity.MiddleSchoolDetailActivity;
import com.torneza.android.schoolhouse.activity.NewSchoolListActivity;
import com.torneza.android.schoolhouse.activity.NewSchoolSearchActivity;
import com.torneza.android.schoolhouse.activity.PrimarySchoolDetailActivity;
import com.torneza.android.schoolhouse.activity.SchoolDetailActivity;
import com.torneza.android.schoolhouse.activity.SchoolHouseToBuyActivity;
import com.torneza.android.schoolhouse.model.NewSchoolBean;
import com.torneza.android.schoolhouse.model.SchoolSugBean;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.view.refresh.PullToRefreshListView;

import com.torneza.android.start.PluginScreens;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The school screens of the older links (school list, school detail, wanted school house). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class SchoolLinkJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void schoolDetailLinkShowsTheSchoolOfItsId() throws Exception {
        // This link's query key is schoolID with a capital ID, unlike the schoolid of the newer
        // detail routes, and it must select 5003.
        Activity a = HostScreens.openRoute("cydetec://school/detail?schoolID=5003");
        assertEquals(SchoolDetailActivity.class, a.getClass());
        List<String> texts = StartDriver.visibleTexts(a);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Jade Primary School", "382 Aspen Road")));
        assertFalse(texts.toString(), texts.contains("Maple Primary School"));
    }

    @Test
    public void schoolListLinksListTheCitysSchoolsAndATappedOneOpensItsDetail() throws Exception {
        Activity list = HostScreens.openRoute("cydetec://schoolhouse/school");
        assertEquals(NewSchoolListActivity.class, list.getClass());
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_list)).getRefreshableView();
        // the city's five primary schools, in the stand-in's order, below the list's header
        assertEquals(5, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // row 0 is the pull-to-refresh header: the second school is at 2
        assertEquals("Jade Primary School", ((NewSchoolBean) rows.getItemAtPosition(2)).getSchool_name());
        // Clicking position 2 opens the primary school detail for that row's school, Jade Primary
        // School.
        rows.performItemClick(null, 2, 0);
        Activity detail = HostScreens.open(HostScreens.next(list));
        assertEquals(PrimarySchoolDetailActivity.class, detail.getClass());
        assertTrue(StartDriver.visibleTexts(detail).contains("382 Aspen Road"));

        // the older link opens the same list
        assertTrue(StartDriver.visibleTexts(HostScreens.openRoute("cydetec://school/list")).contains("Maple Primary School"));
    }

    @Test
    public void wantedSchoolHouseIsSubmittedForTheCityAndAnEmptyDistrictIsRefused() throws Exception {
        Activity a = HostScreens.openRoute("cydetec://schoolhouse/buy");
        assertEquals(SchoolHouseToBuyActivity.class, a.getClass());
        // Records the current submission count, since earlier submissions may already be stored;
        // the empty submit must leave the count unchanged.
        int before = ServedApplication.server().data().submissions("qiugou").size();
        a.findViewById(R.id.btn_submit).performClick();
        // The refusal is shown as a toast, so the wait polls ShadowToast until the empty-region
        // message appears.
        StartDriver.until(20000, () -> a.getString(R.string.school_to_buy_region_empty).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(a.getString(R.string.school_to_buy_region_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(before, ServedApplication.server().data().submissions("qiugou").size());

        ((EditText) a.findViewById(R.id.et_target_region)).setText("Qinghe wanted-" + before);
        ((EditText) a.findViewById(R.id.et_description)).setText("two rooms");
        a.findViewById(R.id.btn_submit).performClick();
        // A successful submit finishes the screen, and the new entry is read at index before, the
        // first one added after the count was taken.
        StartDriver.until(8000, a::isFinishing);
        assertTrue(a.isFinishing());
        JsonObject sent = ServedApplication.server().data().submissions("qiugou").get(before);
        assertEquals("Qinghe wanted-" + before, sent.get("target_region").getAsString());
        assertEquals("two rooms", sent.get("description").getAsString());
        // city_id is sent as 310000 without being typed into the screen.
        assertEquals("310000", sent.get("city_id").getAsString());
        assertEquals(a.getString(R.string.school_to_buy_submitted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFromTheSchoolHomeSuggestsSchoolsByNameOrCommunityAndOpensThePickedOne() throws Exception {
        Activity home = HostScreens.openRoute("cydetec://school/home");
        home.findViewById(R.id.rl_search).performClick();
        NewSchoolSearchActivity search = HostScreens.open(HostScreens.next(home));
        EditText box = (EditText) search.findViewById(R.id.et_search);
        ListView sug = (ListView) search.findViewById(R.id.lv_sug);

        // by its name, or by a community it takes pupils from (Lotus Primary School serves Jade Park)
        box.setText("Jade");
        // Each setText starts a suggestion lookup, and the wait polls until the list has rows.
        StartDriver.until(8000, () -> sug.getCount() > 0);
        List<String> names = new java.util.ArrayList<>();
        // Reads each suggestion's school name through the adapter so that names can be compared
        // regardless of order.
        for (int i = 0; i < sug.getCount(); i++) {
            names.add(((SchoolSugBean) sug.getItemAtPosition(i)).getSchool_name());
        }
        assertTrue(names.toString(), names.containsAll(Arrays.asList("Jade Primary School", "Lotus Primary School")));
        assertFalse(names.toString(), names.contains("Maple Primary School"));

        box.setText("Amber Middle");
        // The more exact query leaves one suggestion, and tapping it opens
        // MiddleSchoolDetailActivity.
        StartDriver.until(8000, () -> sug.getCount() == 1);
        sug.performItemClick(null, 0, 0);
        Activity detail = HostScreens.open(HostScreens.next(search));
        assertEquals(MiddleSchoolDetailActivity.class, detail.getClass());
        assertTrue(StartDriver.visibleTexts(detail).contains("Amber Middle School"));
    }
}
