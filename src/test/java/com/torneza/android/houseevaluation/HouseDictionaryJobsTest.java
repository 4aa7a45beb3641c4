/*
 * Robolectric tests, run signed in with Shanghai chosen, walk three house-dictionary flows. A door
 * picked from the dictionary is evaluated with one submit. A door the dictionary lacks is added to
 * the user's homes after its area and rooms are asked. An evaluation restored from the city's
 * stored last pick asks for the same inputs. pickDoor chains the building, unit and door pickers;
 * step opens the screen a caller started and stores the request on it, and back hands the finished
 * result to the caller, innermost first.
 */
package com.torneza.android.houseevaluation;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.asset.activity.AddAssetMainFromDictActivity;
import com.torneza.android.asset.activity.AssetHomeDetailActivity;
import com.torneza.android.asset.activity.HouseAssetManageListActivity;
import com.torneza.android.asset.activity.NormalSelectCommunityActivity;
import com.torneza.android.houseevaluation.bean.EvalHouseV2RequestInfo;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.sp.LjSpHelper;
import com.torneza.android.host.activity.sellhouse.SellHouseDoorplateActivity;
import com.torneza.android.host.activity.sellhouse.SellHouseUnitActivity;
import com.torneza.android.host.activity.sellhouse.SellHousebuildingActivity;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A house of the house dictionary (Shanghai): community, building, unit and door picked,
 * then evaluated or added to the user's homes; what the dictionary lacks of the door is asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HouseDictionaryJobsTest {

    @Before
    public void signedInShanghai() throws Exception {
        // Sign-in and the city are set before each test; the city matters because the stored last
        // pick in the third test is keyed by the current city id.
        PluginScreens.home(true);
        HostScreens.chooseCity("上海");
    }

    /** Cedar Garden's door 01 is in the dictionary (89 m²): it is priced at once. */
    @Test
    public void doorPickedFromTheDictionaryIsPriced() throws Exception {
        // The evaluation route is opened generically and its class asserted.
        Activity main = HostScreens.openRoute("cydetec://gujia/main");
        assertEquals(EvaluationMainActivity.class, main.getClass());
        // The community row starts the community picker for a result.
        main.findViewById(R.id.item_name).performClick();
        NormalSelectCommunityActivity pick = step(main, NormalSelectCommunityActivity.class);
        ((EditText) pick.findViewById(R.id.input_edit)).setText("cedar");
        ListView rows = (ListView) pick.findViewById(R.id.lv_suggest_key);
        StartDriver.until(20000, () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // Unlike the other pickers, this click is given the adapter's own view for row 0 rather
        // than null, after the wait saw at least one suggestion for the lower-case cedar.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        back(pick, main);
        // Building row 0, unit row 0 and door 201 are picked through pickDoor, whose chain ends by
        // handing the address to the item_address row's screen.
        pickDoor(main, R.id.item_address, 0, "201");
        // The submit count is taken before the tap, so the check after it proves exactly one new
        // hdicsubmit request.
        int sent = HostScreens.requests("POST owner/gujia/hdicsubmit").size();
        main.findViewById(R.id.tv_eval).performClick();
        // The wait watches the application's start queue, bounded by 8000, for the screen the
        // evaluation starts.
        StartDriver.until(8000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity result = HostScreens.open(HostScreens.next(main));
        assertEquals(NewHouseEvaluationResultActivity.class, result.getClass());
        assertEquals(sent + 1, HostScreens.requests("POST owner/gujia/hdicsubmit").size());
        List<String> texts = StartDriver.visibleTexts(result);
        // Cedar Garden's 40000 a square metre times door 01's 89 square metres
        assertTrue(texts.toString(), texts.contains("356万"));
    }

    /** Harbor Residence's door 02 is not in the dictionary: its area and rooms are asked, then the home is added. */
    @Test
    public void homeWhoseDoorTheDictionaryLacksIsAddedWithTheAskedArea() throws Exception {
        // The homes list is opened directly with Harbor Residence's id and name as extras, with no
        // community picker involved.
        Intent owner = new Intent(MyApplication.getInstance(), HouseAssetManageListActivity.class);
        owner.putExtra("host_house_community_id", "5011000000002");
        owner.putExtra("host_house_community_name", "Harbor Residence");
        HouseAssetManageListActivity list = HostScreens.open(owner);
        list.findViewById(R.id.ll_add_sale_asset).performClick();
        // Adding opens AddAssetMainFromDictActivity from the list's started intent.
        AddAssetMainFromDictActivity add = HostScreens.open(HostScreens.next(list));
        // Unit row 1 and door 302 are picked; as the dictionary lacks this door, submitting opens
        // the asking screen instead of adding at once.
        pickDoor(add, R.id.tv_address, 1, "302");
        add.findViewById(R.id.tv_submit).performClick();
        StartDriver.until(8000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AddHouseInformationActivity ask = HostScreens.open(HostScreens.next(add));
        ViewGroup inputs = (ViewGroup) ask.findViewById(R.id.ll_params);
        // Two inputs are built in ll_params, the area then the rooms, as the values typed below
        // show.
        assertEquals(2, inputs.getChildCount());

        // nothing typed: the first missing one is named, nothing is sent
        int sent = HostScreens.requests("POST yezhu/asset/hdicadd").size();
        ask.findViewById(R.id.tv_submit).performClick();
        // With both inputs empty, the toast is add_house_info_fill formatted with the area's name,
        // the first missing input, and no hdicadd request is sent.
        assertEquals(ask.getString(R.string.add_house_info_fill, ask.getString(R.string.area)), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, HostScreens.requests("POST yezhu/asset/hdicadd").size());

        ((EditText) inputs.getChildAt(0)).setText("60");
        ((EditText) inputs.getChildAt(1)).setText("2");
        // With 60 and 2 typed, submitting opens the home's detail, and the asking screen finishes.
        ask.findViewById(R.id.tv_submit).performClick();
        StartDriver.until(8000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity detail = HostScreens.open(HostScreens.next(ask));
        assertEquals(AssetHomeDetailActivity.class, detail.getClass());
        assertTrue(ask.isFinishing());
        // The detail line joins rooms, area and price: 58000 × 60 = 3,480,000, shown as 348万.
        assertTrue(StartDriver.visibleTexts(detail).toString(), StartDriver.visibleTexts(detail).contains("2室 60㎡ 348万"));
        // Reopened without extras, the homes list must include the new home's price.
        HouseAssetManageListActivity mine = HostScreens.open(new Intent(MyApplication.getInstance(), HouseAssetManageListActivity.class));
        List<String> texts = StartDriver.visibleTexts(mine);
        // Harbor Residence's 58000 a square metre times the 60 square metres typed
        assertTrue(texts.toString(), texts.contains("348万"));
    }

    /** The evaluation of a door the dictionary lacks (the city's last pick, restored): the asked area goes with it. */
    @Test
    public void evaluationOfADoorTheDictionaryLacksSendsTheAskedArea() throws Exception {
        // The last name and request info are stored under module_eval_v2 with the current city id
        // before the route opens, so the evaluation screen restores them as its last pick.
        String city = CityConfigCacheHelper.getInstance().getCurrentCityIdString();
        LjSpHelper.getInstance().putString("module_eval_v2", "last_name", "Harbor Residence", city);
        LjSpHelper.getInstance().putObject("module_eval_v2", "last_request_info", city,
                new EvalHouseV2RequestInfo("5011000000002", "5011000000002-1-1-102", 1, "5011000000002-1", "1号楼", "1单元", "102"));
        EvaluationMainActivity eval = HostScreens.openRoute("cydetec://gujia/main");
        // The restored pick shows as the address text without any picker being used.
        assertTrue(StartDriver.visibleTexts(eval).contains("1号楼1单元102"));
        // Evaluating this door, which the dictionary lacks, opens the asking screen rather than
        // the result.
        eval.findViewById(R.id.tv_eval).performClick();
        StartDriver.until(8000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AddHouseInformationActivity ask = HostScreens.open(HostScreens.next(eval));
        ViewGroup inputs = (ViewGroup) ask.findViewById(R.id.ll_params);
        ((EditText) inputs.getChildAt(0)).setText("100");
        ((EditText) inputs.getChildAt(1)).setText("3");
        // Submitting the area 100 and 3 rooms goes straight on to the result screen, which is
        // opened without a wait.
        ask.findViewById(R.id.tv_submit).performClick();
        Activity result = HostScreens.open(HostScreens.next(ask));
        assertEquals(NewHouseEvaluationResultActivity.class, result.getClass());
        // 58000 a square metre times the 100 typed
        assertTrue(StartDriver.visibleTexts(result).contains("580万"));
    }

    /** Building 1, the unit at this row, the door of this number: the pickers' chain back to the screen. */
    private static void pickDoor(Activity screen, int addressRow, int unitRow, String door) throws Exception {
        // The address row passed in starts the building picker, and each later picker is started
        // by the one before it.
        screen.findViewById(addressRow).performClick();
        SellHousebuildingActivity building = step(screen, SellHousebuildingActivity.class);
        PluginScreens.find(building.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        SellHouseUnitActivity unit = step(building, SellHouseUnitActivity.class);
        // unitRow is passed as both position and id.
        PluginScreens.find(unit.getWindow().getDecorView(), ListView.class).performItemClick(null, unitRow, unitRow);
        SellHouseDoorplateActivity doors = step(unit, SellHouseDoorplateActivity.class);
        // The door number is typed into the door picker's text box and given 200 to filter before
        // the first match is picked.
        PluginScreens.find(doors.getWindow().getDecorView(), EditText.class).setText(door);
        StartDriver.run(200);
        PluginScreens.find(doors.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        // Results return innermost first, each screen receiving the result of the one it started,
        // so the screen passed in ends with the whole address.
        back(doors, unit);
        back(unit, building);
        back(building, screen);
    }

    /** Opens the screen that from started for a result, which must be of this class. */
    private static <T extends Activity> T step(Activity from, Class<T> screen) throws Exception {
        // Unlike the publish tests' step, this runs the looper once for 200 and does not wait for
        // a start; when the caller's shadow holds none, the application's shadow is asked.
        StartDriver.run(200);
        Intent request = shadowOf(from).getNextStartedActivity();
        if (request == null) {
            request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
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

}
