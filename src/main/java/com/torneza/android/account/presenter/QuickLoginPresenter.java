/*
 * Drives the quick-login screen by SMS code, which also serves to bind a mobile number (type 2,
 * registered against stored third-party credentials). onCodeResult asks the server to send an SMS
 * code, and login submits phone plus code to the quick-login or third-party registration endpoint.
 * When a response carries errno 20021 or 20022, the verify-code view is shown and hasVerifiedCode
 * records which step failed. setTokenAndRetry later reruns that step with the new verifyCode. The
 * phone, the SMS code (kept in the inherited password field) and the type are stored between calls
 * so the retry can replay them.
 */
package com.torneza.android.account.presenter;

import android.text.TextUtils;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.LoginManager;
import com.torneza.android.account.view.QuickLoginView;
import com.torneza.bean.AccountRegInfo;
import com.torneza.bean.AccountRegInfoIdentify;
import com.torneza.bean.LoginResultInfo;
import com.torneza.bean.RegPlatformResultInfo;
import com.torneza.middlewarelibrary.base.ISharedPreferencesFactory;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.Response;

public class QuickLoginPresenter extends BaseLoginPresenter {

    QuickLoginView view;

    /**
     * False after a send-code request fails with 20021/20022, true after a login or registration
     * fails with them, so setTokenAndRetry knows which request to replay.
     */
    boolean hasVerifiedCode;
    /**
     * Kept so onSendSuccess can cancel the send-code request still in flight.
     */
    private HttpCall<BaseResultInfo> sendCall;

    // 1: quick login, 2: bind mobile
    private int loginType = 1;

    public QuickLoginPresenter(QuickLoginView view, MyProgressBar progressBar, LoginManager loginManager) {
        this.view = view;
        this.progressBar = progressBar;
        this.loginManager = loginManager;
    }

    /**
     * Normalizes and validates the phone, then enqueues the send-code request for the given type
     * and remembers the type for later login and voice-code calls; on success the countdown
     * starts.
     */
    @Override
    public void onCodeResult(String phone, int loginType) {
        // An empty argument keeps the previously stored number, which is still validated below;
        // otherwise spaces are removed, e.g. "138 0013 8000" becomes "13800138000".
        if (!TextUtils.isEmpty(phone)) {
            this.phone = phone.replace(" ", "");
        }
        if (!Tools.isPhoneNumber(this.phone)) {
            ToastUtil.showToast(R.string.tip_no_phone);
            return;
        }

        if (!progressBar.isShowing()) {
            progressBar.show();
        }

        // Type 1 requests a quick-login code and type 2 a bind-mobile code; both pass the current
        // verifyCode.
        switch (loginType) {
        case 1:
            this.loginType = 1;
            sendCall = APIService.createService(NetApiService.class).sendAuthCodeInQuickLogin(this.phone, verifyCode);
            break;
        case 2:
            this.loginType = 2;
            sendCall = APIService.createService(NetApiService.class).getUriSendAuthCodeBind(this.phone, verifyCode);
            break;
        }

        sendCall.enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
            @Override
            public void onResponse(BaseResultInfo data, Response<?> rawResponse, Throwable throwable) {
                progressBar.dismiss();
                if (null != data) {
                    if (data.errno == 0) {
                        view.hideVerifyCodeView();
                        view.startCountdown();
                    } else {
                        // These two errnos mark the send step as the one to retry and show the
                        // verify-code view; any other error hides it. Both cases also show the
                        // server's error.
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
     * Follows the type chosen by the last onCodeResult: type 1 keeps the base behavior, while type
     * 2 points verifyCall at the bind-mobile voice-code request.
     */
    @Override
    void sendVoiceVerifyCode() {
        if (loginType == 1) {
            super.sendVoiceVerifyCode();
        } else if (loginType == 2) {
            verifyCall = APIService.createService(NetApiService.class).getVoiceVerifyCodeForBindMobile(phone);
        }
    }

    /**
     * Null inputs become empty strings, so validation shows a toast rather than throwing.
     */
    @Override
    public void login(final String phone, final String smsCode) {
        this.phone = Tools.nullToEmpty(phone).replace(" ", "");
        final String smsCode1 = Tools.nullToEmpty(smsCode);
        if (!Tools.isPhoneNumber(this.phone)) {
            ToastUtil.showToast(R.string.tip_no_phone);
            return;
        }

        // Only codes of exactly four characters pass; "12345" or "" stop here with a toast.
        if (smsCode1.length() != 4) {
            ToastUtil.showToast(R.string.tip_input_verifycode_length);
            return;
        }
        // The SMS code is stored in password so setTokenAndRetry can resubmit it.
        this.password = smsCode1;

        if (!progressBar.isShowing()) {
            progressBar.show();
        }
        // Bind-mobile mode registers through the third-party endpoint instead of logging in.
        if (loginType == 2) {
            postThirdPartRegistration(this.phone, this.password, verifyCode);
            return;
        }

        HttpCall<BaseResultDataInfo<LoginResultInfo>> loginCall = APIService.createService(NetApiService.class).userQuickLogin(this.phone, this.password, verifyCode);
        loginCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<LoginResultInfo>>() {
            @Override
            public void onResponse(BaseResultDataInfo<LoginResultInfo> data, Response<?> rawResponse, Throwable throwable) {
                super.onResponse(data, rawResponse, throwable);
                handleLoginResult(data);
            }
        });
    }

    /**
     * Drops the pending send-code call once sending has succeeded elsewhere.
     */
    @Override
    public void onSendSuccess() {
        if (null != sendCall) {
            sendCall.cancel();
        }
    }

    /**
     * The new verifyCode goes into the shared field read by every request builder, then whichever
     * step last failed is replayed with the stored phone and code.
     */
    @Override
    public void setTokenAndRetry(String verifyCode) {
        this.verifyCode = verifyCode;

        if (hasVerifiedCode) {
            login(this.phone, this.password);
        } else {
            onCodeResult(this.phone, loginType);
        }
    }

    /**
     * Success needs errno 0 and a non-null payload, which is handed to loginManager with the
     * normalized phone; 20021/20022 mark login as the step to retry.
     */
    private void handleLoginResult(BaseResultDataInfo<LoginResultInfo> loginResult) {
        progressBar.dismiss();
        if (null != loginResult) {
            if (loginResult.errno == 0 && null != loginResult.data) {
                view.hideVerifyCodeView();
                loginManager.onLoginSuccess(phone, loginResult.data);
            } else {
                if (20021 == loginResult.errno || 20022 == loginResult.errno) {
                    hasVerifiedCode = true;
                    view.showVerifyCodeView();
                } else {
                    view.hideVerifyCodeView();
                }
                ToastUtil.showErrorInfo(loginResult);
            }
        } else {
            ToastUtil.showToast(R.string.tip_socket_timeout);
        }
    }

    /**
     * Combines the stored openId, token, registration id and old client id with phone and SMS code
     * into a request map for the third-party registration call.
     */
    private void postThirdPartRegistration(String phone, String smsCode, String verifyCode) {

        ISharedPreferencesFactory sharedPreferencesFactory = MyApplication.getInstance().sharedPreferencesFactory;
        String openId = sharedPreferencesFactory.getOpenId();
        String accessToken = sharedPreferencesFactory.getToken();
        String registrationId = sharedPreferencesFactory.getRegistrationId();
        String oldClientId = sharedPreferencesFactory.getOldClientId();

        AccountRegInfo info;
        // Without a verifyCode the plain AccountRegInfo is sent; once one is set the subclass
        // carries it too.
        if (verifyCode == null) {
            info = new AccountRegInfo(
                    openId, accessToken, registrationId, oldClientId,
                    phone, smsCode);
        } else {
            info = new AccountRegInfoIdentify(
                    openId, accessToken, registrationId, oldClientId,
                    phone, smsCode, verifyCode);
        }
        Map<String, String> paramsMap = RequestMapGenrateUtil.toRequestMap(info);

        APIService.createService(NetApiService.class).postUserRegThirdPart(paramsMap).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<RegPlatformResultInfo>>() {
            @Override
            public void onResponse(BaseResultDataInfo<RegPlatformResultInfo> data, Response<?> rawResponse, Throwable throwable) {
                super.onResponse(data, rawResponse, throwable);
                progressBar.dismiss();
                if (null != data) {
                    if (data.errno == 0 && null != data.data) {
                        view.hideVerifyCodeView();
                        // A null access token is saved as an empty string; the client id is saved
                        // as returned, and the nick name only when present, so an existing one is
                        // not overwritten with null.
                        MyApplication.getInstance().sharedPreferencesFactory.setToken(Tools.nullToEmpty(data.data.access_token));
                        MyApplication.getInstance().sharedPreferencesFactory.setClientId(data.data.client_id);

                        if (data.data.nick_name != null) {
                            MyApplication.getInstance().sharedPreferencesFactory.setNickName(data.data.nick_name);
                        }

                        loginManager.onLoginWithAccount(QuickLoginPresenter.this.phone, data.data.client_id);
                    } else {
                        if (20021 == data.errno || 20022 == data.errno) {
                            hasVerifiedCode = true;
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

}
