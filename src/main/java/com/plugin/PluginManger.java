/*
 * Installs plugin archives bundled as assets and loads a named class from them, caching one loader
 * and context per package. On a cache miss loadPlugin shows progress and runs installPluginClass
 * on a new thread, which posts the class and listener to mainHandler; the handler hides progress,
 * clears the static loading flag and calls the listener on the main thread.
 */
package com.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.framework.component.module.util.ViewUtil;
import com.framework.component.util.PluginCommon;
import com.cydetec.sh.android.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PluginManger {
    /**
     * Set on the calling thread before a background install starts and cleared only by
     * mainHandler, so while it is true any load that misses the cache returns without a callback.
     */
    static boolean loading = false;
    static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread; the class in the message is null when the copy or install
            // failed, and the listener is still called with it.
            ViewUtil.dismissProgress();
            loading = false;
            LoadPluginInfo info = (LoadPluginInfo) msg.obj;
            info.getListener().onLoaded(info.getClazz());
        }
    };

    /**
     * Keyed by plugin package name; an entry is added only after the requested class loaded
     * successfully.
     */
    public static Map<String, PluginInfo> plugins = new HashMap<>();

    public static String getPluginZipPath(Context context, String pluginPackageName) {
        // For example, package com.example.videoplugin gives the plugin root path followed by
        // com.example.videoplugin.zip.
        return FileUtils.getPluginRootPath() + pluginPackageName + ".zip";
    }

    public static String getPluginDirPath(Context context, String pluginPackageName){
        return FileUtils.getPluginRootPath() + pluginPackageName + "/";
    }

    private static Class<?> findPluginClass(String pluginPackageName, String pluginClassName) {
        try {
            // Returns null when the package is not registered yet or its loader cannot find the
            // class.
            if (plugins.containsKey(pluginPackageName)) {
                PluginInfo pluginInfo = plugins.get(pluginPackageName);
                return pluginInfo.getClassLoader().loadClass(pluginClassName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Class<?> installPluginClass(Context context, String pluginPackageName, String pluginAssetZipName, String pluginClassName) {
        File pluginZipFile = new File(getPluginZipPath(context, pluginPackageName));
        // Any earlier copy is removed so the archive is freshly copied from assets on each
        // install.
        if (pluginZipFile.exists()) {
            pluginZipFile.delete();
        }

        Class<?> pluginClass = null;
        try {
            if(PluginCommon.isPluginAvailable()){
                com.dev.framework.util.FileUtils.copyAssetFile(context.getApplicationContext(), pluginAssetZipName, pluginZipFile.getAbsolutePath());
            }else {
                com.dev.framework.util.FileUtils.copyAssetFile(context, pluginAssetZipName, pluginZipFile.getAbsolutePath());
            }
        } catch (Exception e) {
            return pluginClass;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(pluginZipFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES
                    | PackageManager.GET_META_DATA
                    | PackageManager.GET_SERVICES
                    | PackageManager.GET_PROVIDERS
                    | PackageManager.GET_RECEIVERS);

            //获取app的ApplicationInfo对象，内含这个包的信息
            packageInfo.applicationInfo.sourceDir = pluginZipFile.getAbsolutePath();
            // Both source paths point at the copied archive so getResourcesForApplication can read
            // the plugin's resources without installing it.
            packageInfo.applicationInfo.publicSourceDir = pluginZipFile.getAbsolutePath();

            String nativeLibraryDir = getPluginDirPath(context, pluginPackageName);
            packageInfo.applicationInfo.nativeLibraryDir = nativeLibraryDir;
            // Libraries land in a per-package directory that also becomes the class loader's
            // native search path.
            PluginNativeLibsHelper.extractNativeLibs(pluginZipFile.getAbsolutePath(), new File(nativeLibraryDir));

            ClassLoader parentClassloader = context.getClass().getClassLoader();
            MyPluginClassLoader pluginClassLoader = new MyPluginClassLoader(pluginZipFile.getAbsolutePath(), FileUtils.getPluginRootPath(), packageInfo.applicationInfo.nativeLibraryDir, parentClassloader);
            Resources myResources = packageManager.getResourcesForApplication(packageInfo.applicationInfo);//这里通过pm的getResources()获取这个apk的资源

            MyPluginContext myPluginContext = new MyPluginContext(context.getApplicationContext(), android.R.style.Theme, pluginClassLoader, myResources, packageInfo.packageName);

            pluginClass = pluginClassLoader.loadClass(pluginClassName);

            PluginInfo pluginInfo = new PluginInfo(pluginClassLoader, myPluginContext);
            // Registration happens after loadClass, so if the class is missing the plugin stays
            // unregistered and the next load installs it again.
            plugins.put(pluginPackageName, pluginInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pluginClass;
    }

    private static void loadPlugin(Activity context, String pluginPackageName, String pluginAssetZipName, String pluginClassName, String progressTips, OnLoadPluginEvent listener) {
        Class<?> pluginClass = findPluginClass(pluginPackageName, pluginClassName);
        if (pluginClass != null) {
            // A cache hit calls the listener synchronously, with no progress dialog or thread.
            listener.onLoaded(pluginClass);
            return;
        }
        if (!loading) {
            loading = true;
            ViewUtil.showProgress(context, progressTips);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Copy and extraction run off the main thread; the result reaches the listener
                    // through mainHandler rather than from here.
                    Class<?> pluginClass = installPluginClass(context, pluginPackageName, pluginAssetZipName, pluginClassName);
                    LoadPluginInfo info = new LoadPluginInfo(pluginClass, listener);

                    Message msg = new Message();
                    msg.obj = info;
                    mainHandler.sendMessage(msg);
                }
            }).start();
        }
    }

    public static void loadVideoPlugin(Activity context, OnLoadPluginEvent listener) {
        loadPlugin(context, "com.example.videoplugin", "video.zip", "com.example.videoplugin.VideoFragment", "组件加载中,请稍后", listener);
    }
}
