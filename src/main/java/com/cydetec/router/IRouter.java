package com.cydetec.router;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The router service: keeps the registered local routers and finds one by scheme and host.
 */
public interface IRouter extends IInterface {

    void addLocalRouter(ILocalRouter localRouter) throws RemoteException;

    ILocalRouter getLocalRouter(String scheme, String host) throws RemoteException;
}
