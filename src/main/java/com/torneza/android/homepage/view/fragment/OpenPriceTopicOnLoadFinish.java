/*
 * Runs when app initialization finishes: it launches the new-house price topic activity through
 * PluginHelper by its class name, then dismisses the fragment's loading dialog.
 */
package com.torneza.android.homepage.view.fragment;

import com.torneza.android.init.LoadFinishListener;
import com.torneza.util.PluginHelper;

class OpenPriceTopicOnLoadFinish implements LoadFinishListener {
    final HomePageFragment fragment;
    OpenPriceTopicOnLoadFinish(HomePageFragment fragment) {
        this.fragment = fragment;
    }
    public void onLoadFinish(){
        PluginHelper.launchNewhouseActivity(fragment.getActivity(), "newhouse.android.NewHousePriceTopicActivity");
        fragment.loadingDialog.dismiss();
    }
}
