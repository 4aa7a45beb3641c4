package com.cydetec.sh.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.component.module.base.DefaultTitleBarStyle;

/**
 * Base of the plug-in's list and detail fragments: createContentView() builds the view,
 * initTitleBar() names a title bar above it (none unless a subclass sets it up), then initView(),
 * initListener(), initValue() and loadData() run; isPullRefreshEnabled() adds pull-down refresh
 * calling onPullDownRefresh(). refreshUI() is the subclass's own step once its data is there.
 */
public class CustomerBaseListFragment extends Fragment {

    /** The content view the subclass built. */
    protected View contentView;
    private SwipeRefreshLayout refreshLayout;
    /** Context of the host activity while attached. */
    protected Context context;
    /** Stands over the content for the empty and error states. */
    private TextView stateView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = createContentView(inflater, container, savedInstanceState);
        contentView = content;
        if (content == null) return null;
        FrameLayout holder = new FrameLayout(getActivity());
        FrameLayout.LayoutParams full = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        holder.addView(content, full);
        stateView = new TextView(getActivity());
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(View.GONE);
        holder.addView(stateView, new FrameLayout.LayoutParams(full));
        View root = holder;
        if (isPullRefreshEnabled()) {
            refreshLayout = new SwipeRefreshLayout(getActivity()) {
                @Override
                public boolean canChildScrollUp() {
                    return canScrollUp(contentView);
                }
            };
            refreshLayout.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    onPullDownRefresh();
                    refreshLayout.setRefreshing(false);
                }
            });
            root = refreshLayout;
        }
        DefaultTitleBarStyle titleBar = new DefaultTitleBarStyle(getActivity());
        initTitleBar(titleBar);
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        page.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return page;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (contentView != null) {
            initView(contentView);
            initListener();
            initValue();
            loadData();
        }
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Whether the view or a view inside it, such as the list in the content, can scroll up. */
    private static boolean canScrollUp(View view) {
        if (view == null) return false;
        if (view.canScrollVertically(-1)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (canScrollUp(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Sets up the title bar; a fragment that does not override this shows none. */
    protected void initTitleBar(DefaultTitleBarStyle titleBar) {
        titleBar.setVisibility(View.GONE);
    }

    public void initView(View view) {
    }

    public void initListener() {
    }

    public void initValue() {
    }

    public void loadData() {
    }

    public void refreshUI() {
    }

    protected boolean isPullRefreshEnabled() {
        return false;
    }

    public void onPullDownRefresh() {
    }

    // ---- content states

    public void showLoadingView() {
        if (refreshLayout != null) refreshLayout.setRefreshing(true);
    }

    public void showContentView() {
        showEmptyView(0, null);
    }

    public void showErrorView() {
        showEmptyView(0, "加载失败，下拉重试");
    }

    /** A null message shows the content; else the message (over an image when given) stands in its place. */
    public void showEmptyView(int imgResId, String msg) {
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        if (stateView == null) return;
        stateView.setText(msg);
        stateView.setCompoundDrawablesWithIntrinsicBounds(0, imgResId, 0, 0);
        stateView.setVisibility(msg == null ? View.GONE : View.VISIBLE);
    }
}
