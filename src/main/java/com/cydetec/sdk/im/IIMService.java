/*
 * Binder contract for opening and closing the IM in the core process: initIM carries an IMParam,
 * and closeIM carries nothing. A caller in another process gets a Proxy from Stub.asInterface,
 * which writes the descriptor, a transaction code and the arguments into a Parcel. The service
 * subclasses Stub, and its onTransact reads them back in the same order and calls the
 * implementation. Both methods wait for the reply, so an exception the service reports comes back
 * to the caller.
 */
package com.cydetec.sdk.im;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.cydetec.sdk.im.param.IMParam;

/**
 * Binder interface of the IM service in the core process (in the shape aidl generates).
 */
public interface IIMService extends IInterface {

    void initIM(IMParam param) throws RemoteException;

    void closeIM() throws RemoteException;

    abstract class Stub extends Binder implements IIMService {
        private static final String DESCRIPTOR = "com.cydetec.sdk.im.IIMService";
        /**
         * Codes start at FIRST_CALL_TRANSACTION because lower values are reserved by the system;
         * Proxy and onTransact must agree on them.
         */
        static final int TRANSACTION_initIM = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_closeIM = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * @return the local object when the binder lives in this process, else a proxy
         */
        public static IIMService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder from this process yields the Stub itself, so calls skip parcelling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IIMService) {
                return (IIMService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the system's interface query with the descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_initIM: {
                    data.enforceInterface(DESCRIPTOR);
                    // An int flag comes before the IMParam. A 0 means null; anything else means a
                    // parcelled IMParam follows, read through its CREATOR.
                    IMParam param = data.readInt() != 0 ? IMParam.CREATOR.createFromParcel(data) : null;
                    initIM(param);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_closeIM:
                    data.enforceInterface(DESCRIPTOR);
                    closeIM();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IIMService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void initIM(IMParam param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the same flag the service reads: 1 followed by the parameter's
                    // fields, or 0 for null.
                    if (param != null) {
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_initIM, data, reply, 0);
                    // Rethrows any exception the service reported. The finally block recycles both
                    // parcels even when transact or the rethrow fails.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void closeIM() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_closeIM, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
