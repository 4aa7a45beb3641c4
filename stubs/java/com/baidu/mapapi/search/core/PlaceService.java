// Part of the Baidu map SDK stand-in (no class of the SDK): how its searches reach the map search service. The service
// is the API stand-in, at the system property "cydetec.map.base_url" (the start and the tests point it there, as they
// point the app's other SDKs at their services). Each request is asked on a background thread, one after another, and
// its answer (the "data" of the service's JSON envelope; null when the service is not set or cannot be reached) is
// handed to the main thread through the search's handler, as the SDK delivers its results to the listener.
package com.baidu.mapapi.search.core;

import android.os.Handler;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class PlaceService {

    public interface Answer {
        void done(JSONObject data);
    }

    private static final ExecutorService SERVICE = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "map-search");
            t.setDaemon(true);
            return t;
        }
    });

    private PlaceService() {
    }

    /** Asks the service's {@code path} with the given name/value pairs (null values left out). */
    public static void ask(final Handler handler, final String path, final Answer answer, final Object... params) {
        final String service = System.getProperty("cydetec.map.base_url");
        SERVICE.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = null;
                try {
                    StringBuilder url = new StringBuilder(service + path + "?");
                    for (int i = 0; i + 1 < params.length; i += 2) {
                        if (params[i + 1] != null) {
                            url.append(params[i]).append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8")).append('&');
                        }
                    }
                    Scanner in = new Scanner(new URL(url.toString()).openStream(), "UTF-8").useDelimiter("\\A");
                    data = new JSONObject(in.hasNext() ? in.next() : "{}").optJSONObject("data");
                } catch (IOException | JSONException e) {
                    data = null;
                }
                final JSONObject result = data;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        answer.done(result);
                    }
                });
            }
        });
    }

    /** The place's point as the service gives it ({@code latitude}, {@code longitude}). */
    public static LatLng point(JSONObject place) {
        return new LatLng(place.optDouble("latitude"), place.optDouble("longitude"));
    }

    /** The error code of an answer: none when places came, "not found" when none did, a network error without one. */
    public static SearchResult.ERRORNO error(JSONObject data, String list) {
        if (data == null) {
            return SearchResult.ERRORNO.NETWORK_ERROR;
        }
        return data.optJSONArray(list) != null && data.optJSONArray(list).length() > 0
                ? SearchResult.ERRORNO.NO_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND;
    }
}
