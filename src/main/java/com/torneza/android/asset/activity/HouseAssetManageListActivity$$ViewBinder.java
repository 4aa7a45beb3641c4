/*
 * Binds the activity's layout views to its fields and wires two click handlers: the select-all
 * checkbox goes to onCheckBoxClicked and the delete button to onDeleteButtonClick. bind looks up
 * each view by resource id in the given source and casts it to the field's type. unbind later sets
 * those fields back to null.
 */
package com.torneza.android.asset.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.refresh.PullToRefreshListView;
import butterknife.internal.DebouncingOnClickListener;

public class HouseAssetManageListActivity$$ViewBinder<T extends com.torneza.android.asset.activity.HouseAssetManageListActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;

        // findRequiredView throws an error naming the field when the id is not in the layout, so
        // each of these views must exist.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.rl_list_view, "field 'mRlListView'");
        target.mRlListView = finder.castView(view, R.id.rl_list_view, "field 'mRlListView'");
        view = finder.findRequiredView(source, R.id.cb_all_selected, "field 'mCbAllSelected' and method 'onCheckBoxClicked'");
        target.mCbAllSelected = finder.castView(view, R.id.cb_all_selected, "field 'mCbAllSelected'");
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onCheckBoxClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_bottom_navigation, "field 'mRlBottomNav'");
        target.mRlBottomNav = finder.castView(view, R.id.rl_bottom_navigation, "field 'mRlBottomNav'");
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mList'");
        target.mList = finder.castView(view, R.id.pull_refresh_list, "field 'mList'");
        view = finder.findRequiredView(source, R.id.viewShadow, "field 'mViewShadow'");
        // The field is a plain View, so no cast is needed.
        target.mViewShadow = view;

        // The delete button has no field. It is looked up only so its click handler can be
        // attached.
        view = finder.findRequiredView(source, R.id.btn_delete, "method 'onDeleteButtonClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onDeleteButtonClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The click listeners set in bind stay on the views.
        target.mTitleBar = null;
        target.mRlListView = null;
        target.mCbAllSelected = null;
        target.mRlBottomNav = null;
        target.mList = null;
        target.mViewShadow = null;
    }
}
