package newhouse.download;

/**
 * What a download thread reports, under the short names it calls: c started, a(item) finished,
 * b cancelled, a(item, message) failed, a(item, percent) progress.
 */
public interface DownloadNotify {
    void c(DownloadItem item);

    void a(DownloadItem item);

    void b(DownloadItem item);

    void a(DownloadItem item, String errorMsg);

    void a(DownloadItem item, int progress);
}
