/*
 * Standard WebView title bar. It inflates view_webview_titlebar, binds the back, finish, title,
 * share and message-notify views to one click handler, and passes back, finish and share taps to
 * the IWebViewTitleBar listener. A tap on the notify view opens the conversation list, or first
 * asks for a login with code 30001 when no login info exists. Title and visibility changes go
 * through UIUtils.runOnUiThread. Scroll and config calls have no effect.
 */
package com.component.views.webview.title;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.component.util.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.chat.activity.ConversationListActivity;
import com.module.chat.view.notify.MessageNotifyView;
import com.module.event.EventManager;
import com.module.event.LoginEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WebView内置TitleBar
 */
public class WebViewTitleBarStyle extends RelativeLayout implements View.OnClickListener, IWebViewTitleBar {

    private ImageView backButton;

    private ImageView finishButton;

    private TextView titleView;

    private ImageView shareButton;

    private MessageNotifyView notifyView;

    private OnTitleBarClickListener clickListener;

    /**
     * The context from construction, kept apart from getContext() and used for both
     * conversation-list launches.
     */
    private Context context;

    public WebViewTitleBarStyle(Context context) {
        this(context, null);
    }

    /**
     * Registers for events in onAttachedToWindow and unregisters in onDetachedFromWindow, so a
     * re-attached bar receives LoginEvent again.
     */
    public WebViewTitleBarStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
        bindClickListeners();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventManager.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Only the code this bar passes to LoginManager.login is handled, and other LoginEvents
        // are ignored; every attached instance of this bar receives the event and starts the list.
        if (30001 == event.getCode()) {
            Intent intent = new Intent(this.context, ConversationListActivity.class);
            // SINGLE_TOP avoids opening a second conversation list when one is already on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }


    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_webview_titlebar, this);
        // The casts rely on the layout giving these ids these view types; a missing id gives null,
        // and bindClickListeners would then throw.
        backButton = (ImageView) findViewById(R.id.btn_back);
        finishButton = (ImageView) findViewById(R.id.btn_finish);
        titleView = (TextView) findViewById(R.id.tv_title);
        shareButton = (ImageView) findViewById(R.id.img_share);
        notifyView = (MessageNotifyView) findViewById(R.id.notify_view);
    }

    private void bindClickListeners() {
        // titleView gets the listener too but has no case in onClick, so tapping it only triggers
        // the VdsAgent report.
        setOnClickListener(backButton, finishButton, titleView, shareButton, notifyView);
    }

    private void setOnClickListener(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void setTitle(final String title) {
        // Handed to UIUtils.runOnUiThread instead of being set directly; title is final so the
        // Runnable can capture it.
        UIUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleView.setText(title);
            }
        });

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports every click before the listener check, so taps are recorded even when nothing
        // handles them.
        VdsAgent.onClick(this, v);
        // Without a listener the notify view does nothing either, because this return comes before
        // its case.
        if (clickListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                clickListener.onBackClick(v);
                break;
            case R.id.btn_finish:
                clickListener.onFinishClick(v);
                break;
            case R.id.img_share:
                clickListener.onShareClick(v);
                break;
            case R.id.notify_view:
                // 未登录时先登录，登录成功后由onEventMainThread打开会话列表
                if (AppApplication.loginInfo == null) {
                    // 30001 is the code that onEventMainThread checks for.
                    LoginManager.getInstance().login(getContext(), 30001);
                } else {
                    Intent intent = new Intent(this.context, ConversationListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void setShareVisibility(int visibility) {
        setViewVisibility(shareButton, visibility);
    }

    @Override
    public void setChatVisibility(int visibility) {
        setViewVisibility(notifyView, visibility);
    }

    @Override
    public void setFinishVisibility(int visibility) {
        setViewVisibility(finishButton, visibility);
    }

    /**
     * This bar has no look that depends on scrolling, so offsets are ignored; setScrollRange and
     * applyConfig do nothing either.
     */
    @Override
    public void setScrollOffset(int yScrolledPx) {

    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void setScrollRange(int minTop, int maxTop) {

    }

    @Override
    public void applyConfig(String config) {
        
    }

    /**
     * 在UI线程设置View的可见性
     */
    private void setViewVisibility(final View view, final int visibility) {
        // All three visibility setters go through here, so each change passes through
        // UIUtils.runOnUiThread; view and visibility are final so the Runnable can capture them.
        UIUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(visibility);
            }
        });
    }
}
