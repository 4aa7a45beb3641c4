package newhouse.download;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * A client of the download service: starts and cancels downloads and hands the service's reports
 * for its own tag to its observer. Call release() when done, which stops listening.
 */
public class DownloadApi {
    final String tag;
    final DownloadApi$IDownloadObserver observer;
    private final Context context;
    private DownloadApi$DownloadBroadcastReceiver receiver;

    public DownloadApi(Context context, String tag, DownloadApi$IDownloadObserver observer) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.tag = tag;
        this.observer = observer;
        receiver = new DownloadApi$DownloadBroadcastReceiver(this);
        this.context.registerReceiver(receiver, new IntentFilter(DownloadService.CALLBACK_ACTION));
    }

    /** Downloads args.url to args.filePath; the reports carry this client's tag. */
    public void download(DownloadArgs args) {
        args.tag = tag;
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_START);
        intent.putExtra(DownloadService.EXTRA_ARGS, args);
        context.startService(intent);
    }

    public void cancel(DownloadArgs args) {
        args.tag = tag;
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_CANCEL);
        intent.putExtra(DownloadService.EXTRA_ARGS, args);
        context.startService(intent);
    }

    public void release() {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // not registered any more
            }
            receiver = null;
        }
    }
}
