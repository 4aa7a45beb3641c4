/*
 * Tabbed pager listing the user's reviews, whose tabs depend on the city's community-comment
 * switch. With the switch off there is a single new-house comment tab at index 0; with it on,
 * community reviews sit at 0 and new-house comments at 1. The new-house fragment is fetched by
 * name through Factory, which is why hasPluginFragment returns true. Selecting index 1 uploads
 * statistics event "10143", which can only happen when the switch is on.
 */
package com.torneza.android.community.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torneza.android.R;
import com.torneza.android.community.fragment.CommunityReviewsFragment;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.statistics.DigStatistics.MapBuilder;
import com.torneza.statistics.DigStatistics.DigUploadHelperNewHouse;
import com.torneza.view.BaseRadioTabsPagerActivity;
import com.cydetec.i.Factory;

/**
 * 我的点评详情activity
 */
public class MyReviewsActivity extends BaseRadioTabsPagerActivity {

    public static final int TAB_INDEX_FIRST = 0;
    public static final int TAB_INDEX_SECOND = 1;
    @Override
    protected void initIntentData(Bundle paramBundle)
    {
      super.initIntentData(paramBundle);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_reviews);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Selects the first tab once the base class setup in super.onCreate has run.
        tabsView.select(0);
    }
    @Override
    protected String getUICode() {
        return "profile/dianping/xiaoqu";
    }

    @Override
    protected void initTabs() {
        // Tab order changes with this flag, so index 1 means the new-house tab only when comments
        // are on.
        if(!CityConfigCacheHelper.getInstance().isCommunityCommentOn()) {
            addTab(0, R.string.title_xinfang,
                    (Fragment)Factory.queryObject("newhouse", "newhouse.android.NewHouseMyCommentFragment"), null);
        } else {
            addTab(0, R.string.xiaoqu_my_review,
                    CommunityReviewsFragment.class, null);
            addTab(1, R.string.title_xinfang,
                    (Fragment)Factory.queryObject("newhouse", "newhouse.android.NewHouseMyCommentFragment"), null);
        }
    }

    @Override
    protected boolean hasPluginFragment() {
        return true;
    }

    @Override
    public void onTabSelected(int index) {
        super.onTabSelected(index);
        // 切换到第二个tab时打点统计
        if(index == 1) {
            DigUploadHelperNewHouse.uploadNewHouseNamedMap("10143",
                    new MapBuilder().build());
        }
    }
}
