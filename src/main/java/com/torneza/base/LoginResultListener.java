/*
 * Handles the platform login result. It hides the progress dialog and clears the pending platform
 * values. It then takes one of three paths: store the returned token and continue the login, send
 * the user to bind a mobile number, or show an error. The activity is finished on every path.
 */
package com.torneza.base;

import com.torneza.android.MyApplication;
import com.torneza.android.account.BindMobileActivity;
import com.torneza.bean.LoginPlatformResultInfo;
import com.torneza.itf.OnPostResultListener;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.util.ToastUtil;

class LoginResultListener implements OnPostResultListener<BaseResultDataInfo<LoginPlatformResultInfo>> {
    
    LoginResultListener(BaseThirdPartLoginOut out){
        this.out = out;
    }

    final BaseThirdPartLoginOut out;
    @Override
    public void onPostResult(BaseResultDataInfo<LoginPlatformResultInfo> result) {

        if (out.activity.mProgressBar.isShowing()) {
            out.activity.mProgressBar.dismiss();
        }

        // Cleared before the result is examined, so a failed login drops these values too;
        // clientId is not cleared here.
        BaseThirdPartLoginOut.accessToken = null;
        BaseThirdPartLoginOut.photoUrl = null;
        BaseThirdPartLoginOut.platformName = null;
        MyApplication.getInstance().sharedPreferencesFactory.setPlatformLoginInfo(null);
        if (result != null) {
            // Success means errno 0 with data present; the token, avatar and client id are saved
            // before the next screen is chosen.
            if (result.errno == 0 && result.data != null) {

                MyApplication.getInstance().sharedPreferencesFactory.setToken(Tools.trim(result.data.access_token));
                if (result.data.photo_url != null) {
                    MyApplication.getInstance().sharedPreferencesFactory.setAvatarUrl(Tools.trim(result.data.photo_url));
                }
                if (result.data.client_id != null) {
                    MyApplication.getInstance().sharedPreferencesFactory
                            .setClientId(Tools.trim(result.data.client_id));
                }

                // A successful login with no mobile number opens the bind screen instead of
                // calling onLoginWithAccount; the return skips the finish call at the end.
                if (result.data.mobile == null) {
                    out.activity.finish();
                    BindMobileActivity.start(out.activity);
                    return;
                }

                out.loginManager.onLoginWithAccount(result.data.mobile, result.data.client_id);

            } else if (20011 == result.errno && result.data != null) {
                out.activity.finish();
                BindMobileActivity.start(out.activity);
            } else {
                ToastUtil.showErrorInfo(result);
            }

        } else {
            // A null result carries no error info, so a fixed string resource is shown instead.
            ToastUtil.showToast(2131298015);
        }
        out.activity.finish();
    }

}
