package com.cydetec.sh.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.framework.component.module.base.DefaultTitleBarStyle;

import java.lang.reflect.Method;

/**
 * Base of the plug-in's list and detail fragments. It serves the three ways its subclasses are
 * written:
 * <ul>
 * <li>init() builds the view, then initListener(), initValue() and load() run (refreshUI() is the
 * subclass's own step once its data is there);</li>
 * <li>createContentView() builds the view, initTitleBar() names the title bar, then initView(),
 * initListener(), initData() and loadData() run;</li>
 * <li>createContentView() with setupTitleBar(), then initViews(), bindListeners() and
 * ensureLogin(); isPullRefreshEnabled() adds pull-down refresh calling onPullDownRefresh().</li>
 * </ul>
 */
public class CustomerBaseListFragment extends Fragment {

    /** The content view the subclass built. */
    protected View contentView;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = createContentView(inflater, container, savedInstanceState);
        boolean newStyle = content != null;
        if (!newStyle) content = init();
        contentView = content;
        if (content == null) return null;
        View root = content;
        if (newStyle && isPullRefreshEnabled()) {
            refreshLayout = new SwipeRefreshLayout(getActivity());
            refreshLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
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
        if (newStyle && overrides("initTitleBar", "setupTitleBar")) {
            DefaultTitleBarStyle titleBar = new DefaultTitleBarStyle(getActivity());
            initTitleBar(titleBar);
            setupTitleBar(titleBar);
            LinearLayout page = new LinearLayout(getActivity());
            page.setOrientation(LinearLayout.VERTICAL);
            page.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            page.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            root = page;
        }
        if (newStyle) {
            initView(content);
            initViews(content);
            initListener();
            bindListeners();
            initData();
            loadData();
            ensureLogin();
        }
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (contentView != null && createdByInit()) {
            initListener();
            initValue();
            load();
        }
    }

    private boolean createdByInit() {
        return !overrides("createContentView");
    }

    /** Whether the subclass overrides one of the named hooks. */
    private boolean overrides(String... names) {
        for (Class<?> c = getClass(); c != null && c != CustomerBaseListFragment.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                for (String n : names) {
                    if (m.getName().equals(n)) return true;
                }
            }
        }
        return false;
    }

    // ---- first way

    /** Builds the view (null when createContentView builds it). */
    public View init() {
        return null;
    }

    public void initValue() {
    }

    public void load() {
    }

    public void refreshUI() {
    }

    // ---- second and third way

    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected void initTitleBar(DefaultTitleBarStyle titleBar) {
    }

    protected void setupTitleBar(DefaultTitleBarStyle style) {
    }

    public void initView(View view) {
    }

    public void initViews(View rootView) {
    }

    public void initListener() {
    }

    public void bindListeners() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void refreshView() {
    }

    /** Loads the records (the third way); a subclass that needs a login checks it here first. */
    public void ensureLogin() {
        loadRecords();
    }

    public void loadRecords() {
    }

    public void reloadRecords() {
        loadRecords();
    }

    protected boolean isPullRefreshEnabled() {
        return false;
    }

    public void onPullDownRefresh() {
        reloadRecords();
    }
}
