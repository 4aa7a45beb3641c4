/*
 * Packs a binder into a cursor so a ContentProvider query can return it. The constructor wraps the
 * binder in a BinderParcel stored in the extras Bundle, and getBinder unwraps it on the receiving
 * side, giving null when the cursor, its extras or the entry is missing. The cursor has one column
 * and no rows; only the extras carry data.
 */
package com.cydetec.svcmanager;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.IBinder;

/**
 * A cursor that carries the service channel binder in its extras, as the service provider returns
 * it.
 */
class ServiceChannelCursor extends MatrixCursor {
    private static final String[] COLUMNS = {"s"};
    private static final String KEY_BINDER = "servicechannel";

    private final Bundle mBinderExtra = new Bundle();

    ServiceChannelCursor(IBinder binder) {
        // One column, and no rows are ever added.
        super(COLUMNS);
        mBinderExtra.putParcelable(KEY_BINDER, new BinderParcel(binder));
    }

    @Override
    public Bundle getExtras() {
        return mBinderExtra;
    }

    static Cursor makeCursor(IBinder binder) {
        return new ServiceChannelCursor(binder);
    }

    static IBinder getBinder(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        Bundle bundle = cursor.getExtras();
        if (bundle == null) {
            return null;
        }
        // The class loader must be set before getParcelable, because a Bundle read across
        // processes otherwise cannot find BinderParcel to rebuild it.
        bundle.setClassLoader(BinderParcel.class.getClassLoader());
        BinderParcel parcel = bundle.getParcelable(KEY_BINDER);
        return parcel != null ? parcel.mBinder : null;
    }

    /**
     * A binder wrapped so that a Bundle can carry it.
     */
    static final class BinderParcel implements android.os.Parcelable {
        final IBinder mBinder;

        BinderParcel(IBinder binder) {
            mBinder = binder;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            // writeStrongBinder and readStrongBinder carry the binder itself across the process
            // boundary, so the reader gets a proxy to the same object.
            dest.writeStrongBinder(mBinder);
        }

        public static final Creator<BinderParcel> CREATOR = new Creator<BinderParcel>() {
            @Override
            public BinderParcel createFromParcel(android.os.Parcel source) {
                return new BinderParcel(source.readStrongBinder());
            }

            @Override
            public BinderParcel[] newArray(int size) {
                return new BinderParcel[size];
            }
        };
    }
}
