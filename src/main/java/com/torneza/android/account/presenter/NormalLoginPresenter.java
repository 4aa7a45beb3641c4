/*
 * Logs in with phone and password, building on BaseLoginPresenter. It keeps its own view, progress
 * bar and login manager in separate fields rather than the inherited ones. login saves the cleaned
 * phone and password into the inherited fields before validating, so setTokenAndRetry can replay
 * the same login with a confirmed identify code.
 */
package com.torneza.android.account.presenter;

import com.torneza.android.R;
import com.torneza.android.account.LoginManager;
import com.torneza.android.account.view.NormalLoginView;
import com.torneza.bean.LoginResultInfo;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

public class NormalLoginPresenter extends BaseLoginPresenter {

    NormalLoginView view;
    private HttpCall<BaseResultDataInfo<LoginResultInfo>> loginCall;
    public MyProgressBar progressBar2;
    LoginManager loginManager2;

    public NormalLoginPresenter(NormalLoginView view, MyProgressBar progressBar, LoginManager loginManager) {
        this.view = view;
        this.progressBar2 = progressBar;
        this.loginManager2 = loginManager;
    }

    @Override
    public void login(String username, String password) {
        // Trims and then strips inner spaces from the phone; the password is only trimmed, so its
        // inner spaces are kept.
        final String loginPhone = Tools.trim(username).replace(" ", "");
        phone = loginPhone;
        this.password = Tools.trim(password);
        if (!Tools.isPhoneNumber(loginPhone)) {
            ToastUtil.showToast(R.string.common_phone_number_format_teip);
            return;
        }
        progressBar2.show();
        // verifyCode is null unless an identify code was confirmed, and it is sent as it is.
        loginCall = APIService.createService(NetApiService.class).UserLogin(loginPhone, this.password, verifyCode);
        loginCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<LoginResultInfo>>() {
            @Override
            public void onResponse(BaseResultDataInfo<LoginResultInfo> dataInfo, Response<?> response, Throwable error) {
                progressBar2.dismiss();
                if (null != dataInfo) {
                    // Success needs both a zero errno and data; a zero errno with null data falls
                    // to the last branch.
                    if (dataInfo.errno == 0 && dataInfo.data != null) {
                        view.dismissIdentifyCodeDialog();
                        loginManager2.onLoginSuccess(loginPhone, dataInfo.data);
                    } else if (dataInfo.errno == 21002) {
                        view.dismissIdentifyCodeDialog();
                        view.showConfirmDialog();
                    } else {
                        // 20021 and 20022 ask for an identify code; the error toast follows for
                        // these and for every other failure.
                        if (20021 == dataInfo.errno || 20022 == dataInfo.errno) {
                            view.showIdentifyCodeDialog();
                        } else {
                            view.dismissIdentifyCodeDialog();
                        }
                        ToastUtil.showErrorInfo(dataInfo);
                    }
                } else {
                    ToastUtil.showToast(R.string.common_error_state_ok);
                }
            }
        });
    }
}
