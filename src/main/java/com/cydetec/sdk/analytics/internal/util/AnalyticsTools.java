package com.cydetec.sdk.analytics.internal.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cydetec.sdk.analytics.dependency.AnalyticsPageInfo;
import com.cydetec.sdk.analytics.exception.AnalyticsMisuseException;
import com.cydetec.sdk.analytics.utils.AnalyticsUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the analytics SDK: page ids, class names, event times.
 */
public final class AnalyticsTools {

    private AnalyticsTools() {
    }

    public static void requireParamNonNull(Object param) {
        if (param == null) {
            throw new AnalyticsMisuseException("param must not be null");
        }
    }

    /**
     * @return the time of an event, in milliseconds
     */
    public static long getEventTime() {
        return System.currentTimeMillis();
    }

    public static String formatFormalTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date(timeMillis));
    }

    public static String getClassName(@Nullable Object object) {
        return object == null ? "null" : object.getClass().getName();
    }

    public static String getSimpleClassName(@Nullable Object object) {
        return object == null ? "null" : object.getClass().getSimpleName();
    }

    /**
     * An activity that names its shown page itself ({@link AnalyticsPageInfo}) is a multi-page one.
     */
    public static boolean isMultiPageActivity(@Nullable Activity activity) {
        return activity instanceof AnalyticsPageInfo;
    }

    /**
     * @return the page id of the activity: the page it says it shows, else its {@code @PageId}, else null
     */
    @Nullable
    public static String getUiCode(@Nullable Activity activity) {
        if (activity == null) {
            return null;
        }
        if (activity instanceof AnalyticsPageInfo) {
            return ((AnalyticsPageInfo) activity).getAnalyticsPageId();
        }
        return AnalyticsUtils.getPageIdAnnotation(activity.getClass());
    }

    public static String getUiCodeOrClassName(@Nullable Activity activity) {
        String uiCode = getUiCode(activity);
        return TextUtils.isEmpty(uiCode) ? getClassName(activity) : uiCode;
    }

    /**
     * @return the activity the view is shown in, or null
     */
    @Nullable
    public static Activity getCurrentActivity(@Nullable View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A RecyclerView's adapter stands for its list: the list is named by the adapter's class.
     */
    public static String getRecyclerViewIdFromAdapter(@NonNull RecyclerView.Adapter adapter) {
        return adapter.getClass().getName();
    }
}
