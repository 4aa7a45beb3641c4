package newhouse.download;

import java.util.HashMap;
import java.util.Map;

/** The running download threads of the service, by task id (the URL when no id is given). */
public class DownloadTaskManager {
    private final Map<String, DownloadThread> running = new HashMap<>();

    public static String keyOf(DownloadArgs args) {
        return args.taskId != null && args.taskId.length() > 0 ? args.taskId : args.url;
    }

    /** Starts the task unless the same task is already running; returns whether it started. */
    public synchronized boolean start(DownloadArgs args, DownloadNotify notify) {
        String key = keyOf(args);
        DownloadThread old = running.get(key);
        if (old != null && old.isAlive()) {
            return false;
        }
        // A partial file left by an earlier run (".t" beside the target) is continued.
        boolean resume = args.filePath != null && new java.io.File(args.filePath + ".t").exists();
        DownloadThread thread = new DownloadThread(new DownloadItem(args), notify, resume);
        running.put(key, thread);
        thread.start();
        return true;
    }

    public synchronized void cancel(String key) {
        DownloadThread thread = running.get(key);
        if (thread != null) {
            thread.cancel();
        }
    }

    public synchronized void finished(DownloadArgs args) {
        running.remove(keyOf(args));
    }

    public synchronized boolean isIdle() {
        for (DownloadThread thread : running.values()) {
            if (thread.isAlive()) {
                return false;
            }
        }
        return true;
    }
}
