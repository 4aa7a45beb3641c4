/*
 * Receives WeChat login authorization results and turns them into either a cached auth code or a
 * toast. Both onCreate and onNewIntent pass the incoming intent to handleAuthResult, which
 * rebuilds a SendAuth.Resp from the intent extras. The SDK callbacks onResp and onReq only close
 * the activity. Every path ends with finish, so the activity closes as soon as it has handled its
 * intent.
 */
package com.torneza.android.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    public static IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleAuthResult(getIntent());
    }

    /**
     * 处理微信授权返回的请求
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        handleAuthResult(intent);
    }

    // WXAPI回调
    @Override
    public void onResp(BaseResp resp) {

        switch (resp.errCode) {
            default:
                if (resp.errCode != 0) {
                }
                break;
        }
        finish();
    }

    private void handleAuthResult(Intent intent) {
        // The response is read straight from the intent extras, not dispatched through an IWXAPI
        // instance.
        SendAuth.Resp resp = new SendAuth.Resp(intent.getExtras());
        int tipRes;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                tipRes = R.string.wxapi_error_user_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                tipRes = R.string.wxapi_error_auth_denied;
                break;
            case BaseResp.ErrCode.ERR_OK:
                tipRes = R.string.wxapi_error_auth_accept;
                // On success the authorization code is stored in the shared
                // ConstantUtil.cachedText for other code to read, and no toast is shown.
                ConstantUtil.cachedText = resp.code;
                break;
            default:
                tipRes = R.string.wxapi_error_common;
                break;
        }
        // Only failures reach the user as a toast. Cancel, denial and any other nonzero code each
        // map to their own message above.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtil.showToast(tipRes);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            default:
                break;
        }
        finish();
    }
}
