package newhouse.download;

import java.io.File;

/**
 * One download task as the download thread sees it: the request (url, expected size, target file)
 * and the bytes written so far.
 */
public class DownloadItem {
    private final DownloadArgs args;
    private final File file;
    private volatile long downloaded;

    public DownloadItem(DownloadArgs args) {
        this.args = args;
        this.file = args.filePath == null || args.filePath.length() == 0 ? null : new File(args.filePath);
    }

    public DownloadArgs getArgs() {
        return args;
    }

    /** The URL to fetch. */
    public String getUrl() {
        return args.url;
    }

    /** The expected size in bytes (0 when unknown). */
    public long getFileSize() {
        return args.fileSize;
    }

    /** The file the download ends up in. */
    public File getFile() {
        return file;
    }

    /** Records the bytes on disk so far. */
    public void setDownloaded(long downloadedBytes) {
        this.downloaded = downloadedBytes;
    }

    public long getDownloaded() {
        return downloaded;
    }
}
