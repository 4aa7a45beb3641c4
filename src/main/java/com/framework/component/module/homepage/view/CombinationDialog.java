/*
 * Pop-up shown at the top of the screen with a ChangeToBeijing image; a tap opens its redirect
 * link, and the close flag decides how it can be closed. onCreate inflates the layout, bindViews
 * loads the image, and configureWindow then wires the clicks and positions the window, in that
 * order. Only the bean constructor sets bean and context, which both steps read. setOpenInWebView
 * may be called at any time before the user taps, because the flag is read inside the click
 * handler.
 */
package com.framework.component.module.homepage.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.component.views.webview.WebViewBuilder;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.module.homepage.bean.ChangeToBeijing;
import com.framework.component.util.PluginCommon;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;

public class CombinationDialog extends Dialog {
    /**
     * Source data, read by bindViews and configureWindow, so it must be set before the dialog is
     * shown.
     */
    ChangeToBeijing bean;
    LLImageView contentImage;
    ImageView finishImage;
    View backDoorView;//后门 点击10次可以关闭弹窗
    LinearLayout combinationLayout;
    /**
     * Set only by the bean constructor; used to build the in-app web view when the image is
     * tapped.
     */
    Context context;
    //是否使用webview打开重定向url
    boolean openInWebView = true;

    public CombinationDialog(Context context) {
        super(context);
    }

    public CombinationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CombinationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CombinationDialog(Context context, ChangeToBeijing bean) {
        // Applies the transparent dialog style, then stores the bean and context.
        this(context, R.style.CustomTransparentDialog);
        this.bean = bean;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_combination);
        // Views must be bound before configureWindow sets listeners and visibility on them.
        bindViews();
        configureWindow();
    }

    private void configureWindow() {
        // The image only reacts to taps when a redirect link exists.
        if (!StringUtils.isAllEmpty(bean.getBjRedirectUrl())) {
            contentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (openInWebView) {
                        new WebViewBuilder(context).show(bean.getBjRedirectUrl());
                    } else {
                        PluginCommon.openWebView(bean.getBjRedirectUrl());
                    }
                    // After opening the link, the dialog closes only when the plugin is available;
                    // otherwise it stays on screen.
                    if (PluginCommon.isPluginAvailable()) {
                        dismiss();
                    }
                }
            });
        }

        // The window is anchored to the top, so lp.y below acts as a downward offset from the top
        // edge.
        getWindow().setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Any other value, including null or "0", takes the non-closable branch.
        if ("1".equals(bean.getBjClose())) {
            //"1" 表示弹窗可关闭
            backDoorView.setVisibility(View.GONE);
            finishImage.setVisibility(View.VISIBLE);
            // In this mode a touch outside, a tap on the layout or a tap on the close icon each
            // dismisses the dialog.
            setCanceledOnTouchOutside(true);
            combinationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dismiss();
                }
            });
            finishImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dismiss();
                }
            });
            // Closable mode sits 32dp below the top; the non-closable mode uses 60dp.
            lp.y = UIUtils.dp2px(32);
        } else {
            backDoorView.setVisibility(View.VISIBLE);
            backDoorView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Counts taps on the hidden view; the tenth dismisses and resets the counter,
                    // so a reshown dialog again needs ten taps.
                    clickCount++;
                    if (clickCount == 10) {
                        dismiss();
                        clickCount = 0;
                    }
                }
            });
            finishImage.setVisibility(View.GONE);
            // The back key and outside touches do not dismiss the dialog in this mode.
            setCancelable(false);
            lp.y = UIUtils.dp2px(60);
        }
        // Changes to lp take effect only once they are written back here.
        getWindow().setAttributes(lp);
    }

    /**
     * Tap counter for the hidden view, used only in the non-closable branch.
     */
    int clickCount;

    private void bindViews() {
        contentImage = (LLImageView) findViewById(R.id.iv_combination_content);
        finishImage = (ImageView) findViewById(R.id.iv_combination_finish);
        backDoorView = findViewById(R.id.view_backDoor);
        combinationLayout = (LinearLayout) findViewById(R.id.ll_combination);

        // Without a photo URL the image view is left as the layout defines it.
        if (!StringUtils.isAllEmpty(bean.getBjPhotoUrl())) {
            contentImage.loadUrlWithPlaceHolder(bean.getBjPhotoUrl(), R.drawable.img_combination_default);
        }
    }

    /**
     * 设置是否使用webview打开重定向url
     *
     * @param openInWebView
     */
    public void setOpenInWebView(boolean openInWebView) {
        // true (the default) opens the link with WebViewBuilder; false hands it to
        // PluginCommon.openWebView.
        this.openInWebView = openInWebView;
    }
}
