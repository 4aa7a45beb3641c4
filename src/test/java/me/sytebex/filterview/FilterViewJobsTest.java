/*
 * Opens the plug-in home, routes to the rent list, opens the filter tab named 户型, picks list
 * position 2 and confirms. It then waits for the rent search request and checks the list's visible
 * texts. The request-log index taken before the click limits the check to requests made after it.
 */
package me.sytebex.filterview;

import android.widget.ListView;

import java.util.List;

import com.cydetec.sh.android.activity.HomeActivity;
import com.torneza.android.start.PluginScreens;
import com.module.house.rent.list.TenementListActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import me.sytebex.filterview.view.CommonListView;

import static org.junit.Assert.assertTrue;

/** The filter tabs of the plug-in's rent list narrow its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class FilterViewJobsTest {

    @Test
    public void roomTabNarrowsTheRentListToTheRoomsChosen() throws Exception {
        HomeActivity home = PluginScreens.home(false);
        TenementListActivity list = PluginScreens.route(home, "/app/rent", TenementListActivity.class);
        int before = ServedApplication.server().requestLog().size();
        PluginScreens.clickText(list, "户型");
        StartDriver.run(300);
        // Searches the whole decor view, so the filter list is found wherever in the window it was
        // added.
        CommonListView rooms = PluginScreens.find(list.getWindow().getDecorView(), CommonListView.class);
        ListView lv = (ListView) rooms.findViewById(R.id.lv);
        // Clicks position 2 with a null view; the assertion further down expects this choice to
        // read 2室 on the tab.
        lv.performItemClick(null, 2, 2);
        rooms.findViewById(R.id.button_confirm).performClick();
        // Waits up to 20000 for the search; the assertion below checks again, so the test fails if
        // the wait ends without the request.
        StartDriver.until(20000, () -> ServedApplication.server().requestLog().subList(before, ServedApplication.server().requestLog().size())
                .contains("GET api/v4/online/rent/zufang/search"));
        assertTrue(ServedApplication.server().requestLog().subList(before, ServedApplication.server().requestLog().size())
                .contains("GET api/v4/online/rent/zufang/search"));
        // the tab names the choice, and every row shown has two rooms
        List<String> shown = StartDriver.visibleTexts(list);
        assertTrue(shown.toString(), shown.contains("2室"));
        int rows = 0;
        for (String text : shown) {
            // Row texts are told apart by the digit 室 digit 厅 pattern; each such row must start
            // with 2室, and the rows count guards against passing on an empty list.
            if (text.matches("\\d室\\d厅.*")) {
                assertTrue(text, text.startsWith("2室"));
                rows++;
            }
        }
        assertTrue(shown.toString(), rows > 0);
    }
}
