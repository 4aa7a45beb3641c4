/*
 * Hosts the password screen in one of two modes, chosen by a boolean intent extra, and the two
 * modes report different UI codes, titles and view types. A RegisterLoginView is added to the
 * container and driven by a FindPasswordPresenter, which shares the activity's progress bar and a
 * LoginManager. The mode flag is read in getUICode and then decides the title, the UI code and the
 * view's type.
 */
package com.torneza.android.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.torneza.android.R;
import com.torneza.android.account.presenter.FindPasswordPresenter;
import com.torneza.android.account.view.RegisterLoginView;
import com.torneza.manager.LoginOutManager;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.sh.android.event.LoginOutEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 找回密码 / 设置密码界面
 */
public class FindPasswordActivity extends BaseActivity {
    private static final String TYPE_KEY = "type";
    /**
     * A caller started through startFindPasswordForResult receives RESULT_OK when the listener in
     * initView finishes this screen.
     */
    public static final int REQUEST_CODE = 1001;

    /**
     * Assigned only in getUICode, so getUICode has to run before initTitleBar and initView read
     * it; until then it stays false and the find-password mode is used.
     */
    private boolean isSetPasswordMode = false;

    public static void startFindPassword(Context context, boolean setPasswordMode) {
        Intent intent = new Intent(context, FindPasswordActivity.class);
        intent.putExtra(TYPE_KEY,setPasswordMode);
        context.startActivity(intent);
    }

    /**
     * Same as startFindPassword but launched with startActivityForResult and REQUEST_CODE, so the
     * caller gets the result set in initView.
     */
    public static void startFindPasswordForResult(BaseActivity activity, boolean setPasswordMode) {
        Intent intent = new Intent(activity, FindPasswordActivity.class);
        intent.putExtra(TYPE_KEY,setPasswordMode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_password);
        initTitleBar();
        initView();
    }

    @Override
    protected String getUICode() {
        // Reads the extra with false as the default, so a null intent or a missing extra means
        // find-password mode.
        if (getIntent() != null) {
            isSetPasswordMode = getIntent().getBooleanExtra(TYPE_KEY, false);
        }
        return isSetPasswordMode ? "profile/myaccout/setpassword" : "register/passwordlogin/findpassword";
    }

    private void initTitleBar() {
        MyTitleBar titleBar = ((MyTitleBar) findViewById(R.id.titlebar));
        titleBar.setTitle(isSetPasswordMode ? R.string.setting_profile : R.string.phone_num_login);
    }

    private void initView() {
        RegisterLoginView freePasswordView = new RegisterLoginView(this);
        // The listener clears login state through LoginOutManager, posts LogoutEvent on the
        // default bus and LoginOutEvent(1) on the plugin bus, then sets RESULT_OK and closes the
        // screen.
        LoginManager loginManager = new LoginManager(new LoginManager.LoginResultListener() {
            @Override
            public void onLogout() {
                LoginOutManager.logout();
                EventBus.getDefault().post(new LogoutEvent());
                PluginEventBus.post(new LoginOutEvent(1));
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        freePasswordView.setPresenter(new FindPasswordPresenter(freePasswordView, mProgressBar, loginManager));
        // Set-password mode passes 300 to the view, otherwise 200.
        freePasswordView.setType(isSetPasswordMode ? 300 : 200);
        ((FrameLayout) findViewById(R.id.fl_container)).addView(freePasswordView);
    }
}
