package com.cydetec.sh.android.fragment;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of ChatOldListFragment (ButterKnife.bind).
 */
public class ChatOldListFragment$$ViewBinder<T extends ChatOldListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
        target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
        view = finder.findRequiredView(source, R.id.root_ll, "field 'mRootLl'");
        target.mRootLl = finder.castView(view, R.id.root_ll, "field 'mRootLl'");
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'mLlLoading'");
        target.mLlLoading = finder.castView(view, R.id.ll_loading, "field 'mLlLoading'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
        target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
        view = finder.findRequiredView(source, R.id.fragment_chat_srl_pullrefresh, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = finder.castView(view, R.id.fragment_chat_srl_pullrefresh, "field 'mSwipeRefresh'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecylerView'");
        target.mRecylerView = finder.castView(view, R.id.recycler_view, "field 'mRecylerView'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.btn_back, "field 'mIvBack'");
    }

    @Override
    public void unbind(T target) {
        target.mLlNoData = null;
        target.mRootLl = null;
        target.mLlLoading = null;
        target.mTvState = null;
        target.mSwipeRefresh = null;
        target.mRecylerView = null;
        target.mIvBack = null;
    }
}
