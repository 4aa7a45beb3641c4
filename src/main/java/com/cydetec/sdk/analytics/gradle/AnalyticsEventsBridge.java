/*
 * Static hooks for view clicks, list item clicks, compound button changes, dialog button clicks
 * and adapter view binding. The four listener hooks return the dispatcher's HookResult value
 * unchanged, or 2 without dispatching when a required argument is null. The two adapter hooks
 * return nothing and forward the adapter and position to PageDataManager, which files them under
 * the activity that owns the view.
 */
package com.cydetec.sdk.analytics.gradle;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.dependency.HookResult;
import com.cydetec.sdk.analytics.internal.appstate.PageDataManager;
import com.cydetec.sdk.analytics.internal.processor.AnalyticsEventDispatcher;
import com.cydetec.sdk.analytics.internal.util.AnalyticsTools;

public class AnalyticsEventsBridge {

    private static final String TAG = "AnalyticsEventsBridge";

    @HookResult
    public static int onViewClick(@Nullable View view, @NonNull View.OnClickListener listener) {
        return view == null ? 2 : AnalyticsEventDispatcher.getInstance()
                .onViewClickEvent(view, listener);
    }

    @HookResult
    public static int onItemClick(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
        // Both the parent and the clicked view must be non-null. If either is missing, no
        // item-click event is dispatched.
        return view == null || parent == null ? 2 : AnalyticsEventDispatcher.getInstance()
                .onListItemClickEvent(parent, view, position, id);
    }

    @HookResult
    public static int onCompoundButtonCheckedChange(@Nullable CompoundButton compoundButton, boolean isChecked) {
        return compoundButton == null ? 2 : AnalyticsEventDispatcher.getInstance()
                .onCompoundButtonCheckedChange(compoundButton, isChecked);
    }

    @HookResult
    public static int onDialogButtonClick(@Nullable DialogInterface dialog, int which) {
        return dialog == null ? 2 : AnalyticsEventDispatcher.getInstance()
                .onDialogButtonClick(dialog, which);
    }

    /**
     * ListAdapter#getView
     */
    public static void onListAdapterGetView(@NonNull Adapter adapter, @Nullable ViewGroup parentView, int position) {
        // The parent view is how PageDataManager finds the owning activity, so a null parent is
        // logged and dropped here.
        if (parentView == null) {
            Logg.d(TAG, "parentView is null, skip. adapter: %s", AnalyticsTools.getClassName(adapter));
            return;
        }
        PageDataManager.getInstance().onListAdapterGetView(adapter, parentView, position);
    }

    /**
     * RecyclerView.Adapter#onBindViewHolder
     */
    public static void onBindViewHolder(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        // There is no null check here; the holder's itemView is what PageDataManager uses to find
        // the activity.
        PageDataManager.getInstance().onBindViewHolder(adapter, holder, position);
    }
}
