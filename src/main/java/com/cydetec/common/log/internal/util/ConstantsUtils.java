/*
 * Holds the shared constants of the log library: the chunk size for splitting, directory names
 * under external storage, the zip suffix, preference keys, broadcast actions, upload URLs and the
 * LogType values that mark a zip as crash or not.
 */
package com.cydetec.common.log.internal.util;

import android.support.annotation.IntDef;
import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ConstantsUtils {

    public final static int ANDROID = 0;
    /**
     * 524288 bytes; splitFile cuts any file larger than this into pieces of at most this size.
     */
    public final static int CHUNK_SIZE = 512 * 1024 ;     //每个文件块512K

    public final static String CRASHHANDLER_DEBUG_PUSH_DIR = "crash_push_debug";

    public final static String CRASHHANDLER_PUSH_DIR = "crash_push";

    public final static String LOG_DEBUG_PUSH_DIR = "log_push_debug";
    public final static String LOG_PUSH_DIR = "log_push";

    public final static String LOG_DIR_ROOT_NAME = "cydetec";
    public static final String LOG_FILES_DIR_NAME = "log_files";

    public final static String FILE_TYPE = ".zip";

    public static final String UC_ID = "uc_id";
    public static final String IS_CRASH = "is_crash";

    /**
     * Used as the package prefix of non-crash zip names, whichever app is running.
     */
    public static final String HOMELINK_PACKAGENAME = "com.torneza.app";
    public static final String HOMELINK_LOG = "homelink_log_config";

    public static final String BROAD_CAST_ACTION_FLUSH = "com.torneza.crashhandle.action.flush";
    public static final String BROAD_CAST_ACTION_FLUSHEND = "com.torneza.crashhandle.action.flushend";
    public static final String BROAD_CAST_ACTION_PUSH = "com.torneza.crashhandle.action.push";

    public final static String BASE_URL = "https://collection.example/app/";

    public final static String UPLOAD_FILE_URL = BASE_URL + "audio/upload/filelog/";

    /**
     * Value 1 matches the is_crash field that getLogZipName writes into zip names.
     */
    @IntDef({LogType.no_crash, LogType.is_crash})
    public @interface LogType {
        int no_crash = 0;
        int is_crash = 1;
    }
}
