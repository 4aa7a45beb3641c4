/*
 * Server side of the ILocalRouter Binder interface: a subclass supplies the four methods, and
 * onTransact decodes each incoming call, invokes the matching method and writes its result into
 * the reply. asInterface gives callers the object itself when it lives in the same process, or an
 * ILocalRouter$Stub$Proxy around a remote binder. Transaction codes and Parcel layout must stay in
 * step with the proxy.
 */
package com.cydetec.router;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ILocalRouter$Stub extends Binder implements ILocalRouter {
    private static final String DESCRIPTOR = "com.cydetec.router.ILocalRouter";
    static final int TRANSACTION_getPluginName = 1;
    static final int TRANSACTION_getScheme = 2;
    static final int TRANSACTION_getHost = 3;
    static final int TRANSACTION_getStartIntent = 4;

    public ILocalRouter$Stub() {
        // Registering this object under the descriptor is what lets queryLocalInterface in
        // asInterface find it without a proxy.
        this.attachInterface(this, "com.cydetec.router.ILocalRouter");
    }

    /**
     * A null binder gives null; a local ILocalRouter is returned as is, so calls within the same
     * process skip Parcel marshalling.
     */
    public static ILocalRouter asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            IInterface iin = obj.queryLocalInterface("com.cydetec.router.ILocalRouter");
            return iin != null && iin instanceof ILocalRouter ? (ILocalRouter) iin : new ILocalRouter$Stub$Proxy(obj);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // enforceInterface checks the token the proxy wrote first and throws
                // SecurityException when it names another interface.
                data.enforceInterface("com.cydetec.router.ILocalRouter");
                String _result = this.getPluginName();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            case 2:
                data.enforceInterface("com.cydetec.router.ILocalRouter");
                String _result1 = this.getScheme();
                reply.writeNoException();
                reply.writeString(_result1);
                return true;
            case 3:
                data.enforceInterface("com.cydetec.router.ILocalRouter");
                String[] _result2 = this.getHost();
                reply.writeNoException();
                reply.writeStringArray(_result2);
                return true;
            case 4:
                data.enforceInterface("com.cydetec.router.ILocalRouter");
                String _arg0 = data.readString();
                String _arg1 = data.readString();
                Bundle _arg2;
                // Reads the null marker the proxy wrote before the Bundle; 0 means the caller
                // passed null.
                if (0 != data.readInt()) {
                    _arg2 = Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg2 = null;
                }

                Intent _result3 = this.getStartIntent(_arg0, _arg1, _arg2);
                reply.writeNoException();
                if (_result3 != null) {
                    reply.writeInt(1);
                    // Flag 1 marks the Intent as a return value while it is written.
                    _result3.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return true;
            // Answers Binder's interface query with the descriptor; this case needs no token
            // check.
            case 1598968902:
                reply.writeString("com.cydetec.router.ILocalRouter");
                return true;
            default:
                // Unknown codes fall back to Binder's own handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
