/*
 * Keeps the registered modules in one static list shared by every RouterImpl, and locks on that
 * list for both adding and lookup. addLocalRouter rejects a null module, a null scheme, or any
 * host already taken for that scheme, and then appends the module. getLocalRouter scans in
 * registration order and returns the first module matching both scheme and host.
 */
package com.cydetec.router.router;

import android.os.RemoteException;
import android.util.Log;

import com.cydetec.router.ILocalRouter;
import com.cydetec.router.IRouter$Stub;

import java.util.ArrayList;

public class RouterImpl extends IRouter$Stub {

    private static final String TAG = "RouterImpl";

    private static ArrayList<ILocalRouter> sLocalRouterList = new ArrayList<>();

    @Override
    public void addLocalRouter(ILocalRouter localRouter) throws RemoteException {
        if (localRouter == null || localRouter.getScheme() == null) {
            throw new RemoteException("register module failed, localRouter and scheme must not null.");
        }
        synchronized (sLocalRouterList) {
            // 禁止重复注册
            for (String host : localRouter.getHost()) {
                ILocalRouter registeredLocalRouter = getLocalRouter(localRouter.getScheme(), host);
                if (registeredLocalRouter != null) {
                    throw new RemoteException("register module failed, url: \"" + registeredLocalRouter.getScheme() + "://" + registeredLocalRouter.getHost() + "\" already register.");
                }
            }

            Log.d(TAG, "registerModule >>> localRouter:" + localRouter);
            sLocalRouterList.add(localRouter);
        }
    }

    @Override
    public ILocalRouter getLocalRouter(String scheme, String host) throws RemoteException {
        synchronized (sLocalRouterList) {
            for (ILocalRouter localRouter : sLocalRouterList) {
                // Exact, case-sensitive matching: a module with scheme app and hosts [home, user]
                // is found for (app, user) but not for (App, user) or (app, shop).
                if (localRouter.getScheme().equals(scheme)) {
                    for (String getHost : localRouter.getHost()) {
                        if (getHost.equals(host)) {
                            return localRouter;
                        }
                    }
                }
            }
            return null;
        }
    }

}
