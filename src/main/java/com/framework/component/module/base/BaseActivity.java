/*
 * Base activity that wraps every content view in optional layers before handing it to the
 * platform. setContentView sends the view first through attachBaseLayout, which adds the empty,
 * error and progress overlay, and then through attachTitleBar, so the title bar ends up outermost.
 * Subclasses switch the layers on or off and supply builders through overridable hooks. The state
 * methods forward to baseLayout and only log when it was never built. The lifecycle overrides
 * report to analytics, run onFirstResume once and release share references, and an invalid-token
 * HTTP error triggers logout and login on the UI thread.
 */
package com.framework.component.module.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.HttpEnum;
import com.framework.component.util.LoginManager;
import com.framework.component.util.MemoryLeakUtils;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.view.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import me.sytebex.social_share.LJShareAPI;

public class BaseActivity extends com.dev.framework.componet.BaseActivity
      implements BaseLayout.OnBaseLayoutClickListener, DefaultTitleBarStyle.OnTitleBarClickListener {

    /** 是否执行过onResume */
    protected boolean hasResumed = false;

    /**
     * Created in onCreate only when getStatusBarColor returns something other than -1 and the API
     * level is 19 or higher; otherwise it stays null.
     */
    protected SystemBarTintManager systemBarTintManager;
    /**
     * Built only when useBaseLayout returns true and createBaseLayoutBuilder returns a builder;
     * every state method below null-checks it and logs instead of failing.
     */
    protected BaseLayout baseLayout;
    /**
     * Set only when useTitleBar returns true and createTitleBarBuilder returns a builder.
     */
    protected TitleBarLayout titleBarLayout;
    /**
     * Non-null only when the title bar layout reports the default type; with a custom title bar it
     * stays null.
     */
    protected DefaultTitleBarStyle defaultTitleBarStyle;

    /**
     * Holds the runtime subclass's simple name, so the log lines name the concrete activity rather
     * than this base class.
     */
    final String tag = getClass().getSimpleName();

    /**
     * Both setContentView overloads funnel into applyLayouts, so subclasses get the wrapping
     * whichever form they call.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The view is inflated with no parent because it is handed to a wrapper afterwards rather
        // than attached to the window directly.
        applyLayouts(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        applyLayouts(view);
    }

    private void applyLayouts(View contentView) {
        /** 顺序不能变！*/
        contentView = attachBaseLayout(contentView);
        // The title bar wraps the result of the previous step, so it stays outside the state
        // overlay and remains visible while the empty, error or progress view covers the content.
        contentView = attachTitleBar(contentView);
        // The outermost wrapper becomes the window content; with both layers off, this is the
        // subclass's own view unchanged.
        super.setContentView(contentView);
    }

    /**
     * 添加BaseLayout
     */
    private View attachBaseLayout(View contentView) {
        View root = contentView;
        if (useBaseLayout()) {
            BaseLayout.Builder builder = createBaseLayoutBuilder();
            if (builder != null) {
                // getHeaderView returns null by default, which builds the layout without a header.
                baseLayout = builder.setContentView(contentView).setHeaderView(getHeaderView()).build();
                /* 默认显示内容在前 */
                showContent();
            }
            root = baseLayout;
        }
        return root;
    }

    /**
     * 添加TitleBar布局
     */
    private View attachTitleBar(View contentView) {
        View root = contentView;
        if (useTitleBar()) {
            TitleBarLayout.Builder b = createTitleBarBuilder();
            if (b != null) {
                titleBarLayout = b.setContentView(contentView).build();
                // The default createTitleBarBuilder sets TYPE_DEFAULT with a DefaultTitleBarStyle,
                // so this branch and its cast match by default; a builder left at its own default
                // type takes the custom branch instead.
                if (titleBarLayout.isDefaultStyle()) {
                    /** 默认标题栏样式 */
                    defaultTitleBarStyle = ((DefaultTitleBarStyle) titleBarLayout.getTitleBar());
                    // Registering this activity routes the title bar's clicks to onLeftClick,
                    // onRightClick and onTitleClick below.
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

    /**
     * 是否使用默认主题
     *
     * @return 是否
     */
    public boolean useDefaultTheme() {
        return true;
    }

    /**
     * The theme and the full-screen flag are applied before super.onCreate, so they are in place
     * before any content view that a subclass sets after calling super.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (useDefaultTheme()) {
            setTheme(R.style.AppTheme);
        }
        /* Use full-screen */
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        /* 修改状态栏颜色，4.4+生效 */
        int status_bar_color = getStatusBarColor();
        // -1 means no tint, and it is the default from getStatusBarColor; as a result opaque
        // white, which is also -1 as an int, cannot be requested.
        if (status_bar_color != -1) {
            // On API 21 and above the window colours the status bar itself, and it only draws that
            // colour once FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            if (Build.VERSION.SDK_INT >= 21) {

                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(status_bar_color);
            }

            // This check also passes on API 21 and above, so those devices get both the window
            // colour and the tint manager.
            if (Build.VERSION.SDK_INT >= 19) {
                systemBarTintManager = new SystemBarTintManager(this);
                systemBarTintManager.setNavigationBarTintEnabled(true);
                systemBarTintManager.setStatusBarTintEnabled(true);
                systemBarTintManager.setTintColor(status_bar_color);
            }
        }
    }

    /**
     * Subclasses return a colour int to tint the status bar; the default of -1 leaves it
     * untouched.
     */
    protected int getStatusBarColor() {
        return -1;
    }

    /**
     * 当前Activity是否全屏显示
     *
     * @return 是否
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Analytics is reported in onResume here and in onPause below as a pair; hasResumed is never
     * reset, so onFirstResume runs once per activity instance.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (!hasResumed) {
            hasResumed = true;
            onFirstResume();
        }
    }

    /**
     * 首次显示触发
     */
    protected void onFirstResume() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The share API releases its reference to this activity before the activity is torn down.
        LJShareAPI.getInstance().releaseActivity(this);
        super.onDestroy();
        MemoryLeakUtils.clearTextLineCache();
        MemoryLeakUtils.clearMeasuredTextCache();
    }

    /**
     * 是否使用BaseLayout
     *
     * @return 是否
     */
    protected boolean useBaseLayout() {
        return false;
    }

    /**
     * The builder registers this activity as the click listener, so onErrorClick and onEmptyClick
     * below receive taps from the default empty and error views. Returning null skips building the
     * BaseLayout.
     */
    protected BaseLayout.Builder createBaseLayoutBuilder() {
        return new BaseLayout.Builder(this)
              .setOnBaseLayoutClickListener(this);
    }

    protected View getHeaderView() {
        return null;
    }

    /**
     * 是否使用作为TitleBar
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
        // Overriding this to return a builder that never calls setType leaves the type at
        // TYPE_CUSTOMIZE, which routes the bar to onTitleBarCreated instead.
        return new TitleBarLayout.Builder(this)
              .setTitleBar(new DefaultTitleBarStyle(this))
              .setType(TitleBarLayout.TYPE_DEFAULT);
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

    /****************************************************************************************
     * BaseLayout Operation
     ****************************************************************************************/
    /**
     * 显示无数据状态，使用默认无数据样式
     *
     * @see BaseLayout#EMPTY_IMAGE_PASSIVE
     */
    public void showEmpty() {
        // The call chain runs showEmpty to showEmptyMessage to showEmptyState, ending with the
        // passive image and this default text.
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
    public void showNetworkError2() {
        // The error view shows a retry prompt; tapping that prompt reaches onErrorClick through
        // the BaseLayout listener.
        showErrorWithRetry("网络开小差");
    }

    /**
     * 显示错误页面
     *
     * @param msg 错误提示
     *
     * @see #showNetworkError2()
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
        // Passing false makes BaseLayout hide the content behind the progress view; only
        // showContent removes the progress view again.
        setLoadingState(false, null);
    }

    /**
     * 显示加载页面
     *
     * @param loading 加载时是否同时显示内容
     */
    public void setLoading2(boolean loading) {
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
        // The default back arrow behaves like the system back key.
        onBackPressed();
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

    /**
     * 处理token失效的业务逻辑
     */
    @Override
    public void onHttpError(final HttpCode code) {
        // This may be invoked off the main thread, so handling is posted to the UI thread;
        // runOnUiThread runs it at once when already on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleInvalidToken(code);
            }
        });
    }

    /**
     * Token 失效/过期的问题处理
     */
    private void handleInvalidToken(HttpCode code) {
        // Only the invalid-token error code is handled; every other code is ignored here.
        if (code.getErrCode() == HttpEnum.HTTP_ERROR_INVALID_TOKEN.getCode()) {
            LoginManager.getInstance().logout(false, true);
            LoginManager.getInstance().login(this, 30000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share API so that share flows started from this activity receive
        // their outcome.
        LJShareAPI.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
