/*
 * Reports the app's package name, version name and version code, followed by code, data and cache
 * sizes. Storage sizes come from calling PackageManager.getPackageSizeInfo by reflection. The
 * result arrives asynchronously through a StatsObserver, which emits it into an RxJava emitter.
 * calculateCapacity blocks on that Observable until the first value arrives. Each part that fails
 * is replaced by an "N/A" entry, so collect still returns a report.
 */
package com.cydetec.common.utils.collector;

import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;

import com.cydetec.common.utils.base.LogUtil;

import java.lang.reflect.Method;

import rx.Emitter;
import rx.Observable;

final class PackageCollector implements Collector.CollectorHandler {

    private static final String ID = "Package info";

    /**
     * Package-private so that StatsObserver can read it to format sizes.
     */
    Context mContext ;

    PackageCollector(Context context){
        mContext = context ;
    }

    @Override
    public boolean canHandle(String handlerName) {
        return ID.equalsIgnoreCase(handlerName) ;
    }

    @NonNull
    @Override
    public String collect() {
        final String separator = CollectorHelper.SEPARATOR;

        final StringBuilder sb = new StringBuilder();

        sb.append("PackageName" + "=");
        sb.append(mContext.getPackageName() + separator);

        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            if (pi != null) {
                sb.append("VersionName" + "=");
                sb.append(pi.versionName + separator);

                sb.append("VersionCode" + "=");
                sb.append(Integer.toString(pi.versionCode) + separator);

            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(Collector.TAG, "Failed to retrieve PackageInfo for current App : " + mContext.getPackageName());
            // When the package lookup fails, a single "PackageInfo N/A" entry replaces both the
            // version name and the version code.
            sb.append("PackageInfo ").append("N/A" + separator);
        }

        try {
            sb.append(calculateCapacity());
        } catch (Exception e) {
            sb.append("AppSize ").append("N/A");
            LogUtil.e(Collector.TAG, "Failed to retrieve AppSize for current App : " + mContext.getPackageName());
        }
        return sb.toString();
    }

    // Blocks until the package stats observer reports the sizes
    private String calculateCapacity() {
        PackageManager pkgManager = mContext.getPackageManager();
        String pkgName = mContext.getPackageName();
        Observable<String> dumpObservable = Observable.create(asyncEmitter -> {

            try {
                Method getPackageSizeInfo = pkgManager.getClass().getMethod("getPackageSizeInfo",
                        String.class, IPackageStatsObserver.class);
                // Inside the lambda, this is the enclosing PackageCollector, which the observer
                // needs for its Context.
                getPackageSizeInfo.invoke(pkgManager, pkgName, new StatsObserver(this, asyncEmitter));

            } catch (Exception e) {
                LogUtil.e(Collector.TAG, "calculate code size fails on current SDK version : "
                        + Build.VERSION.SDK_INT, e);
                asyncEmitter.onError(e);
            }
        }, Emitter.BackpressureMode.DROP);

        // first() waits for the first string the observer emits and rethrows any error passed to
        // onError.
        return dumpObservable.toBlocking().first();
    }

    @Override
    public String ID() {
        return ID;
    }

    @Override
    public boolean shouldCache() {
        return false;
    }

}
