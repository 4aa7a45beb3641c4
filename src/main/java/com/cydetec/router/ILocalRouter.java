/*
 * Contract each routing module implements: scheme and hosts for matching, a plugin name, and the
 * Intent to start for a URL; extending IInterface lets it cross Binder.
 */
package com.cydetec.router;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 本地路由器
 */
public interface ILocalRouter extends IInterface {
    String getPluginName() throws RemoteException;

    String getScheme() throws RemoteException;

    String[] getHost() throws RemoteException;

    Intent getStartIntent(String callPkgName, String url, Bundle argBundle) throws RemoteException;
}
