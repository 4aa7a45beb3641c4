/*
 * Callback for the platform login request: it runs the adapter's default response handling, then
 * gives the parsed body to the owning BaseThirdPartLoginOut's resultListener. LoginResultListener
 * treats a null body as a failure.
 */
package com.torneza.base;

import com.torneza.bean.LoginPlatformResultInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class LoginOutCallback extends LinkCallbackAdapter<BaseResultDataInfo<LoginPlatformResultInfo>> {

    final BaseThirdPartLoginOut out;

    LoginOutCallback(BaseThirdPartLoginOut out) {
        this.out = out;
    }

    @Override
    public void onResponse(BaseResultDataInfo<LoginPlatformResultInfo> bean, Response<?> response, Throwable t) {
        super.onResponse(bean, response, t);
        out.resultListener.onPostResult(bean);
    }
}
