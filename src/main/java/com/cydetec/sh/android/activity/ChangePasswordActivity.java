/*
 * Lets a logged-in user change their password and then forces a fresh login. onCreate binds the
 * three fields and attaches one watcher to them, which keeps the submit button enabled only while
 * all three hold text. onClick checks the input locally, then passes the old password, the new
 * password and the access token to NetLoadMethod.changePassword along with messageHandler. The
 * handler turns the reply into a toast; on success or an expired session it runs logoutAndRelogin,
 * which clears local user state and starts login with code 22. onEventMainThread returns to
 * HomeActivity on a LoginEvent with that code, and it is registered with EventManager from
 * onCreate until onDestroy.
 */
package com.cydetec.sh.android.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.util.LoginManager;
import com.framework.component.util.PluginCommon;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.callback.TextWatcherWrapper;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.fragment.NetLoadMethod;
import com.cydetec.sh.android.manager.NotificationUtils;
import com.cydetec.sh.android.protocol.LoginProtocol;
import com.cydetec.sh.android.utils.CookieUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.chat.LJChatAction;
import com.module.chat.db.ChatDBAction;
import com.module.event.EventManager;
import com.module.event.LoginEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    @Bind(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created on the first valid submit and reused after that; it is cleared before each fill so
     * no key from an earlier attempt is carried over.
     */
    private Map<String, Object> requestParams;

    /**
     * Receives the change-password result. A msg.what of 4 is treated as success; any other
     * message is sorted by msg.arg1, and arg1 values without a case get the generic "request
     * failed" toast.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Success returns early so the arg1 switch is skipped; the user is logged out and sent
            // to log in again with the new password, as the toast says.
            if (msg.what == 4) {
                UIUtils.showToastOnUiThread("修改成功，请重新登录");
                logoutAndRelogin();
                return;
            }
            switch (msg.arg1) {
                case 20010:
                    UIUtils.showToastOnUiThread("原密码错误");
                    break;
                case 20014:
                    UIUtils.showToastOnUiThread("密码太短，最少6位");
                    break;
                case 20019:
                    UIUtils.showToastOnUiThread("新旧密码不能相同");
                    break;
                // An expired session takes the same logout and relogin path as a success.
                case 20001:
                    UIUtils.showToastOnUiThread("会话过期，请重新登录");
                    logoutAndRelogin();
                    break;
                default:
                    UIUtils.showToastOnUiThread("请求失败");
            }
        }
    };

    /**
     * 退出并重新登录
     */
    private void logoutAndRelogin() {
        // Logout runs first so that user info, chat resources and loginInfo are already cleared
        // when login starts; 22 is the code that onEventMainThread waits for.
        logout();
        LoginManager.getInstance().login(this, 22);
    }

    private void logout() {
        NotificationUtils.resetNotifications(UIUtils.getContext());
        ChatDBAction.getInstance().closeDatabase();// 关闭数据库
        LJChatAction.getInstance().release();//退出模块时  释放资源

        // Removes the device record using the installationId saved in shared preferences, or an
        // empty string if none was saved.
        NetLoadMethod.deleteDeviceInfo(SharedPreferenceUtils.getShareHistoryString("installationId", ""), true);
        // User info is cleared through LoginManager when the plugin is available, and otherwise by
        // deleting the saved UserAccount entry; the saved password is removed in both cases.
        if (PluginCommon.isPluginAvailable()) {
            LoginManager.getInstance().clearUserInfo();
        } else {
            //清除历史已保存的用户信息
            SharedPreferenceUtils.removeShareHistory("UserAccount");
        }
        SharedPreferenceUtils.removeShareHistory("password");
        LoginProtocol protocol = new LoginProtocol();
        protocol.setKey("user/account/logout");
        protocol.setHost();
        // The token is read here, before loginInfo is set to null below, because the logout
        // request sends it. Any exception from building or sending the request, including one from
        // a null loginInfo, is dropped so the local cleanup after it still runs.
        try {
            protocol.getPostMap().put("sh_access_token", AppApplication.loginInfo.access_token);
            protocol.loadFromNetPost();
        } catch (Exception e) {
        }
        AppApplication.loginInfo = null;
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();// 删除所有通知
        // Tells other screens over EventBus to clear their data, then clears the cookies.
        EventBus.getDefault().post(new RefreshEvent("REFRESH_CLEAR"));
        CookieUtils.clearCookies(this.getApplicationContext());
    }

    /**
     * Runs on the main thread and handles only code 22, the code this activity passes to login. It
     * starts HomeActivity with CLEAR_TOP, so if HomeActivity is already in the task, the
     * activities above it are removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        switch (event.getCode()) {
            case 22: //登录成功--重新进入首页
                Intent logoutIntent2 = new Intent(this, HomeActivity.class);
                logoutIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(logoutIntent2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_change_password);
        ButterKnife.bind(this);
        btnSubmit.setOnClickListener(this);
        // passwordWatcher is declared further down, but field initializers run at construction, so
        // it is already set here; one watcher serves all three fields.
        etPassword.addTextChangedListener(passwordWatcher);
        etConfirmPassword.addTextChangedListener(passwordWatcher);
        etNewPassword.addTextChangedListener(passwordWatcher);
        EventManager.getInstance().register(this);
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle defaultTitleBarStyle) {
        defaultTitleBarStyle.setTitleTextView(getString(R.string.change_pwd));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_submit:
                // The trimmed values are used for the empty check and the old-versus-new check, so
                // a field holding only spaces counts as empty; the match check and the values sent
                // use the untrimmed text.
                String oldPassword = etPassword.getText().toString().trim();
                String newPassword = etNewPassword.getText().toString().trim();
                String newPassword2 = etConfirmPassword.getText().toString().trim();
                if (oldPassword.isEmpty() || newPassword.isEmpty() || newPassword2.isEmpty()) {
                    UIUtils.showToastOnUiThread("密码不能为空");
                } else if (!etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString())) {
                    UIUtils.showToastOnUiThread("两次密码不一致");
                    etConfirmPassword.setText("");
                    etNewPassword.setText("");
                } else if (oldPassword.equals(newPassword)) {
                    UIUtils.showToastOnUiThread("新旧密码相同");
                    etConfirmPassword.setText("");
                    etNewPassword.setText("");
                } else if (AppApplication.loginInfo == null) {
                    UIUtils.showToastOnUiThread("会话过期，请重新登录");
                    LoginManager.getInstance().login(this, 22);
                } else {
                    if (requestParams == null) {
                        requestParams = new HashMap<>();
                    }
                    requestParams.clear();
                    requestParams.put("old_password", etPassword.getText().toString());
                    requestParams.put("new_password", etNewPassword.getText().toString());//密码
                    requestParams.put("access_token", AppApplication.loginInfo.access_token);
                    NetLoadMethod.changePassword(requestParams, messageHandler);
                }
                break;
        }
    }

    /**
     * Enabled only when StringUtils.isAllEmpty is false for all three fields; it runs after every
     * edit, so clearing any one field disables the button again.
     */
    private void updateSubmitButton() {
        btnSubmit.setEnabled(!(StringUtils.isAllEmpty(etConfirmPassword.getText().toString()) || StringUtils.isAllEmpty(etNewPassword.getText().toString())) && !(StringUtils.isAllEmpty(etPassword.getText().toString())));
    }

    private TextWatcher passwordWatcher = new TextWatcherWrapper() {
        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };
}
