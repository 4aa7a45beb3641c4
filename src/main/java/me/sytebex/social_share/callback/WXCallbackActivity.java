/*
 * Receives WeChat's reply after a share, maps its error code to a result value, and hands that
 * value to the pending WeChat handler before closing itself. Both the first launch and later
 * intents go through handleIntent, which calls back into onReq or onResp.
 */
package me.sytebex.social_share.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import me.sytebex.social_share.LJShareAPI;
import me.sytebex.social_share.sharetype.ShareType;
import me.sytebex.social_share.sharetype.handler.BaseShareHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    IWXAPI wxApi;
    private static final String TAG = "WXCallbackActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = LJShareAPI.getInstance().getWXApi();
        // initWeixin must have run, since the client comes from LJShareAPI.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("TAG", resp.toString());
        // WEIXIN and WEIXIN_CIRCLE use one slot, so this also takes a Moments handler.
        BaseShareHandler handler = LJShareAPI.getInstance().getShareHandlerRecord().takePendingHandler(ShareType.WEIXIN);
        if (handler != null) {
            int result;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = 1;
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = 0;
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                default:
                    result = -1;
                    break;
            }
            // Passes -1 as the request code and the mapped value as the result code. The value is
            // 1 for success, 0 for a user cancel, and -1 for denial, unsupported or any other
            // code.
            handler.onActivityResult(-1, result, null);
        }
        finish();
    }
}
