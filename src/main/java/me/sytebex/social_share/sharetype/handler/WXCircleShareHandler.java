/*
 * Shares a web link to the timeline scene of the WX OpenSDK: doShare wraps the target URL, title,
 * summary and an optional thumbnail in a request and sends it through the IWXAPI. The message's
 * listener is stored so a later onActivityResult call can report the outcome tagged WEIXIN_CIRCLE.
 * The constructor registers this handler in the given record under WEIXIN_CIRCLE.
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
 * 朋友圈分享类
 */
public class WXCircleShareHandler extends BaseShareHandler {

    private IWXAPI api;
    private LJShareListener listener;

    public WXCircleShareHandler(Activity activity, IWXAPI api, ShareHandlerRecord shareHandlerRecord) {
        super(activity);
        this.api = api;
        shareHandlerRecord.register(ShareType.WEIXIN_CIRCLE, this);
    }


    @Override
    public void doShare(ShareMessage shareMessage) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareMessage.getTargetUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareMessage.getTitle();
        msg.description = shareMessage.getSummary();

        // A thumbnail is added only for a non-empty local path; the file is decoded, downscaled to
        // about 32 KB of pixels and PNG-encoded, and thumbData stays null if decoding yields
        // nothing.
        if (!TextUtils.isEmpty(shareMessage.getImageLocalUrl())) {
            msg.thumbData = BitmapUtils.toPngBytes(shareMessage.getImageLocalUrl());
        }

        listener = shareMessage.getShareListener();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix makes the id differ per call, e.g. "wx_circle_share_1000" at
        // millisecond 1000.
        req.transaction = "wx_circle_share_" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }


    @Override
    public boolean isAppInstalled() {
        return Utils.isPackageInstalled("com.tencent.mm", activity);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Maps -1 to failure, 0 to cancel, 1 to success and any other code to failure.
        switch (resultCode) {
            case -1:
                listener.onShareFailed(ShareType.WEIXIN_CIRCLE);
                break;

            case 0:
                listener.onShareCancel(ShareType.WEIXIN_CIRCLE);
                break;

            case 1:
                listener.onShareSuccess(ShareType.WEIXIN_CIRCLE);
                break;

            default:
                listener.onShareFailed(ShareType.WEIXIN_CIRCLE);
                break;
        }
    }

}
