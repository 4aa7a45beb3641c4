/*
 * Fetches an image over HTTP on an AsyncTask, decodes it into a Bitmap, and reports progress,
 * success or an ImageError to one listener on the main thread. A separate static method saves a
 * bitmap to a file and reports through its own listener. Each download call starts its own task,
 * and the listener is the only state those tasks share. Failures are passed as ImageError values
 * with a numeric code rather than thrown.
 */
package com.torneza.middlewarelibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image in the background and hands the bitmap (with progress) to a listener; writes
 * bitmaps to files.
 */
public class BasicImageDownloader {

    public interface OnImageLoaderListener {
        void onError(ImageError error);

        void onProgressChange(int percent);

        void onComplete(Bitmap result);
    }

    public interface OnBitmapSaveListener {
        void onBitmapSaved();

        void onBitmapSaveError(ImageError error);
    }

    /** Why a download or save failed. */
    public static final class ImageError extends Throwable {
        /**
         * Codes returned by getErrorCode; the constructor that takes a cause always uses
         * ERROR_GENERAL_EXCEPTION.
         */
        public static final int ERROR_GENERAL_EXCEPTION = -1;
        public static final int ERROR_INVALID_FILE = 0;
        public static final int ERROR_DECODE_FAILED = 1;
        public static final int ERROR_FILE_EXISTS = 2;
        public static final int ERROR_PERMISSION_DENIED = 3;
        public static final int ERROR_IS_DIRECTORY = 4;

        private final int errorCode;

        public ImageError(String message, int errorCode) {
            super(message);
            this.errorCode = errorCode;
        }

        public ImageError(Throwable cause) {
            super(cause);
            this.errorCode = ERROR_GENERAL_EXCEPTION;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    private final OnImageLoaderListener mListener;

    public BasicImageDownloader(OnImageLoaderListener listener) {
        mListener = listener;
    }

    /** Starts the download; with displayProgress the listener hears the percentage. */
    public void download(final String imageUrl, final boolean displayProgress) {
        new AsyncTask<Void, Integer, Bitmap>() {
            // Set on the worker thread and read in onPostExecute, which AsyncTask runs after
            // doInBackground returns.
            private ImageError error;

            @Override
            protected Bitmap doInBackground(Void... params) {
                HttpURLConnection connection = null;
                InputStream in = null;
                try {
                    connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                    // This is -1 when the server sends no length, which turns progress reporting
                    // off below.
                    int total = connection.getContentLength();
                    in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    int n;
                    int read = 0;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        read += n;
                        if (displayProgress && total > 0) {
                            // Percent of bytes read so far: 8192 of 20000 bytes gives 40.
                            publishProgress(read * 100 / total);
                        }
                    }
                    byte[] bytes = out.toByteArray();
                    // Null when the bytes are not a decodable image; the null still goes to
                    // onPostExecute, which then reports the decode error.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        error = new ImageError("decoding failed", ImageError.ERROR_DECODE_FAILED);
                    }
                    return bitmap;
                } catch (Throwable e) {
                    error = new ImageError(e);
                    return null;
                } finally {
                    // The stream is closed and the connection dropped on every path, success or
                    // failure.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // Runs on the main thread, so the listener may touch views.
                mListener.onProgressChange(values[0]);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                if (result == null) {
                    // The fallback covers a null result that has no recorded error.
                    mListener.onError(error != null ? error : new ImageError("no image", ImageError.ERROR_GENERAL_EXCEPTION));
                } else {
                    mListener.onComplete(result);
                }
            }
        }.execute();
    }

    /** Writes the bitmap to the file in the format; an existing file is kept unless overwrite. */
    public static void writeToDisk(File imageFile, Bitmap image, OnBitmapSaveListener listener,
                                   Bitmap.CompressFormat format, boolean shouldOverwrite) {
        // Checks run in order: directory, existing file, parent folder. The first check that fails
        // reports its code, and nothing is written.
        if (imageFile.isDirectory()) {
            listener.onBitmapSaveError(new ImageError("the path is a directory", ImageError.ERROR_IS_DIRECTORY));
            return;
        }
        if (imageFile.exists() && !shouldOverwrite) {
            listener.onBitmapSaveError(new ImageError("the file already exists", ImageError.ERROR_FILE_EXISTS));
            return;
        }
        File parent = imageFile.getParentFile();
        // A missing parent folder is created; if that fails, it is reported as a permission error.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            listener.onBitmapSaveError(new ImageError("cannot make " + parent, ImageError.ERROR_PERMISSION_DENIED));
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imageFile);
            // Quality 100; formats that ignore quality, such as PNG, are written lossless.
            image.compress(format, 100, out);
            out.flush();
            listener.onBitmapSaved();
        } catch (IOException e) {
            listener.onBitmapSaveError(new ImageError(e));
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
