/*
 * Binds a ChatOldListFragment's view fields and releases them. inject finds seven views by id in
 * the given source through the finder and casts each one into its field. reset sets the same seven
 * fields back to null so the fragment stops holding those views.
 */
package com.cydetec.sh.android.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

public class ChatOldListFragment$$ViewInjector
{
    /**
     * Each lookup passes a description naming the target field, which the finder uses in its error
     * if the id is missing. Each cast assumes the layout declares that id with the matching widget
     * type.
     */
    public static void inject(ButterKnife.Finder finder, final ChatOldListFragment target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
        target.mLlNoData = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.root_ll, "field 'mRootLl'");
        target.mRootLl = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.ll_loading, "field 'mLlLoading'");
        target.mLlLoading = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
        target.mTvState = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.fragment_chat_srl_pullrefresh, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = (SwipeRefreshLayout) view;
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecylerView'");
        target.mRecylerView = (RecyclerView) view;
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'mIvBack'");
        target.mIvBack = (ImageView) view;
    }

    /**
     * Nulls exactly the fields that inject sets, so a field added there needs a matching line
     * here.
     */
    public static void reset(ChatOldListFragment target)
    {
        target.mLlNoData = null;
        target.mRootLl = null;
        target.mLlLoading = null;
        target.mTvState = null;
        target.mSwipeRefresh = null;
        target.mRecylerView = null;
        target.mIvBack = null;
    }
}
