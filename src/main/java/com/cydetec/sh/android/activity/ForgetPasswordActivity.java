/*
 * Runs a password reset by SMS code: the user enters a phone number, asks for a code, then submits
 * the code with a new password. Text watchers keep the submit button enabled only while all three
 * fields have text. Asking for a code posts to the server and, on success, starts a 60-second
 * countdown on the send control. Some server replies open ImageVerifyCodeActivity through the
 * shared imageVerifyIntent, with request 27 for the send path and 30 for the submit path. Submit
 * results and local validation failures both arrive as message codes in handler, and
 * onActivityResult either closes the screen or starts the countdown, depending on the image-check
 * outcome.
 */
package com.cydetec.sh.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.requestbean.ChangePasswordByVerify;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.fragment.NetLoadMethod;
import com.cydetec.sh.android.protocol.SendVerifyCodeProtocol;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPasswordActivity extends BaseActivity {

    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.tv_send_auth_code)
    TextView tvSendAuthCode;
    @Bind(R.id.et_auth_code)
    EditText etAuthCode;
    @Bind(R.id.tv_not_recieve_code)
    TextView tvNotRecieveCode;
    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created anew by each startCountdown call, and cancelled either by its own task at zero or by
     * onDestroy.
     */
    Timer countdownTimer;
    /**
     * Seconds left on the resend countdown; it is decremented on the timer thread and set back to
     * 60 on the UI thread once it reaches zero.
     */
    int countdownSeconds = 60;

    /**
     * Holds the last submitted form so the handler can attach it as the forget_bean extra when the
     * image check is needed on the submit path.
     */
    ChangePasswordByVerify changePasswordRequest;
    /**
     * One intent is reused for both image-check launches, so extras set earlier stay on it;
     * request_code is overwritten before each launch.
     */
    Intent imageVerifyIntent;

    /**
     * Called when the activity is first created.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_find_password);
        ButterKnife.bind(this);
        imageVerifyIntent = new Intent(this, ImageVerifyCodeActivity.class);
        // The watchers need the EditText fields, so they are attached only after ButterKnife.bind
        // has filled them.
        bindTextWatchers();
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        titleBarStyle.setTitleTextView(getString(R.string.find_password));
    }

    @Override
    protected void onDestroy() {
        // The timer stays null until a code has been sent; cancelling it stops ticks that would
        // otherwise keep updating the view after the screen is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    private void bindTextWatchers() {
        MyTextWatcher textWatcher = new MyTextWatcher();
        etAuthCode.addTextChangedListener(textWatcher);
        etNewPassword.addTextChangedListener(textWatcher);
        etUsername.addTextChangedListener(textWatcher);
    }

    /**
     * Handles both the submit button and the send-code text. Submit checks the phone length first
     * and then the password length, posting 99 or 98 to handler and stopping at the first failure;
     * only after both pass is the code read and the request sent, with handler receiving the
     * result.
     */
    @OnClick({R.id.btn_submit, R.id.tv_send_auth_code})
    @Instrumented
    void onClick(android.view.View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_submit:
                changePasswordRequest = new ChangePasswordByVerify();
                changePasswordRequest.mobile_phone_no = etUsername.getText().toString();
                // Only the length is checked here: '1380013800' (10 characters) posts 99, while
                // any 11-character text passes; the digit pattern is applied only on the send
                // path.
                if (changePasswordRequest.mobile_phone_no.length() != 11) {
                    handler.sendEmptyMessage(99);
                    break;
                }
                changePasswordRequest.new_password = etNewPassword.getText().toString();
                // A 5-character password posts 98, and 6 or more characters go on to the request.
                if (changePasswordRequest.new_password.length() < 6) {
                    handler.sendEmptyMessage(98);
                    break;
                }
                changePasswordRequest.verify_code = etAuthCode.getText().toString();
                NetLoadMethod.changePasswordByVerifyCode(Utils.objectToMap(changePasswordRequest), handler);
                break;
            case R.id.tv_send_auth_code:
                String phone = etUsername.getText().toString();
                if (!isValidPhoneNumber(phone)) {
                    UIUtils.showToastOnUiThread("请输入正确的手机号");
                    break;
                }
                if (StringUtils.isAllEmpty(new String[]{phone})) {
                    UIUtils.showToastOnUiThread("请输入正确的手机号");
                    break;
                }
                // Marks the intent for the send path, in case the server reply later opens the
                // image check through jumpToImageVerify.
                imageVerifyIntent.putExtra("request_code", 27);
                requestVerifyCode(phone);
                break;
        }
    }

    /**
     * Posts the phone number and device id to the send-code endpoint. Errno 0 starts the
     * countdown, 20021 opens the image check with the phone attached, and 20011 or any other value
     * only shows a toast, as does a load error.
     */
    private void requestVerifyCode(final String phone) {
        SendVerifyCodeProtocol protocol = new SendVerifyCodeProtocol();
        protocol.setKey("user/account/sendVerifyCodeForChangePasswordV2");
        protocol.getPostMap().put("device_id", SystemUtils.getDeviceId());
        protocol.getPostMap().put("mobile_phone_no", phone);
        protocol.setonCallBackListener(new LoadCallBackListener<BaseResultDataInfo>() {
            @Override
            public void onLoadSuccess(BaseResultDataInfo baseResultDataInfo) {
                switch (baseResultDataInfo.errno) {
                    case 0:
                        ToastUtils.showToast("短信验证码已发送");
                        startCountdown();
                        break;
                    case 20011:
                        ToastUtils.showToast("用户名不存在");
                        break;
                    case 20021:
                        jumpToImageVerify(phone);
                        break;
                    default:
                        ToastUtils.showToast("短信验证码发送失败");
                }
            }

            @Override
            public void onLoadError() {
                ToastUtils.showToast("短信验证码发送失败");
            }
        });
        protocol.loadFromNetPost();
    }

    private boolean isValidPhoneNumber(String number) {
        // Requires a 1 followed by exactly ten digits: '13800138000' matches, while '23800138000'
        // or a 10-digit number fails.
        return number.matches("^(1)\\d{10}$");
    }

    /**
     * Disables the send control and ticks once per second, starting one second after scheduling.
     * Example: the counter starts at 60, the first tick makes it 59, and the sixtieth tick reaches
     * 0, which cancels the timer and posts a UI update that re-enables the control and restores 60
     * for the next send.
     */
    private void startCountdown() {
        tvSendAuthCode.setEnabled(false);
        // Set at once so the label already shows the value the first tick will display.
        tvSendAuthCode.setText("(59秒)重发");
        countdownTimer = new Timer();
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                countdownSeconds--;
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view field is nulled when the bindings are cleared, and label
                        // updates can still be queued at that point, so the update is skipped.
                        if (tvSendAuthCode != null) {
                            tvSendAuthCode.setText("(" + countdownSeconds + "秒)重发");
                        }
                    }
                });
                if (countdownSeconds == 0) {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvSendAuthCode.setEnabled(true);
                            tvSendAuthCode.setText("发送验证码");
                            countdownSeconds = 60;
                        }
                    });
                    countdownTimer.cancel();
                }
            }
        }, 1000, 1000);
    }

    /**
     * Adds the phone number and opens the image check under request code 27, whose outcome
     * onActivityResult handles.
     */
    public void jumpToImageVerify(String phone) {
        imageVerifyIntent.putExtra("mobile_phone_no", phone);
        startActivityForResult(imageVerifyIntent, 27);
    }

    /**
     * Receives the local codes 98 and 99 from onClick as well as whatever message codes the submit
     * request delivers; any value without a case is ignored.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 20011:
                    UIUtils.showToastOnUiThread("用户名不存在");
                    break;
                case 20019:
                    UIUtils.showToastOnUiThread("新旧密码不能相同");
                    break;
                case 20022:
                case 20021:
                    // Switches the shared intent to the submit path and includes the filled-in
                    // request, so the image check has the form data.
                    imageVerifyIntent.putExtra("request_code", 30);
                    imageVerifyIntent.putExtra("forget_bean", changePasswordRequest);
                    startActivityForResult(imageVerifyIntent, 30);
                    break;
                case 20014:
                    UIUtils.showToastOnUiThread("密码太短");
                    break;
                case 0:
                    UIUtils.showToastOnUiThread("修改成功");
                    // A successful change closes the screen.
                    finish();
                    break;
                case 20012:
                    UIUtils.showToastOnUiThread("验证码输入不正确或者已经过期");
                    break;
                case 98:
                    UIUtils.showToastOnUiThread("密码长度不够");
                    break;
                case 99:
                    UIUtils.showToastOnUiThread("你输入的手机号貌似不对哟！");
                    break;
                case 20005:
                    UIUtils.showToastOnUiThread("操作频繁，稍后再试");
                    break;
            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On the send path (27), result 56 starts the SMS countdown and 30 or 57 close this
        // screen. On the submit path (30), only 57 closes it. Any other combination leaves the
        // screen open.
        switch (requestCode) {
            case 27:
                switch (resultCode) {
                    case 30:
                    case 57:
                        finish();
                        break;
                    case 56:
                        startCountdown();
                        break;
                }
                break;
            case 57:
                // Request 57 finishes here and then continues into the request 30 branch below.
                finish();
                // falls through
            case 30:
                switch (resultCode) {
                    case 57:
                        finish();
                        break;
                }
                break;
        }
    }


    /**
     * Disables submit and returns as soon as one field is judged empty by StringUtils.isAllEmpty;
     * the button is enabled only after every field passed in has been checked.
     */
    public void updateSubmitButton(EditText... viewGroup) {
        for (EditText editText : viewGroup) {
            if (StringUtils.isAllEmpty(new String[]{editText.getText().toString()})) {
                btnSubmit.setEnabled(false);
                return;
            }
        }
        btnSubmit.setEnabled(true);
    }

    /**
     * Only afterTextChanged does anything, so each edit in any of the three fields re-checks the
     * button against all three.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton(etAuthCode, etNewPassword, etUsername);
        }
    }
}
