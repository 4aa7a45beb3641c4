/*
 * Callback contract for binding detail and review data and for view state changes. All four
 * methods do nothing by default, so implementers override only what they need.
 */
package com.torneza.android.community.view;

import com.torneza.android.community.model.CommunityDetailFirstPartBean;
import com.torneza.android.community.model.HotReviewsBean;

public interface OnViewStateChangedListener {
    default void bindData(CommunityDetailFirstPartBean communityDetailFirstPartBean) {
    }
    default void onViewStateChanged(int value, boolean flag) {
    }
    default void setData(HotReviewsBean data) {
    }
    default void onStateChanged(int value, boolean flag) {
    }
}
