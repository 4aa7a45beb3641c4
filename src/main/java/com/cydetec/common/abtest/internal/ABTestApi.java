/*
 * Keeps the AB test client's process-wide state in static fields: context, config, callback, Gson
 * and the Retrofit service. init must run first; it rebuilds the OkHttp interceptor list and the
 * service, and setHeaderInterceptor rebuilds the service again with one more interceptor.
 * fetchABTestFlags either reports cached flags or requests new ones. A successful response stores
 * the flags as JSON plus an expiry time in shared preferences, and getABTestFlags reads them back
 * only while that time has not passed. On every path the callback receives getABTestFlags' result.
 */
package com.cydetec.common.abtest.internal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.cydetec.common.abtest.ABTestCallback;
import com.cydetec.common.abtest.ABTestConfig;
import com.cydetec.common.abtest.interceptor.GzipRequestInterceptor;
import com.cydetec.common.abtest.interceptor.HeaderInteceptor;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallAdapterFactory;
import com.cydetec.httpservice.adapter.rxadapter.RxJavaCallAdapterFactory;
import com.cydetec.httpservice.converter.GsonConverterFactory;
import com.cydetec.httpservice.interceptor.HttpLoggingInterceptor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ABTest Internal API.
 */

public class ABTestApi {
    static final String TAG = ABTestApi.class.getSimpleName();
    static ABTestCallback sABTestCallback;
    static Context sContext;
    private static final String QUERY_EXTEND = "extend";
    private static final String QUERY_LATITUDE = "latitude";
    private static final String QUERY_LONGITUDE = "longitude";
    private static ABTestApiServices sCurrentApi;
    /**
     * One builder lives for the process; init replaces the interceptors it added before, and
     * setHeaderInterceptor only appends.
     */
    private static OkHttpClient.Builder sABTestHttpClientBuilder = new OkHttpClient.Builder();
    /**
     * Holds exactly the interceptors the last init added, so the next init can remove those same
     * instances without touching ones added through setHeaderInterceptor.
     */
    private static final List<Interceptor> sInitInterceptors = new ArrayList<>();
    private static Retrofit.Builder sABTestRetrofitBuilder;
    static Gson sGson;
    private static ABTestConfig sABTestConfig;
    private static final String KEY_FLAGS = "flags";
    private static final String KEY_EXPIRE = "expire";
    private static final String PREFERENCE_FILE = "abtest_preferences";
    static {
        // These settings shape the JSON stored under KEY_FLAGS; with serializeNulls, a null flag
        // value is written as null rather than dropped.
        GsonBuilder stringGsonBilder = new GsonBuilder().enableComplexMapKeySerialization()
                .serializeNulls().setPrettyPrinting();
        sGson = stringGsonBilder.create();

         // Converter and call adapters are set once here; init and setHeaderInterceptor only swap
         // the client and base URL on this shared builder.
         sABTestRetrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(HttpCallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(sGson));
    }


    public static void init(@NonNull Context context, @NonNull ABTestConfig config) {
        sContext = context;
        sABTestConfig = config;
        // Removing the previous init's interceptors first keeps repeated init calls from stacking
        // duplicate logging, header and gzip interceptors.
        sABTestHttpClientBuilder.interceptors().removeAll(sInitInterceptors);
        sInitInterceptors.clear();
        if (config.isDebug()) {
            sInitInterceptors.add(HttpLoggingInterceptor.createLoggingInterceptor().setLevel
                    (HttpLoggingInterceptor.Level.HEADERS));
        }
        //add header Interceptor message
        sInitInterceptors.add(new HeaderInteceptor());
        sInitInterceptors.add(new GzipRequestInterceptor());
        // Inserting at index 0 puts these ahead of interceptors added through
        // setHeaderInterceptor: the debug logger runs first, then the headers are added, then the
        // body is gzipped, and any interceptor added later sees the request after all three steps.
        sABTestHttpClientBuilder.interceptors().addAll(0, sInitInterceptors);

        // validateEagerly checks ABTestApiServices' annotations when the service is created, so a
        // bad declaration fails here rather than at the first fetch.
        sCurrentApi = sABTestRetrofitBuilder.client(sABTestHttpClientBuilder.build())
                .baseUrl(getABTestBaseUri(config.isDebug()))
                .validateEagerly(true)
                .build()
                .create(ABTestApiServices.class);
    }

    public static void setHeaderInterceptor(@NonNull Interceptor interceptor) {
        if (interceptor != null) {
            sABTestHttpClientBuilder.addInterceptor(interceptor);
            // This reads sABTestConfig, so it needs init to have run; the rebuilt service replaces
            // sCurrentApi for later fetches.
            sCurrentApi = sABTestRetrofitBuilder.client(sABTestHttpClientBuilder.build())
                    .baseUrl(getABTestBaseUri(sABTestConfig.isDebug()))
                    .validateEagerly(true)
                    .build()
                    .create(ABTestApiServices.class);
        }
    }

    public static void setABTestCallback(@Nullable ABTestCallback callback) {
        sABTestCallback = callback;
    }

    public static void fetchABTestFlags(boolean ignorePreference) {
        if (ignorePreference) {
            // Setting the stored expiry to 0 makes the check below fall through to a network
            // fetch.
            PreferencesUtil.putLong(sContext, KEY_EXPIRE, 0, PREFERENCE_FILE);
        }
        final long expire = PreferencesUtil.getLong(sContext, KEY_EXPIRE, 0, PREFERENCE_FILE);
        // Example: flags fetched at time T with expire 600 come from preferences until T plus
        // 600000 ms; at or after that moment a fetch goes to the network.
        if (System.currentTimeMillis() < expire) {
            if (sABTestCallback != null) {
                sABTestCallback.onResult(getABTestFlags());
            }
        } else {
            fetchABTestFlagsDirectly();
        }
    }

    private static void fetchABTestFlagsDirectly() {
        Map<String, String> params = new HashMap<>();
        if (sABTestConfig != null) {
            final String extend = sABTestConfig.getExtend();
            // Only non-empty values become query parameters, and latitude and longitude must also
            // parse as doubles, so "31.2" is sent while "n/a" is silently dropped.
            if (!TextUtils.isEmpty(extend)) {
                params.put(QUERY_EXTEND, extend);
            }

            final String latitude = sABTestConfig.getLatitude();
            if (!TextUtils.isEmpty(latitude)) {
                if (isDouble(latitude)) {
                    params.put(QUERY_LATITUDE, latitude);
                }
            }

            final String longitude = sABTestConfig.getLongitude();
            if (!TextUtils.isEmpty(longitude)) {
                if (isDouble(longitude)) {
                    params.put(QUERY_LONGITUDE, longitude);
                }
            }
        }

        // toSingle turns an empty or multi-item response stream into onError; the request runs on
        // the io scheduler, and the callback runs on the Android main thread.
        sCurrentApi.getFlags(params)
                .toSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<FlagsBean>() {
                    @Override
                    public void onSuccess(FlagsBean flagsModel) {
                        // Only code 0 updates preferences; any other code, and any error, leave
                        // the stored flags and expiry as they were, so the callback gets the
                        // cached flags if they are still valid or an empty map.
                        if (flagsModel.code == 0) {
                            String flag = sGson.toJson(flagsModel.flags).toString();
                            Log.d(TAG, "value code=" + flagsModel.code + " flag=" + flag);
                            // The response gives expire in seconds: 3600 yields the current time
                            // plus 3600000 ms.
                            long expire = System.currentTimeMillis() + flagsModel.expire * 1000;
                            PreferencesUtil.putString(sContext, KEY_FLAGS, flag, PREFERENCE_FILE);
                            PreferencesUtil.putLong(sContext, KEY_EXPIRE, expire, PREFERENCE_FILE);
                            if (sABTestCallback != null) {
                                sABTestCallback.onResult(getABTestFlags());
                            }
                        } else {
                            Log.d(TAG, "value code=" + flagsModel.code + " message=" +
                                    flagsModel.message);
                            if (sABTestCallback != null) {
                                sABTestCallback.onResult(getABTestFlags());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log.d(TAG, "onError: " + error.getMessage());
                        if (sABTestCallback != null) {
                            sABTestCallback.onResult(getABTestFlags());
                        }
                    }

                });
    }

    @NonNull
    public static Map<String, String> getABTestFlags() {
        long expire = PreferencesUtil.getLong(sContext, KEY_EXPIRE, 0, PREFERENCE_FILE);
        final String strFlag;
        final Map<String, String> flagMap;

        // The comparison is strict, so at exactly the expiry moment the flags still count as valid
        // here, whereas fetchABTestFlags already treats that moment as expired.
        if (System.currentTimeMillis() > expire) {
            // Collections.emptyMap is immutable, so callers cannot add entries to the result on
            // this branch.
            flagMap = Collections.emptyMap();
        } else {
            // The "{}" default yields an empty map when no flags were ever stored.
            strFlag = PreferencesUtil.getString(sContext, KEY_FLAGS, "{}", PREFERENCE_FILE);
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            flagMap = sGson.fromJson(strFlag, type);
        }
        return flagMap;
    }

    @NonNull
    public static ABTestConfig getABTestConfig() {
        return sABTestConfig;
    }

    private static String getABTestBaseUri(boolean isDebug) {
        // A base URL set as the system property "cydetec.abtest.base_url" (e.g. a server on this
        // machine) replaces both addresses.
        String override = System.getProperty("cydetec.abtest.base_url");
        if (!TextUtils.isEmpty(override)) {
            return override;
        }
        return isDebug ? API_STATICS_ABTEST_DEBUG : API_STATICS_ABTEST_RELEASE;
    }

    private static final String API_STATICS_ABTEST_DEBUG = "http://172.30.13.74:8700/";
    private static final String API_STATICS_ABTEST_RELEASE = "https://ab.abtest-service.example/";

    /**
     * Anything Double.parseDouble accepts passes, including "NaN", "Infinity" and "1e3"; the
     * parsed value is discarded.
     */
    private static boolean isDouble(String str) {
        boolean flag = true;
        try {
            double temp = Double.parseDouble(str);
        } catch (NumberFormatException e) {
            flag = false;
        }
        return flag;
    }

    /**
     * ABTest Internal API Service
     */
    interface ABTestApiServices {

        /**
         * With encoded = true, the map's keys and values go into the query without being
         * percent-encoded; the path resolves against the base URL from getABTestBaseUri.
         */
        @GET("sample/client/flags")
        Observable<FlagsBean> getFlags(@QueryMap(encoded = true) Map<String, String> params);

    }
}
