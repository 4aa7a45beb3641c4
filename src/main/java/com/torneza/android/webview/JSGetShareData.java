/*
 * Bridges page JavaScript to the activity: the page passes its share-metadata JSON to
 * getShareData, which parses it into a ShareInfo for the activity.
 */
package com.torneza.android.webview;

import android.webkit.JavascriptInterface;

import com.torneza.android.newhouse.bean.ShareInfo;
import com.torneza.middlewarelibrary.util.DataUtil;

final class JSGetShareData {
    public static final String METHOD = "JSGetShareData.getShareData";
    public static final String DATA = "share_info";

    final FullScreenWebViewActivity activity;

    JSGetShareData(FullScreenWebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getShareData(final String jsonData) {
        // Bridge calls arrive off the UI thread, so parsing and the view update are posted to it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.shareInfo = new DataUtil().fromJson(jsonData, ShareInfo.class);
                activity.updateShareInfo(activity.shareInfo);
            }
        });


    }
}
