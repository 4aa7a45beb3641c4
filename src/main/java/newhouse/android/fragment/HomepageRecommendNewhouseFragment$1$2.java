package newhouse.android.fragment;

import android.content.DialogInterface;

import com.torneza.android.MyApplication;
import com.torneza.android.init.LoadFinishListener;

/**
 * When the loading dialog opened by a card tap goes away, the wait for the new-house plug-in ends:
 * the card's load-finish listener is removed.
 */
class HomepageRecommendNewhouseFragment$1$2 implements DialogInterface.OnDismissListener {
    final HomepageRecommendNewhouseFragment$1 itemClickListener;
    final LoadFinishListener listener;

    HomepageRecommendNewhouseFragment$1$2(HomepageRecommendNewhouseFragment$1 itemClickListener, LoadFinishListener listener) {
        this.itemClickListener = itemClickListener;
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MyApplication.getInstance().getInitHelper().removeLoadFinishListener(listener);
    }
}
