package com.cydetec.sdk.analytics.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ScrollView;

import com.google.gson.JsonObject;
import com.cydetec.sdk.analytics.R;
import com.cydetec.sdk.analytics.annotations.PageId;
import com.cydetec.sdk.analytics.dependency.AnalyticsExtraParams;
import com.cydetec.sdk.analytics.internal.appstate.PageDataManager;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

public class AnalyticsUtils {

    private AnalyticsUtils() {
        // Thrown so that even reflective instantiation fails.
        throw new AssertionError("No instance");
    }

    /**
     * Get the PageId marked on the given class using the {@link PageId} annotation.
     *
     * @param clazz Fragment or Activity
     * @return pageId，otherwise null.
     */
    @Nullable
    public static String getPageIdAnnotation(@NonNull Class<?> clazz) {
        PageId pageId = clazz.getAnnotation(PageId.class);
        return pageId != null ? pageId.value() : null;
    }

    /**
     * Set the identification of the {@link View} for the specified analytics tracking.
     *
     * @param view    the View {@link View#setContentDescription(CharSequence)}
     * @param viewKey the view key
     */
    public static void setViewId(@NonNull View view, CharSequence viewKey) {
        // The tracking key shares the accessibility content description. Setting it replaces
        // whatever a screen reader would announce, and a description set elsewhere becomes the
        // key.
        view.setContentDescription(viewKey);
    }

    /**
     * Get the identification of the {@link View} for the specified analytics tracking.
     *
     * @param view {@link View#setContentDescription(CharSequence)}
     * @return viewKey
     */
    public static CharSequence getViewId(@NonNull View view) {
        return view.getContentDescription();
    }

    /**
     * Get the {@link View} extra parameters object.
     *
     * @param view the target view.
     * @return a mutable {@link JsonObject} representing the extra parameters object for the view.
     */
    @NonNull
    public static JsonObject getExtraParamObject(@NonNull View view) {
        // Throws for a null view before any tag lookup.
        AnalyticsTools.requireParamNonNull(view);
        Object tag = view.getTag(R.id.analytics_event_extra);
        JsonObject extParams;
        // A missing tag, or a tag of another type, is replaced by a fresh object stored back on
        // the view. Repeated calls therefore return the same instance, and edits to it persist on
        // the view.
        if (tag instanceof JsonObject) {
            extParams = (JsonObject) tag;
        } else {
            extParams = new JsonObject();
            view.setTag(R.id.analytics_event_extra, extParams);
        }
        return extParams;
    }

    /**
     * Get extra parameters for the specified {@link View View ID}.
     *
     * @param view       the current page's instance. If it implements {@link AnalyticsExtraParams},
     *                   its extra parameters are returned.
     * @param identifier The View ID for which to get the parameters.
     * @return {@link JsonObject} the extra parameters, otherwise null.
     * @see AnalyticsExtraParams#getExtraParams(int)
     */
    @Nullable
    public static JsonObject getExtraParams(@Nullable Object view, int identifier) {
        // Any object that does not implement AnalyticsExtraParams yields null, including a null
        // argument.
        return view instanceof AnalyticsExtraParams ? ((AnalyticsExtraParams) view)
                .getExtraParams(identifier) : null;
    }

    /**
     * Get the {@link ScrollViewCollector} for the specified {@link ScrollView}.
     *
     * @param scrollView The current scroll subview.
     * @return The {@link ScrollViewCollector}
     */
    @Nullable
    public static ScrollViewCollector getCollector(@NonNull ScrollView scrollView) {
        // May return null when no collector is available for this view.
        return PageDataManager.getInstance().obtainScrollCollector(scrollView);
    }
}
