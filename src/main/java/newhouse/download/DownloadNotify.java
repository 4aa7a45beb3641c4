package newhouse.download;

/**
 * What a download thread reports: onStart started, onFinish finished, onCancel cancelled,
 * onError(item, message) failed, onProgress(item, percent) progress.
 */
public interface DownloadNotify {
    void onStart(DownloadItem item);

    void onFinish(DownloadItem item);

    void onCancel(DownloadItem item);

    void onError(DownloadItem item, String errorMsg);

    void onProgress(DownloadItem item, int progress);
}
