/*
 * Handles a tap on a recommended-house card. It records two statistics events and puts the card's
 * project name into a bundle. If the plugin is already loaded, it opens the detail screen at once.
 * Otherwise it shows the fragment's loading dialog and leaves the launch to a load-finish listener
 * registered with the application's init helper.
 */
package newhouse.android.fragment;

import android.os.Bundle;
import android.view.View;

import com.torneza.android.MyApplication;
import com.torneza.android.newhouse.bean.NewHouseListBean2;
import com.torneza.itf.OnItemClickListener;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.statistics.DigStatistics.DigUploadHelperNewHouse;
import com.torneza.util.PluginHelper;
import com.cydetec.NHBisnessHelper;

class HomepageRecommendNewhouseFragment$1 implements OnItemClickListener<NewHouseListBean2> {
    final HomepageRecommendNewhouseFragment fragment;

    HomepageRecommendNewhouseFragment$1(HomepageRecommendNewhouseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, NewHouseListBean2 newHouseListBean2, View view) {
        DigUploadHelperNewHouse.uploadNewHouseNamed("10120");
        // position starts at zero, so the first card is reported as "1".
        DigUploadHelper.uploadLocatedEventWithExtra("app_xinfang_tuijian", String.valueOf(position + 1));
        Bundle bundle = new Bundle();
        bundle.putString("id", newHouseListBean2.project_name);
        if (NHBisnessHelper.isPluginLoaded()) {
            PluginHelper.launchNewhouseActivityWithBundle(this.fragment.getActivity(), "com.torneza.android.newhouse.NewHouseDetailActivity", bundle);
            return;
        }
        this.fragment.loadingDialog.show();
        HomepageRecommendNewhouseFragment$1$1 loadFinishListener = new HomepageRecommendNewhouseFragment$1$1(this, bundle);
        MyApplication.getInstance().getInitHelper().addLoadFinishListener(loadFinishListener);
        // The dismiss listener is given the same load-finish listener instance that was just
        // registered.
        this.fragment.loadingDialog.setOnDismissListener(new HomepageRecommendNewhouseFragment$1$2(this, loadFinishListener));
    }
}
