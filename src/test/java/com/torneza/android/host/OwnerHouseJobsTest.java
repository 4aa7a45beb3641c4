package com.torneza.android.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torneza.android.R;
import com.torneza.android.host.activity.HostChangePriceActivity;
import com.torneza.android.host.activity.HostChangePriceCompleteActivity;
import com.torneza.android.host.activity.HostChangePriceHistoryActivity;
import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.testing.HostRoutes;
import com.torneza.android.testing.HostScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Owner mode, part 4: the signed-in demo user's own houses (owner_houses.json: S00001 on sale in
 * Cedar Garden, D00002 sold) managed from the delegation route, and the actions of the managed
 * house's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class OwnerHouseJobsTest {

    @Before
    public void signedIn() {
        HostRoutes.chooseCity();
        HostRoutes.signIn();
    }

    private static HostModeMainActivity manage() throws Exception {
        Intent i = HostRoutes.route("cydetec://sellhouse/delegatelist?houseCode=S00001");
        return (HostModeMainActivity) HostRoutes.open(i);
    }

    /** Clicks the text on the screen and opens the screen that it starts, which must be of this class. */
    private static <T extends Activity> T clickTo(Activity from, String text, Class<T> screen) throws Exception {
        assertTrue(text + " not in " + StartDriver.visibleTexts(from), HostScreens.click(from.getWindow().getDecorView(), text));
        StartDriver.run(300);
        return HostScreens.next(HostRoutes.next(from), screen, 1500);
    }

    private static Intent clickNext(Activity from, String text) throws Exception {
        assertTrue(text + " not in " + StartDriver.visibleTexts(from), HostScreens.click(from.getWindow().getDecorView(), text));
        StartDriver.run(300);
        return HostRoutes.next(from);
    }

    @Test
    public void probe() throws Exception {
        HostModeMainActivity home = manage();
        System.out.println("PROBE texts " + StartDriver.visibleTexts(home));
        home.findViewById(R.id.host_house_hot_layout).performClick();
        StartDriver.run(300);
        Activity hot = HostRoutes.open(HostRoutes.next(home));
        System.out.println("PROBE hot " + StartDriver.visibleTexts(hot));
        Activity cm = HostRoutes.open(clickNext(home, "发布自荐"));
        System.out.println("PROBE comment " + StartDriver.visibleTexts(cm));
        StringBuilder text = new StringBuilder();
        while (text.length() < 160) text.append("Bright south rooms. ");
        ((EditText) cm.findViewById(R.id.et_comment_house)).setText(text.toString());
        cm.findViewById(R.id.btn_publish).performClick();
        StartDriver.run(1000);
        System.out.println("PROBE comment next " + HostRoutes.next(cm) + " toast " + ShadowToast.getTextOfLatestToast());
        Activity cm2 = HostRoutes.open(clickNext(home, "发布自荐"));
        System.out.println("PROBE comment2 " + StartDriver.visibleTexts(cm2));
        Activity sh = HostRoutes.open(clickNext(home, "召唤经纪人"));
        System.out.println("PROBE shout " + StartDriver.visibleTexts(sh));
        ((EditText) sh.findViewById(R.id.et_content)).setText("Open house on Saturday");
        sh.findViewById(R.id.btn_publish).performClick();
        StartDriver.run(1000);
        System.out.println("PROBE shout toast " + ShadowToast.getTextOfLatestToast());
        Activity shh = HostRoutes.open(HostRoutes.next(sh));
        System.out.println("PROBE shout hist " + StartDriver.visibleTexts(shh));
        HostChangePriceActivity change = clickTo(home, "申请调价", HostChangePriceActivity.class);
        System.out.println("PROBE change " + StartDriver.visibleTexts(change));
        ((EditText) change.findViewById(R.id.edt_new_price)).setText("455");
        change.findViewById(R.id.btn_ok).performClick();
        StartDriver.run(1000);
        System.out.println("PROBE toast " + ShadowToast.getTextOfLatestToast() + " next " + HostRoutes.next(change));
        HostChangePriceHistoryActivity hist = clickTo(home, "调价历史", HostChangePriceHistoryActivity.class);
        System.out.println("PROBE hist " + StartDriver.visibleTexts(hist));
        View events = home.findViewById(R.id.tv_house_dynamic_all_infos);
        events.performClick();
        StartDriver.run(300);
        Activity ev = HostRoutes.open(HostRoutes.next(home));
        System.out.println("PROBE events " + StartDriver.visibleTexts(ev));
        home.findViewById(2131756513).performClick();
        StartDriver.run(300);
        Activity higher = HostRoutes.open(HostRoutes.next(home));
        System.out.println("PROBE higher " + StartDriver.visibleTexts(higher));
        HostScreens.click(higher.getWindow().getDecorView(), ((android.widget.TextView) higher.findViewById(R.id.textview_tab_two)).getText().toString());
        higher.findViewById(R.id.textview_tab_two).performClick();
        StartDriver.run(1500);
        System.out.println("PROBE higher2 " + StartDriver.visibleTexts(higher));
        System.out.println("PROBE log " + ServedApplication.server().requestLog());
    }
}
