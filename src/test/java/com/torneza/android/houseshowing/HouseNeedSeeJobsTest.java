/*
 * Checks the viewing cart list screen against cart entries written straight into the server's
 * follow data for user 1001. The list must show only the chosen city's houses. A row tap must open
 * that house's detail, and a long press must remove a house from both the list and the server's
 * cart. The codes helper turns the screen's list data into house codes, and the row positions the
 * test clicks are worked out from those codes plus the list's header count.
 */
package com.torneza.android.houseshowing;

import android.content.Intent;
import android.widget.ListView;

import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.bean.HouseListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The viewing cart (cydetec://house_showing/todo_list): the houses put in it, opened or taken out. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class HouseNeedSeeJobsTest {

    @Before
    public void signedInWithACity() throws Exception {
        PluginScreens.home(true);
    }

    @Test
    public void todoListShowsTheCitysCartHousesOpensOneAndALongPressTakesOneOut() throws Exception {
        // the demo user's cart as ordering a viewing on a house's detail fills it (one house of another city)
        for (String code : new String[]{"S00007", "S00009", "S00004"}) {
            // The entries are written before the route opens, so the screen's first load already
            // finds all three.
            ServedApplication.server().data().setFollow("1001", "cart", code, true);
        }
        HouseNeedSeeListActivity cart = HostScreens.openRoute("cydetec://house_showing/todo_list");
        List<String> codes = codes(cart);
        assertTrue(codes.toString(), codes.contains("S00007") && codes.contains("S00009"));
        // S00004 is the house from another city, so its absence shows that the list is filtered by
        // the chosen city.
        assertFalse(codes.toString(), codes.contains("S00004"));

        ListView rows = HostScreens.list(cart);
        // ListView positions count header rows first, so the row of S00009 is the header count
        // plus its index in the list data; null is passed as the row view, and the test relies on
        // the listener working from the position alone.
        rows.performItemClick(null, rows.getHeaderViewsCount() + codes.indexOf("S00009"), 0);
        Intent detail = HostScreens.next(cart);
        assertEquals(SecondHandHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extras are checked as a string because the key the house code goes under is not
        // asserted; containing the code is enough.
        assertTrue(String.valueOf(detail.getExtras()), String.valueOf(detail.getExtras()).contains("S00009"));

        int row = rows.getHeaderViewsCount() + codes.indexOf("S00007");
        // The long-click listener is called directly with the row position, so no touch events are
        // needed.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, row, 0);
        // Removal takes a round trip, so the list is read again until S00007 drops out, with a
        // limit of 8000.
        StartDriver.until(8000, () -> !codes(cart).contains("S00007"));
        assertFalse(codes(cart).contains("S00007"));
        assertTrue(codes(cart).contains("S00009"));
        // The server's cart must have lost the house too, which shows the removal was not only
        // local to the screen.
        assertFalse(ServedApplication.server().data().followed("1001", "cart").contains("S00007"));
    }

    /**
     * Reads the list data in its own order, which the index arithmetic above depends on.
     */
    private static List<String> codes(HouseNeedSeeListActivity cart) {
        List<String> out = new ArrayList<>();
        for (HouseListBean h : cart.getListData()) {
            out.add(h.house_code);
        }
        return out;
    }
}
