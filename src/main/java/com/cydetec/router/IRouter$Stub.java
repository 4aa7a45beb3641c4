/*
 * Binder plumbing for IRouter. A service extends this stub and implements addLocalRouter and
 * getLocalRouter, and a client wraps the binder it receives with asInterface. A call from another
 * process is packed by RemoteProxy into a Parcel holding the descriptor, a transaction code and
 * the arguments. onTransact unpacks it, calls the subclass and writes the reply. Local routers
 * travel as strong binders and become ILocalRouter objects again on the receiving side.
 */
package com.cydetec.router;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side of IRouter; a local router crosses as its binder (ILocalRouter$Stub).
 */
public abstract class IRouter$Stub extends Binder implements IRouter {
    /**
     * The proxy writes this string first and the service checks it with enforceInterface, so both
     * ends must use the same one or the call is rejected.
     */
    private static final String DESCRIPTOR = "com.cydetec.router.IRouter";
    /**
     * These codes tie each proxy method to its case in onTransact, so both sides must agree on
     * them.
     */
    static final int TRANSACTION_addLocalRouter = 1;
    static final int TRANSACTION_getLocalRouter = 2;

    public IRouter$Stub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static IRouter asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // In the service's own process the binder is the stub itself, so calls go straight to it
        // without parcels.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin instanceof IRouter) {
            return (IRouter) iin;
        }
        return new RemoteProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_addLocalRouter:
                data.enforceInterface(DESCRIPTOR);
                this.addLocalRouter(ILocalRouter$Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case TRANSACTION_getLocalRouter: {
                data.enforceInterface(DESCRIPTOR);
                String scheme = data.readString();
                String host = data.readString();
                ILocalRouter result = this.getLocalRouter(scheme, host);
                reply.writeNoException();
                // A null router is sent as a null binder, and the proxy's asInterface turns that
                // back into null.
                reply.writeStrongBinder(result != null ? result.asBinder() : null);
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    private static class RemoteProxy implements IRouter {
        private final IBinder mRemote;

        RemoteProxy(IBinder remote) {
            mRemote = remote;
        }

        @Override
        public IBinder asBinder() {
            return mRemote;
        }

        @Override
        public void addLocalRouter(ILocalRouter localRouter) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(localRouter != null ? localRouter.asBinder() : null);
                mRemote.transact(TRANSACTION_addLocalRouter, data, reply, 0);
                // Rethrows an exception the service wrote into the reply. The finally block
                // returns both parcels to the pool even then.
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public ILocalRouter getLocalRouter(String scheme, String host) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(scheme);
                data.writeString(host);
                mRemote.transact(TRANSACTION_getLocalRouter, data, reply, 0);
                reply.readException();
                return ILocalRouter$Stub.asInterface(reply.readStrongBinder());
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
