/*
 * Drives password reset by phone: sendAuthCode asks the server for a reset code, and resetPassword
 * submits the phone, that code and the new password. The server may refuse either request with
 * errno 20021 or 20022, which shows the identify-code dialog. hasVerifiedCode records which of the
 * two was refused, and onIdentifyCodeConfirmed replays that one with the confirmed code. To make
 * the replay possible, each request first saves its inputs into the inherited phone and password
 * fields. Overriding sendVoiceVerifyCode points the inherited voice-code request at the reset
 * endpoint.
 */
package com.torneza.android.account.presenter;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.LoginManager;
import com.torneza.android.account.view.RegisterLoginView;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

public class FindPasswordPresenter extends RegisterLoginPresenter {

    public FindPasswordPresenter(RegisterLoginView view, MyProgressBar progressBar, LoginManager loginManager) {
        super(view, progressBar, loginManager);
    }

    @Override
    public void sendAuthCode(String username) {
        // Spaces are stripped before validation, so a number typed with spaces is checked and sent
        // without them; the stripped number stays in phone for replays.
        phone = username.replace(" ", "");
        if (!Tools.isPhoneNumber(phone)) {
            ToastUtil.showToast(R.string.common_phone_number_format_teip);
            return;
        }
        this.progressBar.show();
        // verifyCode is null until an identify code has been confirmed.
        APIService.createService(NetApiService.class).getUriSendAuthCodeFindPassword(phone, verifyCode)
                .enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
                    @Override
                    public void onResponse(BaseResultInfo userResult, Response<?> response, Throwable error) {
                        progressBar.dismiss();
                        if (null != userResult) {
                            if (userResult.errno == 0) {
                                view.dismissIdentifyCodeDialog();
                                view.onAuthCodeSent();
                            } else {
                                ToastUtil.showErrorInfo(userResult);
                                if (20021 == userResult.errno || 20022 == userResult.errno) {
                                    // false makes a confirmed code replay sendAuthCode rather than
                                    // resetPassword.
                                    hasVerifiedCode = false;
                                    view.showIdentifyCodeDialog();
                                } else {
                                    view.dismissIdentifyCodeDialog();
                                }
                            }
                        } else {
                            ToastUtil.showToast(R.string.common_error_state_ok);
                        }
                    }
                });
    }

    @Override
    void sendVoiceVerifyCode() {
        verifyCall = APIService.createService(NetApiService.class).getVoiceVerifyCodeForFindPassword(phone);
    }

    @Override
    public void resetPassword(final String username, String vefifycode, final String newPassWord) {
        if (!Tools.isPhoneNumber(username)) {
            ToastUtil.showToast(R.string.common_phone_number_format_teip);
            return;
        }
        // Unlike sendAuthCode, this does not strip spaces; phone is saved for a replay even if a
        // later check fails.
        phone = username;
        // Exactly 4 characters: "1234" passes, "123" or "12345" is rejected; vefifycode must not
        // be null.
        if (vefifycode.length() != 4) {
            ToastUtil.showToast(R.string.common_warning_plz_input_valid_auth_code);
            return;
        }
        // The auth code is kept in the password field so onIdentifyCodeConfirmed can pass it back
        // to resetPassword.
        password = vefifycode;
        if (verifyPasswordFormat(newPassWord)) {
            progressBar.show();
            APIService.createService(NetApiService.class).getUriFindPassword(username, vefifycode, newPassWord, verifyCode)
                    .enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
                        @Override
                        public void onResponse(BaseResultInfo userResult, Response<?> response, Throwable error) {
                            progressBar.dismiss();
                            if (null != userResult) {
                                if (userResult.errno == 0) {
                                    view.dismissIdentifyCodeDialog();
                                    // On success the phone is stored as the user name, the
                                    // password-set flag is written, and loginManager is told of a
                                    // logout.
                                    MyApplication.getInstance().sharedPreferencesFactory.setUserName(username);
                                    MyApplication.getInstance().sharedPreferencesFactory.setFlag(ConstantUtil.passwordIsSetKey);
                                    loginManager.notifyLogout();
                                } else {
                                    ToastUtil.showErrorInfo(userResult);
                                    if (20021 == userResult.errno || 20022 == userResult.errno) {
                                        // true makes a confirmed code replay resetPassword with
                                        // the saved phone and auth code.
                                        hasVerifiedCode = true;
                                        view.showIdentifyCodeDialog();
                                    } else {
                                        view.dismissIdentifyCodeDialog();
                                    }
                                }
                            } else {
                                ToastUtil.showToast(R.string.common_error_state_ok);
                            }
                        }
                    });
        }
    }

    @Override
    public void onIdentifyCodeConfirmed(String code) {
        verifyCode = code;
        if (hasVerifiedCode) {
            // The new password is read again from the view, since it is not stored here.
            resetPassword(phone, password, view.getNewPassword());
        } else {
            sendAuthCode(phone);
        }
    }
}
