// Stand-in for the umeng share SDK's ShareAction: holds the share content. No share platform is reachable here,
// so opening the share board or sharing answers the callback as cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private String text;
    private String title;
    private String targetUrl;
    private UMImage media;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    /**
     * The custom button is dropped in this stub, unlike umeng, whose share board shows it.
     */
    public ShareAction addButton(String keyword, String showWord, String icon, String grayIcon) {
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        this.targetUrl = url;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    /**
     * The listeners are ignored in this stub. Only the one given to setCallback hears of the
     * cancel.
     */
    public ShareAction setListenerList(UMShareListener... listeners) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    /**
     * Shows no board and never calls the board click listener, unlike umeng, which shows the
     * board. The callback just gets onCancel for the first listed platform, or null when the list
     * is empty.
     */
    public void open() {
        cancel(displayList.length > 0 ? displayList[0] : null);
    }

    public void share() {
        cancel(platform);
    }

    private void cancel(final SHARE_MEDIA media) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel(media);
                }
            });
        }
    }
}
