/*
 * Drives IMPluginRouterActivity under Robolectric with intents shaped like the IM plug-in's calls.
 * It checks, through the application shadow, which host activity the router starts and whether the
 * router finishes itself. Each test builds an intent with an IMPluginUtil.ID extra and a DATA
 * bundle, runs the activity through setup, then pops the next started activity; a null result
 * means nothing was opened. The last test hands the opened intent to HostScreens so the list
 * screen runs and its request to the served server can be checked.
 */
package com.cydetec.plugin.lianjiaim;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.torneza.android.newim.activity.SelectedMessageListActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.start.HostScreens;
import com.torneza.android.start.ServedApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's entry for the IM plug-in: the "id" extra picks the host screen and "data" carries its
 * arguments; an intent without an id opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class IMPluginRouterTest {

    @Test
    public void imPluginOpensTheHostScreenItNames() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        // The bundle's "id" entry is what the assertion below expects as an extra on the started
        // detail screen, so the router passes DATA's contents through to the target.
        data.putString("id", "H5");
        Intent fromIm = new Intent(app, IMPluginRouterActivity.class)
                .putExtra(IMPluginUtil.ID, IMPluginRouterActivity.SECOND_HAND_HOUSE_DETAIL_ACTIVITY)
                .putExtra(IMPluginUtil.DATA, data);
        Activity router = Robolectric.buildActivity(IMPluginRouterActivity.class, fromIm).setup().get();
        // getNextStartedActivity pops the queue, so each started intent is seen once; the null
        // check further down relies on this one having been consumed here.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SecondHandHouseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("H5", next.getStringExtra("id"));
        // The router finishes in the same setup pass in which it starts the target.
        assertTrue(router.isFinishing());

        // Same DATA but no ID extra: the router must still finish, and the null check below proves
        // it started nothing.
        Intent noId = new Intent(app, IMPluginRouterActivity.class).putExtra(IMPluginUtil.DATA, data);
        assertTrue(Robolectric.buildActivity(IMPluginRouterActivity.class, noId).setup().get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** An id this host does not know, or a call from a conversation without its info, opens nothing and closes. */
    @Test
    public void anIdItCannotServeClosesTheRouter() {
        Application app = RuntimeEnvironment.getApplication();
        // Each id is also passed as the assertion message, so a failure names the case that broke.
        for (String id : new String[]{"NewScreenActivity", IMPluginRouterActivity.CHAT_CALL_CLICK}) {
            Intent fromIm = new Intent(app, IMPluginRouterActivity.class)
                    .putExtra(IMPluginUtil.ID, id)
                    .putExtra(IMPluginUtil.DATA, new Bundle());
            assertTrue(id, Robolectric.buildActivity(IMPluginRouterActivity.class, fromIm).setup().get().isFinishing());
            assertNull(id, shadowOf(app).getNextStartedActivity());
        }
    }

    /** The selections account opens its list of selected houses, which asks the server for them. */
    @Test
    public void selectionsAccountOpensTheSelectedHouses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle data = new Bundle();
        // The USER_ID value picks which official account was tapped; this one must lead to
        // SelectedMessageListActivity.
        data.putString(IMPluginUtil.USER_ID, "ERSHOU_SELECTION");
        Intent fromIm = new Intent(app, IMPluginRouterActivity.class)
                .putExtra(IMPluginUtil.ID, IMPluginRouterActivity.OFFICIAL_ACCOUNT_CLICK)
                .putExtra(IMPluginUtil.DATA, data);
        Robolectric.buildActivity(IMPluginRouterActivity.class, fromIm).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectedMessageListActivity.class.getName(), next.getComponent().getClassName());
        // The router only builds and starts the intent; HostScreens.open actually runs the list
        // screen so its server request can be seen.
        HostScreens.open(next);
        assertFalse(HostScreens.requests("GET user/house/selected").isEmpty());
    }
}
