/*
 * Records a click on an item inside a list-style view, keeping the parent view's id alongside the
 * clicked item's basic bean.
 */
package com.cydetec.sdk.analytics.internal.event;

import android.support.annotation.NonNull;

import com.cydetec.sdk.analytics.internal.event.bean.ViewEventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

import java.util.Locale;

/**
 * ListView等的item被点击了
 */

public class ListViewOnItemClickEvent implements AnalyticsEventBeanGenerator {
    public final ViewEventBasicBean mClickBasicBean;
    /**
     * Only toString reads this field within the class.
     */
    public final String mParentViewId;

    public ListViewOnItemClickEvent(@NonNull ViewEventBasicBean basicBean, String parentId) {
        mClickBasicBean = basicBean;
        mParentViewId = parentId;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "ListItemClick: parentId:%s, %s",
                mParentViewId, mClickBasicBean.toString());
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean bean) {
        mClickBasicBean.fillAnalyticsEventField(bean);
        // Written after the base fill, so it overrides any id the bean set. Clicks of every kind
        // share "7".
        bean.mEventId = "7";
    }
}
