/*
 * Client side of the ILocalRouter Binder interface: each method packs its arguments into a Parcel,
 * sends it through the remote binder under a fixed transaction code and unpacks the reply. The
 * interface token, the codes 1 to 4 and the order of every read and write must match
 * ILocalRouter$Stub.onTransact, or the other side reads the wrong fields. Each call waits for the
 * reply, and both Parcels are recycled when it ends.
 */
package com.cydetec.router;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ILocalRouter$Stub$Proxy implements ILocalRouter {
    /**
     * Binder of the object in the other process; every call goes through it, and asBinder hands it
     * out unchanged.
     */
    private IBinder mRemote;

    ILocalRouter$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.mRemote;
    }

    public String getInterfaceDescriptor() {
        return "com.cydetec.router.ILocalRouter";
    }

    public String getPluginName() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        String _result;
        try {
            _data.writeInterfaceToken("com.cydetec.router.ILocalRouter");
            // Code 1 is the getPluginName case in the stub; flag 0 makes this a two-way call that
            // blocks until the reply arrives.
            this.mRemote.transact(1, _data, _reply, 0);
            // Rethrows an exception the other side reported, before any result is read from the
            // reply.
            _reply.readException();
            _result = _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

        return _result;
    }

    public String getScheme() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.cydetec.router.ILocalRouter");
            this.mRemote.transact(2, _data, _reply, 0);
            _reply.readException();
            String _result = _reply.readString();
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public String[] getHost() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.cydetec.router.ILocalRouter");
            this.mRemote.transact(3, _data, _reply, 0);
            _reply.readException();
            String[] _result = _reply.createStringArray();
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public Intent getStartIntent(String callPkgName, String url, Bundle argBundle) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.cydetec.router.ILocalRouter");
            _data.writeString(callPkgName);
            _data.writeString(url);
            // An int marker precedes the Bundle so that null can be sent: 1 means a Bundle follows
            // and 0 means null, and the stub reads the same marker.
            if (argBundle != null) {
                _data.writeInt(1);
                argBundle.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            this.mRemote.transact(4, _data, _reply, 0);
            _reply.readException();
            Intent _result;
            // Mirrors the marker the stub writes: nonzero means an Intent follows in the reply,
            // and zero gives null.
            if (0 != _reply.readInt()) {
                _result = Intent.CREATOR.createFromParcel(_reply);
            } else {
                _result = null;
            }

            Intent _result1 = _result;
            return _result1;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
