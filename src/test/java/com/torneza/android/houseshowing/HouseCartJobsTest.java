/*
 * Checks the viewing cart from a second-hand house's detail screen. Ordering a viewing must send
 * one cartAdd request and switch the button to its added text. Another house's detail must then
 * show the cart's count. The cart is held by the server, so it carries over from one detail screen
 * to the next.
 */
package com.torneza.android.houseshowing;

import android.app.Activity;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The house viewing cart, from a second-hand house's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HouseCartJobsTest {

    @Before
    public void signedInWithACity() throws Exception {
        PluginScreens.home(true);
    }

    @Test
    public void orderingAViewingAddsTheHouseToTheCartAndTheCartButtonCountsIt() throws Exception {
        Activity detail = HostScreens.open("cydetec://ershou/detail?houseCode=S00005", SecondHandHouseDetailActivity.class, 2000);
        // The cartAdd count taken before the tap lets the wait demand exactly one new request.
        int before = HostScreens.requests("GET houseshowing/cartAdd").size();
        assertTrue(HostScreens.click(detail.getWindow().getDecorView(), "House order button text order immediately"));
        // Waits until both the request count and the button text have changed, because either one
        // may arrive later than the tap.
        StartDriver.until(20000, () -> HostScreens.requests("GET houseshowing/cartAdd").size() == before + 1
                && StartDriver.visibleTexts(detail).contains("House order button text have added"));
        assertEquals(before + 1, HostScreens.requests("GET houseshowing/cartAdd").size());
        List<String> texts = StartDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("House order button text have added"));

        // the cart button of the next detail shows the cart's count as the stand-in keeps it
        Activity next = HostScreens.open("cydetec://ershou/detail?houseCode=S00006", SecondHandHouseDetailActivity.class, 2000);
        // The count is read on a second house's screen, so it reflects the cart as loaded from the
        // server rather than the first screen's own state.
        TextView count = (TextView) next.findViewById(R.id.tv_carCount);
        assertTrue(count.isShown());
        // The check asks for at least one rather than an exact number, so houses already in the
        // served cart don't break it; parseInt fails the test if the text is not a number.
        assertTrue(count.getText().toString(), Integer.parseInt(count.getText().toString()) >= 1);
    }
}
