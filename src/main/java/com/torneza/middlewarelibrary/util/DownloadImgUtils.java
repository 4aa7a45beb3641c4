/*
 * Copies the body of an HTTP response to a file in 8 KB chunks on the calling thread, creating the
 * parent folder when needed. It reports success as a boolean and logs failures.
 */
package com.torneza.middlewarelibrary.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves an image from a URL to a file (on the calling thread).
 */
public class DownloadImgUtils {

    /** True when the whole image was written. */
    public static boolean download(String url, File file) {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            in = connection.getInputStream();
            // The folder is created only after the connection returns a stream, so a failed
            // request leaves no new folder. An error status makes getInputStream throw before
            // anything is written.
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            LjLogUtil.error("DownloadImgUtils", "download failed: " + e.getMessage());
            return false;
        } finally {
            // Errors while closing are ignored, so they never change the returned result.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
