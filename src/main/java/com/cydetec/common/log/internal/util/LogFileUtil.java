/*
 * Manages log files on external storage: it names upload zips, reads fields back out of those
 * names, finds the push directory and splits big files into chunks there. Zip names are joined
 * with "_" in a fixed order, and the two parsers read fields by index, so the name builder and the
 * parsers must change together. getPushDir is the base for getPushFiles and split. It yields null
 * when storage is unmounted or the directory can't be made, and every caller checks for that.
 */
package com.cydetec.common.log.internal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.annotation.RestrictTo;

import com.cydetec.common.log.LogSdk;
import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.device.DeviceUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LogFileUtil {
    /**
     * 如果file不存在，
     * isFile 为true：创建文件
     * isFile 为false：创建文件夹
     *
     * @param file
     * @return
     */
    public static File existOrCreate(File file, boolean isFile) {
        // Returns the file when it already exists or creation succeeded, and null for a null
        // argument or a failed create. An existing entry is returned even if it is a directory
        // while isFile is true, or a file while it is false.
        boolean isCreate = false;
        if (null != file) {
            if (file.exists()) {
                isCreate = true;
            } else {
                if (isFile) {
                    try {
                        isCreate = file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                } else {
                    isCreate = file.mkdirs();
                }
            }
        }
        return isCreate ? file : null;
    }

    public static final String ZIP_NAME_SEPARATOR = "_";

    /**
     * zip文件名字规则
     * com.torneza.app_android_ucid_timestamp_is_crash_deviceId.zip
     */
    public static String getLogZipName(Context context, boolean isCrash) {
        // The ucid comes from the private preferences; when it is absent, null is passed on and
        // appears as the text "null" in the name.
        SharedPreferences sp = context.getSharedPreferences(ConstantsUtils.HOMELINK_LOG, Context.MODE_PRIVATE);
        String ucid = sp.getString(ConstantsUtils.UC_ID, null);
        return getLogZipName(context, ucid, isCrash);
    }

    public static String getLogZipName(Context context, String ucid, boolean isCrash) {
        // Crash zips carry the running app's package; all others carry the HOMELINK_PACKAGENAME
        // constant.
        String packageName = isCrash ? context.getPackageName() : ConstantsUtils.HOMELINK_PACKAGENAME;

        StringBuilder zipName = new StringBuilder();

        int is_crash = isCrash ? 1 : 0;
        // Fields are package, ANDROID (0), ucid, Unix seconds, 0 or 1, and device ID, then ".zip",
        // e.g. pkg_0_u1_1234567_1_dev.zip.
        zipName.append(packageName)
                .append(ZIP_NAME_SEPARATOR)
                .append(ConstantsUtils.ANDROID)
                .append(ZIP_NAME_SEPARATOR)
                .append(ucid)
                .append(ZIP_NAME_SEPARATOR)
                .append(System.currentTimeMillis()/1000)
                .append(ZIP_NAME_SEPARATOR)
                .append(is_crash)
                .append(ZIP_NAME_SEPARATOR)
                .append(DeviceUtil.getDeviceID(context))
                .append(ConstantsUtils.FILE_TYPE);
        return zipName.toString();
    }

    /**
     * 从上传文件名规则获取 时间戳
     * com.torneza.app_android_ucid_timestamp_is_crash_deviceId.zip
     */
    public static long getCrashTimeFromZipFile(File zipFile) {
        String fileName = zipFile.getName();
        // For pkg_0_u1_1234567_1_dev.zip the split gives six parts and index 3 is 1234567; an
        // underscore inside the package or ucid shifts the index.
        String[] nameArray = fileName.split(ZIP_NAME_SEPARATOR);
        // Kept as the result when the name has fewer than four parts or index 3 is not a number;
        // this value is in milliseconds.
        long timestamp = System.currentTimeMillis();
        if (nameArray != null && nameArray.length >= 4) {
            try {
                timestamp = Long.parseLong(nameArray[3]);
            }catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return timestamp;
    }

    /**
     * 从上传文件名规则获取 是否是崩溃日志
     * com.torneza.app_android_ucid_timestamp_is_crash_deviceId.zip
     */
    @ConstantsUtils.LogType
    public static int getIsCrashFromZipFile(File zipFile) {
        String fileName = zipFile.getName();
        String[] nameArray = fileName.split(ZIP_NAME_SEPARATOR);
        // Defaults to no_crash when the name has fewer than five parts or index 4 is not an
        // integer; any other integer is returned as is.
        int isCrash = 0;
        if (nameArray != null && nameArray.length >= 5) {
            try {
                isCrash = Integer.parseInt(nameArray[4]);
            }catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return isCrash;
    }

    /**
     * 返回Sd卡路径
     *
     * @return
     */
    public static File getSdRoot() {
        File sdDir;
        // External storage counts only in the MEDIA_MOUNTED state; otherwise null is returned and
        // callers skip file work.
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        } else {
            sdDir = null;
        }
        return sdDir;
    }

    /**
     * 获取Sd卡的路径
     *
     * @return
     */
    public static String getSdRootPath() {
        return null == getSdRoot() ? null : getSdRoot().getAbsolutePath();
    }

    /**
     * 获取pushFiles路径
     *
     * @return
     */
    public static File getPushDir(Context context) {
        if (null == getSdRoot()) {
            return null;
        }
        // Builds <sd root>/cydetec/<package>/crash_push, or crash_push_debug in debug mode. The
        // directory is created if missing, and null is returned if that fails.
        String pushDir = getSdRootPath()
                + File.separator + ConstantsUtils.LOG_DIR_ROOT_NAME
                + File.separator + context.getPackageName() + File.separator;
        if (LogSdk.getDependency().isDebug()) {
            pushDir += ConstantsUtils.CRASHHANDLER_DEBUG_PUSH_DIR;
        } else {
            pushDir += ConstantsUtils.CRASHHANDLER_PUSH_DIR;
        }
        return existOrCreate(new File(pushDir), false);
    }

    /**
     * 获取pushFiles
     *
     * @return
     */
    public static List<File> getPushFiles(Context context) {
        List<File> pushFiles = new ArrayList<>();
        File pushDir = getPushDir(context);
        // listFiles gives null on an I/O error; the method then returns an empty list, never null.
        File[] files = null == pushDir ? null : pushDir.listFiles();
        if (null != files) {
            pushFiles.addAll(Arrays.asList(files));
        }
        return pushFiles;
    }

    /**
     * 拆分文件成多个外部文件
     *
     * @param file
     */
    public static void split(File file, Context context) {
        // Only an existing regular file is split; nothing happens if the push directory can't be
        // made.
        if (file != null && file.exists() && file.isFile()) {
            File pushDir = LogFileUtil.getPushDir(context);
            if (null == pushDir) {
                return;
            }
            String fileDir = pushDir.getAbsolutePath();
            splitFile(file, fileDir);
        }
    }

    /**
     * 拆分成多个文件
     *
     * @param file 文件
     */
    public static void splitFile(File file, String fileDir) {
        if (file != null) {
            // Rounds up: a 1,258,291-byte file gives (1,258,291 + 524,287) / 524,288 = 3 chunks,
            // while a file of at most 524,288 bytes gives 1 and is left whole.
            int fileLength = (int) ((file.length() + ConstantsUtils.CHUNK_SIZE - 1) / ConstantsUtils.CHUNK_SIZE);
            //不超过一个文件块，无需拆分
            if (fileLength <= 1) {
                return;
            }
            Logg.i("FileUtils", "文件:" + file.getName() + "的个数" + fileLength);
            long offset = 0;
            int read = 0;
            RandomAccessFile raFile = null;
            FileOutputStream fileOutputStream = null;
            byte[] buff = new byte[ConstantsUtils.CHUNK_SIZE];
            for (int i = 0; i < fileLength; i++) {
                try {
                    //重命名
                    fileOutputStream = new FileOutputStream(fileDir
                            + File.separator + file.getName() + "_" + fileLength + "_" + i + ConstantsUtils.FILE_TYPE);
                    // The source is reopened for each chunk and moved to the running offset, so
                    // the chunks follow one another.
                    raFile = new RandomAccessFile(file, "r");
                    //移动拷贝的开始位置;
                    raFile.seek(offset);
                    read = raFile.read(buff);
                    // read holds the bytes actually returned, at most one chunk; offset advances
                    // by that amount, so the short last chunk ends exactly at the end of the file.
                    fileOutputStream.write(buff, 0, read);
                    //进行偏移
                    offset = offset + read;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // On an I/O error the method returns, leaving chunks already written and
                    // keeping the source file.
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    try {
                        if (null != fileOutputStream)
                            fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (null != raFile)
                            raFile.close();
                    } catch (IOException e) {
                    }

                }
            }
            // Reached only when every chunk was written without an exception.
            file.delete();
        }
    }
}
