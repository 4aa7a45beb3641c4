/*
 * Opens the second-hand market screen through its scheme route and checks which area cards it
 * shows by reading the screen's visible texts. Each test first opens the plugin home. A test then
 * starts the screen in one of three ways: for a district chosen by suggest id, for a free-text
 * query that matches no area, or for a district followed by a word returned from the search
 * screen. The checks look for area names and the average deal price label. So a district must show
 * itself and its bizcircles, with no sibling district, and an unknown name must show only the
 * failure text.
 */
package com.torneza.android.datachannel;

import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The second-hand market page from its route: an area's figures as the stand-in worked them out from its deals. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class MarketDataJobsTest {

    /**
     * Runs before each test, so every route below opens with the plugin home already set up.
     */
    @Before
    public void pluginHomeOpened() throws Exception {
        PluginScreens.home();
    }

    @Test
    public void aDistrictShowsItsCardAndItsBizcirclesByDealPrice() throws Exception {
        SecondHandHouseMarketActivity market = HostScreens.open(
                "cydetec://fangjia/main?region=district&suggest_id=31002&city_id=310000", SecondHandHouseMarketActivity.class, 1500);
        List<String> texts = StartDriver.visibleTexts(market);
        // the district's own card, and one level down its bizcircles; no other district's
        assertTrue(texts.toString(), texts.contains("Yunshan"));
        assertTrue(texts.toString(), texts.contains("Cloud Gate") && texts.contains("Stone Bridge"));
        // Both sibling names must be absent, which keeps the list to this district and the level
        // under it.
        assertFalse(texts.toString(), texts.contains("Qinghe") || texts.contains("Lantern Bay"));
        assertTrue(texts.toString(), texts.contains("Average deal price"));
    }

    @Test
    public void aNameNoAreaHasShowsTheCodesNoDataMessage() throws Exception {
        SecondHandHouseMarketActivity market = HostScreens.open(
                "cydetec://fangjia/main?query=Nowhereville&city_id=310000", SecondHandHouseMarketActivity.class, 1500);
        List<String> texts = StartDriver.visibleTexts(market);
        // The expected text is the app's own failed string formatted with the query, so it follows
        // that resource's wording.
        assertTrue(texts.toString(), texts.contains(market.getString(com.torneza.android.R.string.failed, "Nowhereville")));
        // With no matching area, the average deal price label must not appear at all.
        assertFalse(texts.toString(), texts.contains("Average deal price"));
    }

    @Test
    public void aWordTypedInTheSearchShowsThatArea() throws Exception {
        SecondHandHouseMarketActivity market = HostScreens.open(
                "cydetec://fangjia/main?region=district&suggest_id=31002&city_id=310000", SecondHandHouseMarketActivity.class, 1500);
        market.findViewById(com.torneza.android.R.id.btn_search).performClick();
        // The search screen is started for a result, so its intent is taken from the market's
        // started-for-result record and reused below to deliver the answer.
        Intent asked = shadowOf(market).getNextStartedActivityForResult().intent;
        SearchDataChannelSuggestActivity search = HostScreens.next(asked, SearchDataChannelSuggestActivity.class, 300);
        EditText box = (EditText) search.findViewById(com.torneza.android.R.id.search_edit_text);
        box.setText("Cedar Garden");
        // The IME search action on the box is the only trigger; no search button is pressed before
        // the result is read.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search screen's result code and intent are handed to the market by hand through
        // receiveResult, paired with the original request intent.
        shadowOf(market).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // the typed name's own card, in place of the district's
        StartDriver.until(20000, () -> StartDriver.visibleTexts(market).contains("Cedar Garden"));
        List<String> texts = StartDriver.visibleTexts(market);
        assertTrue(texts.toString(), texts.contains("Cedar Garden") && texts.contains("Average deal price"));
        assertFalse(texts.toString(), texts.contains("Yunshan"));
    }
}
