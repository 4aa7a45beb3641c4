/*
 * Records a change in a compound button's checked state, for example on a toggle or switch, as an
 * analytics event. Its fields come from the view's basic bean plus a fixed event id.
 */
package com.cydetec.sdk.analytics.internal.event;

import android.support.annotation.NonNull;

import com.cydetec.sdk.analytics.internal.event.bean.ViewEventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

/**
 * {@link android.widget.CompoundButton#setOnCheckedChangeListener(android.widget.CompoundButton.OnCheckedChangeListener)} event
 *
 * <P>e.g. {@link android.widget.ToggleButton}, {@link android.widget.Switch}.
 */

public class CompoundButtonCheckChangeEvent implements AnalyticsEventBeanGenerator {
    public final ViewEventBasicBean mClickBasicBean;
    public final boolean mChecked;

    public CompoundButtonCheckChangeEvent(@NonNull ViewEventBasicBean basicBean, boolean isChecked) {
        mClickBasicBean = basicBean;
        mChecked = isChecked;
    }

    @Override
    public String toString() {
        return "BtnCheckStateChange: checked: " + mChecked + ", "
                + mClickBasicBean.toString();
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean bean) {
        mClickBasicBean.fillAnalyticsEventField(bean);
        // Written after the base fill, so it overrides any id from the bean. It shares id "7" with
        // view clicks, list item clicks and dialog button clicks.
        bean.mEventId = "7";
    }
}
