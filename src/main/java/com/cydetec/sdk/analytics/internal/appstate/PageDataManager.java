/*
 * Keeps one PageCollectorGroup per activity and routes scroll, list-adapter and RecyclerView
 * binding data into the group of the activity that owns the view. Groups are created lazily on
 * first use, with the activity's UI code or class name as page id. beforeActivityLeave asks a
 * group to save its data, and onActivityDestroyed drops the group. Data from views whose activity
 * cannot be resolved is ignored.
 */
package com.cydetec.sdk.analytics.internal.appstate;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ScrollView;

import com.cydetec.sdk.analytics.internal.collector.PageCollectorGroup;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;
import com.cydetec.sdk.analytics.utils.ScrollViewCollector;

import java.util.WeakHashMap;

/**
 * 数据管理器，以 Activity 为单位，针对 MultiPageActivity 进行上报时，存储页面内部数据
 */
public class PageDataManager {

    private static final String TAG = "PageDataManager";

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates exactly one manager.
     */
    static class InstanceHolder {
        static PageDataManager sInstance = new PageDataManager();

        private InstanceHolder() {
        }
    }

    public static PageDataManager getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * The keys are weak, so this map by itself does not keep an activity reachable.
     */
    private final WeakHashMap<Activity, PageCollectorGroup> mCollectorGroup = new WeakHashMap<>();

    PageDataManager() {
    }

    @Nullable
    public ScrollViewCollector obtainScrollCollector(@NonNull ScrollView scrollView) {
        PageCollectorGroup pageCollectorGroup = obtainCollectorGroup(scrollView);
        // Returns null when no activity can be resolved from the scroll view; otherwise the
        // group's scroll collector manager supplies the collector.
        return pageCollectorGroup == null ? null : pageCollectorGroup.mScrollViewCollectorManager.obtainScrollCollector(scrollView);
    }

    public void onListAdapterGetView(@NonNull Adapter adapter, @NonNull ViewGroup parentView, int position) {
        final PageCollectorGroup pageCollectorGroup = obtainCollectorGroup(parentView);
        if (pageCollectorGroup != null) {
            pageCollectorGroup.mListAdapterCollectorManager.onListAdapterGetView(adapter, parentView, position);
        }
    }

    public void onBindViewHolder(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        final PageCollectorGroup pageCollectorGroup = obtainCollectorGroup(holder.itemView);
        if (pageCollectorGroup != null) {
            pageCollectorGroup.mRecyclerCollectorManager.onBindViewHolder(adapter, holder, position);
        }
    }

    public void beforeActivityLeave(@NonNull Activity activity) {
        // The activity overload always returns a group, creating one if needed, so this call
        // cannot receive null.
        final PageCollectorGroup info = obtainCollectorGroup(activity);
        info.beforeActivityLeave();
    }

    public void onActivityDestroyed(Activity activity) {
        // After removal, any later call for the same activity builds a new group.
        mCollectorGroup.remove(activity);
    }

    @Nullable
    private PageCollectorGroup obtainCollectorGroup(@NonNull View fromView) {
        // 无法获取所在 Activity 的 View 会被忽略
        final Activity activity = AnalyticsTools.getCurrentActivity(fromView);
        return activity == null ? null : obtainCollectorGroup(activity);
    }

    /**
     * Get-or-create lookup. The page id is taken once, when the group is built, and is kept even
     * if the activity's UI code changes later.
     */
    private PageCollectorGroup obtainCollectorGroup(@NonNull Activity activity) {
        PageCollectorGroup pageCollectorGroup = mCollectorGroup.get(activity);
        if (pageCollectorGroup == null) {
            final String pageId = AnalyticsTools.getUiCodeOrClassName(activity);
            pageCollectorGroup = new PageCollectorGroup(pageId);
            mCollectorGroup.put(activity, pageCollectorGroup);
        }
        return pageCollectorGroup;
    }
}
