package com.torneza.android.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydetec.stub.server.ApiServer;
import com.google.gson.JsonArray;
import com.torneza.android.CydeTecSchemeForwardActivity;
import com.torneza.android.MainActivity;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.asset.activity.AssetEventsListActivity;
import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.tradedhouse.activity.TradedSearchHouseListActivity;
import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.sp.LjSpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The host home page with what the stand-in serves for its city: icons by tab, news, guides,
 * columns, strategies, recommended and new houses, the price card counting up; its entries open
 * their screens, one that needs an account after the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HomePageJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void homeShowsTheCitysCardsAndItsEntriesOpenTheirScreens() throws Exception {
        MainActivity home = loadedHome();
        List<String> texts = StartDriver.visibleTexts(home);
        for (String shown : new String[]{"Schools", "Listings up ahead of the spring season", "Before you look",
                "Deals rose for the third week", "Cedar Garden", "Harbour Light", "Cedar Garden 3室2厅 南"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }

        // the price card's numbers count up to the city's figures
        ApiServer.Request ask = new ApiServer.Request("GET", "house/fangjia/getcityhomepagedata");
        ask.params.put("city_id", "310000");
        JsonArray modules = ServedApplication.server().dispatch(ask).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("secondHouseData").getAsJsonArray("moduleList");
        String left = modules.get(0).getAsJsonObject().get("count").getAsString();
        StartDriver.until(20000, () -> left.equals(text(home, R.id.price_number_left)));
        assertEquals(left, text(home, R.id.price_number_left));
        assertEquals(modules.get(1).getAsJsonObject().get("count").getAsString(), text(home, R.id.price_number_right));

        // the tabs swap the icons; an icon opens its screen
        home.findViewById(R.id.head_tab_rent).performClick();
        StartDriver.run(100);
        assertTrue(StartDriver.visibleTexts(home).contains("Publish to rent"));
        home.findViewById(R.id.head_tab_buy).performClick();
        assertTrue(HostScreens.click(home.getWindow().getDecorView(), "Sold"));
        assertEquals(TradedSearchHouseListActivity.class.getName(), HostScreens.next(home).getComponent().getClassName());

        // a column's cover opens the column's page on the server
        View cover = home.findViewById(R.id.id_7f10045f);
        cover.performClick();
        Intent page = HostScreens.next(home);
        assertEquals(ServedApplication.server().baseUrl() + "content/columns?lm_id=1", page.getBundleExtra("intentData").getString("url"));
    }

    @Test
    public void myHomeAsksForTheSignInThenOpensAndOffersAnOwnerTheSellMode() throws Exception {
        MainActivity home = loadedHome();
        home.findViewById(R.id.head_tab_owner).performClick();
        StartDriver.until(20000, () -> HostScreens.find(home.getWindow().getDecorView(), "My home") != null);
        assertTrue(HostScreens.click(home.getWindow().getDecorView(), "My home"));
        UserLoginActivity login = HostScreens.next(HostScreens.next(home), UserLoginActivity.class, 300);

        // a wrong password keeps the user at the sign-in, and nothing opens
        HostScreens.passwordLogin(login, "13800000001", "wrong-pass");
        assertNull(HostScreens.next(login));
        assertFalse(BaseSharedPreferences.getInstance().isSellModePromptShown());

        HostScreens.passwordLogin(login, "13800000001", "demo-pass-1");
        CydeTecSchemeForwardActivity link = HostScreens.next(HostScreens.next(login), CydeTecSchemeForwardActivity.class, 300);
        assertEquals("cydetec://assetmanage/eventlist", link.getIntent().getDataString());
        AssetEventsListActivity events = HostScreens.open(HostScreens.next(link));
        // the link names no home: the list holds the events of the user's homes (AS001's and AS002's)
        StartDriver.until(20000, () -> StartDriver.visibleTexts(events).contains("Cedar Garden 新上房源"));
        assertTrue(StartDriver.visibleTexts(events).toString(), StartDriver.visibleTexts(events).contains("Cedar Garden 新上房源"));
        // user 1001 manages houses: the screens under the sign-in offer the sell mode, once
        StartDriver.until(20000, () -> BaseSharedPreferences.getInstance().isSellModePromptShown());
        assertTrue(BaseSharedPreferences.getInstance().isSellModePromptShown());

        // signed in, the home asks what kind of user this is and keeps the answer
        HostScreens.open("cydetec://mainhome", MainActivity.class, 1500);
        StartDriver.until(20000, () -> LjSpHelper.getInstance().getInt("main_home", "is_link_user") == 1);
        assertEquals(1, LjSpHelper.getInstance().getInt("main_home", "is_link_user"));
    }

    /** A signed-in owner's tab holds the houses the user sells (and the homes owned); a card opens its management. */
    @Test
    public void theOwnerTabShowsTheUsersHousesAndACardOpensItsManagement() throws Exception {
        PluginScreens.signIn();
        MainActivity home = loadedHome();
        home.findViewById(R.id.head_tab_owner).performClick();
        // user 1001's houses as the owner's list has them (S00001 on sale, D00002 sold, any published in the run first)
        ApiServer.Request ask = new ApiServer.Request("GET", "yezhu/house/GetSellHouseAndAssetV2");
        ask.params.put("token", "tok-demo-1001");
        JsonArray houses = ServedApplication.server().dispatch(ask).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
        assertTrue(houses.toString(), houses.toString().contains("\"houseCode\":\"S00001\"") && houses.toString().contains("已成交"));
        com.google.gson.JsonObject first = houses.get(0).getAsJsonObject();
        List<String> shown = java.util.Arrays.asList(first.get("title").getAsString(), first.get("statusName").getAsString());
        StartDriver.until(20000, () -> StartDriver.visibleTexts(home).containsAll(shown));
        List<String> texts = StartDriver.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(shown));
        // the chosen tab stands out on the bar
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.ColorDrawable) home.findViewById(R.id.head_tab_owner).getBackground()).getColor());

        assertTrue(HostScreens.click(home.getWindow().getDecorView(), first.get("title").getAsString()));
        Intent manage = HostScreens.next(home);
        assertEquals(HostModeMainActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals(first.get("houseCode").getAsString(), manage.getStringExtra("house_code"));
    }

    /** The home, once the stand-in's answers (down to the new houses at its foot) are shown. */
    private static MainActivity loadedHome() throws Exception {
        MainActivity home = HostScreens.open("cydetec://mainhome", MainActivity.class, 1500);
        StartDriver.until(20000, () -> StartDriver.visibleTexts(home).contains("Harbour Light"));
        return home;
    }

    private static String text(MainActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
