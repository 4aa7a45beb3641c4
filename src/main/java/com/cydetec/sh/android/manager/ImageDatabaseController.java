/*
 * Collects local image paths for a picker, as a list of string maps. getImages clears and refills
 * one shared list in three steps. First come Camera-bucket images from MediaStore in reverse
 * cursor order, then screenshot files, then image files directly inside Pictures. MediaStore
 * entries carry _id and image_path; file-scan entries carry only image_path.
 */
package com.cydetec.sh.android.manager;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.dev.framework.debug.log.LogUtil;
import com.framework.component.util.PluginCommon;
import com.cydetec.sh.android.application.AppApplication;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

public class ImageDatabaseController {


    private static ImageDatabaseController instance;

    /**
     * getImages returns this very list, so a caller's reference is cleared and refilled on the
     * next call.
     */
    public ArrayList<LinkedHashMap<String, String>> imageList = new ArrayList<>();
    public ContentResolver contentResolver;

    private ImageDatabaseController() {
        // The resolver comes from the application context when a plugin is available, else from
        // the application object, and stays fixed after construction.
        if (PluginCommon.isPluginAvailable()) {
            contentResolver = AppApplication.getInstance().getApplicationContext().getContentResolver();
        } else {
            contentResolver = AppApplication.getInstance().getContentResolver();
        }
    }

    public static ImageDatabaseController getInstance() {

        if (instance == null) {

            instance = new ImageDatabaseController();
        }

        return instance;
    }

    public ArrayList<LinkedHashMap<String, String>> getImages() {

        imageList.clear();
        String[] projection = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        // Walks from the last row back to the first; an empty cursor skips the loop.
        if (cursor.moveToLast()) {
            int f_name = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int i_id = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int i_data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            do {
                String bucket_display_name = cursor.getString(f_name);
                int _id = cursor.getInt(i_id);
                String _data = cursor.getString(i_data);
                // Inside do-while, continue still reaches the moveToPrevious condition, so skipped
                // rows do not end the loop.
                if (_data == null || !new File(_data).exists()) {
                    continue;
                }
                // Only the Camera bucket is kept from MediaStore.
                if ("Camera".equals(bucket_display_name)) {
                    LinkedHashMap<String, String> file_params = new LinkedHashMap<>();
                    file_params.put("_id", _id + "");
                    file_params.put("image_path", _data);
                    imageList.add(file_params);
                }
            } while (cursor.moveToPrevious());
        }
        cursor.close();

        //新的添加到末尾
        imageList.addAll(getScreenshots());

        //获取File目录下Pictures文件夹图片
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Scans only the top level of Pictures; its Screenshots folder fails the isFile check, so
        // those files are not added twice.
        addScreenshotFiles(pictures, imageList);

        return imageList;
    }

    /**
     * 拿取截屏图片的方法
     */
    public ArrayList<LinkedHashMap<String, String>> getScreenshots() {
        LogUtil.logDebug("getScreenshots: 拿取截屏图片的方法");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File screenshotsPictures = new File(pictures, "Screenshots");
        File screenshotsDcim = new File(dcim, "Screenshots");
        ArrayList<LinkedHashMap<String, String>> screenshotList = new ArrayList<>();

        // Pictures/Screenshots is read before DCIM/Screenshots, and the reverse then puts DCIM
        // files first, each folder in reverse listFiles order.
        if (screenshotsPictures.exists()) {
            addScreenshotFiles(screenshotsPictures, screenshotList);
        }
        if (screenshotsDcim.exists()) {
            addScreenshotFiles(screenshotsDcim, screenshotList);
        }
        Collections.reverse(screenshotList);
        return screenshotList;
    }

    private void addScreenshotFiles(File screenshots, ArrayList<LinkedHashMap<String, String>> imageList) {
        File[] files = screenshots.listFiles();
        // listFiles() returns null for a missing or unreadable directory
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Guessed from the name alone: shot.png gives image/png and is kept, notes.txt gives
            // text/plain and is skipped, and an unknown extension gives null.
            String mimeType = URLConnection.guessContentTypeFromName(file.getName());
            if (!file.isFile() || mimeType == null || !mimeType.startsWith("image/")) {
                continue;
            }
            LinkedHashMap<String, String> file_params = new LinkedHashMap<>();
            LogUtil.logDebug("getScreenshots: filePath = " + file.getAbsolutePath());
            file_params.put("image_path", file.getAbsolutePath());
            imageList.add(file_params);
        }
    }


}
