/*
 * Wires the activity's views to its fields and click handlers. bind finds each of sixteen views in
 * the source by resource id, casts it to the field's type and stores it on the target. It also
 * attaches debounced click listeners to the select-all checkbox, the delete button and the share
 * button. unbind clears the same sixteen fields, so the fields are usable only between the two
 * calls.
 */
package com.torneza.android.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

public class MyFollowSecondHouseListActivity$$ViewBinder<T extends com.torneza.android.account.MyFollowSecondHouseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
        target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = finder.castView(view, R.id.list, "field 'mList'");
        view = finder.findRequiredView(source, R.id.progress, "field 'mLoading'");
        target.mLoading = finder.castView(view, R.id.progress, "field 'mLoading'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'mLlLoading'");
        target.mLlLoading = finder.castView(view, R.id.ll_loading, "field 'mLlLoading'");
        view = finder.findRequiredView(source, R.id.rl_list_view, "field 'mRlListView'");
        target.mRlListView = finder.castView(view, R.id.rl_list_view, "field 'mRlListView'");
        view = finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'");
        target.mFlFilter = finder.castView(view, R.id.fl_filter, "field 'mFlFilter'");
        // cb_delete is looked up once for both the field and the click handler, which is why the
        // description names both. The listener below is attached to that same view.
        view = finder.findRequiredView(source, R.id.cb_delete, "field 'mCbDelete' and method 'onCheckBoxClicked'");
        target.mCbDelete = finder.castView(view, R.id.cb_delete, "field 'mCbDelete'");
        // A DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast
        // double tap calls onCheckBoxClicked once. target is final so this handler can reach the
        // activity.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckBoxClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_all_selected, "field 'mTvAllSelected'");
        target.mTvAllSelected = finder.castView(view, R.id.tv_all_selected, "field 'mTvAllSelected'");
        // Like the checkbox, the delete button gets its field and a debounced handler from one
        // lookup.
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onDeleteButtonClicked'");
        target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteButtonClicked();
            }
        });
        // The share button is bound the same way and calls onShareButtonClicked.
        view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onShareButtonClicked'");
        target.mBtnShare = finder.castView(view, R.id.btn_share, "field 'mBtnShare'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareButtonClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.lyt_delete, "field 'mLytDelete'");
        target.mLytDelete = finder.castView(view, R.id.lyt_delete, "field 'mLytDelete'");
        view = finder.findRequiredView(source, R.id.lyt_bottom, "field 'mLytBottom'");
        target.mLytBottom = finder.castView(view, R.id.lyt_bottom, "field 'mLytBottom'");
        view = finder.findRequiredView(source, R.id.tv_select_num, "field 'mTvSelectNum'");
        target.mTvSelectNum = finder.castView(view, R.id.tv_select_num, "field 'mTvSelectNum'");
        view = finder.findRequiredView(source, R.id.ll_sortfilter, "field 'mLlSortfilter'");
        target.mLlSortfilter = finder.castView(view, R.id.ll_sortfilter, "field 'mLlSortfilter'");
    }

    /**
     * Nulls every field that bind set so the target no longer holds its views. The click listeners
     * attached in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mLlNoData = null;
        target.mList = null;
        target.mLoading = null;
        target.mTvContent = null;
        target.mLlLoading = null;
        target.mRlListView = null;
        target.mFlFilter = null;
        target.mCbDelete = null;
        target.mTvAllSelected = null;
        target.mBtnDelete = null;
        target.mBtnShare = null;
        target.mLytDelete = null;
        target.mLytBottom = null;
        target.mTvSelectNum = null;
        target.mLlSortfilter = null;
    }
}
