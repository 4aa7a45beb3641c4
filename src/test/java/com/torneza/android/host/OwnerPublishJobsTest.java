/*
 * Robolectric tests publish a house as a signed-in owner, once for sale and once to rent, by
 * tapping each form row and walking the picker screens it starts. The step helper waits for a
 * started intent, opens it as the expected screen and stores the request on that screen's intent.
 * The back helper later takes that request out to deliver the finished screen's result to its
 * caller, so every back needs an earlier step for the same screen, and backs run innermost first.
 * Each test ends by reading the community of the owner's newest managed house, which must be the
 * one just published.
 */
package com.torneza.android.host;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.android.host.activity.renthouse.RentCompleteActivity;
import com.torneza.android.host.activity.renthouse.RentHouseCommunityActivity;
import com.torneza.android.host.activity.renthouse.RentHouseMainActivity;
import com.torneza.android.host.activity.renthouse.RentHouseManualInputActivity;
import com.torneza.android.host.activity.renthouse.RentHousePriceActivity;
import com.torneza.android.host.activity.sellhouse.SellHouseCommunityActivity;
import com.torneza.android.host.activity.sellhouse.SellHouseDoorplateActivity;
import com.torneza.android.host.activity.sellhouse.SellHouseMainActivity;
import com.torneza.android.host.activity.sellhouse.SellHousePriceInputActivity;
import com.torneza.android.host.activity.sellhouse.SellHouseUnitActivity;
import com.torneza.android.host.activity.sellhouse.SellHousebuildingActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Owner mode: a signed-in owner publishes a house for sale or to rent, step by step. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class OwnerPublishJobsTest {

    @Before
    public void signedIn() throws Exception {
        // The owner is signed in before each test, since both flows publish a house.
        PluginScreens.home(true);
    }

    /** Opens the screen that from started for a result, which must be of this class. */
    private static <T extends Activity> T step(Activity from, Class<T> screen) throws Exception {
        // Peeking leaves the intent queued, so the wait consumes nothing; the next line takes it
        // off the queue.
        StartDriver.until(20000, () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent request = shadowOf(from).getNextStartedActivity();
        T next = HostScreens.next(request, screen, 1200);
        // The request is stored on the new screen's own intent under test.request, so back can
        // answer the caller with the same request however many screens were started in between.
        next.getIntent().putExtra("test.request", request);
        return next;
    }

    /** Hands the result the step finished with back to the screen that asked for it. */
    private static void back(Activity step, Activity to) throws Exception {
        // A result is handed back only once the screen has called finish, when its result code and
        // intent are settled.
        assertTrue(step.isFinishing());
        // The extra is null for a screen that was not opened through step.
        Intent request = step.getIntent().getParcelableExtra("test.request");
        shadowOf(to).receiveResult(request, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        // Running the looper for 200 lets the caller apply the result, such as refreshing a row's
        // text, before the test reads it.
        StartDriver.run(200);
    }

    /** Types into the screen's shown text box. */
    private static void setSearch(Activity a, String text) throws Exception {
        // The text box is found by class, so this suits screens that show one text box; the 200
        // run that follows lets search-as-you-type react.
        PluginScreens.find(a.getWindow().getDecorView(), EditText.class).setText(text);
        StartDriver.run(200);
    }

    /** The management route without a house shows the owner's newest house; its title is the house's community. */
    private static String newestManagedCommunity() throws Exception {
        // The delegatelist route is opened with no house named and must land on
        // HostModeMainActivity; its tv_title text is returned.
        HostModeMainActivity page = HostScreens.next(HostScreens.route("cydetec://sellhouse/delegatelist"), HostModeMainActivity.class, 1500);
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void houseForSalePublishedStepByStepIsKeptAsTheOwnersNewest() throws Exception {
        SellHouseMainActivity main = HostScreens.next(HostScreens.route("cydetec://houseowner/publishhouse"), SellHouseMainActivity.class, 300);
        main.findViewById(R.id.rl_community).performClick();
        // The community row starts the community picker for a result, and step checks that it is
        // SellHouseCommunityActivity.
        SellHouseCommunityActivity community = step(main, SellHouseCommunityActivity.class);
        setSearch(community, "Willow");
        StartDriver.until(20000, () -> StartDriver.visibleTexts(community).toString().contains("Willow Garden"));
        // a name no community has: the hint instead of the list
        setSearch(community, "Qzxw");
        // The hint shows once the search for the unmatched name has returned.
        StartDriver.until(20000, () -> community.findViewById(R.id.ll_hint).isShown());
        assertTrue(community.findViewById(R.id.ll_hint).isShown() && !StartDriver.visibleTexts(community).contains("Willow Garden"));
        // Searching Willow again brings the list back, so its first row, Willow Garden, is there
        // to pick.
        setSearch(community, "Willow");
        StartDriver.until(20000, () -> StartDriver.visibleTexts(community).toString().contains("Willow Garden"));
        // A null view with position 0 picks the first row; back then returns the pick to the form.
        PluginScreens.find(community.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        back(community, main);

        main.findViewById(R.id.rl_building).performClick();
        SellHousebuildingActivity building = step(main, SellHousebuildingActivity.class);
        ListView buildings = PluginScreens.find(building.getWindow().getDecorView(), ListView.class);
        // The wait holds until the building list counts exactly Willow Garden's 26 buildings.
        StartDriver.until(20000, () -> buildings.getAdapter() != null && buildings.getAdapter().getCount() == 26);
        // Willow Garden's 26 buildings (communities.json building_count)
        assertEquals(26, PluginScreens.find(building.getWindow().getDecorView(), ListView.class).getAdapter().getCount());
        PluginScreens.find(building.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        // The building, unit and door pickers chain, each one started by the picker before it
        // rather than by the form.
        SellHouseUnitActivity unit = step(building, SellHouseUnitActivity.class);
        // Position 1 picks the second unit.
        PluginScreens.find(unit.getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 1);
        SellHouseDoorplateActivity door = step(unit, SellHouseDoorplateActivity.class);
        // a typed door number lists the matching doors flat
        setSearch(door, "201");
        // The first of the doors matching 201 is picked.
        PluginScreens.find(door.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        // Results go back innermost first: door to unit, unit to building, building to form, each
        // screen getting the result of the one it started.
        back(door, unit);
        back(unit, building);
        back(building, main);
        // The form's address row now shows the building, unit and door picks joined as one text.
        assertTrue(StartDriver.visibleTexts(main).contains("1号楼2单元201"));

        main.findViewById(R.id.rl_price).performClick();
        SellHousePriceInputActivity price = step(main, SellHousePriceInputActivity.class);
        ((EditText) price.findViewById(R.id.et_price_for_rent)).setText("388");
        // Next finishes the price screen with the typed price, which back hands to the form.
        price.findViewById(R.id.btn_next).performClick();
        back(price, main);
        ((EditText) main.findViewById(R.id.edit_name)).setText("Mr Demo");
        // With community, address, price and name set, publishing ends in the success toast,
        // compared with the app's own string resource.
        main.findViewById(R.id.tv_publish).performClick();
        StartDriver.until(20000, () -> main.getString(R.string.host_house_main_post_success_hint).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(main.getString(R.string.host_house_main_post_success_hint), ShadowToast.getTextOfLatestToast());
        // Read through the management route, the newest house's title shows the house was stored
        // under Willow Garden.
        assertEquals("Willow Garden", newestManagedCommunity());
    }

    @Test
    public void houseToRentWithATypedAddressIsKeptAsTheOwnersNewest() throws Exception {
        RentHouseMainActivity main = HostScreens.next(HostScreens.route("cydetec://func/publish_to_rent"), RentHouseMainActivity.class, 300);
        // the form's shown publish button and community row, tapped by their words
        PluginScreens.clickText(main, "发布");
        // Publishing before a community is set is refused with the community-empty toast, checked
        // at once without a wait.
        assertEquals(main.getString(R.string.host_house_main_community_empty_hint), ShadowToast.getTextOfLatestToast());

        // a community the list does not know, typed and confirmed
        String name = "Maple Court " + System.nanoTime();
        PluginScreens.clickText(main, "小区");
        RentHouseCommunityActivity community = step(main, RentHouseCommunityActivity.class);
        setSearch(community, name);
        // Confirming takes the typed name as the pick, since the list has no row for it.
        community.findViewById(R.id.btn_confirm).performClick();
        back(community, main);

        main.findViewById(R.id.rl_building).performClick();
        // For this typed community the address row opens the manual input screen, where building
        // 7, unit 1 and door 1201 are typed.
        RentHouseManualInputActivity address = step(main, RentHouseManualInputActivity.class);
        ((EditText) address.findViewById(R.id.edit_building_name)).setText("7");
        ((EditText) address.findViewById(R.id.edit_unit_name)).setText("1");
        ((EditText) address.findViewById(R.id.edit_doorplate_name)).setText("1201");
        address.findViewById(R.id.tv_submit).performClick();
        back(address, main);

        main.findViewById(R.id.rl_price).performClick();
        RentHousePriceActivity price = step(main, RentHousePriceActivity.class);
        // The price screen's one text box takes the rent 6500; confirm is found by the app's
        // confirm string.
        setSearch(price, "6500");
        HostScreens.click(price.getWindow().getDecorView(), price.getString(R.string.confirm));
        back(price, main);
        ((EditText) main.findViewById(R.id.edit_name)).setText("Mr Demo");
        main.findViewById(R.id.tv_publish).performClick();
        // Publishing starts the completion screen; step only checks its class, as nothing returns
        // from it.
        step(main, RentCompleteActivity.class);
        // The request log must hold at least one POST to the ZFsubmit path, and the ternary turns
        // any count above zero into 1.
        assertEquals(1, HostScreens.requests("POST yezhu/publish/ZFsubmit").size() > 0 ? 1 : 0);
        // The newest managed house must carry this run's unique community name.
        assertEquals(name, newestManagedCommunity());
    }

}
