/*
 * Shares a web link to the chat-session scene of the WX OpenSDK, building the same webpage request
 * as the timeline handler. The message's listener is kept for onActivityResult, which reports the
 * outcome tagged WEIXIN, and the constructor registers this handler under WEIXIN in the given
 * record.
 */
package me.sytebex.social_share.sharetype.handler;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import me.sytebex.social_share.ShareHandlerRecord;
import me.sytebex.social_share.bean.ShareMessage;
import me.sytebex.social_share.listener.LJShareListener;
import me.sytebex.social_share.sharetype.ShareType;
import me.sytebex.social_share.util.BitmapUtils;
import me.sytebex.social_share.util.Utils;

/**
 * 微信好友分享
 */
public class WXShareHandler extends BaseShareHandler {

    private IWXAPI api;
    private LJShareListener listener;

    public WXShareHandler(Activity activity, IWXAPI api, ShareHandlerRecord shareHandlerRecord) {
        super(activity);
        this.api = api;
        shareHandlerRecord.register(ShareType.WEIXIN, this);
    }


    @Override
    public void doShare(ShareMessage shareMessage) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareMessage.getTargetUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareMessage.getTitle();
        msg.description = shareMessage.getSummary();

        // Only a non-empty local path yields a thumbnail; the remote imageUrl is not used here,
        // and a file that fails to decode leaves thumbData null.
        if (!TextUtils.isEmpty(shareMessage.getImageLocalUrl())) {
            msg.thumbData = BitmapUtils.toPngBytes(shareMessage.getImageLocalUrl());
        }

        listener = shareMessage.getShareListener();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond suffix gives each request its own id, e.g. "wx_share_1000"; two sends
        // within one millisecond would get the same id.
        req.transaction = "wx_share_" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }


    @Override
    public boolean isAppInstalled() {
        // Checks for com.tencent.mm, the same package the timeline handler checks.
        return Utils.isPackageInstalled("com.tencent.mm", activity);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any code other than 0 or 1 counts as failure, so -1 and unknown codes are reported the
        // same way.
        switch (resultCode) {
            case -1:
                listener.onShareFailed(ShareType.WEIXIN);
                break;

            case 0:
                listener.onShareCancel(ShareType.WEIXIN);
                break;

            case 1:
                listener.onShareSuccess(ShareType.WEIXIN);
                break;

            default:
                listener.onShareFailed(ShareType.WEIXIN);
                break;
        }
    }
}
