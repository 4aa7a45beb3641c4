/*
 * Local cache of server init data, kept in SharedPreferences. refreshData sends the cached sign of
 * each key, onData accepts only a successful reply, and updateFromJson stores each returned key's
 * JSON object and its sign. getString3, putString2 and remove2 share one routing rule: BOOT_KEYS
 * go to init_data_boot, each PER_KEY_PREFS_KEYS entry to init_data_<key>, and any other key to
 * init_data_nor_all. Signs are kept in init_data_sign.
 */
package com.torneza.middlewarelibrary.initdata;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.net.Service.NetApiService;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 初始化数据帮助类
 */
public class InitDataUtil {

    private static final String PREFS_PREFIX = "init_data_";

    private static final String SIGN_PREFS_NAME = PREFS_PREFIX + "sign";
    private static final String BOOT_PREFS_NAME = PREFS_PREFIX + "boot";

    private static final String NOR_ALL_PREFS_NAME = PREFS_PREFIX + "nor_all";

    /**
     * One listener per instance; setting a new one replaces the old. It receives the whole data
     * object of each successful reply.
     */
    private OnResponseListener responseListener;

    /**
     * 初始化数据响应监听
     */
    public interface OnResponseListener {
        void onResponse(JsonObject oldData);
    }

    /**
     * Returns the stored JSON text, or an empty string when the key was never stored. For example,
     * "city_info" is read from init_data_city_info, "version" from init_data_boot and
     * "loan_rate_v2" from init_data_nor_all.
     */
    public String getString3(String key) {
        if (Arrays.asList(InitDataFields.BOOT_KEYS).contains(key)) {
            return getPrefs(BOOT_PREFS_NAME).getString(key, "");
        }
        if (Arrays.asList(InitDataFields.PER_KEY_PREFS_KEYS).contains(key)) {
            return getPrefs(PREFS_PREFIX + key).getString(key, "");
        }
        return getPrefs(NOR_ALL_PREFS_NAME).getString(key, "");
    }

    public <T> T getData(String key, Class<T> cls) {
        return DataUtil.fromJson(getString3(key), cls);
    }

    public void setResponseListener(OnResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public void remove2(String key) {
        if (Arrays.asList(InitDataFields.BOOT_KEYS).contains(key)) {
            getPrefs(BOOT_PREFS_NAME).edit().remove(key).apply();
        } else if (Arrays.asList(InitDataFields.PER_KEY_PREFS_KEYS).contains(key)) {
            getPrefs(PREFS_PREFIX + key).edit().remove(key).apply();
        } else {
            getPrefs(NOR_ALL_PREFS_NAME).edit().remove(key).apply();
        }
        // The sign is removed too, so the next refresh sends an empty sign for this key.
        getPrefs(SIGN_PREFS_NAME).edit().remove(key).apply();
    }


    private void putSign(String key, String value) {
        getPrefs(SIGN_PREFS_NAME).edit().putString(key, value).apply();
    }

    private String getSign(String key) {
        return getPrefs(SIGN_PREFS_NAME).getString(key, "");
    }

    private void putString2(String key, String value) {
        if (Arrays.asList(InitDataFields.BOOT_KEYS).contains(key)) {
            // Boot keys are written synchronously with commit; the rest use apply.
            getPrefs(BOOT_PREFS_NAME).edit().putString(key, value).commit();
        } else if (Arrays.asList(InitDataFields.PER_KEY_PREFS_KEYS).contains(key)) {
            getPrefs(PREFS_PREFIX + key).edit().putString(key, value).apply();
        } else {
            getPrefs(NOR_ALL_PREFS_NAME).edit().putString(key, value).apply();
        }
    }

    /**
     * Asks the server for the keys' data, sending the stored sign of each so that only changed
     * keys come back; stores what came back and hands it to the response listener. isSync runs
     * the request on the calling thread, otherwise the answer arrives on the main thread.
     */
    public void refreshData(int cityId, final List<String> keys, boolean isSync) {
        // Every requested key gets a property, set to an empty string when no sign is stored. For
        // example, a stored sign a1 for version and none for constv2 gives
        // {"version":"a1","constv2":""} and the keys parameter version,constv2.
        JsonObject signs = new JsonObject();
        for (String key : keys) {
            signs.addProperty(key, getSignValue(key));
        }
        Call<BaseResultDataInfo<JsonObject>> call = APIService.createService(NetApiService.class)
                .getInitData(cityId, TextUtils.join(",", keys), signs.toString());
        if (isSync) {
            try {
                // Retrofit's body() is null for a non-2xx reply, and onData ignores that. An
                // IOException is only logged and nothing is stored.
                onData(keys, call.execute().body());
            } catch (IOException e) {
                LjLogUtil.error(e.getMessage());
            }
        } else {
            call.enqueue(new Callback<BaseResultDataInfo<JsonObject>>() {
                @Override
                public void onResponse(Call<BaseResultDataInfo<JsonObject>> call, Response<BaseResultDataInfo<JsonObject>> response) {
                    onData(keys, response.body());
                }

                @Override
                public void onFailure(Call<BaseResultDataInfo<JsonObject>> call, Throwable t) {
                    LjLogUtil.error(t.getMessage());
                }
            });
        }
    }

    private void onData(List<String> keys, BaseResultDataInfo<JsonObject> result) {
        // A null body, a non-zero errno or missing data leaves both the cache and the listener
        // untouched. The listener runs after storing, so it can read the new values.
        if (result != null && result.getErrno() == 0 && result.getData() != null) {
            updateFromJson(keys, result.getData());
            if (responseListener != null) {
                responseListener.onResponse(result.getData());
            }
        }
    }

    private String getSignValue(String key) {
        return getSign(key);
    }

    public void updateFromJson(List<String> keys, JsonObject data) {
        // A requested key that is absent from data counts as unchanged and keeps its stored value
        // and sign. Each present value must be a JSON object with a sign member, or this throws.
        if (keys == null || keys.isEmpty()) {
            return;
        }
        for (String key : keys) {
            if (data.has(key)) {
                JsonObject jsonObject = data.get(key).getAsJsonObject();
                // The whole object, sign member included, is stored as JSON text before the sign
                // itself is saved.
                putString2(key, jsonObject.toString());
                putSign(key, jsonObject.get("sign").getAsString());
            } else {
                LjLogUtil.debug(key + " is not changed");
            }
        }
    }

    private SharedPreferences getPrefs(String name) {
        // Looked up by name on every call, through the application object held by APPConfigHelper.
        return APPConfigHelper.getApplication().getSharedPreferences(name, Context
                .MODE_PRIVATE);
    }

}
