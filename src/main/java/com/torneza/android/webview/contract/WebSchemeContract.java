package com.torneza.android.webview.contract;

import com.torneza.android.webview.model.JsCommentParams;
import com.torneza.bean.ApiResponse.HostManageHouseResponse;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.IntentListener;

/**
 * Contract of the web container's scheme handling: the same members as
 * {@code WebSchemeContract$View} and {@code WebSchemeContract$Presenter}, under the nested names
 * that the callers use.
 */
public interface WebSchemeContract {

    interface View {
        void onShare();

        void onShareImage();

        void showCommentInput(JsCommentParams commentParams);

        void showBottomBar(String show);

        void showManageList(HostManageHouseResponse manageHouseResponse);

        void showKeyValue(String key, String value);
    }

    interface Presenter {
        void handleActionUrl(String url, BaseActivity activity, IntentListener listener);

        void loadManageList();
    }
}
