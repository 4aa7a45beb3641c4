// Billing stand-in (payment SDK entry): every payment answers unpaid; no payment service is rebuilt.
package com.cydetec.pay;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the payment entry: this build carries no payment SDK, so every payment answers
 * unpaid (errCode -1) through the callback, in the JSON form the pay result activity forwards
 * ("returnKey", "errCode", "errStr", "type").
 */
public final class PayAPI {
    private static final String TAG = "PayAPI";

    /** Receives the payment result as a JSON string. */
    public interface PayCallBack {
        void callback(String result);
    }

    private static PayCallBack sCallBack;

    private PayAPI() {
    }

    public static void pay(Activity activity, String payData, PayCallBack callBack) {
        sCallBack = callBack;
        JSONObject json = new JSONObject();
        try {
            json.put("returnKey", "");
            json.put("errCode", -1);
            json.put("errStr", "payment unavailable");
            json.put("type", "");
        } catch (JSONException e) {
            Log.e(TAG, "", e);
        }
        invokeCallBack(json.toString());
    }

    /**
     * Which payment apps are installed: {"wechat": bool, "alipay": bool}.
     */
    public static String getInstallInfo(Activity activity, String data) {
        JSONObject json = new JSONObject();
        try {
            json.put("wechat", PayUtils.isAppInstalled(activity, PayUtils.PACKNAME_WECHAT));
            json.put("alipay", PayUtils.isAppInstalled(activity, PayUtils.PACKNAME_ALIPY));
        } catch (JSONException e) {
            Log.e(TAG, "", e);
        }
        return json.toString();
    }

    /** Hands a payment result to the waiting caller, once. */
    public static void invokeCallBack(String result) {
        if (LogEnv.isDebug) {
            Log.d(TAG, "invokeCallBack " + result);
        }
        PayCallBack callBack = sCallBack;
        sCallBack = null;
        if (callBack != null) {
            callBack.callback(result);
        }
    }
}
