/*
 * Router for the main module. It reports its scheme and host list, and getStartIntent maps an
 * incoming URI string to one of four activities by prefix. The result is an Intent addressed to
 * that activity class inside the given package, with the caller's bundle as its extras, or null
 * when no prefix matches.
 */
package com.torneza.android.route;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.android.news.MyNewsListActivity;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.route.ModuleUri;
import com.torneza.middlewarelibrary.route.ModuleUri$Main;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.cydetec.router.ILocalRouter;
import com.cydetec.router.ILocalRouter$Stub;

public class MainRouter extends ILocalRouter$Stub {

    @Override
    public String getPluginName() throws RemoteException {
        return null;
    }

    @Override
    public String getScheme() throws RemoteException {
        return "cydetec";
    }

    @Override
    public String[] getHost() throws RemoteException {
        return ModuleUri$Main.HOSTS;
    }

    @Override
    public Intent getStartIntent(String packageName, String uri, Bundle bundle) throws RemoteException {
        Intent intent = null;
        // uri must not be null, since both the log line and the prefix checks call into it.
        LjLogUtil.debug("getStartIntent >>> url:" + uri);

        Class<?> aClass = null;
        if (uri.startsWith("cydetec://main/login")) {
            aClass = UserLoginActivity.class;
        }  else if (uri.startsWith("cydetec://main/msg/list")) {
            aClass = MyNewsListActivity.class;
        }  else if (uri.startsWith("cydetec://main/hostmain")) {
            aClass = HostModeMainActivity.class;
        }  else if (uri.startsWith("cydetec://main/jswebview")) {
            aClass = JsBridgeWebViewActivity.class;
        }

        // With no matching prefix the method returns null instead of an Intent.
        if (aClass != null) {
            intent = new Intent();
            // setClassName targets the activity explicitly by package and class name, and
            // replaceExtras swaps in the passed bundle as the whole set of extras.
            intent.setClassName(packageName, aClass.getName());
            intent.replaceExtras(bundle);
        }

        return intent;
    }
}
