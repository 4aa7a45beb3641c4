/*
 * Defines the binder contract for a registry of named service binders. Stub runs on the side that
 * owns the registry and turns incoming transactions into calls to the three abstract methods.
 * Proxy runs on the calling side and packs the same arguments in the same order. asInterface picks
 * the local object or a Proxy. Both sides must agree on the descriptor, the transaction codes and
 * the order in which arguments are written and read.
 */
package com.cydetec.svcmanager.creators;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The channel that holds named service binders for every process of the app.
 */
public interface IServiceChannel extends IInterface {

    IBinder getService(String name) throws RemoteException;

    void addService(String name, IBinder service) throws RemoteException;

    void removeService(String name) throws RemoteException;

    abstract class Stub extends Binder implements IServiceChannel {
        /**
         * Written as the first token of every call and checked by enforceInterface, which rejects
         * a call whose token differs, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.cydetec.svcmanager.creators.IServiceChannel";
        /**
         * Codes 1, 2 and 3 are part of the wire contract: Proxy and onTransact must use the same
         * numbers, or a call runs the wrong method.
         */
        static final int TRANSACTION_getService = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_addService = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_removeService = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registering under the descriptor makes queryLocalInterface on this binder return
            // this object, which lets asInterface skip the proxy in the owning process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IServiceChannel asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the owning process this returns the Stub itself, so calls stay plain Java calls;
            // across processes it returns null and a Proxy wraps the binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IServiceChannel) {
                return (IServiceChannel) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case reads its arguments in exactly the order Proxy wrote them after the token,
            // and writes the status before any result so that readException on the proxy side
            // finds it first.
            switch (code) {
                case TRANSACTION_getService: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder result = getService(data.readString());
                    reply.writeNoException();
                    reply.writeStrongBinder(result);
                    return true;
                }
                case TRANSACTION_addService: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // The name is read before the binder because reads from a parcel are
                    // positional and Proxy writes the name first.
                    addService(name, data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeService: {
                    data.enforceInterface(DESCRIPTOR);
                    removeService(data.readString());
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes go to Binder, which handles the system's own transactions.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IServiceChannel {
            /**
             * The remote binder; asBinder returns it, so handing this proxy on passes the original
             * binder.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public IBinder getService(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    mRemote.transact(TRANSACTION_getService, data, reply, 0);
                    // Rethrows an exception the owning side reported instead of writeNoException,
                    // before the binder is read; a null binder from the owner arrives as null.
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    // Both parcels go back to the pool on every path, including when transact
                    // throws because the other process died.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addService(String name, IBinder service) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeStrongBinder(service);
                    mRemote.transact(TRANSACTION_addService, data, reply, 0);
                    // There is no result, but flags 0 make this a two-way call, so the caller
                    // waits and a failure on the owning side still surfaces here.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeService(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    mRemote.transact(TRANSACTION_removeService, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
