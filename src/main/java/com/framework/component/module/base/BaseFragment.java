/*
 * Base fragment that builds its view once through the abstract createView and hands the raw
 * content to onContentViewCreated. It then wraps that content in the BaseLayout state overlay and
 * the title bar, in the same order as the base activity. The wrapped root is cached in rootView
 * and returned again on later onCreateView calls after being detached from its old parent. The
 * host captured in onAttach is the context for both builders. The start-activity methods delegate
 * to that host, and the state methods forward to baseLayout or log when it is absent.
 */
package com.framework.component.module.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.net.HttpProxy;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;

public abstract class BaseFragment extends com.dev.framework.componet.BaseFragment
      implements BaseLayout.OnBaseLayoutClickListener, DefaultTitleBarStyle.OnTitleBarClickListener {

    /** 是否执行过onResume */
    protected boolean hasResumed = false;

    /** 缓存fragment view */
    protected View rootView;
    /**
     * Assigned in onAttach before super runs; the builders below use it as their context, so they
     * only work after attach.
     */
    protected Activity activity;
    protected BaseLayout baseLayout;
    protected TitleBarLayout titleBarLayout;
    protected DefaultTitleBarStyle defaultTitleBarStyle;

    /**
     * Holds the runtime subclass's simple name for the log lines below.
     */
    private final String tag = getClass().getSimpleName();

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view tree is built only on the first call; later calls, such as when the fragment
        // returns from the back stack, reuse the cached root together with its state.
        if (rootView == null) {
            View contentView = createView(inflater, container, savedInstanceState);
            // The subclass receives the unwrapped content, so lookups on it see only its own
            // views, not the title bar or overlay.
            onContentViewCreated(contentView);
            rootView = attachLayouts(contentView);
        } else {
            // A view may have only one parent, so the cached root is detached from its previous
            // container before the framework adds it again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreatedReady runs after super, once the host activity's creation is complete.
        onActivityCreatedReady();
    }

    /**
     * 创建子类布局
     *
     * @param inflater  LayoutInflater
     * @param container ViewGroup
     * @param bundle    Bundle
     *
     * @return View
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle);

    /**
     * 创建子类布局成功后调用
     *
     * @param contentView 布局内容
     */
    public abstract void onContentViewCreated(View contentView);

    /**
     * 为内容布局添加BaseLayout和TitleBar
     *
     * @param contentView 布局内容
     */
    private View attachLayouts(View contentView) {
        // Same order as the base activity: the overlay wraps the content first, then the title bar
        // wraps the overlay and stays visible over every state.
        View root = contentView;
        root = attachBaseLayout(root);
        root = attachTitleBar(root);
        return root;
    }

    private View attachBaseLayout(View contentView) {
        View root = contentView;
        // With the layer enabled and a builder present, the content becomes a child of the new
        // BaseLayout, which becomes the root.
        if (useBaseLayout()) {
            BaseLayout.Builder builder = createBaseLayoutBuilder();
            if (builder != null) {
                baseLayout = builder.setContentView(contentView).setHeaderView(getHeaderView()).build();
                /* 默认显示内容在前 */
                showContent();
            }
            root = baseLayout;
        }
        return root;
    }

    private View attachTitleBar(View contentView) {
        View root = contentView;
        if (useTitleBar()) {
            TitleBarLayout.Builder b = createTitleBarBuilder();
            if (b != null) {
                titleBarLayout = b.setContentView(contentView).build();
                // The default builder sets TYPE_DEFAULT, so this branch and its cast match unless
                // a subclass supplies a different builder.
                if (titleBarLayout.isDefaultStyle()) {
                    /** 默认标题栏样式 */
                    defaultTitleBarStyle = ((DefaultTitleBarStyle) titleBarLayout.getTitleBar());
                    defaultTitleBarStyle.setOnTitleBarClickListener(this);
                    onTitleBarStyleCreated(defaultTitleBarStyle);
                } else {
                    /** 自定义标题栏样式 */
                    onTitleBarCreated(titleBarLayout.getTitleBar());
                }
                root = titleBarLayout;
            }
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // hasResumed lives on the fragment rather than its view, so onFirstResume fires once even
        // when the cached view is reused.
        if (!hasResumed) {
            hasResumed = true;
            onFirstResume();
        }
    }

    /**
     * XML是否使用BaseLayout
     *
     * @return 是否
     */
    protected boolean useBaseLayout() {
        return false;
    }

    /**
     * 使用BaseLayout时，添加头布局，请重写此方法
     */
    protected View getHeaderView() {
        return null;
    }

    /**
     * 创建BaseLayout布局Builder
     *
     * @return BaseLayout.Builder
     */
    protected BaseLayout.Builder createBaseLayoutBuilder() {
        // Registers this fragment for empty and error taps; a null return skips the overlay.
        return new BaseLayout.Builder(activity).setOnBaseLayoutClickListener(this);
    }

    /**
     * XML是否使用TitleBarLayout
     *
     * @return 是否
     */
    protected boolean useTitleBar() {
        return true;
    }

    /**
     * 创建TitleBar布局Builder
     *
     * @return TitleBarLayout.Builder
     */
    protected TitleBarLayout.Builder createTitleBarBuilder() {
        return new TitleBarLayout.Builder(activity)
              .setTitleBar(new DefaultTitleBarStyle(activity))
              .setType(TitleBarLayout.TYPE_DEFAULT);
    }

    /**
     * 首次显示触发
     */
    protected void onFirstResume() {
    }

    /**
     * 默认样式标题栏创建成功回调
     *
     * @param titleBarStyle 默认标题栏
     */
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
    }

    /**
     * 自定义标题栏创建成功回调
     *
     * @param titleBar 标题栏内容
     */
    protected void onTitleBarCreated(View titleBar) {
    }

    /**
     * 在onActivityCreated之后回调
     */
    public void onActivityCreatedReady() {
    }

    /**
     * Returns the application-wide proxy, shared by every fragment rather than created per
     * fragment.
     */
    public HttpProxy getHttpProxy() {
        return AppApplication.getInstance().getHttpProxy();
    }

    /****************************************************************************************
     * Activity Related Operation
     ****************************************************************************************/
    @Override
    public void startActivity(Intent intent) {
        // Delegates to the host activity, so the fragment must be attached when this is called.
        getActivity().startActivity(intent);
    }

    @TargetApi(16)
    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        getActivity().startActivity(intent, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Because the host activity starts the request, the result arrives in the activity's
        // onActivityResult with the same requestCode, not in this fragment's.
        getActivity().startActivityForResult(intent, requestCode);
    }

    /****************************************************************************************
     * BaseLayout Operation
     ****************************************************************************************/
    /**
     * 显示无数据状态，使用默认无数据样式
     *
     * @see BaseLayout#EMPTY_IMAGE_PASSIVE
     */
    public void showEmpty() {
        showEmptyMessage("亲~暂无数据");
    }

    /**
     * 显示无数据状态，带有提示语，使用默认无数据样式
     *
     * @param msg 提示语
     */
    public void showEmptyMessage(String msg) {
        showEmptyState(BaseLayout.EMPTY_IMAGE_PASSIVE, msg);
    }

    /**
     * 显示无数据状态
     *
     * @param imgResId 图片
     * @param msg      提示
     */
    public void showEmptyState(int imgResId, String msg) {
        if (baseLayout != null)
            baseLayout.showEmpty(imgResId, msg);
        else
            LogUtil.logDebug(tag + " --> 请确定是否打开了BaseLayout的开关");
    }

    /**
     * 显示错误页面
     */
    public void showNetworkError() {
        showErrorWithRetry("网络开小差");
    }

    /**
     * 显示错误页面
     *
     * @param msg 错误提示
     *
     * @see #showNetworkError()
     */
    public void showErrorWithRetry(String msg) {
        showErrorState(msg, "点击重试");
    }

    /**
     * 显示错误页面
     *
     * @param msg       提示文字
     * @param promptMsg 点击重试等文字
     */
    public void showErrorState(String msg, String promptMsg) {
        if (baseLayout != null)
            baseLayout.showError(msg, promptMsg);
        else
            LogUtil.logDebug(tag + " --> 请确定是否打开了BaseLayout的开关");
    }

    /**
     * 显示加载页面，同时隐藏内容
     */
    public void hideLoading() {
        // False hides the content behind the progress view; showContent brings the content back.
        setLoadingState(false, null);
    }

    /**
     * 显示加载页面
     *
     * @param loading 加载时是否同时显示内容
     */
    public void setLoading(boolean loading) {
        setLoadingState(loading, null);
    }

    /**
     * 显示加载页面
     *
     * @param loading 加载时是否同时显示内容
     * @param msg     加载提示
     */
    public void setLoadingState(boolean loading, String msg) {
        if (baseLayout != null)
            baseLayout.showProgress(loading, msg);
        else
            LogUtil.logDebug(tag + " --> 请确定是否打开了BaseLayout的开关");
    }

    public void showContent() {
        if (baseLayout != null)
            baseLayout.showContent();
        else
            LogUtil.logDebug(tag + " --> 请确定是否打开了BaseLayout的开关");
    }

    /****************************************************************************************
     * 错误页面点击事件回调
     ****************************************************************************************/
    @Override
    public void onErrorClick() {
    }

    /****************************************************************************************
     * 默认标题栏点击事件回调
     ****************************************************************************************/
    @Override
    public void onLeftClick(View view) {
        // The back arrow finishes the whole host activity rather than popping this fragment.
        getActivity().finish();
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onEmptyClick() {
    }

}
