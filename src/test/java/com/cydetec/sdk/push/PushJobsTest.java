/*
 * Points the push SDK at the served test server through cydetec.push.base_url, then drives
 * ThirdConfig login and logout and reads the server's push_bind and push_unbind submissions. The
 * bind count is taken before the login because the server keeps submissions across tests. The
 * logout wait ends only when this user's newest unbind carries the bind's uuid and the newest bind
 * is anonymous.
 */
package com.cydetec.sdk.push;

import com.google.gson.JsonObject;
import com.torneza.android.MyApplication;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;
import com.torneza.config.thirdparty.ThirdConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The push channel follows the signed-in user at the push server (stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class PushJobsTest {

    @BeforeClass
    public static void pushServerIsTheStandIn() {
        System.setProperty("cydetec.push.base_url", ServedApplication.server().baseUrl());
    }

    @Test
    public void loginBindsTheVendorRegistrationAndLogoutUnbindsIt() throws Exception {
        // what the login screens do once the server accepted the user (LoginManager.finishLogin)
        int binds = ServedApplication.server().data().submissions("push_bind").size();
        new ThirdConfig(MyApplication.getInstance(), "1000000000001").login();
        StartDriver.until(20000, () -> ServedApplication.server().data().submissions("push_bind").size() > binds);
        JsonObject bind = last(ServedApplication.server().data().submissions("push_bind"));
        assertEquals("1000000000001", bind.get("ucid").getAsString());
        // The bind's param carries the device's registration and starts with regid=.
        assertTrue(bind.get("param").getAsString(), bind.get("param").getAsString().startsWith("regid="));

        new ThirdConfig(MyApplication.getInstance(), "1000000000001").logout();
        // Both conditions are awaited together: an unbind for this ucid with the bind's uuid, and
        // a newer anonymous bind.
        StartDriver.until(20000, () -> {
            List<JsonObject> unbinds = of("1000000000001", ServedApplication.server().data().submissions("push_unbind"));
            List<JsonObject> rebinds = ServedApplication.server().data().submissions("push_bind");
            return !unbinds.isEmpty() && bind.get("uuid").getAsString().equals(unbinds.get(unbinds.size() - 1).get("uuid").getAsString())
                    && "_anon".equals(rebinds.get(rebinds.size() - 1).get("ucid").getAsString());
        });
        JsonObject unbind = last(of("1000000000001", ServedApplication.server().data().submissions("push_unbind")));
        assertEquals(bind.get("uuid").getAsString(), unbind.get("uuid").getAsString());
        // The unbind repeats the uuid and param of the bind it undoes.
        assertEquals(bind.get("param").getAsString(), unbind.get("param").getAsString());
        // after the logout the device receives pushes anonymously
        assertEquals("_anon", last(ServedApplication.server().data().submissions("push_bind")).get("ucid").getAsString());
    }

    /**
     * Keeps the rows whose ucid equals the given one, in their original order.
     */
    private static List<JsonObject> of(String ucid, List<JsonObject> rows) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject r : rows) {
            if (ucid.equals(r.get("ucid").getAsString())) {
                out.add(r);
            }
        }
        return out;
    }

    private static JsonObject last(List<JsonObject> rows) {
        // Asserts the list is not empty, then returns its newest row.
        assertTrue("nothing reached the push server", rows.size() > 0);
        return rows.get(rows.size() - 1);
    }
}
