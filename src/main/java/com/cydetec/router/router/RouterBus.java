/*
 * Routes a URL to an activity. init stores one RouterImpl in ServiceManager under a fixed key,
 * modules register ILocalRouter objects with it, and a RouterBus made by Builder asks that router
 * for the module matching the URL's scheme and host. The module turns the URL and argument Bundle
 * into an Intent, and RouterBus adds flags to it and starts it. When the package manager cannot
 * resolve the Intent, RouterBus passes it to Factory with the module's plugin name. init must run
 * before registerModule, and lookups log an error and fail until it has.
 */
package com.cydetec.router.router;

import java.util.Set;

import java.util.ArrayList;

import java.io.Serializable;

import android.os.Parcelable;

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
 * One navigation request built by Builder. The URL's scheme and host pick a registered
 * ILocalRouter, and the Intent it returns is started directly, or through Factory when no
 * installed activity resolves it.
 */
public class RouterBus {

    private static final String TAG = "RouterBus";
    private static final int IGNORE_REQUEST_CODE = 0;

    /**
     * Name under which the shared IRouter binder is stored in ServiceManager; init, registerModule
     * and getLocalRouter must all use the same name.
     */
    private static final String KEY_ROUTER_SERVICE = "key_router_service";

    /**
     * Copied from the Builder at build time, but the Bundle is the same object, so Builder calls
     * made after build still change it.
     */
    private Context mContext;
    private String mUrl;
    private Bundle mArgBundle;
    private int mFlags;
    private int mRequestCode;

    RouterBus(Builder builder) {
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
        // A RouterImpl is added only when no binder is found under the key, so repeated calls
        // leave an existing router and its modules in place.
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
        // Throws instead of registering when no router binder is found under the key.
        if (binder == null) {
            throw new IllegalStateException("must call init first. and register the provider in manifest.");
        }
        IRouter iRouter = IRouter$Stub.asInterface(binder);
        try {
            // A RemoteException from addLocalRouter, such as a null scheme or a host already
            // taken, is only printed, so the caller gets no sign that registration failed.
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
        // build() throws IllegalStateException for a null context or an empty URL, so nothing is
        // started.
        return new Builder(context, url).build().startActivity();
    }

    /**
     * 启动一个activity for result.
     * @return 是否启动成功.
     */
    public static boolean startActivityForResult(Context context, String url, int requestCode) {
        return new Builder(context, url).requestCode(requestCode).build().startActivityForResult();
    }

    public boolean startActivity() {
        Log.d(TAG, "startActivity >>> url:" + mUrl);
        Context context = mContext;
        Intent intent = findIntent();
        if (intent == null) {
            return false;
        }
        // Builder flags are ORed onto the flags the module set; for example,
        // FLAG_ACTIVITY_CLEAR_TOP with an Application context gives CLEAR_TOP | NEW_TASK, because
        // starting an activity from a non-Activity context requires NEW_TASK.
        int flags = mFlags | intent.getFlags();
        if (context instanceof Application) {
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
            // An Application context also gets MULTIPLE_TASK; start() cannot call
            // startActivityForResult on such a context, so it makes a plain start and no result
            // comes back.
            flags |= Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
            flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        intent.setFlags(flags);
        return start(context, intent, true, requestCode);
    }

    private Intent findIntent() {
        // Scheme and host only select the module; the full URL, query string included, still goes
        // to it with the caller's package name and the argument Bundle.
        Uri uri = Uri.parse(mUrl);
        ILocalRouter localRouter = getLocalRouter(mContext, uri.getScheme(), uri.getHost());
        if (localRouter != null) {
            try {
                return localRouter.getStartIntent(mContext.getPackageName(), mUrl, mArgBundle);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private boolean start(Context context, Intent intent, boolean isForResult, int requestCode) {
        // An Intent that an installed activity resolves is started directly; otherwise the same
        // Intent goes to launchByPlugin.
        Intent checkedIntent = checkIntent(context, intent);
        if (checkedIntent != null) {
            // A result is requested only from an Activity; from any other context the request code
            // is dropped and a plain start is made.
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
        // Looks the module up again from mUrl, not from the Intent, to get its plugin name.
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
            // A null or empty plugin name, including one left null by a failed remote call, ends
            // with false.
            if (TextUtils.isEmpty(pluginName)) {
                Log.e(TAG, "plugin name is empty.");
            } else {
                // Factory is given the Intent's component class name, so on this path the module's
                // Intent must name an explicit component.
                String className = intent.getComponent().getClassName();
                if (isForResult && context instanceof Activity) {
                    Log.d(TAG, "start plugin activity for result, activity=" + className);
                    // Factory's boolean result becomes the result of the start.
                    return Factory.startActivityForResult(
                            (Activity) context,
                            intent,
                            requestCode,
                            pluginName,
                            className,
                            Integer.MIN_VALUE);
                } else {
                    Log.d(TAG, "start plugin activity, activity=" + className);
                    return Factory.startActivity(
                            context,
                            intent,
                            pluginName,
                            className,
                            Integer.MIN_VALUE);
                }
            }
        }
        // Reached when no module matches or the plugin name is empty.
        return false;
    }

    private static ILocalRouter getLocalRouter(Context context, String scheme, String host) {
        // The binder is fetched on every call rather than cached, so modules registered after this
        // RouterBus was built are still found.
        IBinder ib = ServiceManager.getService(context, KEY_ROUTER_SERVICE);
        if (ib == null) {
            Log.e(TAG, "router not init.");
        } else {
            IRouter iRouter = RouterImpl.asInterface(ib);
            try {
                // Null when no registered module has this scheme together with this host.
                return iRouter.getLocalRouter(scheme, host);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private Intent checkIntent(Context ctx, Intent intent) {
        // Flags 0 apply no extra filtering; a null or empty list means no installed activity
        // resolves the Intent.
        List<ResolveInfo> activityList = ctx.getPackageManager().queryIntentActivities(intent, 0);
        return activityList != null && activityList.size() > 0 ? intent : null;
    }

    /**
     * Collects the target URL, argument Bundle, flags and request code. Each with* method creates
     * the Bundle on first use and puts one value under its key, replacing any earlier value for
     * that key.
     */
    public static class Builder {

        Context mContext;
        String mUrl;
        Bundle mArgBundle;
        int mFlags;
        int mRequestCode;

        public Builder(Context context, String url) {
            this.mContext = context;
            this.mUrl = url;
        }

        /**
         * Replaces the whole Bundle and drops values from earlier with* calls; with* calls made
         * after this add to the given Bundle itself.
         */
        public Builder setBundle(Bundle bundle) {
            this.mArgBundle = bundle;
            return this;
        }

        public Builder withString(String key, String value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putString(key, value);
            return this;
        }

        public Builder withInt(String key, int value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putInt(key, value);
            return this;
        }

        public Builder withBoolean(String key, boolean value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putBoolean(key, value);
            return this;
        }


        public Builder withLong(String key, long value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putLong(key, value);
            return this;
        }

        public Builder withShort(String key, short value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putShort(key, value);
            return this;
        }

        public Builder withSerializable(String key, Serializable value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putSerializable(key, value);
            return this;
        }



        public Builder withByte(String key, byte value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putByte(key, value);
            return this;
        }

        public Builder withByteArray(String key, byte[] value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putByteArray(key, value);
            return this;
        }

        public Builder withChar(String key, char value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putChar(key, value);
            return this;
        }

        public Builder withCharArray(String key, char[] value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putCharArray(key, value);
            return this;
        }

        public Builder withCharSequence(String key, CharSequence value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putCharSequence(key, value);
            return this;
        }

        public Builder withCharSequenceArray(String key, CharSequence[] value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putCharSequenceArray(key, value);
            return this;
        }


        public Builder withIntegerArrayList(String key, ArrayList<Integer> value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putIntegerArrayList(key, value);
            return this;
        }

        public Builder withFloatArray(String key, float[] value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putFloatArray(key, value);
            return this;
        }


        public Builder withShortArray(String key, short[] value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putShortArray(key, value);
            return this;
        }



        public Builder withParcelable(String key, Parcelable value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putParcelable(key, value);
            return this;
        }


        public Builder withParcelableArray(String key, Parcelable[] value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putParcelableArray(key, value);
            return this;
        }


        public Builder withStringArrayList(String key, ArrayList<String> value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putStringArrayList(key, value);
            return this;
        }

        public Builder withBooleanArray(String key, boolean[] value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putBooleanArray(key, value);
            return this;
        }

        public Builder withFloat(String key, float value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putFloat(key, value);
            return this;
        }

        public Builder withDouble(String key, double value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putDouble(key, value);
            return this;
        }

        public Builder withDoubleArray(String key, double[] value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putDoubleArray(key, value);
            return this;
        }

        public Builder withIntArray(String key, int[] value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putIntArray(key, value);
            return this;
        }

        public Builder withLongArray(String key, long[] value) {
            if (mArgBundle == null) {
                mArgBundle = new Bundle();
            }
            mArgBundle.putLongArray(key, value);
            return this;
        }


        /**
         * Adds bits to the flags; setFlags below overwrites all of them.
         */
        public Builder addFlag(int flag) {
            this.mFlags |= flag;
            return this;
        }

        public Builder setFlags(int flags) {
            this.mFlags = flags;
            return this;
        }

        /**
         * Defaults to 0, the same value startActivity passes as IGNORE_REQUEST_CODE.
         */
        public Builder requestCode(int code) {
            mRequestCode = code;
            return this;
        }

        public RouterBus build() {
            if (mContext == null) {
                throw new IllegalStateException("context must not be null");
            }
            if (mUrl == null || TextUtils.isEmpty(mUrl)) {
                throw new IllegalStateException("uri must not be null");
            }
            //key是String类型的，value是String类型或者StringArrayList的
            Uri uri = Uri.parse(mUrl);
            Set<String> paramSets = uri.getQueryParameterNames();
            for (String key : paramSets) {
                if (this.mArgBundle == null) {
                    this.mArgBundle = new Bundle();
                }
                //获取参数值
                ArrayList<String> values = new ArrayList<String>(uri.getQueryParameters(key));
                // A repeated key becomes a String ArrayList and a key with one value becomes a
                // plain String; a key with no values adds nothing.
                if (values.size() > 1) {
                    //StringArrayList
                    this.mArgBundle.putStringArrayList(key, values);
                } else {
                    if (!values.isEmpty()) {
                        this.mArgBundle.putString(key, values.get(0));
                    }
                }
            }

            return new RouterBus(this);
        }
    }
}
