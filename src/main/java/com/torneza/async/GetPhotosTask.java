/*
 * Lists the images on the device's external storage on a background thread and hands them to a
 * listener on the main thread. doInBackground calls loadImages, which calls queryImages.
 * onPostExecute casts the result back to List<ImageItem> and passes it to notifyListener.
 * queryImages asks MediaStore for rows whose MIME type is in MIME_TYPES, sorted by modification
 * date, and keeps only the rows whose file is still on disk.
 */
package com.torneza.async;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.torneza.android.MyApplication;
import com.torneza.bean.ImageItem;
import com.torneza.itf.OnPostResultListener;
import com.torneza.middlewarelibrary.util.LjLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从相册获取图片
 *
 */
public class GetPhotosTask extends AsyncTask {

    private static final String TAG = GetPhotosTask.class.getSimpleName();
    private OnPostResultListener<List<ImageItem>> listener;

    private static final String[] MIME_TYPES = {"image/jpeg", "image/png", "image/bmp"};

    private static final String SELECTION = "(" + MediaStore.Images.Media.MIME_TYPE + " in (?, ?, ?,?))";

    @Override
    protected Object doInBackground(Object[] objects) {
        // The task's arguments are not passed along; loadImages does not use them. The query is
        // always the same.
        return loadImages();
    }

    @Override
    protected void onPostExecute(Object o) {
        notifyListener((List<ImageItem>) o);
    }

    public GetPhotosTask(OnPostResultListener<List<ImageItem>> listener) {
        this.listener = listener;
    }

    protected List<ImageItem> loadImages(String... urls) {
        return queryImages();
    }

    /**
     * 查询相册中的全部图片
     *
     *
     * @return
     */
    public List<ImageItem> queryImages() {
        List<ImageItem> list = new ArrayList<ImageItem>();
        Cursor cursor = null;
        try {
            ContentResolver mContentResolver = MyApplication.getInstance().getContentResolver();
            // A null projection returns all columns, so DATA, _ID, DATE_ADDED and DISPLAY_NAME are
            // all available. The sort clause gives no direction, so rows come back oldest-modified
            // first.
            cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null, SELECTION, MIME_TYPES, MediaStore.Images.Media.DATE_MODIFIED);

            // A null cursor means the query returned nothing. An empty list is returned instead of
            // null, so the listener receives a list.
            if (cursor == null) {
                return list;
            }

            ImageItem image = new ImageItem();
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                LjLogUtil.error(TAG, "path:" + path);
                // Rows with a null path, or whose file was deleted after indexing, are skipped, so
                // the list can be shorter than the cursor.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                ImageItem i = image.newInstance();
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                long date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                String imageName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                i.setDate(date);
                i.setImageName(imageName);
                i.setImageId(id);
                i.setImagePath(path);
                list.add(i);
            }
        } finally {
            // Closing in finally releases the cursor even when a lookup throws, for example
            // getColumnIndexOrThrow on a missing column.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        return list;
    }

    protected void notifyListener(List<ImageItem> resultList) {
        if (listener != null) {
            listener.onPostResult(resultList);
        }
    }

}
