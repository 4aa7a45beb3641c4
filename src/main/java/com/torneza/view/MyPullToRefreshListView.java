/*
 * Combines a PullToRefreshListView, an empty-state panel and a loading footer from one inflated
 * layout and switches between them. Each show method makes exactly one of the three visible.
 * Pull-down and last-item-visible events from the inner list are forwarded to a single
 * OnPullToRefreshListener, and load-more is forwarded only after setLoadMoreEnabled(true). The
 * listener must be set before the user can pull or scroll to the end, since both callbacks call it
 * directly.
 */
package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.view.refresh.PullToRefreshListView;
import com.torneza.view.refresh.base.PullToRefreshBase;
import com.torneza.view.refresh.base.PullToRefreshBase.OnLastItemVisibleListener;
import com.torneza.view.refresh.base.PullToRefreshBase.OnRefreshListener2;
import com.cydetec.sh.android.R;

/**
 * 带刷新，加载更多的listview
 */
public class MyPullToRefreshListView extends RelativeLayout implements
        PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    private PullToRefreshListView pullToRefreshListView;
    private MyPullToRefreshListView$OnPullToRefreshListener listener;
    private LinearLayout emptyLayout;
    private RelativeLayout footerLayout;

    /**
     * False by default, so reaching the last item triggers nothing until load-more is enabled.
     */
    private boolean loadMoreEnabled=false;

    public MyPullToRefreshListView(Context context) {
        super(context);
        initView();
    }

    public MyPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public MyPullToRefreshListView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        initView();

    }

    private void initView() {

        // Inflated with a null root, so layout parameters on the layout's root element are not
        // applied; addView then gives it this RelativeLayout's default parameters.
        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.my_pull_to_refresh_listview_layout, null);
        pullToRefreshListView = (PullToRefreshListView) layoutView
                .findViewById(R.id.pull_listview);
        // Registered as OnRefreshListener2, which reports pull-down and pull-up through separate
        // callbacks.
        pullToRefreshListView.setOnRefreshListener(this);
        emptyLayout = (LinearLayout) layoutView
                .findViewById(R.id.empty_layout);

        footerLayout = (RelativeLayout) layoutView.findViewById(R.id.footer_layout);

        pullToRefreshListView.setOnLastItemVisibleListener(this);

        addView(layoutView);
    }

    public void setOnPullToRefreshListener(MyPullToRefreshListView$OnPullToRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the no-data image with the no-search-result text; removing old views first keeps
     * repeated calls from stacking panels.
     */
    public void showCustomEmptyPanel() {
        pullToRefreshListView.setVisibility(View.GONE);
        emptyLayout.setVisibility(VISIBLE);
        emptyLayout.removeAllViews();
        View view = CommonEmptyPanelHelper.createEmptyView(getContext(), R.drawable.mark_no_data, R.string.no_search_result);
        emptyLayout.addView(view);

        footerLayout.setVisibility(View.GONE);
    }

    /**
     * Same switch as showCustomEmptyPanel, but with the shared default no-data panel.
     */
    public void showEmptyPanel() {
        pullToRefreshListView.setVisibility(View.GONE);
        emptyLayout.setVisibility(VISIBLE);
        emptyLayout.removeAllViews();
        View view = CommonEmptyPanelHelper.createNoDataPanel(getContext());
        emptyLayout.addView(view);

        footerLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the footer alone, hiding both the list and the empty panel.
     */
    public void showLoadingFooter() {
        footerLayout.setVisibility(VISIBLE);
        pullToRefreshListView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    public void showListView() {
        pullToRefreshListView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
    }

    /**
     * Exposes the inner list so callers can set its adapter and other list settings.
     */
    public PullToRefreshListView getListView() {
        return pullToRefreshListView;
    }


    /**
     * Also enables or disables the footer on the inner list, keeping both in step.
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled){
        this.loadMoreEnabled=loadMoreEnabled;
        pullToRefreshListView.setFooterEnabled(loadMoreEnabled);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Throws a NullPointerException if no listener has been set.
        listener.onRefresh();
    }

    /**
     * Pull-up is ignored; load-more comes from onLastItemVisible instead.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onLastItemVisible() {
        if(loadMoreEnabled){
            listener.onLoadMore();
        }
    }
}
