/*
 * Defines the binder contract for a plug-in's single name-to-service lookup: Stub serves it, and
 * asInterface gives callers either the Stub itself, when it lives in their process, or a Proxy
 * that parcels the call.
 */
package com.cydetec.loader2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * What a plug-in's Entry.create returns to the loader: a lookup of the plug-in's services by
 * name.
 */
public interface IPlugin extends IInterface {

    IBinder query(String name) throws RemoteException;

    abstract class Stub extends Binder implements IPlugin {
        private static final String DESCRIPTOR = "com.cydetec.loader2.IPlugin";
        /**
         * The only call code; onTransact hands any other code to Binder.
         */
        static final int TRANSACTION_query = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPlugin asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A Stub made in this process registered itself under DESCRIPTOR in its constructor,
            // so this lookup returns it and calls skip parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPlugin) {
                return (IPlugin) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_query) {
                // Fails the call unless the parcel starts with the token that Proxy.query writes
                // first.
                data.enforceInterface(DESCRIPTOR);
                IBinder result = query(data.readString());
                // Reply order, the no-exception marker and then the binder, must match what
                // Proxy.query reads back.
                reply.writeNoException();
                reply.writeStrongBinder(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPlugin {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public IBinder query(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    mRemote.transact(TRANSACTION_query, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
