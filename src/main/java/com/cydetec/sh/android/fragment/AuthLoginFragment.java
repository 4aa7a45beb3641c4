/*
 * Implements login by phone number and SMS code: the user types a number, requests a code, then
 * submits both. Text watchers keep the login button enabled only while both fields hold text.
 * Clicks go through onClick, which checks the number's format and then either sends the code
 * request or posts the login request. A send-code reply may start a 60-second resend countdown on
 * a Timer or open image verification, whose result comes back through onActivityResult. Login
 * replies reach the shared ProtocolCallBack, which saves the result and calls finishLogin to store
 * the number, close the register and host activities and post an event.
 */
package com.cydetec.sh.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.framework.component.module.base.BaseFragment;
import com.framework.component.util.KeyboardUtils;
import com.framework.component.util.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.ImageVerifyCodeActivity;
import com.cydetec.sh.android.activity.RegisterActivity;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.LoginResult;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.callback.TextWatcherWrapper;
import com.cydetec.sh.android.constant.ConstantValue;
import com.cydetec.sh.android.event.LoginOutEvent;
import com.cydetec.sh.android.manager.ActivityMapManager;
import com.cydetec.sh.android.protocol.LoginProtocol;
import com.cydetec.sh.android.protocol.SendVerifyCodeProtocol;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AuthLoginFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.tv_send_auth_code)
    TextView tvSendAuthCode;
    @Bind(R.id.et_auth_code)
    EditText etAuthCode;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    /**
     * Replaced by each startCountdown call, and cancelled there, on reaching zero and in
     * onDestroyView; its ticks run on the timer's background thread, not the UI thread.
     */
    private Timer countdownTimer; // 验证码发送倒计时
    /**
     * Decremented once per second by the timer thread, and reset to 60 when a countdown starts and
     * after it reaches zero.
     */
    private int countdownSeconds = 60; // 验证码倒计时时间
    /**
     * One listener for every login request, registered with loginProtocol in createView.
     */
    private ProtocolCallBack callBack; // 协议处理回调函数
    private LoginProtocol loginProtocol; // 登录请求协议
    /**
     * Reused across clicks: each login attempt puts the same two keys, overwriting the previous
     * values, before they are copied into the protocol's post map.
     */
    private Map<String, Object> postParams;
    private Map<String, Object> pendingParams;
    private String mobilePhone; // 启动页面通过 Intent 传入的手机号
    private String phoneText;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the number from the host activity's intent; when present it replaces whatever text
        // the field held, such as the saved username, and the cursor moves to its end.
        mobilePhone = getActivity().getIntent().getStringExtra("mobliephone");
        if (!TextUtils.isEmpty(mobilePhone)) {
            etUsername.setText(mobilePhone);
            etUsername.setSelection(mobilePhone.length());
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes first because every step below uses the @Bind fields; the saved 'username'
        // is what finishLogin stored after the last successful login, or '' when none was stored.
        View titleView = UIUtils.inflateView(R.layout.account_login_auth_code);
        ButterKnife.bind(this, titleView);
        // 设置编辑框的手机号
        etUsername.setText(SharedPreferenceUtils.getShareDateString("username", ""));
        pendingParams = new HashMap<>();
        callBack = new ProtocolCallBack<>();
        loginProtocol = new LoginProtocol<>();
        // All login replies go to this single callback, whatever errno they carry.
        loginProtocol.setonCallBackListener(callBack);
        // Headers are set once here, on the protocol instance that every login click reuses.
        loginProtocol.getHeaderMap().put("device_id", SystemUtils.getDeviceId());
        loginProtocol.getHeaderMap().put("Cydetec-Channel",
                "Android_Baidu");
        postParams = new HashMap<>();
        // setListeners uses the bound views, so it must run after ButterKnife.bind.
        setListeners();
        return titleView;
    }

    @Override
    public void onContentViewCreated(View titleView) {
    }

    public String getUsername() {
        return etUsername != null ? etUsername.getText().toString() : "";
    }

    public void setUsername(String username) {
        if (etUsername != null && !StringUtils.isEmpty(username)) {
            this.etUsername.setText(username);
            // The cursor index is in range because setText has just put exactly this string in the
            // field.
            etUsername.setSelection(username.length());
        }
    }

    private void setListeners() {
        // Both watchers recompute the button state after every edit, so clearing either field
        // disables login at once.
        etUsername.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
        etAuthCode.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
        // Both clickable views share onClick, which dispatches on the view id.
        tvSendAuthCode.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Cancelling before unbinding stops further ticks; a Runnable that is already queued still
        // checks tvSendAuthCode for null.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroyView();
        // After this, every @Bind field is null. getUsername and setUsername check for that.
        ButterKnife.unbind(this);
    }

    private void updateLoginButton() {
        // Only emptiness is tested here: for example, username '138' with any code enables the
        // button, and the number's format is checked only on click.
        if (allFilled(etUsername, etAuthCode)) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    /**
     * Returns false at the first field whose text is empty; with no arguments the loop doesn't run
     * and the result is true.
     */
    private boolean allFilled(EditText... editText) {
        for (EditText text : editText) {
            if (StringUtils.isEmpty(text.getText().toString())) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the GrowingIO agent before the double-click guard, so filtered
        // clicks are still recorded.
        VdsAgent.onClick(this, v);
        // 防止重复点击
        if (Utils.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.btn_login:
                // Only the number's format is checked here; an empty code can't reach this branch,
                // because the disabled button receives no clicks.
                if (!isValidPhone(etUsername.getText().toString())) {
                    UIUtils.showToast("请输入正确的手机号");
                } else {
                    postParams.put("mobile_phone_no", etUsername.getText().toString());
                    postParams.put("verify_code", etAuthCode.getText().toString());
                    // putAll overwrites the protocol's earlier values for these keys, so each
                    // attempt sends the latest input.
                    loginProtocol.getPostMap().putAll(postParams);
                    loginProtocol.setKey("user/account/loginByVerifyCodeV2");
                    loginProtocol.loadFromNetPost();
                    // ProtocolCallBack calls showContent on both success and error, which ends
                    // this state.
                    setLoading(true);
                }
                break;
            case R.id.tv_send_auth_code:
                Editable text = etUsername.getText();
                // Uses the same format rule as login; a number that passes becomes the SMS target.
                if (!isValidPhone(etUsername.getText().toString())) {
                    UIUtils.showToast("请输入正确的手机号");
                } else if (StringUtils.isEmpty(text.toString())) {
                    UIUtils.showToast("请输入正确的手机号");
                } else {
                    sendVerifyCode(text.toString());
                }
                break;
        }
    }

    /**
     * 发送登录验证码
     */
    private void sendVerifyCode(final String phone) {
        // Each send uses a fresh protocol with its own anonymous listener, so send-code replies
        // never reach ProtocolCallBack.
        SendVerifyCodeProtocol sendVerifyCodeProtocol = new SendVerifyCodeProtocol();
        sendVerifyCodeProtocol.setKey("user/account/sendVerifyCodeForFastLoginV2");
        sendVerifyCodeProtocol.getPostMap().put("device_id", SystemUtils.getDeviceId());
        sendVerifyCodeProtocol.getPostMap().put("mobile_phone_no", phone);
        sendVerifyCodeProtocol.setonCallBackListener(new LoadCallBackListener<BaseResultDataInfo>() {
            @Override
            public void onLoadError() {
                ToastUtils.showToast("短信验证码发送失败");
            }

            @Override
            public void onLoadSuccess(BaseResultDataInfo data) {
                // Only errno 0 starts the resend countdown; any code not listed falls through to
                // the default failure toast.
                switch (data.errno) {
                    case 0:
                        ToastUtils.showToast("短信验证码已发送");
                        startCountdown();
                        break;
                    case 20011:
                        ToastUtils.showToast("用户名不存在");
                        break;
                    case 20021:
                        Intent intent = new Intent(getActivity(), ImageVerifyCodeActivity.class);
                        intent.putExtra("mobile_phone_no", phone);
                        intent.putExtra("request_code", 29);
                        // Request code 29 routes the image-verification result to the matching
                        // case in onActivityResult.
                        startActivityForResult(intent, 29);
                        break;
                    default:
                        ToastUtils.showToast("短信验证码发送失败");
                        break;
                }
            }
        });
        sendVerifyCodeProtocol.loadFromNetPost();
    }

    private boolean isValidPhone(String username) {
        // matches must cover the whole string: a '1' followed by exactly ten digits passes, while
        // ten digits in total or a leading '2' fail.
        return username.matches("^(1)\\d{10}$");
    }

    /**
     * 验证码发送倒计时
     */
    private void startCountdown() {
        // Resend is disabled at once; the label starts at 59 because the first tick, one second
        // later, also shows 59.
        tvSendAuthCode.setEnabled(false);
        tvSendAuthCode.setText("(59秒)重发");
        // Any countdown already running is cancelled, so two timers never decrement the same
        // counter.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownSeconds = 60;
        countdownTimer = new Timer();
        // First run after 1000 ms, then every 1000 ms: tick 1 leaves 59 and tick 60 leaves 0, so
        // the button is re-enabled about 60 seconds after the send.
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                countdownSeconds--;
                // Views may only be touched on the UI thread, so label updates are posted there;
                // the null check covers ticks that land after unbinding.
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvSendAuthCode != null) {
                            tvSendAuthCode.setText("(" + countdownSeconds + "秒)重发");
                        }
                    }
                });
                if (countdownSeconds == 0) {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvSendAuthCode != null) {
                                tvSendAuthCode.setEnabled(true);
                                tvSendAuthCode.setText("发送验证码");
                            }
                            countdownSeconds = 60;
                        }
                    });
                    // Cancelling from inside its own task stops further runs; the counter is reset
                    // to 60 later, in the posted Runnable.
                    countdownTimer.cancel();
                }
            }
        }, 1000, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK result ends here; only the custom result codes below are routed.
        if (resultCode == Activity.RESULT_OK) {
            return;
        }
        // Request 29 covers both image-verification launches: result 53 completes login and result
        // 56 starts the resend countdown. Request 53 completes login on any result other than
        // RESULT_OK.
        switch (requestCode) {
            case 29:
                switch (resultCode) {
                    case 53:
                        finishLogin();
                        break;
                    case 56:
                        startCountdown();
                        break;
                }
                break;
            case 53:
                finishLogin();
                break;
        }
    }

    /**
     * An inner class, so it can call the fragment's showContent, finishLogin and view fields; one
     * instance serves every login request.
     */
    class ProtocolCallBack<T extends BaseResultDataInfo> implements LoadCallBackListener<T> {
        private Activity activity = getActivity();

        public ProtocolCallBack() {
        }

        @Override
        public void onLoadError() {
            showContent();
            UIUtils.showToast("网络异常");
        }

        @Override
        public void onLoadSuccess(T responseData) {
            // showContent runs before errno is examined, so it is called for every errno,
            // including those that have no case below.
            showContent();
            switch (responseData.errno) {
                case 0:
                    // Login is saved and finished only when the reply's class is exactly
                    // LoginResult; a subclass or another type with errno 0 does nothing.
                    if (responseData.getClass().equals(LoginResult.class)) {
                        //数据保存
                        LoginManager.getInstance().saveLoginResult(
                                (LoginResult) responseData);
                        finishLogin();
                    }
                    break;
                case 20005:
                    UIUtils.showToast("操作频繁，稍后再试");
                    break;
                case 20012:
                    UIUtils.showToast("短信验证码输入不正确或者已经过期");
                    break;
                case 20021:
                // Both errnos send the user to image verification with the current number and
                // code.
                case 20022:
                    openImageVerify();
                    break;
            }
        }

        public void openImageVerify() {
            Intent intent = new Intent(getActivity(), ImageVerifyCodeActivity.class);
            intent.putExtra("mobile_phone_no", etUsername.getText().toString());
            intent.putExtra("verify_code", etAuthCode.getText().toString());
            intent.putExtra("request_code", 26);
            // The extra carries 26 but the request code is 29, so the result is handled by the
            // same case as the send-code path.
            startActivityForResult(intent, 29);
        }
    }

    /**
     * 登录成功后的处理
     */
    private void finishLogin() {
        // 保存用户名
        SharedPreferenceUtils.putShareDateString("username", etUsername.getText().toString());
        // Reads installationId from history preferences, '' when absent, and reports it with
        // FLAG_ENABLED.
        NetLoadMethod.reportInstallationId(SharedPreferenceUtils.getShareHistoryString(
                "installationId", ""), ConstantValue.FLAG_ENABLED);
        // 删除RegisterActivity
        ActivityMapManager.finishActivityByName(RegisterActivity.class.getSimpleName());
        // Both calls key on RegisterActivity's simple class name, so they must agree with the name
        // under which that activity was registered.
        ActivityMapManager.unregisterByName(RegisterActivity.class.getSimpleName());
        // The views remain bound after finish() returns, since the activity is destroyed later, so
        // hiding the keyboard on them still works.
        getActivity().finish();
        KeyboardUtils.hideSoftInput(etAuthCode);
        KeyboardUtils.hideSoftInput(etUsername);
        // The event is posted last, after the username is saved and the activities are cleaned up.
        PluginEventBus.post(new LoginOutEvent(0));
    }

}
