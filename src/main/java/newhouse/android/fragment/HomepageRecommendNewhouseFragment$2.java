/*
 * Deferred action for a tap on the title: when app initialization reports loading finished, it
 * opens the new-house list screen with no extra data and dismisses the fragment's loading dialog.
 */
package newhouse.android.fragment;

import com.torneza.android.init.LoadFinishListener;
import com.torneza.util.PluginHelper;

class HomepageRecommendNewhouseFragment$2 implements LoadFinishListener {
    final HomepageRecommendNewhouseFragment fragment;

    HomepageRecommendNewhouseFragment$2(HomepageRecommendNewhouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFinish() {
        PluginHelper.launchNewhouseActivity(this.fragment.getActivity(), "com.torneza.android.newhouse.NewHouseListActivity");
        this.fragment.loadingDialog.dismiss();
    }
}
