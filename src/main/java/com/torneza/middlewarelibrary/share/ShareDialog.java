/*
 * Bottom-sheet dialog offering WeChat chat, WeChat moments, an optional IM entry and an optional
 * SMS entry. onCreate counts the visible entries, spreads them evenly across the screen width by
 * giving each a left padding, and sets the rest to GONE. onClick closes the dialog first and then
 * forwards the tapped button to the caller's ShareListener, which does the actual sharing.
 */
package com.torneza.middlewarelibrary.share;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.torneza.middlewarelibrary.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.DensityUtil;

/**
 * 分享弹窗
 * @see {@link #ShareDialog(BaseActivity, ShareListener, boolean)} 含微信、朋友圈、短信，showImChat 控制是否带IM聊天
 * @see {@link #ShareDialog(BaseActivity, ShareListener, boolean, boolean)} hideSms ，true 不带短信
 */

public class ShareDialog extends Dialog implements View.OnClickListener {

    private static final int ITEM_WIDTH_DP = 48;

    private BaseActivity activity;
    private ShareListener listener;
    private boolean showImChat;//显示
    /**
     * Stays false with the three-argument constructor, so SMS is shown there.
     */
    private boolean hideSms;


    /**
     * @param showImChat 显示IM纯文本分享，默认含微信、微信朋友圈、短信
     */

    public ShareDialog(BaseActivity activity, ShareListener listener, boolean showImChat) {
        super(activity, R.style.dialog_bottom);
        this.activity = activity;
        this.listener = listener;
        this.showImChat = showImChat;
    }

    /**
     * @param showImChat true  显示IM纯文本分享，默认含微信、微信朋友圈、短信
     * @param hideSms true  不显示短信，默认含 微信、微信朋友圈
     */
    public ShareDialog(BaseActivity activity, ShareListener listener, boolean showImChat, boolean hideSms) {
        super(activity, R.style.dialog_bottom);
        this.activity = activity;
        this.listener = listener;
        this.showImChat = showImChat;
        this.hideSms = hideSms;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        LinearLayout llWechat = (LinearLayout) findViewById(R.id.ll_wechat);
        LinearLayout llWechatCircle = (LinearLayout) findViewById(R.id.ll_wechat_circle);
        LinearLayout llImChat = (LinearLayout) findViewById(R.id.ll_im_chat);
        LinearLayout llSms = (LinearLayout) findViewById(R.id.ll_sms);

        int spaceHorizontal = 0;

        // Gap = (screen width - visible items × 48dp) / (visible items + 1). For example, a 1080px
        // screen at 3px per dp with three items gives (1080 - 3×144) / 4 = 162px, used as each
        // visible item's left padding. The two three-item branches compute the same value.
        if (showImChat && hideSms) {
            //显示IM不显示短信
            spaceHorizontal = (activity.screenWidth - DensityUtil.dpToPx(activity, ITEM_WIDTH_DP) * 3) / 4;
        } else if (showImChat && !hideSms) {
            //都显示
            spaceHorizontal = (activity.screenWidth - DensityUtil.dpToPx(activity, ITEM_WIDTH_DP) * 4) / 5;
        } else if (!showImChat && hideSms) {
            //都不显示
            spaceHorizontal = (activity.screenWidth - DensityUtil.dpToPx(activity, ITEM_WIDTH_DP) * 2) / 3;
        } else if (!showImChat && !hideSms) {
            //显示短信不显示IM
            spaceHorizontal = (activity.screenWidth - DensityUtil.dpToPx(activity, ITEM_WIDTH_DP) * 3) / 4;
        }

        if (showImChat) {
            llImChat.setPadding(spaceHorizontal, 0, 0, 0);
        }else {
            llImChat.setVisibility(View.GONE);
        }

        if (hideSms) {
            llSms.setVisibility(View.GONE);//防止遗留视图占位
        } else {
            llSms.setPadding(spaceHorizontal, 0, 0, 0);
            // The SMS button gets its click listener only when its row is shown; the IM button
            // below is wired either way, but a GONE row cannot be tapped.
            findViewById(R.id.btn_sms).setOnClickListener(this);
        }

        llWechat.setPadding(spaceHorizontal, 0, 0, 0);
        llWechatCircle.setPadding(spaceHorizontal, 0, 0, 0);


        // Taps on the background container also reach onClick; they match no button id, so they
        // only dismiss the dialog.
        findViewById(R.id.rl_container).setOnClickListener(this);
        findViewById(R.id.btn_wechat).setOnClickListener(this);
        findViewById(R.id.btn_wechat_circle).setOnClickListener(this);
        findViewById(R.id.btn_im_chat).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissed before dispatching, so the dialog is already closing when the listener starts
        // sharing, whichever view was tapped.
        dismiss();
        int i = view.getId();
        if (i == R.id.btn_wechat) {
            listener.onWechatShare();

        } else if (i == R.id.btn_wechat_circle) {
            listener.onWechatCircleShare();

        } else if (i == R.id.btn_im_chat) {
            listener.onImChatShare();

        } else if (i == R.id.btn_sms) {
            listener.onSmsShare();
        }
    }

}
