/*
 * Runs phone registration: sendAuthCode requests an SMS code, and verifyAndRegister submits phone,
 * code and a new password, handing the returned login result to LoginManager. When the server
 * answers with errno 20021 or 20022, the verify-code view appears and hasVerifiedCode notes
 * whether sending or registering failed. setTokenAndRetry then replays that step with the new
 * verifyCode. The phone, SMS code (inherited password field) and chosen password (password2) are
 * kept between calls for that replay.
 */
package com.torneza.android.account.presenter;

import android.text.TextUtils;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.LoginManager;
import com.torneza.android.account.view.RegisterLoginView;
import com.torneza.bean.LoginResultInfo;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

public class RegisterLoginPresenter extends BaseLoginPresenter {

    RegisterLoginView view;

    /**
     * False when sending the code hit 20021/20022, true when registration did; selects the retry
     * path.
     */
    boolean hasVerifiedCode;
    /**
     * The password the user chose, kept apart from password, which holds the SMS code.
     */
    private String password2;
    private HttpCall<BaseResultInfo> sendCall;
    private HttpCall<BaseResultDataInfo<LoginResultInfo>> registerCall;

    public RegisterLoginPresenter(RegisterLoginView view, MyProgressBar progressBar, LoginManager loginManager) {
        this.view = view;
        this.progressBar = progressBar;
        this.loginManager = loginManager;
    }

    /**
     * An empty phone keeps the stored number; otherwise spaces are stripped before validation. The
     * progress bar is shown unconditionally here.
     */
    @Override
    public void sendAuthCode(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            this.phone = phone.replace(" ", "");
        }
        if (!Tools.isPhoneNumber(this.phone)) {
            ToastUtil.showToast(R.string.tip_no_phone);
            return;
        }

        progressBar.show();
        sendCall = APIService.createService(NetApiService.class).getUriSendAuthCodeRegister(this.phone, verifyCode);
        sendCall.enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
            @Override
            public void onResponse(BaseResultInfo data, Response<?> rawResponse, Throwable throwable) {
                progressBar.dismiss();
                if (null != data) {
                    if (data.errno == 0) {
                        view.hideVerifyCodeView();
                        view.startCountdown();
                    } else {
                        if (20021 == data.errno || 20022 == data.errno) {
                            hasVerifiedCode = false;
                            view.showVerifyCodeView();
                        } else {
                            view.hideVerifyCodeView();
                        }
                        ToastUtil.showErrorInfo(data);
                    }
                } else {
                    ToastUtil.showToast(R.string.tip_socket_timeout);
                }
            }
        });
    }

    /**
     * Points verifyCall at the registration voice-code request for the stored phone.
     */
    @Override
    void sendVoiceVerifyCode() {
        verifyCall = APIService.createService(NetApiService.class).getVoiceVerifyCodeForRegister(phone);
    }

    /**
     * Validates phone, a four-character SMS code and the password format in order, stopping at the
     * first failure, then registers. The user is logged in directly with the returned result.
     */
    @Override
    public void verifyAndRegister(String phone, String smsCode, String password) {
        if (!Tools.isPhoneNumber(phone)) {
            ToastUtil.showToast(R.string.tip_no_phone);
            return;
        }
        // Stored exactly as passed; unlike sendAuthCode, spaces are not removed before the check.
        this.phone = phone;

        if (smsCode.length() != 4) {
            ToastUtil.showToast(R.string.tip_input_verifycode_length);
            return;
        }
        this.password = smsCode;

        // When verifyPasswordFormat returns false, nothing is stored or sent.
        if (!verifyPasswordFormat(password)) {
            return;
        }
        this.password2 = password;

        progressBar.show();

        // The phone is passed both as the account number and as a further argument to userRegist.
        registerCall = APIService.createService(NetApiService.class).userRegist(phone, smsCode, password, phone, verifyCode);
        registerCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<LoginResultInfo>>() {
            @Override
            public void onResponse(BaseResultDataInfo<LoginResultInfo> data, Response<?> rawResponse, Throwable throwable) {
                super.onResponse(data, rawResponse, throwable);
                progressBar.dismiss();
                if (null != data) {
                    if (data.errno == 0 && null != data.data) {
                        view.hideVerifyCodeView();
                        loginManager.onLoginSuccess(RegisterLoginPresenter.this.phone, data.data);
                        // After a successful registration, the flag marking that a password is set
                        // is written.
                        MyApplication.getInstance().sharedPreferencesFactory.setFlag(ConstantUtil.passwordIsSetKey);
                    } else {
                        ToastUtil.showErrorInfo(data);
                        if (20021 == data.errno || 20022 == data.errno) {
                            view.showVerifyCodeView();
                            hasVerifiedCode = true;
                        } else {
                            view.hideVerifyCodeView();
                        }
                    }
                } else {
                    ToastUtil.showToast(R.string.tip_socket_timeout);
                }
            }
        });
    }

    @Override
    public void onSendSuccess() {
        if (null != sendCall) {
            sendCall.cancel();
        }
    }

    /**
     * Replays registration with the stored phone, SMS code and password when that failed,
     * otherwise resends the code.
     */
    @Override
    public void setTokenAndRetry(String verifyCode) {
        this.verifyCode = verifyCode;

        if (hasVerifiedCode) {
            verifyAndRegister(this.phone, this.password, this.password2);
        } else {
            sendAuthCode(this.phone);
        }
    }
}
