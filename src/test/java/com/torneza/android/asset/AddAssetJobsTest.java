/*
 * Exercises the add-home form reached from the asset list, run under Robolectric against the
 * served application as a signed-in user in Suzhou. openForm opens the list with a community's id
 * and name in its extras and taps its add row. pick drives the form's wheel pickers, and rows
 * reads the homes back out of the list's adapter. One test fills a valid form and follows the new
 * home to its page and to the top of the list. Another picks the community by a name search and
 * hands the search screen's result back to the form. The third checks that a floor above the top
 * floor is refused without an add request.
 */
package com.torneza.android.asset;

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

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.asset.activity.AddAssetMainActivity;
import com.torneza.android.asset.activity.AssetHomeDetailActivity;
import com.torneza.android.asset.activity.HouseAssetManageListActivity;
import com.torneza.android.asset.activity.NormalSelectCommunityActivity;
import com.torneza.android.asset.model.AssetListBean;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.view.refresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding an owned home (the form of cities without the house dictionary) to the asset list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class AddAssetJobsTest {

    /** Signed in, in Suzhou, at a community's "I own a home here" choice. */
    @Before
    public void signedInSuzhou() throws Exception {
        // Signing in comes first, so the city choice and every asset request below run as that
        // user.
        PluginScreens.home(true);
        // The city decides which add form the asset list opens; openForm's typed return expects
        // the plain AddAssetMainActivity form.
        HostScreens.chooseCity("苏州");
    }

    @Test
    public void homeAddedAtACommunityAppearsInTheAssetList() throws Exception {
        // openForm passes the community's id, so the form arrives with that community already
        // filled in.
        AddAssetMainActivity form = openForm();
        // the community's year of building comes from the server
        assertEquals("2015", ((TextView) form.findViewById(R.id.tv_house_year)).getText().toString());
        ((EditText) form.findViewById(R.id.et_house_area)).setText("72");
        // Index 2 on the house-type wheel, together with the area typed above, is what the list
        // later shows as "3室0厅 72㎡".
        pick(form, R.id.layout_house_type, 2);
        pick(form, R.id.layout_orientation, 1);
        ((EditText) form.findViewById(R.id.et_house_total_floor)).setText("11");
        ((EditText) form.findViewById(R.id.et_house_floor)).setText("4");
        // Floor 4 of 11 lies within the building, so this add passes the form's checks and starts
        // the home's page.
        form.findViewById(R.id.tv_add_asset).performClick();
        Intent detail = HostScreens.started(form);
        assertEquals(AssetHomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // the home's page lists the community's deals, its newest (2026-11-05) among them
        java.util.List<String> home = StartDriver.visibleTexts(HostScreens.open(detail));
        assertTrue(home.toString(), home.contains("Traded date 2026-11-05"));

        // The list is opened again without community extras, so it reloads the homes from the
        // server and the home just added must be among them.
        HouseAssetManageListActivity list = HostScreens.open(new Intent(MyApplication.getInstance(), HouseAssetManageListActivity.class));
        // The newest home is expected first, so index 0 of the filtered rows is the one added
        // above.
        AssetListBean first = rows(list).get(0);
        assertEquals("Lotus Residence", first.getCommunity_name());
        assertEquals("3室0厅 72㎡", first.getHouse_desc());
        // Lotus Residence's 25000 a square metre times 72 square metres
        assertEquals("180万", first.getPrice_desc());
        assertTrue(StartDriver.visibleTexts(list).contains("Lotus Residence"));
    }

    /** Without a community the form's community row searches the city's communities by name. */
    @Test
    public void communityPickedByNameFillsTheForm() throws Exception {
        // No community extras are given, so the form opens with an empty community row.
        HouseAssetManageListActivity list = HostScreens.open(new Intent(MyApplication.getInstance(), HouseAssetManageListActivity.class));
        list.findViewById(R.id.ll_add_sale_asset).performClick();
        AddAssetMainActivity form = HostScreens.open(HostScreens.next(list));
        form.findViewById(R.id.layout_community).performClick();
        // The intent is kept so that receiveResult below can match the picker's answer to this
        // request.
        Intent pickIntent = HostScreens.next(form);
        NormalSelectCommunityActivity pick = HostScreens.open(pickIntent);
        ((EditText) pick.findViewById(R.id.input_edit)).setText("lotus");
        ListView rows = (ListView) pick.findViewById(R.id.lv_suggest_key);
        // The suggestions load asynchronously; the wait ends once exactly one city-matching row is
        // listed.
        StartDriver.until(20000, () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // Suzhou's Lotus Residence; Shanghai's Lotus Park is another city's
        assertEquals(1, rows.getAdapter().getCount());
        // Clicking the row's own view at position 0 runs the list's item listener as a tap would.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        // Choosing a suggestion makes the search screen finish, which is what sets its result.
        assertTrue(pick.isFinishing());
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are fed to the form as the answer to pickIntent.
        shadowOf(form).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The wait covers both the name and the year, because they can be filled at different
        // times.
        StartDriver.until(20000, () -> "Lotus Residence".equals(((TextView) form.findViewById(R.id.tv_community_name)).getText().toString())
                && "2015".equals(((TextView) form.findViewById(R.id.tv_house_year)).getText().toString()));
        assertEquals("Lotus Residence", ((TextView) form.findViewById(R.id.tv_community_name)).getText().toString());
        assertEquals("2015", ((TextView) form.findViewById(R.id.tv_house_year)).getText().toString());
    }

    @Test
    public void formWithAFloorAboveTheTopSaysSoAndAddsNothing() throws Exception {
        AddAssetMainActivity form = openForm();
        // Counting the add requests first lets the last assertion show that the refused form sent
        // none.
        int sent = HostScreens.requests("POST yezhu/asset/add").size();
        ((EditText) form.findViewById(R.id.et_house_area)).setText("72");
        pick(form, R.id.layout_house_type, 2);
        pick(form, R.id.layout_orientation, 1);
        ((EditText) form.findViewById(R.id.et_house_total_floor)).setText("6");
        ((EditText) form.findViewById(R.id.et_house_floor)).setText("9");
        // Floor 9 in a 6-floor building should be refused on this tap.
        form.findViewById(R.id.tv_add_asset).performClick();
        // The refusal appears as a toast, so the test polls until the latest toast carries the
        // form's message.
        StartDriver.until(20000, () -> form.getString(2131298096).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(form.getString(2131298096), ShadowToast.getTextOfLatestToast());
        // A null next intent means that no screen was started after the refusal.
        assertNull(HostScreens.next(form));
        assertEquals(sent, HostScreens.requests("POST yezhu/asset/add").size());
    }

    /** The asset list as a community's owner choice opens it, then its add row: the add form. */
    private static AddAssetMainActivity openForm() throws Exception {
        // These extras stand for the community's owner choice: the list carries them on to the add
        // form.
        Intent owner = new Intent(MyApplication.getInstance(), HouseAssetManageListActivity.class);
        owner.putExtra("host_house_community_id", "5011000000020");
        owner.putExtra("host_house_community_name", "Lotus Residence");
        HouseAssetManageListActivity list = HostScreens.open(owner);
        list.findViewById(R.id.ll_add_sale_asset).performClick();
        // The add row starts the form without opening it, so the started intent is opened
        // explicitly here.
        return HostScreens.open(HostScreens.next(list));
    }

    private static List<AssetListBean> rows(HouseAssetManageListActivity list) {
        // The pull-to-refresh wrapper holds the real ListView, and its adapter holds the rows.
        ListView view = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        List<AssetListBean> out = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Only AssetListBean items are kept, so any other kind of adapter item is skipped and
            // index 0 of the result is the first home.
            if (view.getAdapter().getItem(i) instanceof AssetListBean) {
                out.add((AssetListBean) view.getAdapter().getItem(i));
            }
        }
        return out;
    }

    /** Opens the picker behind the row, turns its first wheel to this index and confirms. */
    private static void pick(Activity form, int row, int index) throws InterruptedException {
        form.findViewById(row).performClick();
        // The picker is taken as the most recently shown dialog, so it must be opened by the click
        // just above.
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        PluginScreens.find(root, NumberPicker.class).setValue(index);
        // The first button found in the picker's window is taken as its confirm button.
        PluginScreens.find(root, Button.class).performClick();
        // a finger's pace: the rows' click guard lets the next tap through
        StartDriver.run(50);
    }
}
