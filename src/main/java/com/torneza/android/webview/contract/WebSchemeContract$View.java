/*
 * Screen operations the web-scheme presenter calls back into: sharing, opening a comment input,
 * setting the bottom bar, showing the managed-house list and showing a key-value pair.
 */
package com.torneza.android.webview.contract;

import com.torneza.android.webview.model.JsCommentParams;
import com.torneza.bean.ApiResponse.HostManageHouseResponse;

public interface WebSchemeContract$View {
    void onShare();

    void onShareImage();

    void showCommentInput(JsCommentParams commentParams);

    void showBottomBar(String show);

    void showManageList(HostManageHouseResponse manageHouseResponse);

    void showKeyValue(String key, String value);

}
