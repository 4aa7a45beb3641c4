package com.torneza.base;

import android.view.View;
import android.widget.ScrollView;
import com.torneza.android.community.model.CommunityHouseBean;
import com.torneza.bean.HouseListBean;

public interface OnAnalysicsAdapterListener<T> {

    void bindData(CommunityHouseBean bean);

    void bindScrollStats(int pagePosition, boolean isVisible, ScrollView scrollView);

    boolean isStatsEnabled();

    void onGetView(int p0, View p1, HouseListBean p2);

    void onItemAnalytics(int locate, View view, HouseListBean data);

    void onItemView(int p0, View p1, HouseListBean p2);

    void onViewStateChanged(int listVisibleIndex, boolean isVisible);
}
