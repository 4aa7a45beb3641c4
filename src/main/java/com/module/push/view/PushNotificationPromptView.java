/*
 * A banner that asks the user to turn on notifications. Its text comes from the first attribute of
 * its styleable when built from XML, or from setPromptContent. Close hides the banner, stores a
 * never-show flag through PushNotificationConfig and reports "-1" to AnalysisTool. The open button
 * launches the notification settings and leaves the banner as it is. updateVisibility shows the
 * banner only when the config allows it and the user is logged in, and returns that decision to
 * the caller.
 */
package com.module.push.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.component.analysis.AnalysisTool;
import com.framework.component.util.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.module.push.util.PushNotificationConfig;

/**
 * 尚未打开通知提示
 *
 */
public class PushNotificationPromptView extends RelativeLayout implements View.OnClickListener {

    /**
     * Stays empty when the view is built in code or the attribute is missing, so the layout's own
     * text is kept.
     */
    String promptContent = "";

    ImageView closeButton;
    TextView promptText;
    Button openButton;

    /**
     * This constructor skips loadAttributes, so only setPromptContent can change the text.
     */
    public PushNotificationPromptView(Context context) {
        super(context);
        initViews(context);
    }

    public PushNotificationPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        loadAttributes(attrs);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_push_notification_prompt, this);
        closeButton = (ImageView) findViewById(R.id.button_close);
        promptText = (TextView) findViewById(R.id.text_prompt_content);
        openButton = (Button) findViewById(R.id.button_open_notification);

        closeButton.setOnClickListener(this);
        openButton.setOnClickListener(this);
    }

    private void loadAttributes(AttributeSet attrs)
    {
        if(attrs!=null)
        {
            TypedArray a=getContext().obtainStyledAttributes(attrs,
                    R.styleable.PushNotificationPromptView);
            // Reads index 0 of the styleable array, the first attribute declared for this view; it
            // is null when that attribute is not set.
            promptContent = a.getString(0);
            // The TypedArray is returned to the pool here and must not be read afterwards.
            a.recycle();
        }

        // TextUtils.isEmpty covers both null and "", so a missing attribute leaves the inflated
        // text in place.
        if (!TextUtils.isEmpty(promptContent)) {
            promptText.setText(promptContent);
        }
    }

    public void setPromptContent(String content) {
        promptText.setText(content);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Both buttons share this listener, so the view id picks the action.
        switch (v.getId()) {
            case R.id.button_close:
                hidePrompt();
                // The dismissal is reported only on close, not when the settings are opened.
                AnalysisTool.getInstance().setPush("-1");
                break;
            case R.id.button_open_notification:
                openNotificationSettings();
                break;
        }
    }

    private void hidePrompt() {
        setVisibility(GONE);
        // Hiding and storing the flag happen together, so the user's choice also affects the
        // config that updateVisibility reads.
        PushNotificationConfig.setNeverShowNotificationPrompt(true);
    }

    private void openNotificationSettings() {
        // Visibility is not changed here; a later call to updateVisibility decides it again.
        PushNotificationConfig.openNotificationSettings(getContext());
    }

    public boolean updateVisibility() {
        // Both conditions must hold; a logged-out user never sees the banner, whatever the config
        // says.
        boolean showPrompt = PushNotificationConfig.shouldShowEnablePrompt(getContext())
                && LoginManager.getInstance().isLoggedIn();
        setVisibility(showPrompt ? View.VISIBLE : View.GONE);
        return showPrompt;
    }
}
