/*
 * Receives WeChat Pay results and forwards them to PayAPI as a JSON string. onCreate creates an
 * IWXAPI for APP_ID and hands it the launching intent, and the SDK then calls onReq or onResp on
 * this activity. onNewIntent does the same for intents that arrive while the activity already
 * exists. onResp forwards only pay-type responses, but it finishes the activity in every case.
 */
package com.torneza.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cydetec.pay.LogEnv;
import com.cydetec.pay.PayAPI;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent keeps getIntent in step with the latest intent before the SDK parses it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 收到微信的请求时，不做任何处理
     *
     * @param req :BaseReq
     *
     */
    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * 收到微信支付的响应时，把结果回调给PayAPI
     *
     * @param resp :BaseResp
     */
    @Override
    public void onResp(BaseResp resp) {

        // The result code is logged only when LogEnv.isDebug is set.
        if (LogEnv.isDebug) {
            Log.d("PayAPI", "wechat apy onResp, errCode = " + resp.errCode);
        }

        // Starts as an empty string so the JSON always carries a returnKey field, even when the
        // response is not a PayResp.
        String returnKey = "";
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp instanceof PayResp) {
                returnKey = ((PayResp) resp).returnKey;
            }

            JSONObject json = new JSONObject();
            try {
                json.put("returnKey", returnKey);
                json.put("errCode", resp.errCode);
                json.put("errStr", resp.errStr);
                json.put("type", resp.getType());
            } catch (JSONException e) {
                // ignore
            }

            // The callback receives the fields returnKey, errCode, errStr and type as one JSON
            // string.
            PayAPI.invokeCallBack(json.toString());
        }
        finish();
    }
}
