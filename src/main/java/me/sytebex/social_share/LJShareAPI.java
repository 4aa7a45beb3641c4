/*
 * Process-wide entry point that stores QQ and WeChat credentials in ShareConstants, builds the
 * Tencent and IWXAPI clients from them, and owns the ShareHandlerRecord that links pending shares
 * to their results. Callers must run initQQ and/or initWeixin before creating share actions,
 * because the client getters return null until then. Result intents that reach an Activity are
 * passed to onActivityResult, which hands them to the handler recorded for that Activity.
 * releaseActivity drops that Activity's entries when it goes away.
 */
package me.sytebex.social_share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import me.sytebex.social_share.sharetype.handler.BaseShareHandler;
import me.sytebex.social_share.util.FileUtils;
import me.sytebex.social_share.util.ShareConstants;

public class LJShareAPI {

    /**
     * The field is volatile so the double-checked locking in getInstance never exposes a partly
     * built instance to another thread.
     */
    private static volatile LJShareAPI instance;

    private LJShareAPI() {
        FileUtils.initCache();
        shareHandlerRecord = new ShareHandlerRecord();
    }

    public static LJShareAPI getInstance() {
        if (instance == null) {
            synchronized (LJShareAPI.class) {
                if (instance == null) {
                    instance = new LJShareAPI();
                }
            }
        }
        return instance;
    }

    private Tencent tencent;

    public void initQQ(Context context, String qqAppId, String qqAppKey) {
        ShareConstants.qqAppId = qqAppId;
        ShareConstants.qqAppKey = qqAppKey;
        createTencent(context);
    }

    public void initWeixin(Context context, String weixinAppId, String weixinAppSecret) {
        ShareConstants.wxAppId = weixinAppId;
        ShareConstants.wxAppSecret = weixinAppSecret;
        createWXApi(context);
    }

    private void createTencent(Context context) {
        // This check runs after initQQ has stored the id, so an empty id fails here with
        // IllegalArgumentException.
        if (TextUtils.isEmpty(ShareConstants.qqAppId)) {
            throw new IllegalArgumentException("请先设置QQ相关的AppId");
        }
        tencent = Tencent.createInstance(ShareConstants.qqAppId, context);
    }

    private IWXAPI wxApi;

    private void createWXApi(Context context) {
        // Both the id and the secret must be non-empty, even though only the id is passed to the
        // SDK.
        if (TextUtils.isEmpty(ShareConstants.wxAppId) || TextUtils.isEmpty(ShareConstants.wxAppSecret)) {
            throw new IllegalArgumentException("请先设置微信相关AppId和AppSecret");
        }
        // The true argument asks the SDK to check signatures, and registerApp then registers the
        // id with WeChat.
        wxApi = WXAPIFactory.createWXAPI(context, ShareConstants.wxAppId, true);
        wxApi.registerApp(ShareConstants.wxAppId);
    }


    public Tencent getTencent() {
        return tencent;
    }

    public IWXAPI getWXApi() {
        return wxApi;
    }

    private volatile ShareHandlerRecord shareHandlerRecord;

    public ShareHandlerRecord getShareHandlerRecord() {
        return shareHandlerRecord;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // takeHandler removes the entry, so each recorded handler receives at most one result.
        BaseShareHandler handler = shareHandlerRecord.takeHandler(activity);
        if (handler != null) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void releaseActivity(Activity activity) {
        shareHandlerRecord.removeHandlers(activity);
    }
}
