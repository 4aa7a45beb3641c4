package newhouse.download;

/** The client side of a download: told of its progress and of how it ended. */
public interface DownloadApi$IDownloadObserver {
    void onDownloadError(DownloadArgs downloadArgs, String errorMsg);

    /** resultCode 0 means the file is complete. */
    void onDownloadFinish(DownloadArgs downloadArgs, int resultCode);

    void onDownloadCanceled(DownloadArgs downloadArgs);

    void onShowProgress(DownloadArgs downloadArgs);

    void onUpdateProgress(DownloadArgs args, int percent);
}
