/*
 * Builds the headers for push requests: a fixed app id header every time, plus User-Agent and
 * access-token headers read from the PushParam given at construction.
 */
package com.cydetec.sdk.push.net.api;

import android.text.TextUtils;

import com.cydetec.httpservice.interceptor.HeaderInterceptor;
import com.cydetec.sdk.push.param.PushParam;

import java.util.HashMap;

public class PushHeaderInterceptor extends HeaderInterceptor {
    private static final String APP_ID = "your-app-id";
    private PushParam mParam;

    public PushHeaderInterceptor(PushParam param) {
        mParam = param;
    }

    @Override
    public HashMap<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Cydetec-App-Id", APP_ID);
        // A null param yields only the app id header, and an empty ua or token is left out rather
        // than sent blank; the fields are read on each call, so later changes to the same
        // PushParam object show up.
        if (mParam != null) {
            if (!TextUtils.isEmpty(mParam.ua)) {
                headers.put("User-Agent", mParam.ua);
            }
            if (!TextUtils.isEmpty(mParam.token)) {
                headers.put("Cydetec-Access-Token", mParam.token);
            }
        }
        return headers;
    }
}
