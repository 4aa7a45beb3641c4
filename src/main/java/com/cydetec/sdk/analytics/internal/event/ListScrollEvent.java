/*
 * Records how far a list or scroll view has been read, using one event type with two shapes.
 * newListEvent sets the item index, and newScrollViewEvent sets the scroll length and the bottom
 * flag; each leaves the other numeric field at -1. fillAnalyticsEventField writes the basic view
 * fields, event id "8" and all four values, and every instance shares the same screen resolution.
 */
package com.cydetec.sdk.analytics.internal.event;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydetec.common.utils.ContextHolder;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.sdk.analytics.internal.event.bean.ViewEventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class ListScrollEvent implements AnalyticsEventBeanGenerator {
    /**
     * Computed once when the class loads, so ContextHolder must already hold the app context at
     * that point. Every event reuses this value.
     */
    private static final String SCREEN_RESOLUTION = getScreenResolution();
    public static final String KEY_RESOLUTION = "resolution";// screen resolution(width*height)
    public static final String KEY_SCROLL_LEN = "scroll_len";// scroll offset length(px)
    public static final String KEY_INDEX = "index";// scrolled item index(Android specified)
    public static final String KEY_IS_BOTTOM = "is_bottom";// whether reaches the bottom(Android specified)
    public static final int NOT_BOTTOM = 0;// integer value of KEY_IS_BOTTOM not reach the bottom
    public static final int REACH_BOTTOM = 1;// integer value of KEY_IS_BOTTOM reach the bottom

    // 是否到底部, 翻阅的长度(像素), 翻到的序号(Android specified)
    public final int mIsBottom;
    public final int mScrollLength;
    public final int mMaxIndex;
    public final String mScreenResolution;
    public ViewEventBasicBean mViewEventBasicBean;


    @IntDef({NOT_BOTTOM, REACH_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BOTTOM_STATUS {
    }

    public static ListScrollEvent newListEvent(@NonNull ViewEventBasicBean viewEventBasicBean,
                                               int maxIndex) {
        // List events know no scroll length, so it is -1, and the bottom flag is always
        // NOT_BOTTOM.
        return new ListScrollEvent(viewEventBasicBean, SCREEN_RESOLUTION,
                -1, maxIndex, NOT_BOTTOM);
    }

    public static ListScrollEvent newScrollViewEvent(@NonNull ViewEventBasicBean viewEventBasicBean,
                                                     int scrollLength, @BOTTOM_STATUS int isBottom) {
        // Scroll views have no item index, so maxIndex is -1.
        return new ListScrollEvent(viewEventBasicBean, SCREEN_RESOLUTION,
                scrollLength, -1, isBottom);
    }

    /**
     * Replaces every 'x' with '*', so a size string such as "1080x1920" becomes "1080*1920". A
     * null or empty result passes through unchanged.
     */
    private static String getScreenResolution() {
        String resolution = DeviceUtil.getScreenSize(ContextHolder.appContext());
        if (!TextUtils.isEmpty(resolution)) {
            resolution = resolution.replace('x', '*');
        }

        return resolution;
    }

    private ListScrollEvent(@NonNull ViewEventBasicBean viewEventBasicBean, String screenResolution,
                            int scrollLength, int maxIndex, int isBottom) {
        mViewEventBasicBean = viewEventBasicBean;
        mScreenResolution = screenResolution;
        mScrollLength = scrollLength;
        mMaxIndex = maxIndex;
        mIsBottom = isBottom;
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean bean) {
        mViewEventBasicBean.fillAnalyticsEventField(bean);
        // Set after the base fill, so it overrides any id the bean wrote.
        bean.mEventId = "8";

        bean.mEventData.addProperty(KEY_RESOLUTION, mScreenResolution);
        // Every value is written as text. A list event at item 12 yields scroll_len "-1", index
        // "12" and is_bottom "0".
        bean.mEventData.addProperty(KEY_SCROLL_LEN, String.valueOf(mScrollLength));
        bean.mEventData.addProperty(KEY_INDEX, String.valueOf(mMaxIndex));
        bean.mEventData.addProperty(KEY_IS_BOTTOM, String.valueOf(mIsBottom));
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "ListScrollEvent: %s, length:%d, " +
                        "index:%d, isBottom:%s, %s",
                mScreenResolution, mScrollLength, mMaxIndex,
                mIsBottom == REACH_BOTTOM ? "yes" : "no",
                mViewEventBasicBean.toString());
    }
}
