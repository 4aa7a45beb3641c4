/*
 * Initializes PMF on a bare Application and attaches it, then checks the Factory calls against the
 * app's own classes: startActivity by class name, queryObject by class name, and
 * queryPluginContext. Each check pairs a class the app has with one it lacks, so both the success
 * and the failure results are covered.
 */
package com.cydetec.loader2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cydetec.i.Factory;
import com.cydetec.i.PluginFramework;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The plug-in facade once the host attaches the loader, as MyApplication does: plug-in activities
 * start from the app's own classes, and objects come from them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PMFTest {

    @Test
    public void facadeStartsPluginActivitiesAndMakesObjectsFromTheApp() {
        // After init and then callAttach, the framework reports the host as initialized.
        PMF.init(RuntimeEnvironment.getApplication());
        PMF.callAttach();
        assertTrue(PluginFramework.isHostInitialized());

        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        String target = "com.torneza.middlewarelibrary.push.PushTransferActivity";
        // The target class exists in the app, so the queued intent names it within the app's own
        // package.
        assertTrue(Factory.startActivity(activity, new Intent(), "lianjiaim", target, Integer.MIN_VALUE));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(target, started.getComponent().getClassName());
        assertEquals(activity.getPackageName(), started.getComponent().getPackageName());

        // A class the app does not have starts nothing.
        assertFalse(Factory.startActivity(activity, new Intent(), "lianjiaim", "no.such.Activity", Integer.MIN_VALUE));
        // A missing class queues no intent at all.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // queryObject creates an instance of the named class and returns null when the class
        // cannot be found.
        assertTrue(Factory.queryObject("newhouse", "java.util.ArrayList") instanceof ArrayList);
        assertNull(Factory.queryObject("newhouse", "no.such.Object"));
        // The plug-in context returned is the application itself.
        assertEquals(RuntimeEnvironment.getApplication(), Factory.queryPluginContext("lianjiaim"));
    }
}
