/*
 * A title bar that fades from a transparent look to a white, opaque look as content scrolls.
 * onScroll compares a scroll offset with maxOffset. At or below zero it restores the transparent
 * look, and at or beyond maxOffset it shows the opaque look at full alpha. In between it uses the
 * opaque look and sets the whole view's alpha to the scrolled fraction. The state field makes each
 * look switch restyle the views only when the look changes, and back and notification taps go to
 * an OnTitleBarListener if one is set.
 */
package com.component.views.title;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.framework.debug.log.LogUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.chat.view.notify.MessageNotifyView;

/**
 * 通知栏样式
 */

public class NotificationImmersiveTitleStyle extends RelativeLayout {

    /**
     * The int field state starts at 0, the same value as STATE_TRANSPARENT.
     */
    private static final int STATE_TRANSPARENT = 0;
    private static final int STATE_OPAQUE = 1;
    /**
     * Resolved once in initResources; in the layout editor all four stay 0.
     */
    @DrawableRes
    int transparentBackRes;
    @ColorInt
    int transparentBgColor;
    @DrawableRes
    int opaqueBackRes;
    @ColorInt
    int opaqueBgColor;
    private ImageView backButton;
    private MessageNotifyView notifyView;
    private View titleDivider;
    private int state;
    /**
     * Scroll distance at which the bar becomes fully opaque. Until setMaxOffset is called it is 0,
     * so any positive offset goes straight to the opaque look.
     */
    private int maxOffset;
    private TextView titleText;
    private OnTitleBarListener listener;


    public NotificationImmersiveTitleStyle(Context context) {
        super(context);
        init(context);
    }

    public NotificationImmersiveTitleStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NotificationImmersiveTitleStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Resources are skipped in the layout editor, and the bar then gets a fixed 141 px height
        // instead of the title_bar_height dimension.
        if (!isInEditMode()) {
            initResources();
        }
        inflate(context, R.layout.layout_notification_immersive_title, this);
        if (isInEditMode()) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 141));
        } else {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getDimensionPixelSize2(R.dimen.title_bar_height)));
        }
        findViews();
        setTransparent();
        setClickListeners();
    }

    private void initResources() {
        transparentBackRes = R.drawable.icon_navigation_bar_back_background;
        transparentBgColor = UIUtils.getColor3(R.color.transparent);

        opaqueBackRes = R.drawable.icon_community_detail_back;
        opaqueBgColor = UIUtils.getColor3(R.color.white);
    }

    private void setClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps made before setListener are ignored.
                if (listener != null) {
                    listener.onBackClick(v);
                }
            }
        });
        notifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onNotifyClick(v);
                }
            }
        });
    }

    private void findViews() {
        backButton = (ImageView) findViewById(R.id.image_title_back);
        notifyView = (MessageNotifyView) findViewById(R.id.notify_view);
        titleDivider = findViewById(R.id.view_title_divider);
        titleText = ((TextView) findViewById(R.id.text_title));
    }

    public void setRightViewVisibility(int visibility) {
        notifyView.setVisibility(visibility);
    }

    public void setTitleViewVisibility(int visibility) {
        titleText.setVisibility(visibility);
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    /**
     * 根据滚动偏移切换标题栏的透明度
     */
    public void onScroll(int currScrollY) {
        LogUtil.logDebug("offset= " + currScrollY);
        // With maxOffset 300, an offset of 150 gives alpha 0.5 in the middle branch. Offsets of
        // -20 or 0 restore the transparent look, and 300 or 450 give the opaque one at alpha 1.
        // The else branch runs only when 0 < offset < maxOffset, so maxOffset is positive there
        // and the division never divides by zero.
        if (currScrollY <= 0) {
            setTransparent();
        } else if (currScrollY >= maxOffset) {
            setOpaque();
        } else {
            // The look switch acts once, on crossing, while the alpha is set again on every scroll
            // step.
            switchToOpaque();
            float alpha = calculateRatio(currScrollY);
            LogUtil.logDebug("calculate= " + alpha);
            applyAlpha(alpha);
        }
    }

    private float calculateRatio(int currScrollY) {
        return currScrollY * 1.0F / maxOffset;
    }

    private void applyAlpha(float alpha) {
        // Fades the whole bar, children included, not only its background.
        setAlpha(alpha);
    }

    private void switchToOpaque() {
        if (state != STATE_OPAQUE) {
            state = STATE_OPAQUE;
            setBackgroundColor(opaqueBgColor);
            titleDivider.setVisibility(VISIBLE);
            backButton.setImageResource(opaqueBackRes);
            // Mode 1 here and mode 0 in setTransparent keep the notification view in step with the
            // current look.
            notifyView.setIconMode(1);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    public void setOpaque() {
        switchToOpaque();
        applyAlpha(1.0F);
    }

    /**
     * 显示不透明状态下的返回键
     */
    public void showOpaqueBackIcon() {
        // Changes only the icon and leaves state alone, so the next look switch sets the icon
        // again.
        backButton.setImageResource(opaqueBackRes);
    }

    public void setTransparent() {
        if (state != STATE_TRANSPARENT) {
            // Alpha goes back to 1 because the fade lowers the alpha of the whole view, while the
            // transparent look comes from the background colour.
            setAlpha(1.0f);
            state = STATE_TRANSPARENT;
            setBackgroundColor(transparentBgColor);
            titleDivider.setVisibility(GONE);
            backButton.setImageResource(transparentBackRes);
            notifyView.setIconMode(0);
            titleText.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public interface OnTitleBarListener {
        void onBackClick(View view);

        void onNotifyClick(View view);
    }
}
