package newhouse.download;

/** The kinds of report the download service broadcasts, with the numbers they travel as. */
public enum DownloadService$CallbackType {
    SHOW_PROGRESS(1),
    UPDATE_PROGRESS(2),
    FINISH(3),
    ERROR(4),
    CANCELED(5);

    public final int value;

    DownloadService$CallbackType(int value) {
        this.value = value;
    }
}
