/*
 * Hosts the login screen: one container swaps between a quick-login view and a password-login
 * view, and both presenters share one LoginManager and progress dialog. The WeChat, QQ and Weibo
 * buttons start third-party logins through the same manager. When the manager's callback fires,
 * onLoginSuccess posts a login event and picks a destination from the launch extras read in
 * initIntentData: return a result, open a named activity or plugin, start a forwarded intent, or
 * just finish. A global-layout listener infers whether the soft keyboard is open and hides the
 * third-party area and agreement link while it is.
 */
package com.torneza.android.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.presenter.NormalLoginPresenter;
import com.torneza.android.account.presenter.QuickLoginPresenter;
import com.torneza.android.account.view.BaseLoginView;
import com.torneza.android.account.view.NormalLoginView;
import com.torneza.android.account.view.QuickLoginView;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.base.BaseThirdPartLoginOut;
import com.torneza.config.thirdparty.ThirdConfig;
import com.torneza.dialog.MyAlertDialog;
import com.torneza.itf.LoginedActionListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.thirdpart.QQLoginOut;
import com.torneza.thirdpart.WeiboLoginOut;
import com.torneza.thirdpart.WeixinLoginOut;
import com.torneza.util.PluginHelper;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.plugin.lianjiaim.IMPluginUtil;

import java.io.File;

import newhouse.event.LoginSuccessEvent;

/**
 * 统一登录界面
 */
public class UserLoginActivity extends BaseActivity implements BaseLoginView.OnLoginTypeChangeListener, LoginedActionListener {

    //标示是否处在quicklogin
    boolean isQuickLoginMode = true;
    /**
     * The title bar is updated by both the mode switch and the keyboard listener, and the keyboard
     * listener wins on the next layout pass.
     */
    MyTitleBar titleBar;
    private FrameLayout loginContainer; // 登录入口父布局
    QuickLoginView quickLoginView;// 快速登录view
    NormalLoginView normalLoginView; // 一般登录view
    private LoginManager loginManager;

    /**
     * Holds the most recently started third-party login, so onResume and onActivityResult send
     * results to the latest choice; it stays null until a third-party button is tapped or
     * onActivityResult creates one.
     */
    private BaseThirdPartLoginOut currentThirdPartLogin; // 当前第三方登录 （判断不同登录分支使用）

    /**
     * Defaults to -1 when the launcher passed none; any value above -1 makes onLoginSuccess return
     * a result instead of navigating, and the values 20 and 3 change how back navigation finishes.
     */
    public int requestCode;
    public String activityName;
    public String pluginName;
    private Intent activityIntent;
    /**
     * The whole launch bundle is kept so it can be passed on unchanged to the activity or plugin
     * opened after login.
     */
    public Bundle extras;
    /**
     * Converted to pixels with the screen density in addKeyboardListener; at density 3.0 the
     * threshold is 300 px.
     */
    private static final int KEYBOARD_THRESHOLD_DP = 100;
    protected File cacheFile;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * The largest root-view bottom seen so far; a smaller current bottom means the layout has
     * shrunk, which isKeyboardVisible treats as the keyboard being open.
     */
    private int maxBottom; // 所有高度中的最大值

    @Override
    protected void initIntentData(Bundle intent) {
        // The bundle holds the routing options that onLoginSuccess checks in order: requestCode,
        // then activityName with an optional pluginName, then activityIntent.
        extras = intent;
        requestCode = intent.getInt("requestCode", -1);
        this.activityName = intent.getString("activityName");
        this.pluginName = intent.getString("pluginName");
        activityIntent = intent.getParcelable("activityIntent");
        loginSuccessEvent = (LoginSuccessEvent) intent.getSerializable("LoginSuccessEvent");
        int errno = intent.getInt("errno");
        // Only this errno value from the launcher opens the weixin_login_error dialog, which has a
        // single button that dismisses it.
        if (errno == 20007) {
            showErrorDialog();
        }
    }

    private void showErrorDialog() {
        new MyAlertDialog(this).setDialogMessage(R.string.weixin_login_error).setNegativeButton(R.string.know, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewByIdExt(R.id.login_qz).setOnClickListener(this);
        findViewByIdExt(R.id.login_wb).setOnClickListener(this);
        findViewByIdExt(R.id.login_wx).setOnClickListener(this);
        findViewById(R.id.login_agreement).setOnClickListener(this);
        titleBar = (MyTitleBar) findViewById(R.id.title_bar);
        // 设置标题栏右侧文字按钮
        titleBar.addAction(new MyTitleBar.TextAction(UIUtils.getString(R.string.fast_register)) {
            @Override
            public void performAction(View view) {
                super.performAction(view);
                // Registration is opened with request code 9, and onActivityResult treats request
                // 9 with result 9 as a completed login.
                goToOthersForResult(UserRegisterActivity.class, null, 9);
            }
        });
        initLoginViews();
        addKeyboardListener(); // 添加事件
    }

    private LoginSuccessEvent loginSuccessEvent;

    /**
     * Both event-bus hooks are overridden with empty bodies, so whatever the base class does here
     * does not run; this screen only posts a login event through PluginEventBus.
     */
    @Override
    protected void registerEventBus() {
    }

    @Override
    protected void unregisterEventBus() {

    }

    @Override
    protected String getUICode() {
        return "register/fastlogin";
    }

    // 初始化loginView
    private void initLoginViews() {
        // The quick view is attached first, matching the initial isQuickLoginMode value of true;
        // the normal view is created here but attached only when onLoginTypeChange switches to it.
        loginContainer = (FrameLayout) findViewById(R.id.fl_login_input_container);

        quickLoginView = new QuickLoginView(this);
        loginContainer.addView(quickLoginView);
        loginManager = new LoginManager(new LoginManager.LoginResultListener() {
            @Override
            public void onLogout() {
                // 非动态密码登陆要清掉密码设置标示
                if (!isQuickLoginMode) {
                    // The password-set flag is cleared only after a password-mode login; after a
                    // quick login the stored flag is kept.
                    MyApplication.getInstance().sharedPreferencesFactory.remove(ConstantUtil.passwordIsSetKey);
                }
                UserLoginActivity.this.onLoginSuccess();
            }
        });
        QuickLoginPresenter quickLoginPresenter = new QuickLoginPresenter(quickLoginView, mProgressBar, loginManager);
        quickLoginView.setPresenter(quickLoginPresenter);
        quickLoginView.setOnLoginTypeChangeListener(this);

        // 初始化密码登录时的布局
        normalLoginView = new NormalLoginView(this);
        NormalLoginPresenter normalLoginPresenter = new NormalLoginPresenter(normalLoginView, mProgressBar, loginManager);
        normalLoginView.setPresenter(normalLoginPresenter);
        normalLoginView.setOnLoginTypeChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A progress dialog still showing when the activity goes away is dismissed here, so it
        // does not outlive its window.
        if (mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }

        if (layoutListener != null) {
            // Removes the layout listener from the same content view it was added to in
            // addKeyboardListener, so it stops running after the activity is destroyed.
            getWindow().getDecorView().findViewById(android.R.id.content).getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When cachedText holds something and the current login is WeChat, the WeChat object is
        // driven through its onActivityResult with zero codes and null data; other logins ignore
        // this.
        if (!TextUtils.isEmpty(ConstantUtil.cachedText)) {
            if (null != currentThirdPartLogin && currentThirdPartLogin instanceof WeixinLoginOut) {
                currentThirdPartLogin.onActivityResult(0, 0, null);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // With requestCode 20 the caller receives a result; any other code simply finishes.
            case R.id.left_text: {
                if (requestCode == 20) {
                    backForResult(null, null, requestCode);
                } else {
                    finish();
                }
            }
            break;
            case R.id.login_agreement: // 注册保密协议
                DigUploadHelper.uploadEventCode10278();
                JsBridgeWebViewActivity.open(this, ConstHelper.getInstance().getRegAgreementUrl());
                break;
            case R.id.login_wx: // 第三方微信登录
                // Each third-party button replaces currentThirdPartLogin with a new object bound
                // to the shared loginManager before starting its login, then logs which platform
                // was chosen.
                currentThirdPartLogin = new WeixinLoginOut(this, loginManager);
                // 微信登录
                ((WeixinLoginOut) currentThirdPartLogin).login();
                DigUploadHelper.uploadCodeEventC("weixin");
                break;
            case R.id.login_qz: // qq登录
                currentThirdPartLogin = new QQLoginOut(this, loginManager);
                // qq登录
                ((QQLoginOut) currentThirdPartLogin).login();
                DigUploadHelper.uploadCodeEventC("qq");
                break;
            case R.id.login_wb: // weibo登录
                currentThirdPartLogin = new WeiboLoginOut(this, loginManager);
                // weibo登录
                ((WeiboLoginOut) currentThirdPartLogin).login();
                DigUploadHelper.uploadCodeEventC("weibo");
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        // Posts the event supplied at launch if there was one, otherwise a new empty
        // LoginSuccessEvent, so listeners always receive one event per success.
        PluginEventBus.post(UserLoginActivity.this.loginSuccessEvent == null ? new LoginSuccessEvent() : UserLoginActivity.this.loginSuccessEvent);
        // Routes are tried in a fixed order: a request code above -1 wins even if activityName or
        // activityIntent were also passed.
        if (UserLoginActivity.this.requestCode > -1) {
            backForResult(null, null, UserLoginActivity.this.requestCode);
        } else if (!Tools.isEmpty(activityName)) {
            if (Tools.isNotEmpty(pluginName)) {
                // A named plugin gets the activity name and the original extras, and this screen
                // closes; a class name that cannot be found is only logged, and the screen closes.
                PluginHelper.launchModuleActivity(mContext, pluginName, activityName, extras);
                finish();
            } else {
                try {
                    // RESULT_OK is set before opening the named class, so a caller waiting on this
                    // activity still sees success.
                    setResult(RESULT_OK);
                    goToOthersF(Class.forName(activityName), UserLoginActivity.this.extras);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    UserLoginActivity.this.finish();
                }
            }
        } else if (activityIntent != null) {
            // An intent without pluginName is started directly; one specific plugin name is handed
            // to IMPluginUtil; any other plugin name starts nothing, and the screen still
            // finishes.
            String pluginName = activityIntent.getStringExtra("pluginName");
            if (TextUtils.isEmpty(pluginName)) {
                startActivity(activityIntent);
            } else {
                if (TextUtils.equals(pluginName, "lianjiaim")) {
                    IMPluginUtil.startIMPluginActivity(this, activityIntent);
                }
            }
            finish();
        } else {
            UserLoginActivity.this.finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // A result that arrives while a third-party login is in progress but no user name is
        // stored logs out the stored third-party platform and clears the cached token, platform,
        // name, phone, avatar and password flag.
        if (currentThirdPartLogin != null && sharedPreferencesFactory.getUserName() == null) {
            if (!TextUtils.isEmpty(this.sharedPreferencesFactory.getThirdPartyPlatform())) {
                ThirdConfig thirdConfig = new ThirdConfig(MyApplication.getInstance(), this.sharedPreferencesFactory.getThirdPartyPlatform());
                thirdConfig.logout();
            }
            this.sharedPreferencesFactory.setToken((String) null);
            this.sharedPreferencesFactory.setThirdPartyPlatform(null);
            this.sharedPreferencesFactory.setUserName(null);
            this.sharedPreferencesFactory.setPhoneNumber(null);
            this.sharedPreferencesFactory.setAvatarUrl(null);
            this.sharedPreferencesFactory.setPasswordSetFlag(null);
        }

        // Registration opened with request code 9 reports success with result code 9; it counts as
        // a login, and the checks below still run.
        if (requestCode == 9 && resultCode == 9) {
            this.onLoginSuccess();
        }

        // The login type comes from the third-party access token while a third-party login is
        // active, otherwise from the stored login type; both are parsed with Integer.valueOf,
        // which throws on non-numeric text.
        int loginType = -1;
        if (currentThirdPartLogin != null && BaseThirdPartLoginOut.accessToken != null) {
            loginType = Integer.valueOf(BaseThirdPartLoginOut.accessToken);
        } else if (MyApplication.getInstance().sharedPreferencesFactory.getLoginType() != null) {
            loginType = Integer.valueOf(MyApplication.getInstance().sharedPreferencesFactory.getLoginType());
        }

        // Type 1 routes the result to a QQ login and type 3 to a Weibo login, creating one if none
        // exists so a stored type alone can still route; other types, including the default -1,
        // are ignored.
        switch (loginType) {

            case 1:
                if (currentThirdPartLogin == null) {
                    currentThirdPartLogin = new QQLoginOut(this, loginManager);
                }
                currentThirdPartLogin.onActivityResult(requestCode, resultCode, data);
                break;
            case 3:

                if (currentThirdPartLogin == null) {
                    currentThirdPartLogin = new WeiboLoginOut(this, loginManager);
                }
                currentThirdPartLogin.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Request code 20 returns a result as the title-bar back button does, code 3 finishes with
        // RESULT_CANCELED, and any other code just finishes.
        if (requestCode == 20) {
            backForResult(null, null, requestCode);
        } else if (requestCode == 3) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onLoginTypeChange(boolean isQuickLoginMode) {
        // Moves the typed account from the outgoing view to the incoming one so the user does not
        // retype it, then updates the title, the page code and isQuickLoginMode, which the logout
        // callback and keyboard listener read.
        loginContainer.removeAllViews();
        if (isQuickLoginMode) {
            // 从普通登陆切换回动态登陆
            quickLoginView.setAccount(normalLoginView.getAccount());
            loginContainer.addView(quickLoginView);
            titleBar.setTitle(quickLoginView.getTitle());
            setSchema("register/fastlogin");
            this.isQuickLoginMode = true;
        } else {
            normalLoginView.setAccount(quickLoginView.getAccount());
            loginContainer.addView(normalLoginView);
            titleBar.setTitle(normalLoginView.getTitle());
            setSchema("register/passwordlogin");
            this.isQuickLoginMode = false;
        }
    }

    /**
     * 添加软键盘监听
     */
    private void addKeyboardListener() {
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Density-scaled pixel threshold captured once for the listener; for example 100 dp at
        // density 2.0 gives 200 px.
        final int threshold = (int) (KEYBOARD_THRESHOLD_DP * getResources().getDisplayMetrics().density);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass; while the keyboard is judged open, the third-party
                // area is hidden and the title names the current mode; once it closes, the area
                // returns and the title is cleared.
                if (isKeyboardVisible(rootView, threshold)) {
                    setThirdPartLoginVisible(true);
                    if (isQuickLoginMode) {
                        quickLoginView.onKeyboardShown();
                        titleBar.setTitle(R.string.login_hint_account);
                    } else {
                        normalLoginView.onKeyboardShown();
                        titleBar.setTitle(R.string.normal_login);
                    }

                } else {
                    setThirdPartLoginVisible(false);
                    if (isQuickLoginMode) {
                        quickLoginView.onKeyboardHidden();
                    } else {
                        normalLoginView.onKeyboardHidden();
                    }
                    titleBar.setTitle("");
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 根据可见区域计算判断键盘是否出现
     */
    final boolean isKeyboardVisible(View rootView, int threshold) {
        //判断window中可见部分的bottom
        Rect r = new Rect();
        // r receives the visible part of the window, and its bottom rises above the root's bottom
        // when the keyboard covers the screen.
        rootView.getWindowVisibleDisplayFrame(r);
        // The keyboard counts as open when the covered gap exceeds the threshold or the root has
        // shrunk below the largest bottom seen. With a 300 px threshold, bottom 1800 and r.bottom
        // 1100 give a gap of 700, so it is open. If the root resizes to 1100 with r.bottom 1100,
        // the gap is 0, but maxBottom 1800 is above 1100, so it is still open.
        int bottom = rootView.getBottom();
        // 记录出现过的最大高度
        if (bottom > maxBottom) {
            maxBottom = bottom;
        }
        // 可见区域与视图底部的差值不超过阈值且视图高度未缩小时，键盘未弹出
        return bottom - r.bottom <= threshold && maxBottom <= bottom ? false : true;
    }

    /**
     * 控制三方登录控件的显隐
     */
    final void setThirdPartLoginVisible(boolean visible) {
        // The argument is the keyboard state, not the area's visibility: true hides the
        // third-party area and agreement link, and false shows them again.
        if (visible) {
            findViewById(R.id.login_third_party_login_area).setVisibility(View.GONE); // 三方登录框
            findViewById(R.id.login_agreement).setVisibility(View.GONE);
        } else {
            findViewById(R.id.login_third_party_login_area).setVisibility(View.VISIBLE); // 三方登录框
            findViewById(R.id.login_agreement).setVisibility(View.VISIBLE);
        }
    }
}
