/*
 * Loads a followed-house list; a non-2xx reply or transport failure goes to onLoadError, while a
 * body that fails to parse arrives as onLoadSuccess(null).
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.bean.FollowHouseListBean;

/** Requests api/v4/online/favor/getMyFavorHouseListForAppV2; the answer is parsed into FollowHouseListBean. */
public class FollowHouseListProtocol extends MyBaseProtocol<FollowHouseListBean> {
    @Override
    protected String getKey() {
        return "api/v4/online/favor/getMyFavorHouseListForAppV2";
    }

    @Override
    protected FollowHouseListBean parseFromJson(String json) {
        // Must not touch views, as it runs off the main thread.
        return new Gson().fromJson(json, FollowHouseListBean.class);
    }
}
