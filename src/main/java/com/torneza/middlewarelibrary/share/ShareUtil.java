/*
 * Sends content to WeChat chat or moments through the WeChat open SDK; shareEntity connects a
 * ShareDialog to these senders. Each public share method wraps a text, image or webpage object in
 * a WXMediaMessage, may attach a compressed thumbnail, and passes it to sendToWechat, which picks
 * the scene and either sends a request or shows a not-installed toast. The URL-based variants
 * first download the image through BasicImageDownloader and continue in its callbacks, dismissing
 * the supplied progress bar there. Query suffixes appended to shared links tell chat, moments and
 * SMS shares apart.
 */
package com.torneza.middlewarelibrary.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.torneza.middlewarelibrary.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.torneza.middlewarelibrary.util.BasicImageDownloader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 微信分享
 * 约定【lianjiafrom=wechatmonents】【lianjiafrom=wechatchat】来区分朋友圈和微信
 *
 */

public class ShareUtil {

    /**
     * 统一的微信分享接口
     */
    public static void shareEntity(final BaseActivity activity, final SharePublicEntity sharePublicEntity, final DigShareClickEvent event) {
        // A null entity returns before any dialog is created, so nothing is shown.
        if (sharePublicEntity == null) {
            return;
        }
        // Uses the three-argument constructor with showImChat false, so the dialog shows WeChat,
        // moments and SMS.
        ShareDialog dialog = new ShareDialog(activity, new ShareListener() {
            @Override
            public void onWechatShare() {
                if (event != null && event.mToWechatDigId != null) {
                    //埋点预留，暂无实现
                }
                shareToWechat(false);
            }

            @Override
            public void onWechatCircleShare() {
                if (event != null && event.mToWechatCircleDigId != null) {
                    //埋点预留，暂无实现
                }
                shareToWechat(true);
            }

            @Override
            public void onImChatShare() {
                if (event != null && event.mToImChatDigId != null) {
                    //埋点预留，暂无实现
                }

            }

            @Override
            public void onSmsShare() {
                if (event != null && event.mToSmsDigId != null) {
                    //埋点预留，暂无实现
                }
                String shareTitle = Tools.nullToEmpty(sharePublicEntity.getTitle());
                String smsContent = sharePublicEntity.getSmsContent();
                StringBuilder sb = new StringBuilder();
                // Custom SMS text is used whenever Tools.isNotEmpty accepts it, with
                // MESSAGE_SUFFIX appended directly after it. Otherwise the string resource is
                // formatted with the title and the web URL as its two arguments.
                if (Tools.isNotEmpty(smsContent)) {
                    //有内容则使用自定义短信文案
                    sb.append(smsContent).append(MESSAGE_SUFFIX);
                } else {
                    //没内容则使用默认短信文案
                    sb.append(Tools.format(UIUtils.getString(R.string.house_sms_share_content),
                            new Object[]{shareTitle, Tools.nullToEmpty(sharePublicEntity.getWebUrl())}));
                }
                activity.goToSms(sb.toString());
            }

            // Runs for both WeChat buttons; only the suffix and the moments flag differ. For a
            // page URL u, moments gets u + WECHAT_MOMENTS_SUFFIX and chat gets u +
            // WECHAT_CHAT_SUFFIX.
            private void shareToWechat(boolean wechatCircle) {
                String webUrl = sharePublicEntity.getWebUrl();
                StringBuilder sb = new StringBuilder().append(webUrl);
                if (wechatCircle) {
                    sb.append(WECHAT_MOMENTS_SUFFIX);
                } else {
                    sb.append(WECHAT_CHAT_SUFFIX);
                }

                // The activity's progress bar is passed along so the download callbacks can
                // dismiss it; the image URL decides whether a download happens at all.
                ShareUtil.shareWebpageWithImageUrl(sb.toString(),
                        sharePublicEntity.getTitle(),
                        sharePublicEntity.getDiscription(),
                        sharePublicEntity.getImageUrl(),
                        wechatCircle,
                        activity.mProgressBar);
            }
        }, false);
        dialog.show();
    }

    /**
     * Query suffixes that mark the target a link was shared to: moments, chat and SMS
     * respectively.
     */
    public static final String WECHAT_MOMENTS_SUFFIX = "?lianjiafrom=wechatmonents";
    public static final String WECHAT_CHAT_SUFFIX = "?lianjiafrom=wechatchat";
    public static final String MESSAGE_SUFFIX = "?lianjiafrom=message";

    /**
     * 分享文字到微信
     *
     * @param text
     * @param wechatMoments 是否将信息发表到朋友圈
     */
    public static void shareText(String text, boolean wechatMoments) {
        // Empty text is dropped silently, before any SDK object is created.
        if (Tools.isEmpty(text)) {
            return;
        }

        WXTextObject textObject = new WXTextObject();
        textObject.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        // 发送文本类型的消息时，title字段不起作用
        msg.description = text;

        // The type string "text" becomes the prefix of the transaction id built in sendToWechat.
        sendToWechat("text", msg, wechatMoments);
    }

    /**
     * 分享图片资源到微信
     *
     * @param bmp
     * @param wechatMoments 是否将信息发表到朋友圈
     */
    public static void shareBitmap(Bitmap bmp, boolean wechatMoments) {
        // A null bitmap returns before anything is built or sent.
        if (bmp == null) {
            return;
        }

        // 初始化 WXImageObject 和 WXMediaMessage 对象
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 设置缩略图。
        msg.thumbData = Tools.bitmapToBytes(bmp, 150, 10 * 2 * 1024);

        // 释放 bitmap
        if (bmp != null) {
            // The bitmap is recycled here, after both the image object and the thumbnail were
            // built from it, so the caller's bitmap cannot be used again after this call.
            bmp.recycle();
        }

        sendToWechat("img", msg, wechatMoments);
    }

    /**
     * 分享图片资源到微信
     *
     * @param imgPath       图片资源的路径
     * @param wechatMoments 是否将信息发表到朋友圈
     */
    public static void shareImageFile(String imgPath, boolean wechatMoments) {
        // A null path or a missing file returns silently; otherwise the SDK receives the path, and
        // the thumbnail is decoded from it separately.
        if (imgPath == null || !new File(imgPath).exists()) {
            return;
        }

        // 初始化一个 WXImageObject 对象
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(imgPath);

        // 初始化 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 设置缩略图。
        Bitmap bmp = Tools.decodeBitmap(imgPath, 150, true);
        // If decoding fails, thumbData stays unset and the image is still sent without a
        // thumbnail.
        if (bmp != null) {
            msg.thumbData = Tools.bitmapToBytes(bmp, 150, 10 * 2 * 1024);
        }

        // 释放 bitmap
        if (bmp != null) {
            bmp.recycle();
        }

        sendToWechat("img", msg, wechatMoments);
    }

    /**
     * 分享图片资源到微信,彼时的imgUrl均不为空
     *
     * @param imgUrl        图片资源的url
     * @param wechatMoments 是否将信息发表到朋友圈
     */
    public static void shareImageUrl(String imgUrl, final boolean wechatMoments, final MyProgressBar progressBar) {
        // On download error nothing is shared. Both outcomes dismiss the progress bar passed in;
        // on success the downloaded bitmap goes to shareBitmap, which recycles it.
        BasicImageDownloader downloader = new BasicImageDownloader(new BasicImageDownloader.OnImageLoaderListener() {
            @Override
            public void onError(BasicImageDownloader.ImageError error) {
                progressBar.dismiss();
            }

            @Override
            public void onProgressChange(int in_progress) {
            }

            @Override
            public void onComplete(Bitmap in_image) {
                progressBar.dismiss();
                shareBitmap(in_image, wechatMoments);

            }
        });

        downloader.download(imgUrl, false);
    }

    /**
     * 分享网址资源到微信
     *
     * @param isFriend    是否将信息发表到朋友圈
     * @param webImageUrl
     */
    public static void shareWebpageWithImageUrl(final String webPageUrl, final String webTitle, final String webDescription, String webImageUrl, final boolean isFriend, final MyProgressBar progressBar) {
        // With no image URL there is no download and the progress bar is not touched; the page is
        // shared at once through the path variant with an empty path.
        if (Tools.isEmpty(webImageUrl)) {
            shareWebpageWithImagePath(webPageUrl, webTitle, webDescription,"", isFriend);
            return;
        }
        BasicImageDownloader downloader = new BasicImageDownloader(new BasicImageDownloader.OnImageLoaderListener() {
            @Override
            public void onError(BasicImageDownloader.ImageError error) {
                progressBar.dismiss();
                // A failed download still shares the page, the same way as the no-image case, so a
                // broken image URL does not block the share.
                shareWebpageWithImagePath(webPageUrl, webTitle, webDescription,"", isFriend);
            }

            @Override
            public void onProgressChange(int in_progress) {
            }

            @Override
            public void onComplete(Bitmap in_image) {
                progressBar.dismiss();
                // On success the downloaded bitmap becomes the thumbnail; shareWebpageWithBitmap
                // does not recycle it.
                shareWebpageWithBitmap(webPageUrl, webTitle, webDescription, in_image, isFriend);

            }
        });

        downloader.download(webImageUrl, false);
    }

    /**
     * 分享网址资源到微信
     *
     * @param webUrl 网页连接
     * @param title        标题
     * @param description      描述
     * @param bitMap        分享图片
     * @param isFriend    是否将信息发表到朋友圈
     */
    public static void shareWebpageWithBitmap(String webUrl, String title, String description, Bitmap bitMap, boolean isFriend) {
        // An empty link is dropped silently, including when it arrives through the download
        // callback.
        if (Tools.isEmpty(webUrl)) {
            return;
        }

        // 初始化 WXWebpageObject, 填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;

        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = Tools.nullToEmpty(title);
        msg.description = Tools.nullToEmpty(description);
        // 设置缩略图
        if (bitMap != null) {
            // The thumbnail uses the same compression arguments as every other thumbnail in this
            // class; a null bitmap just means no thumbnail.
            msg.thumbData = Tools.bitmapToBytes(bitMap, 150, 10 * 2 * 1024);
        }

        sendToWechat("webpage", msg, isFriend);
    }

    /**
     * 分享网址资源到微信
     *
     * @param webUrl 网页连接
     * @param title        标题
     * @param description      描述
     * @param imagePath        分享图片路径
     * @param isFriend    是否将信息发表到朋友圈
     */
    public static void shareWebpageWithImagePath(String webUrl, String title, String description, String imagePath, boolean isFriend) {
        if (Tools.isEmpty(webUrl)) {
            return;
        }

        // 初始化 WXWebpageObject, 填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;

        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = Tools.nullToEmpty(title);
        msg.description = Tools.nullToEmpty(description);
        // 设置缩略图
        if (imagePath != null && new File(imagePath).exists()) {
            Bitmap bmp = Tools.decodeBitmap(imagePath, 150, true);
            if (bmp != null) {
                msg.thumbData = Tools.bitmapToBytes(bmp, 150, 10 * 2 * 1024);
            }
            // 释放 bitmap
            if (bmp != null) {
                bmp.recycle();
            }
        }

        sendToWechat("webpage", msg, isFriend);
    }

    /**
     * Sends one request per call. The IWXAPI is created from the application context each time,
     * with the same app id that registerApp uses.
     */
    private static void sendToWechat(String type, WXMediaMessage msg, boolean isFriend) {
        // 上下文的 Context 对象
        Context context = APPConfigHelper.getApplication();
        // 通过 WXAPIFactory 工厂获取 IWXAPI 的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

        // When WeChat is not installed nothing is sent and only a short toast appears;
        // registration and sending happen only after this check.
        if (api.isWXAppInstalled()) {

            // 将应用注册到微信
            api.registerApp("YOUR_WECHAT_APP_ID");

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // 生成唯一的标识
            req.transaction = buildTransactionId(Tools.nullToEmpty(type));
            req.message = msg;
            // isFriend true posts to moments (timeline); false sends to a one-to-one chat session.
            req.scene = isFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            // 调用 api 接口发送数据到微信
            api.sendReq(req);
        } else {
            Toast.makeText(APPConfigHelper.getApplication(), R.string.uninstall_wechat, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The ternary binds more loosely than +, so a null type yields only the millisecond timestamp
     * and any other type yields the type followed by the timestamp. sendToWechat passes its type
     * through Tools.nullToEmpty first.
     */
    private static String buildTransactionId(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }
}
