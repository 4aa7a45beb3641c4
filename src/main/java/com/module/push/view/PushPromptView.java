/*
 * A full guide overlay that asks the user to enable push. It has three controls: open goes to the
 * notification settings and then fades out, while dismiss and ignore fade out and report "-1" to
 * AnalysisTool. Every exit runs through dismissWithAnimation. When the fade ends, it clears the
 * first-show flag in PushNotificationConfig and sets the view to GONE.
 */
package com.module.push.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.component.analysis.AnalysisTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.module.push.util.PushNotificationConfig;

import me.sytebex.filterview.listener.SimpleAnimationListener;

/**
 * 推送开启引导页
 *
 */
public class PushPromptView extends RelativeLayout implements View.OnClickListener {

    Button openPushButton;
    TextView ignoreButton;
    ImageView dismissButton;
    /**
     * Kept for loading the fade animation and for the settings call.
     */
    Context context;

    public PushPromptView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
        setClickListeners();
    }

    public PushPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
        setClickListeners();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pop_push_prompt, this);
        openPushButton = (Button) findViewById(R.id.button_open_push);
        ignoreButton = (TextView) findViewById(R.id.button_ignore);
        dismissButton = (ImageView) findViewById(R.id.image_dismiss);
    }

    private void setClickListeners() {
        openPushButton.setOnClickListener(this);
        ignoreButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The dismiss and ignore branches do exactly the same thing.
        switch (v.getId()) {
            case R.id.image_dismiss:
                dismissWithAnimation();
                // The report is sent as soon as the user taps, before the fade finishes.
                AnalysisTool.getInstance().setPush("-1");
                break;
            case R.id.button_open_push:
                openPushSettings();
                break;
            case R.id.button_ignore:
                dismissWithAnimation();
                AnalysisTool.getInstance().setPush("-1");
                break;
        }
    }

    private void openPushSettings() {
        // The settings screen is opened first, then the overlay fades; this path reports nothing
        // to AnalysisTool.
        PushNotificationConfig.openNotificationSettings(context);
        dismissWithAnimation();
    }

    public void dismissWithAnimation() {
        // A new animation is loaded on each call, so a second tap restarts the fade.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        anim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // The flag is cleared and the view hidden only in onAnimationEnd, so both wait
                // until the fade has run to its end.
                PushNotificationConfig.setPushPromptFirstShow(false);
                // The fade animation alone leaves the view's visibility unchanged, so GONE is set
                // here to remove it from layout.
                setVisibility(GONE);
            }
        });
        startAnimation(anim);
    }
}
