/*
 * Drives the owner's choice screen under Robolectric. The screen is started with a community id
 * and a community name as extras. Its sell, add and close buttons are then clicked in turn on the
 * same instance. After the sell click, the next started activity must be host-mode main with the
 * same id. After the add click, it must be the asset list, with the name somewhere in its extras.
 * The close click must finish the screen. PluginScreens.home() runs first, so the shared
 * application setup is in place before the activity is built.
 */
package com.torneza.android.community;

import android.content.Intent;

import com.torneza.android.R;
import com.torneza.android.asset.activity.HouseAssetManageListActivity;
import com.torneza.android.community.activity.OwnerSelectActivity;
import com.torneza.android.host.activity.NewHostModeMainActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;

import com.torneza.android.start.PluginScreens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The owner's choice for a community (a screen the manifest offers): sell it, or add it to my assets. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class OwnerSelectJobsTest {

    @Test
    public void sellOpensOwnerModeAndAddOpensMyAssetsForTheCommunity() throws Exception {
        PluginScreens.home();
        // The id set here under host_house_community_id is the value read back under the same key
        // from the sell intent.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OwnerSelectActivity.class)
                .putExtra("host_house_community_id", "5011000000001").putExtra("host_house_community_name", "Cedar Garden");
        OwnerSelectActivity choice = Robolectric.buildActivity(OwnerSelectActivity.class, start).setup().get();

        choice.findViewById(R.id.id_go_sell).performClick();
        // HostScreens.next reads the intent the click started from this activity; the choice
        // screen itself is reused for the later clicks.
        Intent sell = HostScreens.next(choice);
        assertEquals(NewHostModeMainActivity.class.getName(), sell.getComponent().getClassName());
        assertEquals("5011000000001", sell.getStringExtra("host_house_community_id"));

        // a tap counts once per frame
        StartDriver.run(100);
        choice.findViewById(R.id.id_go_add).performClick();
        Intent add = HostScreens.next(choice);
        assertEquals(HouseAssetManageListActivity.class.getName(), add.getComponent().getClassName());
        // The whole extras bundle is searched as text, so the name may sit under any key; the
        // bundle's text also serves as the failure message.
        assertTrue(String.valueOf(add.getExtras()), add.getExtras().toString().contains("Cedar Garden"));

        StartDriver.run(100);
        choice.findViewById(R.id.id_close).performClick();
        // Finishing is waited for, up to 20000, before the assertion, so the close need not take
        // effect within the click itself.
        StartDriver.until(20000, choice::isFinishing);
        assertTrue(choice.isFinishing());
    }

}
