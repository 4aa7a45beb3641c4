/*
 * Network callback for the link-user check. When the response marks the user as a link user, it
 * saves that flag in shared preferences, shows the tab config with value 3 and saves 3 as the last
 * tab time. Any other response changes nothing here.
 */
package com.torneza.android.homepage.view.fragment;

import com.google.gson.JsonObject;
import com.torneza.android.homepage.data.HomePageCaCheHelper;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.sp.LjSpHelper;

import retrofit2.Response;

class HomePageFragment$11 extends LinkCallbackAdapter<BaseResultDataInfo<JsonObject>> {
    final HomePageFragment fragment;

    HomePageFragment$11(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseResultDataInfo<JsonObject> response, Response<?> nativeResp, Throwable throwable) {
        handleLinkUserResponse(response, nativeResp, throwable);
    }

    public void handleLinkUserResponse(BaseResultDataInfo<JsonObject> response, Response<?> nativeResp, Throwable throwable) {
        // The base adapter handles the response first, before any of the fragment's state is
        // updated.
        super.onResponse(response, nativeResp, throwable);
        // A null response, a null data object or a missing is_link_user key skips everything, as
        // does any value other than 1.
        if (response != null && response.getData() != null && response.getData().get("is_link_user") != null) {
            if (response.getData().get("is_link_user").getAsInt() == 1) {
                LjSpHelper.getInstance().putInt("main_home", "is_link_user", 1);
                // The same value, 3, is passed to showTabConfig and to saveTabLastTime.
                this.fragment.showTabConfig(this.fragment.presenter.getTabConfig(), 3);
                HomePageCaCheHelper.getInstance().saveTabLastTime(3);
            }
        }
    }
}
