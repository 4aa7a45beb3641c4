/*
 * Registers an anonymous ILocalRouter$Stub with RouterBus for the cydetec scheme and the host
 * "demo", then calls RouterBus.startActivity with URLs and inspects what the activity shadow
 * recorded. RouterBus.init runs before registerModule. The stub returns an intent naming GALLERY
 * and saves the argument bundle it was handed, so the test can check both the started class and
 * the parsed query.
 */
package com.cydetec.router.router;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.cydetec.router.ILocalRouter$Stub;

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
 * A module router registered through the service manager answers the cydetec:// URLs of its host;
 * the URL's query reaches the router, and an unknown host opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RouterBusTest {
    /**
     * Only the started component's class name is compared against this value.
     */
    private static final String GALLERY = "com.torneza.middlewarelibrary.view.gallery.activity.GalleryActivity";

    @Test
    public void registeredModuleOpensItsUrlsWithTheirParameters() {
        Application app = RuntimeEnvironment.getApplication();
        RouterBus.init(app);
        // A one-element array lets the anonymous stub write back the bundle it receives, since
        // captured locals must be effectively final.
        final Bundle[] received = new Bundle[1];
        RouterBus.registerModule(app, new ILocalRouter$Stub() {
            @Override
            public String getPluginName() {
                // A null plugin name does not stop routing by scheme and host, as the assertions
                // below show.
                return null;
            }

            @Override
            public String getScheme() {
                return "cydetec";
            }

            @Override
            public String[] getHost() {
                return new String[]{"demo"};
            }

            @Override
            public Intent getStartIntent(String callPkgName, String url, Bundle argBundle) {
                // Records the bundle RouterBus built from the URL's query, checked below as id=7.
                received[0] = argBundle;
                return new Intent().setClassName(RuntimeEnvironment.getApplication(), GALLERY);
            }
        });

        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // startActivity answers true when a registered module supplied an intent for the URL's
        // host.
        assertTrue(RouterBus.startActivity(activity, "cydetec://demo/page?id=7"));
        assertEquals(GALLERY, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("7", received[0].getString("id"));

        // Host "nothing" has no module: false is returned and no activity is queued.
        assertFalse(RouterBus.startActivity(activity, "cydetec://nothing/page"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
