package com.cydetec.router.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.cydetec.i.Factory;
import com.cydetec.router.ILocalRouter;
import com.cydetec.router.IRouter;
import com.cydetec.router.IRouter$Stub;
import com.cydetec.svcmanager.ServiceManager;

import java.util.List;

/**
 * One navigation request built by RouterBus$Builder. The URL's scheme and host pick a registered
 * ILocalRouter, and the Intent it returns is started directly, or through Factory when no
 * installed activity resolves it.
 */
public class RouterBus {

    private static final String TAG = "RouterBus";
    private static final int IGNORE_REQUEST_CODE = 0;

    private static final String KEY_ROUTER_SERVICE = "key_router_service";

    private Context mContext;
    private String mUrl;
    private Bundle mArgBundle;
    private int mFlags;
    private int mRequestCode;

    RouterBus(RouterBus$Builder builder) {
        this.mContext = builder.mContext;
        this.mUrl = builder.mUrl;
        this.mArgBundle = builder.mArgBundle;
        this.mFlags = builder.mFlags;
        this.mRequestCode = builder.mRequestCode;
    }

    /**
     * 初始化路由器
     */
    public static void init(Context context) {
        // Only the first call registers a RouterImpl, so calling init again leaves modules that
        // are already registered in place.
        IBinder binder = ServiceManager.getService(context, KEY_ROUTER_SERVICE);
        if (binder == null) {
            ServiceManager.addService(context, KEY_ROUTER_SERVICE, new RouterImpl());
        }
    }

    /**
     * 注册一个跳转模块到router中, 当有Url的scheme匹配上了该localRouter, 则会由该LocalRouter返回真正跳转的Intent
     */
    public static void registerModule(Context context, ILocalRouter localRouter) {
        Log.d(TAG, "registerModule >>> localRouter:" + localRouter);
        IBinder binder = ServiceManager.getService(context, KEY_ROUTER_SERVICE);
        if (binder == null) {
            // The router service must already be in ServiceManager, which init puts there.
            throw new IllegalStateException("must call init first. and register the provider in manifest.");
        }
        IRouter iRouter = IRouter$Stub.asInterface(binder);
        try {
            // RouterImpl throws RemoteException for a null router, a null scheme or a scheme and
            // host already taken; here it is only printed and the module is not added.
            iRouter.addLocalRouter(localRouter);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动一个activity.
     * @return 是否启动成功.
     */
    public static boolean startActivity(Context context, String url) {
        return new RouterBus$Builder(context, url).build().startActivity();
    }

    /**
     * 启动一个activity for result.
     * @return 是否启动成功.
     */
    public static boolean startActivityForResult(Context context, String url, int requestCode) {
        return new RouterBus$Builder(context, url).requestCode(requestCode).build().startActivityForResult();
    }

    public boolean startActivity() {
        Log.d(TAG, "startActivity >>> url:" + mUrl);
        Context context = mContext;
        Intent intent = findIntent();
        if (intent == null) {
            return false;
        }
        // Builder flags are OR-ed onto whatever flags the local router already set.
        int flags = mFlags | intent.getFlags();
        if (context instanceof Application) {
            // An Application context has no activity task to join, so starting from it needs
            // NEW_TASK.
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.setFlags(flags);
        return start(context, intent, false, IGNORE_REQUEST_CODE);
    }

    public boolean startActivityForResult() {
        Log.d(TAG, "startActivityForResult....url:" + mUrl);
        Context context = mContext;
        int requestCode = mRequestCode;
        Intent intent = findIntent();
        if (intent == null) {
            return false;
        }
        int flags = mFlags | intent.getFlags();
        if (context instanceof Application) {
            flags |= Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
            flags &= ~Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.setFlags(flags);
        return start(context, intent, true, requestCode);
    }

    /**
     * Returns null when no router matches the scheme and host, when the router returns null, or
     * when the remote call fails.
     */
    private Intent findIntent() {
        Uri uri = Uri.parse(mUrl);
        ILocalRouter localRouter = getLocalRouter(mContext, uri.getScheme(), uri.getHost());
        if (localRouter != null) {
            try {
                // Passes the caller's package name, the full URL and the argument Bundle, which
                // includes the query parameters added by build().
                return localRouter.getStartIntent(mContext.getPackageName(), mUrl, mArgBundle);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private boolean start(Context context, Intent intent, boolean isForResult, int requestCode) {
        // An Intent that no installed activity can handle falls through to the plugin launch path.
        Intent checkedIntent = checkIntent(context, intent);
        if (checkedIntent != null) {
            // A result can only be requested from an Activity; other contexts get a plain start,
            // and the request code is dropped.
            if (isForResult && context instanceof Activity) {
                ((Activity) context).startActivityForResult(checkedIntent, requestCode);
            } else {
                context.startActivity(checkedIntent);
            }
            return true;
        } else {
            return launchByPlugin(context, intent, isForResult, requestCode);
        }
    }

    private boolean launchByPlugin(Context context, Intent intent, boolean isForResult, int requestCode) {
        Uri uri = Uri.parse(mUrl);
        ILocalRouter localRouter = getLocalRouter(context, uri.getScheme(), uri.getHost());
        if (localRouter == null) {
            Log.e(TAG, "can not find local router, makes sure it bean register");
        } else {
            String pluginName = null;
            try {
                pluginName = localRouter.getPluginName();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(pluginName)) {
                Log.e(TAG, "plugin name is empty.");
            } else {
                // The local router's Intent must name an explicit component, or this throws
                // NullPointerException.
                String className = intent.getComponent().getClassName();
                if (isForResult && context instanceof Activity) {
                    Log.d(TAG, "start plugin activity for result, activity=" + className);
                    Factory.startActivityForResult(
                            (Activity) context,
                            intent,
                            requestCode,
                            pluginName,
                            className,
                            Integer.MIN_VALUE);
                } else {
                    Log.d(TAG, "start plugin activity, activity=" + className);
                    Factory.startActivity(
                            context,
                            intent,
                            pluginName,
                            className,
                            Integer.MIN_VALUE);
                }
            }
        }
        return false;
    }

    private static ILocalRouter getLocalRouter(Context context, String scheme, String host) {
        IBinder ib = ServiceManager.getService(context, KEY_ROUTER_SERVICE);
        if (ib == null) {
            Log.e(TAG, "router not init.");
        } else {
            IRouter iRouter = RouterImpl.asInterface(ib);
            try {
                return iRouter.getLocalRouter(scheme, host);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private Intent checkIntent(Context ctx, Intent intent) {
        // Flags 0 lists every matching activity, including those without the DEFAULT category.
        List<ResolveInfo> activityList = ctx.getPackageManager().queryIntentActivities(intent, 0);
        return activityList != null && activityList.size() > 0 ? intent : null;
    }
}
