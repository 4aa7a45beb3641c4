/*
 * Launches the system camera to capture a photo into a new file, and remembers that file until the
 * result comes back. A lazily created singleton holds photoFile. takePhoto, launchCamera and
 * onPermissionResult set it, and getPhotoFile and getPhotoPath read it, so each new capture
 * replaces the previous reference. takePhoto needs external storage and camera permission; on
 * either failure it shows a toast and clears photoFile to null.
 */
package com.module.chat.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.dev.framework.util.LToast;
import com.cydetec.sh.android.utils.FileUtils;
import com.cydetec.sh.android.utils.ImageUtils;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.io.File;

/**
 * 启动相机拍照/拍摄
 *
 */
public class CameraHelper {

    /**
     * Passed to startActivityForResult, so the capture result returns with request code 1.
     */
    public static final int REQUEST_CODE_CAPTURE = 1;

    private File photoFile;

    private volatile static CameraHelper instance;

    public static CameraHelper getInstance() {
        // Double-checked locking on the volatile field yields a single instance even when several
        // threads make the first call.
        if (instance == null) {
            synchronized (CameraHelper.class) {
                if (instance == null)
                    instance = new CameraHelper();
            }
        }
        return instance;
    }

    /** 启动相机拍照 */
    public File takePhoto(Activity activity) {
        if (!FileUtils.isExternalStorageAvailable()) {
            LToast.show("SD卡不存在，不能拍照");
            photoFile = null;
            return photoFile;
        }

        if (!SystemUtils.checkCameraPermission(activity)) {
            LToast.show("请在设置中开启相机使用权限...");
            photoFile = null;
            return photoFile;
        }

        photoFile =  launchCamera(activity);
        return photoFile;
    }

    /** 启动相机 */
    private File launchCamera(Activity activity) {
        // Named by the current time in milliseconds plus .jpg, inside the camera directory.
        File file = new File(ImageUtils.getCameraDirPath(), System.currentTimeMillis() + ".jpg");
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // A MediaStore row pointing at the file path supplies the URI handed to the camera as
        // EXTRA_OUTPUT.
        Uri uri = UIUtils.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(captureIntent, REQUEST_CODE_CAPTURE);
        photoFile = file;
        return file;
    }

    /** 权限检测回调 */
    public File onPermissionResult(int requestCode, String permission, int grantResult, Activity activity) {
        // Only request code 100 with CAMERA granted launches the camera; anything else shows the
        // toast and clears photoFile.
        if (requestCode == 100 && Manifest.permission.CAMERA.equals(permission)) {
            // 相机权限
            if (grantResult == PackageManager.PERMISSION_GRANTED) { //允许
                return launchCamera(activity);
            }
        }
        LToast.show("请在设置中开启相机使用权限...");
        photoFile = null;
        return photoFile;
    }

    /** 获得拍照文件 */
    public File getPhotoFile() {
        return photoFile;
    }

    /** 获得拍照文件路径 */
    public String getPhotoPath() {
        return photoFile == null ? null : photoFile.getAbsolutePath();
    }

}
