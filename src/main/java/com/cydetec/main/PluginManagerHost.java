/*
 * Supplies the host side of IPluginManagerHost. It returns the core process URI from MainProvider,
 * a one-entry list of certificate digests, fixed app info and a string store backed by
 * SharedPreferences. Most other callbacks return null or true, or do nothing. The three ipc
 * methods share one private preferences file, plugins_PACM.temp, opened through the constructor's
 * context, so values written by ipcSet are the ones ipcGet and ipcGetAll later read.
 */
package com.cydetec.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;

import com.cydetec.loader.PluginEnv.HostAppInfo;
import com.cydetec.loader.PluginEnv.IPluginManagerHost;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class PluginManagerHost implements IPluginManagerHost {
    static final String TAG = "PluginManagerHost";
    private Context mAplicatonContext;

    public PluginManagerHost(Context context) {
        mAplicatonContext = context;
    }

    @Override
    public Class<?> fixedClass(String className) {
        return null;
    }

    @Override
    public Uri coreProcessUri() {
        return MainProvider.URI;
    }

    @Override
    public Uri pluginProcessUri(int index) {
        return null;
    }

    @Override
    public IBinder bindPluginService(Context context, String pkgName, String svcName) {
        return null;
    }

    @Override
    public void handleStartActivityLeave(Context context) {

    }

    @Override
    public void handleAllocActivity() {
    }

    @Override
    public void handleDestroyActivity() {
    }

    @Override
    public void handleReleaseBinder() {
    }

    @Override
    public InputStream openLatestInputFile(Context context, String fileName) {
        return null;
    }

    @Override
    public void addIntentVerifyData(Intent opticalIntent) {
    }

    @Override
    public boolean isValidIntent(Intent opticalIntent) {
        // Every intent is accepted, and addIntentVerifyData records nothing for this check to use.
        return true;
    }

    /**
     * 描述：返回允许的插件证书摘要列表
     */
    @Override
    public Collection<String> pluginCerts() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // results.
        Collection<String> result = new ArrayList<String>();
        result.add(MD5);
        return result;
    }

    private static final String MD5 = "DC6DBD6E49682A57A8B82889043B93A8";

    public static final String PREF_TEMP_FILE_PACM = "plugins_PACM";

    @Override
    public HostAppInfo appInfo(String libPath, String createPath, String jarPath) {
        // Only the three path arguments vary; the second and third constructor arguments are the
        // same strings on every call.
        return new HostAppInfo(libPath, "1.001", "0001", createPath, jarPath);
    }

    @Override
    public void ipcSet(String name, String value) {
        // commit writes before returning, so an ipcGet that follows on the same file sees the new
        // value.
        SharedPreferences file = mAplicatonContext.getSharedPreferences(PREF_TEMP_FILE_PACM + ".temp",
                Context.MODE_PRIVATE);
        file.edit().putString(name, value).commit();
    }

    @Override
    public String ipcGet(String name, String defVal) {
        // Returns defVal when the name was never stored through ipcSet.
        SharedPreferences file = mAplicatonContext.getSharedPreferences(PREF_TEMP_FILE_PACM + ".temp",
                Context.MODE_PRIVATE);
        return file.getString(name, defVal);
    }

    @Override
    public Map<String, ?> ipcGetAll() {
        SharedPreferences file = mAplicatonContext.getSharedPreferences(PREF_TEMP_FILE_PACM + ".temp",
                Context.MODE_PRIVATE);
        return file.getAll();
    }

}
