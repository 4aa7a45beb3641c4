/*
 * Runs when app initialization reports it has finished loading after a recommended card was
 * tapped. It opens the detail screen with the bundle built at tap time, then dismisses the
 * fragment's loading dialog, which also fires the dismiss listener set on that dialog.
 */
package newhouse.android.fragment;

import android.os.Bundle;

import com.torneza.android.init.LoadFinishListener;
import com.torneza.util.PluginHelper;

class HomepageRecommendNewhouseFragment$1$1 implements LoadFinishListener {
    final Bundle bundle;
    final HomepageRecommendNewhouseFragment$1 itemClickListener;

    HomepageRecommendNewhouseFragment$1$1(HomepageRecommendNewhouseFragment$1 itemClickListener, Bundle bundle) {
        this.itemClickListener = itemClickListener;
        this.bundle = bundle;
    }

    @Override
    public void onLoadFinish() {
        PluginHelper.launchNewhouseActivityWithBundle(this.itemClickListener.fragment.getActivity(), "com.torneza.android.newhouse.NewHouseDetailActivity", this.bundle);
        this.itemClickListener.fragment.loadingDialog.dismiss();
    }
}
