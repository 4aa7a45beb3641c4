/*
 * Contract for the presenter that turns action URLs from a web page into app actions and loads the
 * host's managed-house list.
 */
package com.torneza.android.webview.contract;

import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.IntentListener;

public interface WebSchemeContract$Presenter {
    void handleActionUrl(String url, BaseActivity activity, IntentListener listener);

    void loadManageList();
}
