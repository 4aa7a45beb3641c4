/*
 * Opens a house detail from the home screen, taps its share button, finds the share board's grid
 * in whichever open window holds it, and taps the grid's WeChat item, then waits for and checks
 * the toast that item produces.
 */
package me.sytebex.social_share;

import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.GridView;

import com.cydetec.sh.android.activity.HomeActivity;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.torneza.android.start.PluginScreens;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import me.sytebex.social_share.sharetype.ShareType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The share board of a house detail; without the WeChat app the program says so. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class ShareJobsTest {

    @Test
    public void shareBoardOffersItsTypesAndAsksForWeChatWhenItIsMissing() throws Exception {
        HomeActivity home = PluginScreens.home(false);
        HouseDetailActivity detail = PluginScreens.route(home, "/ershoufang/detail/S00001", HouseDetailActivity.class);
        detail.findViewById(com.cydetec.sh.android.R.id.fl_share).performClick();
        StartDriver.run(500);
        GridView grid = null;
        // The board is looked up through every window the window manager tracks rather than the
        // activity's own views; the first window holding a GridView with that id is kept.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (grid == null && window.findViewById(com.cydetec.sh.android.R.id.grid_view) instanceof GridView) {
                grid = (GridView) window.findViewById(com.cydetec.sh.android.R.id.grid_view);
            }
        }
        assertNotNull("no share board", grid);
        int weixin = -1;
        // Items are compared by identity with the enum constant; with no break, the last matching
        // index wins.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) == ShareType.WEIXIN) {
                weixin = i;
            }
        }
        // AdapterView.performItemClick hands the position and id straight to the grid's item click
        // listener, so no row view is passed.
        grid.performItemClick(null, weixin, weixin);
        StartDriver.until(20000, () -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Checking again after the wait makes the failure report the latest toast's actual text.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }
}
