/*
 * ContentProvider whose only working operation is query. It ignores the URI and all arguments and
 * returns a cursor carrying the one ServiceChannelImpl binder, which
 * ServiceChannelCursor.getBinder unwraps on the caller's side. The write operations change nothing
 * and return null or 0.
 */
package com.cydetec.svcmanager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Hands the service channel to every process that queries
 * content://PACKAGE.svcmanager/severchannel (see ServiceManager). Declared in the manifest with
 * that authority.
 */
public class ServiceProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // There is nothing to set up, because the channel is a static instance.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return ServiceChannelCursor.makeCursor(ServiceChannelImpl.sServiceChannelImpl);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
