/*
 * Drives phone-number registration: the user enters a mobile number, requests an SMS code, types
 * the code and a password, then submits. Text watchers copy each field into registerParams and
 * re-check whether the register button may be enabled. onClick validates the input and posts those
 * params through registerProtocol, whose results arrive in ProtocolCallBack. Each code request
 * builds its own SendVerifyCodeProtocol, and a successful send starts a Timer that locks the send
 * button for a per-second countdown. Server codes that ask for extra verification open
 * ImageVerifyCodeActivity, and onActivityResult either closes this screen with result 53 or starts
 * the countdown.
 */
package com.cydetec.sh.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.util.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.bean.requestbean.RegistRequestBean;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.callback.TextWatcherWrapper;
import com.cydetec.sh.android.constant.ConstantValue;
import com.cydetec.sh.android.fragment.NetLoadMethod;
import com.cydetec.sh.android.manager.ActivityMapManager;
import com.cydetec.sh.android.protocol.RegisterProtocol;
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

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.et_username)
    EditText                 mUsername;
    @Bind(R.id.tv_send_auth_code)
    TextView                 mSendAuthCode;
    @Bind(R.id.et_auth_code)
    EditText                 etAuthCode;
    @Bind(R.id.et_password)
    EditText                 mPassword;
    @Bind(R.id.btn_register)
    Button                   btnRegister;
    @Bind(R.id.iv_one_step)
    ImageView                iv_one_step;
    /**
     * Read from the launching Intent in initData; sourceFrom decides whether the phone field
     * arrives prefilled and locked.
     */
    private String           sourceFrom;
    private String           applyId;
    private String           mobilePhone;
    /**
     * Created anew by each startCountdown and cancelled when the count hits zero, on successful
     * registration and in onDestroy.
     */
    private Timer            countdownTimer;
    /**
     * Decremented on the Timer thread and reset on the UI thread; the label text is built from it.
     */
    private int              countdownSeconds    = 59;
    private SendVerifyCodeProtocol sendVerifyCodeProtocol;
    private RegisterProtocol registerProtocol;
    /**
     * Kept in step with the three input fields by their watchers, then copied into the register
     * request on submit.
     */
    private Map<String, Object> registerParams;
    private Map<String, Object> mobileParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_register);
        ActivityMapManager.register(this);
        ButterKnife.bind(this);
        // mobileParams is seeded with a null-valued phone key, so the first time the phone field
        // is cleared the username watcher finds the key and also drops the phone from
        // registerParams.
        mobileParams = new HashMap<>();
        registerParams = new HashMap<>();
        mobileParams.put("mobile_phone_no", null);
        sendVerifyCodeProtocol = new SendVerifyCodeProtocol();
        registerProtocol = new RegisterProtocol();
        // initData must run before initListeners: text set on mUsername there reaches no watcher,
        // which is why initData writes the phone into registerParams by hand.
        initData();
        initListeners();
    }

    @Override protected void onTitleBarStyleCreated(DefaultTitleBarStyle defaultTitleBarStyle) {
        defaultTitleBarStyle.setTitleTextView("注册");
    }

    private void initData() {
        sourceFrom = getIntent().getStringExtra("from");
        mobilePhone = getIntent().getStringExtra("mobliephone");
        applyId = getIntent().getStringExtra("applyId");
        if (TextUtils.equals(sourceFrom, "PublishHouseResultActivity")
                || TextUtils.equals(sourceFrom, "RentHouseResultActivity")) {
            defaultTitleBarStyle.setRightTextView("登录");
            // For these two callers the number comes from the "mobliephone" extra and the field is
            // greyed out and disabled, so it cannot be edited.
            mUsername.setText(mobilePhone);
            registerParams.put("mobile_phone_no", mUsername.getText());
            mUsername.setTextColor(Color.parseColor("#CCCCCC"));
            mUsername.setEnabled(false);
            iv_one_step.setVisibility(View.VISIBLE);
        }

        ProtocolCallBack callback = new ProtocolCallBack();
        sendVerifyCodeProtocol.setonCallBackListener(callback);
        // These headers go only on the field instance; sendVerifyCode builds a separate protocol
        // for each request.
        sendVerifyCodeProtocol.getHeaderMap().put("Cydetec-Device-Id", SystemUtils.getDeviceId());
        sendVerifyCodeProtocol.getHeaderMap().put("Cydetec-Channel", "Android_Baidu");
        // One ProtocolCallBack instance serves both field protocols.
        registerProtocol.setonCallBackListener(callback);
    }

    private void initListeners() {
        mSendAuthCode.setClickable(true);
        mSendAuthCode.setEnabled(true);
        mSendAuthCode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        etAuthCode.addTextChangedListener(new TextWatcherWrapper() {
            @Override public void afterTextChanged(Editable s) {
                updateButtonState();
                // An empty field removes its key, so a cleared field is not sent as an empty
                // value; otherwise the Editable itself, not a String copy, is stored.
                if (TextUtils.isEmpty(s.toString())) {
                    if (registerParams.containsKey("verify_code")) {
                        registerParams.remove("verify_code");
                    }
                } else {
                    registerParams.put("verify_code", s);
                }
            }
        });

        mPassword.addTextChangedListener(new TextWatcherWrapper() {
            @Override public void afterTextChanged(Editable s) {
                updateButtonState();
                if (TextUtils.isEmpty(s.toString())) {
                    if (registerParams.containsKey("password")) {
                        registerParams.remove("password");
                    }
                } else {
                    registerParams.put("password", s);
                }
            }
        });

        mUsername.addTextChangedListener(new TextWatcherWrapper() {
            @Override public void afterTextChanged(Editable s) {
                updateButtonState();
                // Besides dropping the phone key from both maps, the button is disabled here even
                // though updateButtonState has already run.
                if (TextUtils.isEmpty(s.toString())) {
                    btnRegister.setEnabled(false);
                    if (mobileParams.containsKey("mobile_phone_no")) {
                        mobileParams.remove("mobile_phone_no");
                        registerParams.remove("mobile_phone_no");
                    }
                } else {
                    mobileParams.put("mobile_phone_no", s);
                    registerParams.put("mobile_phone_no", s);
                }
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Taps that Utils.isFastDoubleClick reports as too quick are ignored, so one press cannot
        // send two requests.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_register:
                // The number must be exactly 11 digits starting with 1: "13800000000" passes,
                // while "1380000000" (10 digits) or "23800000000" shows the toast.
                if (!mUsername.getText().toString().matches("^(1)\\d{10}$")) {
                    showToast("请输入正确的手机号");
                } else if (mPassword.getText().toString().length() < 6) {
                    showToast("密码太短");
                } else {
                    if (Utils.isNetworkAvailable()) {
                        // The current field values enter the POST body only at this point, just
                        // before loadFromNetPost.
                        registerProtocol.getPostMap().putAll(registerParams);
                        registerProtocol.loadFromNetPost();
                    } else {
                        UIUtils.showToastOnUiThread("网络异常");
                    }
                }
                break;
            case R.id.tv_send_auth_code:
                String mphone = mUsername.getText().toString();
                if (!mphone.matches("^(1)\\d{10}$")) {
                    UIUtils.showToastOnUiThread("请输入正确的手机号");
                } else {
                    sendVerifyCode(mphone);
                }
                break;
        }
    }

    /**
     * A fresh protocol per tap lets its listener capture this phone number, which the 20021 branch
     * passes on to the image-verification screen.
     */
    private void sendVerifyCode(final String phone) {
        SendVerifyCodeProtocol sendVerCodeProtocol = new SendVerifyCodeProtocol();
        sendVerCodeProtocol.setKey("user/account/sendVerifyCodeForRegisterV2");
        sendVerCodeProtocol.getPostMap().put("device_id", SystemUtils.getDeviceId());
        sendVerCodeProtocol.getPostMap().put("mobile_phone_no", phone);
        sendVerCodeProtocol.setonCallBackListener(new LoadCallBackListener<BaseResultDataInfo>() {
            @Override public void onLoadSuccess(BaseResultDataInfo baseResultDataInfo) {
                // errno 0 starts the resend countdown; 20013 and any other failure only show a
                // toast.
                switch (baseResultDataInfo.errno) {
                    case 0:
                        ToastUtils.showToast("短信验证码已发送");
                        startCountdown();
                        break;
                    case 20013:
                        ToastUtils.showToast("该号码已注册");
                        break;
                    case 20021:
                        showImageVerifyCode(phone);
                        break;
                    default:
                        ToastUtils.showToast("短信验证码发送失败");
                        break;
                }
            }

            @Override public void onLoadError() {
                ToastUtils.showToast("短信验证码发送失败");
            }
        });
        sendVerCodeProtocol.loadFromNetPost();
    }

    @Override protected void onDestroy() {
        // The timer is cancelled before teardown so that no more ticks post updates to the
        // destroyed screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
        ActivityMapManager.unregister(this);
    }

    private void showToast(String content) {
        UIUtils.showToastOnUiThread(content);
    }

    private void showImageVerifyCode(String phone) {
        Intent imageIntent = new Intent(this, ImageVerifyCodeActivity.class);
        // Request code 28 is sent both as an extra and as the startActivityForResult code.
        imageIntent.putExtra("request_code", 28);
        imageIntent.putExtra("mobile_phone_no", phone);
        startActivityForResult(imageIntent, 28);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so a 53 or 56 from either image-verification launch (request
        // codes 21 and 28) is handled the same way; other results are ignored.
        switch (resultCode) {
            case 53:
                // 53 is the same result code that successful registration sets, so the caller sees
                // both cases alike.
                setResult(53);
                finish();
                break;
            case 56:
                startCountdown();
                break;
        }
    }

    private void updateButtonState() {
        // The button is enabled only while phone, password and code are all non-empty; format
        // checks wait until the click.
        if (checkInputsFilled(mUsername, mPassword, etAuthCode)) {
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setEnabled(false);
        }
    }

    private boolean checkInputsFilled(EditText... inputs) {
        // Returns false at the first field whose text StringUtils.isAllEmpty reports empty; with
        // no arguments it returns true.
        for (EditText view : inputs) {
            if (StringUtils.isAllEmpty(new String[]{view.getText().toString()})) {
                return false;
            }
        }
        return true;

    }

    /**
     * Disables the send button and schedules ticks every 1000 ms, the first one second after the
     * call.
     */
    private void startCountdown() {
        mSendAuthCode.setEnabled(false);
        mSendAuthCode.setText("(59秒)重发");
        countdownTimer = new Timer();
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override public void run() {
                // Runs on the Timer's background thread, so every view change is posted to the UI
                // thread.
                countdownSeconds--;
                UIUtils.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        // The null check guards against ticks that arrive after view bindings have
                        // been cleared.
                        if (mSendAuthCode != null) {
                            mSendAuthCode.setText("(" + countdownSeconds + "秒)重发");
                        }
                    }
                });
                // Starting from 59, the count reaches 0 on the 59th tick, about 59 seconds later;
                // the button is re-enabled and the counter reset to 60 for the next countdown.
                if (countdownSeconds == 0) {
                    // 定时任务结束，设置可点击文本框，以及文本内容
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            mSendAuthCode.setEnabled(true);
                            mSendAuthCode.setText("发送验证码");
                            countdownSeconds = 60;
                        }
                    });
                    // Cancelling inside the task lets this run finish but schedules no more ticks.
                    countdownTimer.cancel();
                }
            }
        }, 1000, 1000);
    }

    /**
     * Handles the register response; data.data is cast to LoginResultInfo on success.
     */
    class ProtocolCallBack<T extends BaseResultDataInfo> implements LoadCallBackListener<T> {
        @Override public void onLoadSuccess(T data) {
            switch (data.errno) {
                case 0:
                    // On success the "password" preference entry is removed and the login result
                    // is stored through LoginManager.
                    SharedPreferenceUtils.removeShareHistory("password");
                    LoginManager.getInstance().saveLoginResult(data);
                    // Failure while recording device info is caught and printed, so registration
                    // still completes.
                    try {
                        NetLoadMethod
                                .recordDeviceInfoForUser(SharedPreferenceUtils.getShareHistoryString(
                                        "installationId", ""),
                                        ((LoginResultInfo) data.data).client_id, ConstantValue.FLAG_DISABLED);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The result is set before finish so the calling screen receives 53.
                    setResult(53);
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("client_id", ((LoginResultInfo) data.data).client_id);
                    map.put("deviceId", SystemUtils.getDeviceId());
                    AnalysisTool.getInstance()
                            .onEventWithMap(RegisterActivity.this, "register_client_id", map);
                    finish();
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    countdownTimer = null;
                    break;
                // Each rejection code shows its own toast; any errno not listed here is ignored
                // without feedback.
                case 20012:
                    showToast("验证码无效");
                    break;
                case 20014:
                    showToast("密码太短");
                    break;
                case 20013:
                    showToast("手机号已经注册过");
                    break;
                // Both 20021 and 20022 send the user to image verification with the values typed
                // so far.
                case 20021:
                    openRegistVerify();
                    break;
                case 20022:
                    openRegistVerify();
                    break;
            }
        }

        @Override public void onLoadError() {
            // nothing to do
        }
    }

    /**
     * Packs the current phone, password and code into a RegistRequestBean under the "regisit_bean"
     * extra, with request code 21 as both extra and request code.
     */
    private void openRegistVerify() {
        Intent intent = new Intent(RegisterActivity.this, ImageVerifyCodeActivity.class);
        RegistRequestBean bean = new RegistRequestBean();
        bean.mobile_phone_no = mUsername.getText().toString();
        bean.password = mPassword.getText().toString();
        bean.verify_code = etAuthCode.getText().toString();
        intent.putExtra("request_code", 21);
        intent.putExtra("regisit_bean", bean);
        startActivityForResult(intent, 21);
    }
}
