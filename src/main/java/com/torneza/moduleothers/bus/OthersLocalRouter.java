/*
 * Answers router queries for the cydetec scheme and the others host group. It turns the about-us
 * link into a launch Intent for AboutUsActivity in the caller's package, carrying the caller's
 * extras. Any other URL gets null, and no plugin name is given.
 */
package com.torneza.moduleothers.bus;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.torneza.middlewarelibrary.route.ModuleUri;
import com.torneza.middlewarelibrary.route.ModuleUri$Others;
import com.torneza.android.account.AboutUsActivity;
import com.cydetec.router.ILocalRouter$Stub;

public class OthersLocalRouter extends ILocalRouter$Stub {

    private final static String TAG = "OthersLocalRouter";

    @Override
    public String getScheme() {
        return "cydetec";
    }

    @Override
    public String[] getHost() {
        return ModuleUri$Others.HOSTS;
    }

    @Override
    public String getPluginName() throws RemoteException {
        return null;
    }

    @Override
    public Intent getStartIntent(String fromPackageName, String url, Bundle extras) throws RemoteException {

        Log.d(TAG, "getStartIntent >>> url:" + url);
        Class clazz = null;
        // This is a prefix test, so a query string or longer path after aboutus still matches. A
        // null url throws here.
        if (url.startsWith("cydetec://others/aboutus")) {
            clazz = AboutUsActivity.class;
        }
        Intent intent = null;
        if (clazz != null) {
            intent = new Intent();
            // The component pairs the caller's package with this class name.
            intent.setClassName(fromPackageName, clazz.getName());
            intent.replaceExtras(extras);
        }
        return intent;
    }
}
