/*
 * Shares a web link through the Tencent SDK: doShare packs title, summary, target URL, one image
 * source and app name into a Bundle and hands it to shareToQQ with a callback listener. The
 * callback maps completion, error and cancel onto the message's share listener, tagged
 * ShareType.QQ. Nothing is sent when no Tencent instance was supplied.
 */
package me.sytebex.social_share.sharetype.handler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import me.sytebex.social_share.ShareHandlerRecord;
import me.sytebex.social_share.bean.ShareMessage;
import me.sytebex.social_share.listener.LJShareListener;
import me.sytebex.social_share.sharetype.ShareType;
import me.sytebex.social_share.util.Utils;

/**
 * QQ分享处理类
 */
public class QQShareHandler extends BaseShareHandler {

    private static final String TAG = "QQShareHandler";
    /**
     * Entry point of the SDK; when null, doShare does nothing at all.
     */
    private Tencent tencent;
    /**
     * Replaced on every doShare call, so it always belongs to the latest share.
     */
    private IUiListener listener;


    public QQShareHandler(Activity activity, Tencent tencent, ShareHandlerRecord shareHandlerRecord) {
        super(activity);
        this.activity = activity;
        this.tencent = tencent;
    }


    @Override
    protected void beforeShare() {
        super.beforeShare();
    }


    @Override
    public void doShare(ShareMessage shareMessage) {
        if (null != tencent) {
            final Bundle bundle = new Bundle();
            bundle.putInt("req_type", 1);
            bundle.putString("title", shareMessage.getTitle());
            bundle.putString("summary", shareMessage.getSummary());
            bundle.putString("targetUrl", shareMessage.getTargetUrl());
            // A remote imageUrl wins; the local path is put only when imageUrl is null or empty,
            // so the bundle never carries both keys.
            if (TextUtils.isEmpty(shareMessage.getImageUrl())) {
                bundle.putString("imageLocalUrl", shareMessage.getImageLocalUrl());
            } else {
                bundle.putString("imageUrl", shareMessage.getImageUrl());
            }
            bundle.putString("appName", shareMessage.getAppName());
            // Captured as final so the anonymous callback below can use it; each SDK outcome maps
            // to exactly one listener method.
            final LJShareListener shareListener = shareMessage.getShareListener();
            listener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    shareListener.onShareSuccess(ShareType.QQ);
                }

                @Override
                public void onError(UiError uiError) {
                    shareListener.onShareFailed(ShareType.QQ);
                }

                @Override
                public void onCancel() {
                    shareListener.onShareCancel(ShareType.QQ);
                }
            };

            tencent.shareToQQ(activity, bundle, listener);
        }
    }


    @Override
    public boolean isAppInstalled() {
        // True only if the package com.tencent.mobileqq is present on the device.
        return Utils.isPackageInstalled("com.tencent.mobileqq", activity);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
