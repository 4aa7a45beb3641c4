/*
 * Shows the contact dialogs on a bare host activity after the plug-in home opens, taps their
 * buttons and reads the intents the host is asked to start. The default agent dialog leads through
 * a confirm dialog to a dial intent, and a no-agent dialog keeps its texts when its screen is
 * recreated. The owner dialog's add-home button starts the add screen for a signed-in user; for a
 * guest it starts the login screen, carrying the add screen's intent. addScreen reads the city
 * config to tell which add form to expect, so these tests do not fix one form.
 */
package com.torneza.android.common.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.asset.activity.AddAssetMainActivity;
import com.torneza.android.asset.activity.AddAssetMainFromDictActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.android.common.detail.activity.MoreHouseInfoActivity;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.android.start.HostScreens;

import com.torneza.android.start.PluginScreens;
import com.torneza.android.secondhouse.view.dialog.HouseNoAgentDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The contact dialogs the community and asset cards show: the default agent's call, and the owner's choices. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class AgentDialogsJobsTest {

    @Before
    public void pluginHomeOpened() throws Exception {
        // The home opens without signing in, so a test that needs a user signs in by itself.
        PluginScreens.home();
    }

    @Test
    public void theDefaultAgentDialogCallsTheAgentLine() throws Exception {
        HostScreens.Host host = HostScreens.host();
        DefaultAgentDialog.newInstance().show(host.getFragmentManager(), "default_agent_dialog_tag");
        // Running the looper briefly lets the dialog fragment's transaction commit, so its view
        // exists.
        StartDriver.run(100);
        // The button is found by its string resource text, so the test follows whatever that
        // string holds.
        assertTrue(HostScreens.click(host.getFragmentManager().findFragmentByTag("default_agent_dialog_tag").getView(), host.getString(R.string.call_agent)));
        StartDriver.run(100);
        // The tap opens a confirm dialog, taken as the latest dialog shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(HostScreens.click(confirm.getWindow().getDecorView(), host.getString(R.string.call)));
        Intent dial = HostScreens.next(host);
        // ACTION_DIAL only fills the dialer with the number; it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10100000", dial.getDataString());
    }

    @Test
    public void theNoAgentDialogKeepsItsWordsWhenTheScreenIsRecreated() throws Exception {
        // A controller is kept, not just the activity, so that the screen can be recreated below.
        ActivityController<HostScreens.Host> screen = Robolectric.buildActivity(HostScreens.Host.class).setup();
        HouseNoAgentDialog.newInstance(screen.get().getString(R.string.no_agent_title), screen.get().getString(R.string.no_agent_sub_title))
                .show(screen.get().getFragmentManager(), "default_agent_dialog_tag");
        StartDriver.run(100);
        // recreate destroys the activity and builds a new one, so the dialog below is the one
        // restored into the new activity.
        screen.recreate();
        StartDriver.run(100);
        // The lookup goes through the new activity's fragment manager, so the texts checked belong
        // to the restored dialog.
        android.view.View dialog = screen.get().getFragmentManager().findFragmentByTag("default_agent_dialog_tag").getView();
        assertNotNull(HostScreens.find(dialog, screen.get().getString(R.string.no_agent_title)));
        assertNotNull(HostScreens.find(dialog, screen.get().getString(R.string.no_agent_sub_title)));
    }

    @Test
    public void theOwnerAddsTheHomeOfTheCommunityAndReadsWhyOnTheMoreInfoPage() throws Exception {
        // Signing in first is what sends the add tap straight to the add screen, not to login.
        PluginScreens.signIn();
        HostScreens.Host host = HostScreens.host();
        Intent add = addFromOwnerDialog(host);
        // the city's config adds homes from the building dictionary
        assertEquals(addScreen().getName(), add.getComponent().getClassName());
        // The dialog's community id argument is passed on unchanged to the add screen.
        assertEquals("5011000000005", add.getStringExtra("host_house_community_id"));

        AddAssetMainFromDictActivity asset = HostScreens.open(add);
        // The question control opens the more-info page that explains the figures.
        asset.findViewById(R.id.question).performClick();
        MoreHouseInfoActivity more = HostScreens.open(HostScreens.next(asset));
        List<String> texts = StartDriver.visibleTexts(more);
        assertTrue(texts.toString(), texts.contains("Price changes"));
    }

    @Test
    public void aGuestIsSentToSignInWithTheAddScreenToFollow() throws Exception {
        HostScreens.Host host = HostScreens.host();
        Intent login = addFromOwnerDialog(host);
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent may carry the follow-up inside "intentData" or among its plain extras,
        // so both places are read.
        Bundle extras = login.getBundleExtra("intentData") != null ? login.getBundleExtra("intentData") : login.getExtras();
        // "activityIntent" is the screen that login is to open once the guest has signed in.
        Intent then = extras.getParcelable("activityIntent");
        assertEquals(addScreen().getName(), then.getComponent().getClassName());
    }

    /** The owner dialog of a community card (Amber Village, 5011000000005), its "add my home" button tapped. */
    private static Intent addFromOwnerDialog(HostScreens.Host host) throws Exception {
        OwnerDialog owner = new OwnerDialog();
        Bundle data = new Bundle();
        data.putString("host_house_community_id", "5011000000005");
        data.putString("host_house_community_name", "Amber Village");
        // The city id travels with the community, as a community card would pass it.
        data.putString("host_house_city_id", "310000");
        owner.setArguments(data);
        owner.show(host.getFragmentManager(), "owner");
        StartDriver.run(100);
        // getView is the fragment's own content, so the button is found inside the dialog.
        owner.getView().findViewById(R.id.id_go_add).performClick();
        // the button's debounce is lifted by a posted task
        StartDriver.run(100);
        return HostScreens.next(host);
    }

    private static Class<?> addScreen() {
        // isAssetNew marks a city that adds homes from the building dictionary, whose form is
        // AddAssetMainFromDictActivity.
        return CityConfigCacheHelper.getInstance().isAssetNew() ? AddAssetMainFromDictActivity.class : AddAssetMainActivity.class;
    }
}
