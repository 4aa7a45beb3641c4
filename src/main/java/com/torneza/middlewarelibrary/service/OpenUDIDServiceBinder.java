/*
 * Answers every transaction, whatever its code, by echoing the caller's first int and then the
 * "openudid" string from the private openudid_prefs file, or null if unset; callers must write an
 * int first.
 */
package com.torneza.middlewarelibrary.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Parcel;

class OpenUDIDServiceBinder extends Binder {

    final OpenUDIDService service;

    OpenUDIDServiceBinder(final OpenUDIDService service) {
        this.service = service;
    }

    @Override
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) {
        final SharedPreferences preferences = service.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
        reply.writeInt(data.readInt());
        reply.writeString(preferences.getString("openudid", null));
        return true;
    }
}
