/*
 * Footer holder for the list that shows exactly one of three sub-views (load more, loading, or no
 * more), or none of them after hideAll. PullBaseAdapter switches between them through its
 * setState.
 */
package com.framework.component.ui.pullrefresh;

import android.view.View;
import android.widget.TextView;

import com.cydetec.sh.android.R;

/**
 * 加载更多布局
 */
public class LoadMoreViewHolder<T> extends PullBaseViewHolder<T> {

    private View loadingView;
    private TextView noMoreView;
    private View loadMoreView;

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        // initViews must run before any show method, because the view fields stay null until it
        // finds them.
        initViews(itemView);
        showLoadMoreState();
    }


    /**
     * 显示加载更多状态
     */
    void showLoadMoreState() {
        loadingView.setVisibility(View.GONE);
        noMoreView.setVisibility(View.GONE);
        loadMoreView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示正在加载状态
     */
    void showLoadingState() {
        loadMoreView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        noMoreView.setVisibility(View.GONE);
    }

    /**
     * 显示不可加载状态
     */
    void showNoMoreState() {
        loadMoreView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        noMoreView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews(View itemView) {
        loadMoreView = itemView.findViewById(R.id.loadmore_load_more);
        loadingView = itemView.findViewById(R.id.loadmore_loading_more);
        noMoreView = (TextView) itemView.findViewById(R.id.loadmore_no_more);
    }

    @Override
    public void bindData(T data) {

    }

    public void hideAll(){
        loadMoreView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        noMoreView.setVisibility(View.GONE);
    }

    public void setNoMoreText(String text) {
        noMoreView.setText(text);
    }
}
