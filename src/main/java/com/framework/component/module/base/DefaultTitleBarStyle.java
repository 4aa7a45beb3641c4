/*
 * FrameLayout that inflates the default title bar layout and caches its child views. Clicks on the
 * left image, title text and right text are forwarded, by view id, to a single
 * OnTitleBarClickListener. The setters change the text, images, visibility and colours of those
 * cached views. The right image is not registered for clicks here; getRightImage exposes it so
 * callers can attach their own handler.
 */
package com.framework.component.module.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

public class DefaultTitleBarStyle extends FrameLayout implements View.OnClickListener {

    /**
     * 默认标题栏
     */
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView titleText;
    private TextView rightText;
    private View titleBarContainer;
    private View divider;

    private OnTitleBarClickListener clickListener;

    /**
     * initView must run before bindClickListeners, because the listeners are bound to the fields
     * that initView fills.
     */
    public DefaultTitleBarStyle(Context context) {
        super(context);
        initView(context);
        bindClickListeners();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_default_titlebar, this);
        rightImage = ((ImageView) findViewById(R.id.titlebar_right_img));
        leftImage = ((ImageView) findViewById(R.id.titlebar_left_img));
        titleText = ((TextView) findViewById(R.id.titlebar_title_txt));
        rightText = ((TextView) findViewById(R.id.titlebar_right_txt));
        titleBarContainer = findViewById(R.id.titlebar_layout);
        divider = findViewById(R.id.line_divider);
    }

    private void bindClickListeners() {
        setOnClickListener(leftImage, titleText, rightText);
    }

    /**
     * Every id looked up in initView must exist in the layout, otherwise the loop throws on a null
     * view.
     */
    private void setOnClickListener(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    /**
     * 设置标题栏标题
     */
    public void setTitleTextView(String title) {
        // A null title keeps the previous text, while an empty string clears it.
        if (title != null) {
            titleText.setText(title);
        }
    }

    /**
     * Same rule as the title: null is ignored.
     */
    public void setRightTextView(String content) {
        if (content != null) {
            rightText.setText(content);
        }
    }

    /**
     * Takes one of View's visibility constants, as do the other int visibility setters below.
     */
    public void setRightImageVisibility(int visibility) {
        rightImage.setVisibility(visibility);
    }

    public void setRightTextViewVisible(int visibility) {
        rightText.setVisibility(visibility);
    }

    public void setRightTextViewEnable(boolean enable) {
        rightText.setEnabled(enable);
    }

    public void setRightTextViewTextColor(int color) {
        rightText.setTextColor(color);
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public void setLeftImage(int left_image) {
        leftImage.setImageResource(left_image);
    }

    public void setRightImage(int right_image) {
        rightImage.setImageResource(right_image);
    }

    /**
     * 设置标题栏背景色
     */
    public void setTitleBarBg(int color) {
        titleBarContainer.setBackgroundColor(color);
    }

    /**
     * Accepts any of View's visibility constants, despite the parameter name.
     */
    public void setBackButtonVisible(int gone) {
        leftImage.setVisibility(gone);
    }

    public void setLineDivider(int lineVisible) {
        divider.setVisibility(lineVisible);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Clicks arriving while no listener is set are dropped.
        switch (v.getId()) {
            case R.id.titlebar_left_img:
                if (clickListener != null) {
                    clickListener.onLeftClick(v);
                }
                break;
            case R.id.titlebar_title_txt:
                if (clickListener != null) {
                    clickListener.onTitleClick(v);
                }
                break;
            case R.id.titlebar_right_txt:
                if (clickListener != null) {
                    clickListener.onRightClick(v);
                }
                break;
            default:
                break;
        }
    }

    public interface OnTitleBarClickListener {
        void onLeftClick(View view);

        void onRightClick(View view);

        void onTitleClick(View view);
    }

    /**
     * BaseActivity and BaseFragment register themselves here when they build the default bar.
     */
    public void setOnTitleBarClickListener(OnTitleBarClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
