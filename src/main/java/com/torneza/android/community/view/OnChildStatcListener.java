/*
 * Callback contract for child views that bind data, report expansion and pass on scroll-driven
 * statistics. Every method has an empty body or returns false by default, so an implementer
 * overrides only the ones it uses.
 */
package com.torneza.android.community.view;

import android.widget.ScrollView;
import com.torneza.android.community.model.CommunityHouseBean;
import com.torneza.android.community.model.CounterpartSchoolBean;

public interface OnChildStatcListener {
    default void setData(CounterpartSchoolBean data) {
    }
    /**
     * An implementer that overrides none of the boolean methods counts as collapsed, with stats
     * disabled and no stats data.
     */
    default boolean isExpanded() {
        return false;
    }
    default void onChildScrolled(int value, boolean flag, ScrollView scrollView) {
    }
    default void bindData(CommunityHouseBean communityHouseBean) {
    }
    default boolean isStatsEnabled() {
        return false;
    }
    default void bindScrollStats(int value, boolean flag, ScrollView scrollView) {
    }
    default boolean hasStatsData() {
        return false;
    }
    default void scrollStats(int value, boolean flag, ScrollView scrollView) {
    }
    default boolean isChildStatsEnabled() {
        return false;
    }
    default void onChildStatsScroll(int value, boolean flag, ScrollView scrollView) {
    }
}
