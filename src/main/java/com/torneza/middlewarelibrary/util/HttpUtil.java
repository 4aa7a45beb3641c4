package com.torneza.middlewarelibrary.util;

import com.torneza.middlewarelibrary.net.utils.SignUtil;

import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;

import org.apache.http.util.EntityUtils;

import org.apache.http.HttpEntity;

import java.util.Map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.torneza.middlewarelibrary.config.APPConfigHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Plain HTTP outside the app's API: GET with parameters, file download with progress, and a
 * client for multipart uploads.
 */
public class HttpUtil {
    /** Message what of a progress report; data "percent", "currentLength", "totalLength". */
    public static final int MSG_PROGRESS = 3;

    private static HttpUtil sInstance;
    private final OkHttpClient mClient = new OkHttpClient();

    public static synchronized HttpUtil getInstance() {
        if (sInstance == null) {
            sInstance = new HttpUtil();
        }
        return sInstance;
    }

    public static HttpClient getHttpClient() {
        return new DefaultHttpClient();
    }

    /** The body of a GET of the URL with the query ("a=1&b=2"), or null on failure. */
    public static String request(String url, String query) {
        String full = query == null || query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
        try {
            Response response = getInstance().mClient.newCall(new Request.Builder().url(full).build()).execute();
            try {
                return response.isSuccessful() ? response.body().string() : null;
            } finally {
                response.close();
            }
        } catch (Exception e) {
            LjLogUtil.error("HttpUtil", "request failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Downloads the file into the app's cache, reporting progress to the bar and to the handler
     * (MSG_PROGRESS). Null when the download failed.
     */
    public File downloadFile(String url, ProgressBar progressBar, Handler handler) throws Exception {
        Response response = mClient.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            return null;
        }
        File dir = APPConfigHelper.getApplication().getExternalCacheDir();
        if (dir == null) {
            dir = APPConfigHelper.getApplication().getCacheDir();
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        File file = new File(dir, name.length() > 0 ? name : "download.apk");
        long total = response.body().contentLength();
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            long current = 0;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                current += n;
                if (total > 0) {
                    int percent = (int) (current * 100 / total);
                    if (progressBar != null) {
                        progressBar.setProgress(percent);
                    }
                    if (handler != null) {
                        Message msg = handler.obtainMessage(MSG_PROGRESS);
                        Bundle data = new Bundle();
                        data.putString("percent", percent + "%");
                        data.putInt("currentLength", (int) current);
                        data.putInt("totalLength", (int) total);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    }
                }
            }
        } finally {
            out.close();
            in.close();
            response.close();
        }
        return file;
    }

    /** The request signature of the URL and parameters (see SignUtil). */
    public String getSign(String url, Map<String, String> params) {
        return SignUtil.sign(url, params);
    }

    /** The body of a response as UTF-8 text. */
    public String readEntity(HttpEntity entity) throws java.io.IOException {
        return entity == null ? null : EntityUtils.toString(entity, "UTF-8");
    }

    /**
     * Hands an API answer with an error code (such as an expired login) to the screens, which
     * react to BaseResultInfo events.
     */
    public void handleResult(String result) {
        BaseResultInfo info = DataUtil.fromJson(result, BaseResultInfo.class);
        if (info != null && info.errno != 0) {
            EventBusTool.post(info);
        }
    }
}
