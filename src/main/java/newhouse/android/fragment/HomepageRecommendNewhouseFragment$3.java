package newhouse.android.fragment;

import android.content.DialogInterface;

import com.torneza.android.MyApplication;
import com.torneza.android.init.LoadFinishListener;

/**
 * When the loading dialog goes away (the plug-in loaded, or the user cancelled it), the wait for
 * the new-house plug-in ends: its load-finish listener is removed.
 */
class HomepageRecommendNewhouseFragment$3 implements DialogInterface.OnDismissListener {
    final HomepageRecommendNewhouseFragment fragment;
    final LoadFinishListener listener;

    HomepageRecommendNewhouseFragment$3(HomepageRecommendNewhouseFragment fragment, LoadFinishListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MyApplication.getInstance().getInitHelper().removeLoadFinishListener(listener);
    }
}
