/*
 * Holds the state and flows that the login-type presenters share: the phone, password and identify
 * code of the current attempt, plus a voice-code request with its cool-down. The login, register,
 * reset and send-code methods do nothing here and are meant to be overridden. setTokenAndRetry
 * calls login on the object, so an overriding login is the one replayed after a code is confirmed.
 * requestVoiceCode calls sendVoiceVerifyCode to build its call, which lets a subclass point it at
 * another endpoint, and it uses the progressBar field, which must be set before it runs.
 */
package com.torneza.android.account.presenter;

import com.torneza.android.R;
import com.torneza.android.account.LoginManager;
import com.torneza.dialogs.fragment.IdentifyCodeDialogFragment.IIdentifyCodeListener;
import com.torneza.itf.IVerifyPasswordFormatListener;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

public class BaseLoginPresenter implements IIdentifyCodeListener ,IVerifyPasswordFormatListener{
    LoginManager loginManager;

    String phone;
    String password;
    /**
     * Code from the identify-code dialog; null means none has been confirmed, and it goes back to
     * null when the dialog is dismissed.
     */
    String verifyCode = null;

    public static final int MODE_NORMAL = 1;
    public static final int MODE_QUICK = 2;
    MyProgressBar progressBar;
    HttpCall<BaseResultInfo> verifyCall;
    /**
     * Starting at 0 makes the cool-down check false until the first successful voice request.
     */
    long lastVoiceRequestTime = 0l;

    public void login(String username, String password) {
    }

    public void verifyAndRegister(String username, String vefifycode, String realName) {
    }

    public void resetPassword(String username, String vefifycode, String newPassWord) {
    }

    public void onCodeResult(String name, int status) {

    }

    public void sendAuthCode(String username){

    }

    /**
     * Only builds the call into verifyCall without sending it; requestVoiceCode enqueues it right
     * after.
     */
    void sendVoiceVerifyCode() {
        verifyCall = APIService.createService(NetApiService.class).getVoiceVerifyCodeForQuickLogin(phone);
    }

    public void requestVoiceCode() {
        progressBar.show();
        sendVoiceVerifyCode();
        verifyCall.enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
            @Override
            public void onResponse(BaseResultInfo baseResult, Response<?> response, Throwable error) {
                progressBar.dismiss();
                // Cleared on every outcome so isVoiceCodeCoolingDown falls back to the time check.
                verifyCall = null;
                if (baseResult != null) {
                    if (baseResult.errno == 0) {
                        // Only a zero errno starts the cool-down; e.g. success at t and a check at
                        // t+25 s gives 25000 < 40000, still cooling down, while at t+41 s it is
                        // not.
                        lastVoiceRequestTime = System.currentTimeMillis();
                    } else {
                        ToastUtil.showErrorInfo(baseResult);
                    }
                } else {
                    ToastUtil.showToast(R.string.common_error_state_ok);
                }
            }
        });
    }

    public boolean isVoiceCodeCoolingDown() {
        // While a voice call is in flight, this answers from that call's state. The time check
        // applies once verifyCall is null again.
        if (verifyCall != null) {
            return verifyCall.isExecuted();
        } else {
            // a voice code can be requested again 40 seconds after the last success
            return System.currentTimeMillis() - lastVoiceRequestTime < 40 * 1000;
        }
    }

    public void onSendSuccess() { }

    @Override
    public void onIdentifyCodeConfirmed(String code) {
        setTokenAndRetry(code);
    }

    /**
     * Replays the request that asked for the identify code, now carrying the confirmed code. Here
     * that is the login with the saved phone and password; subclasses replay their own request.
     */
    public void setTokenAndRetry(String code) {
        verifyCode = code;
        login(phone,password);
    }

    @Override
    public void onIdentifyCodeDismissed() {
        verifyCode = null;
    }

    @Override
    public boolean verifyPasswordFormat(String pwd) {
        // pwd must not be null. The checks run in order and stop at the first failure, so one
        // warning is shown; e.g. a 5-character password gets only the too-short warning.
        if (pwd.length() < 8) {
            ToastUtil.showToast(R.string.common_warning_password_too_short);
            return false;
        } else if(!Tools.isValidPasswordChars(pwd)) {
            ToastUtil.showToast(R.string.common_warning_password_numeric_only);
            return false;
        } else if (pwd.contains(" ")) {
            ToastUtil.showToast(R.string.common_warning_password_illegel_space);
            return false;
        }
        return true;
    }
}
