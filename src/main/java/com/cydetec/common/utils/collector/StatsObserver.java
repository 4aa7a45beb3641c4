/*
 * Receives the package size callback started by PackageCollector. It formats code, data and cache
 * sizes, and a total that adds only code and data, into one key=value string using the collector's
 * Context. The string goes to the Emitter through a single onNext, which is the value that
 * PackageCollector's blocking first() returns.
 */
package com.cydetec.common.utils.collector;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.RemoteException;
import android.text.format.Formatter;

import rx.Emitter;

class StatsObserver extends IPackageStatsObserver.Stub {
    final PackageCollector collector;
    final Emitter asyncEmitter;

    StatsObserver(PackageCollector collector, Emitter asyncEmitter) {
        this.collector = collector;
        this.asyncEmitter = asyncEmitter;
    }

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
            throws RemoteException {
        String codeSize = Formatter.formatFileSize(collector.mContext, pStats.codeSize);
        String dataSize = Formatter.formatFileSize(collector.mContext, pStats.dataSize);
        String cacheSize = Formatter.formatFileSize(collector.mContext, pStats.cacheSize);
        // Cache is left out of the total; for example, 10 MB of code plus 5 MB of data gives an
        // AppSize of 15 MB.
        String totalSize = Formatter.formatFileSize(collector.mContext, pStats.codeSize + pStats.dataSize);

        final String separator = CollectorHelper.SEPARATOR;
        final StringBuilder sb = new StringBuilder();
        sb.append("CodeSize" + '=');
        sb.append(codeSize).append(separator);

        sb.append("DataSize" + '=');
        sb.append(dataSize).append(separator);

        sb.append("CacheSize" + '=');
        sb.append(cacheSize).append(separator);

        sb.append("AppSize" + '=');
        sb.append(totalSize).append(separator);

        // onCompleted is never called; first() only needs this one item.
        asyncEmitter.onNext(sb.toString());
    }
}
