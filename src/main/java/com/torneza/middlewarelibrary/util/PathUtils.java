/*
 * Builds and creates the app's file-system paths under external storage, and finds a removable
 * storage root through reflection on the storage service. Most getters chain: the im folder sits
 * under the external root, the avatar and files folders sit under im, and each one passes through
 * ensureDir so the folder exists before its path is returned. Camera paths use the removable root
 * when one is found and otherwise use DCIM/Camera under the external root. Folder paths end with a
 * slash, so callers append names directly.
 */
package com.torneza.middlewarelibrary.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;

import com.torneza.middlewarelibrary.config.APPConfigHelper;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 文件路径生成
 */
public class PathUtils {

    /**
     * 获取外置存储--根目录
     *
     * @return
     */
    public static String getExternalRootPath() {
        // The trailing slash lets callers append folder names such as "im/" without adding a
        // separator.
        return Environment.getExternalStorageDirectory().getPath() + "/";
    }

    /**
     * 获取可移除存储--根目录
     *
     * @return
     */
    public static String getRemovableStoragePath() {
        StorageManager mStorageManager = (StorageManager) APPConfigHelper.getApplication()
                .getSystemService(Context.STORAGE_SERVICE);
        // Any reflective failure ends in the null return below, including an empty volume list,
        // where invokes[0] throws.
        try {
            Method getVolumeListMethod = mStorageManager.getClass().getDeclaredMethod("getVolumeList",
                    new Class[]{});

            getVolumeListMethod.setAccessible(true);
            Object[] invokes = (Object[]) getVolumeListMethod.invoke(mStorageManager, new Object[]{});

            // Both methods are looked up once on the first volume's class and reused for every
            // volume in the loop.
            Class<?> storageVolumeClazz = invokes[0].getClass();
            Method isRemovableMethod = storageVolumeClazz.getDeclaredMethod("isRemovable");
            Method getPathMethod = storageVolumeClazz.getDeclaredMethod("getPath");
            getPathMethod.setAccessible(true);

            for (int i = 0; i < invokes.length; i++) {
                Object storageVolume = invokes[i];
                boolean isRemovable = (Boolean) isRemovableMethod.invoke(storageVolume);
                // The first removable volume in list order wins, and later volumes are not
                // checked.
                if (isRemovable) {
                    String path = (String) getPathMethod.invoke(storageVolume);
                    return path + "/";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means either no removable volume was found or the lookup failed, and getCameraDir
        // uses this to choose a root.
        return null;
    }

    public static String ensureDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // The mkdirs result is not checked, so the same path is returned whether or not the
            // folder now exists.
            file.mkdirs();
        }
        return path;
    }

    public static String getImPath() {
        return ensureDir(getExternalRootPath() + "im/");
    }

    public static String getAvatarPath() {
        return PathUtils.ensureDir(getImPath() + "avatar/");
    }

    // / 获取头像TMP路径
    public static String getTmpPath() {
        // Only the avatar folder is created here; with root R/ this yields R/im/avatar/tmp as a
        // plain path.
        return getAvatarPath() + "tmp";
    }

    // / 创建文件夹
    public static String getFilesPath() {
        return ensureDir(getImPath() + "files/");
    }

    // / 获取文件路径
    public static String getFilePath(String fileName) {
        return getFilesPath() + fileName;
    }

    // / 获取录制临时文件路径
    public static String getRecordTmpPath() {
        return getFilesPath() + "record_tmp";
    }

    public static String getDefaultPath() {
        // Yields the entry named "path" inside the files folder, for example R/im/files/path.
        return getFilePath("path");
    }

    public static String getImTmpPath() {
        return getImPath() + "tmp";
    }

    /**
     * 默认拍照路径
     */
    public static String getDefaultCameraDir() {
        StringBuilder cameraDir = new StringBuilder(getExternalRootPath());
        cameraDir.append("DCIM/Camera");
        return cameraDir.toString();
    }

    /**
     * 外置存储卡路径
     */
    public static String getRemovableCameraDir() {
        String rootPath = getRemovableStoragePath();
        // Calls getRemovableStoragePath a second time, only to log its result at error level.
        LjLogUtil.error("PathUtils", getRemovableStoragePath());
        StringBuilder cameraDir = new StringBuilder(rootPath);
        cameraDir.append("DCIM/Camera");
        return cameraDir.toString();
    }

    /**
     * 拍照路径 (如果有外置SD的条件把路径指向外置SD)
     */
    public static String getCameraDir() {
        // A non-null removable root routes to the removable camera folder, and
        // getRemovableCameraDir then repeats the lookup.
        if (PathUtils.getRemovableStoragePath() != null) {
            return getRemovableCameraDir();
        } else {
            return getDefaultCameraDir();
        }
    }

    public static String getCameraFilePath(String cameraPath) {
        // The camera folder has no trailing slash, so one is added before the file name.
        return new StringBuilder(getCameraDir()).append("/").append(cameraPath).toString();
    }

    public static void scanMediaFile(String filePath, Context context) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /** Where saved pictures go. */
    public static String getImageDir() {
        return ensureDir(getExternalRootPath() + "Pictures/");
    }

    /** A picture file path in the picture folder, named name.jpg. */
    public static String buildImagePath(String name) {
        return getImageDir() + name + ".jpg";
    }
}
