/*
 * One test checks the device id service bound through the org.OpenUDID.GETUDID action. ask sends
 * one int through transaction code 1 and returns the reply rewound for reading. The reply echoes
 * the int and then gives the id stored under openudid in openudid_prefs, or null while none is
 * stored.
 */
package com.torneza.middlewarelibrary.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The device id service that other apps bind to: it answers with the request's number and the
 * device id this app keeps, or none while it keeps none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class OpenUDIDServiceTest {

    private static Parcel ask(IBinder binder, int number) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInt(number);
        // The data parcel is rewound so the service reads the int from its start.
        data.setDataPosition(0);
        binder.transact(1, data, reply, 0);
        // The reply is rewound too, so the caller reads the echoed int first and then the id.
        reply.setDataPosition(0);
        return reply;
    }

    @Test
    public void boundServiceAnswersWithTheKeptDeviceId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created and its binder taken from onBind directly, so each transact runs
        // in the test's thread.
        IBinder binder = Robolectric.buildService(OpenUDIDService.class).create().get()
                .onBind(new Intent("org.OpenUDID.GETUDID"));
        // Nothing is stored yet, so after the echoed 42 the reply holds a null string.
        Parcel none = ask(binder, 42);
        assertEquals(42, none.readInt());
        assertNull(none.readString());

        // commit writes at once, so the next transaction on the same binder already sees the
        // stored id.
        app.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE).edit().putString("openudid", "abc123").commit();
        Parcel kept = ask(binder, 7);
        assertEquals(7, kept.readInt());
        assertEquals("abc123", kept.readString());
    }
}
