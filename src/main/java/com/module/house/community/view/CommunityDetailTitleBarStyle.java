/*
 * Switches a title bar between a transparent look, with only the back and share icons, and a solid
 * white look with other icons, the title and a divider, as the page scrolls. updateForScroll
 * places scrollY within the range from minDistance to maxDistance. At or past the maximum the bar
 * is solid and opaque, inside the range it is solid with alpha rising from 0 to 1, and at or below
 * the minimum it is transparent. setForcedTransparent overrides scrolling until it is cleared, and
 * back and share taps go to a registered listener.
 */
package com.module.house.community.view;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

/**
 * 小区页面的TitleBar的样式
 */
public class CommunityDetailTitleBarStyle extends RelativeLayout implements View.OnClickListener {

    /**
     * 初始化的高度
     */
    final float titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
    final float initialDistance = 0;

    /**
     * 状态
     * 0 开始状态(透明)
     * 1 完成状态(颜色白色，带图片等)
     */
    final int transparentState = 0;
    final int solidState = 1;

    /**
     * 当前状态
     */
    int currentState = transparentState;

    /**
     * 返回按钮的背景
     */
    @DrawableRes
    int transparentBackIcon = R.drawable.icon_navigation_bar_back_background;
    /**
     * 分享按钮的背景
     */
    @DrawableRes
    int transparentShareIcon = R.drawable.icon_community_detail_share_background;
    /**
     * 整个控件的颜色
     */
    @ColorInt
    int transparentBackground = getResources().getColor(R.color.transparent);

    /**
     * 返回按钮的背景
     */
    @DrawableRes
    int solidBackIcon = R.drawable.icon_community_detail_back;
    /**
     * 分享按钮的背景
     */
    @DrawableRes
    int solidShareIcon = R.drawable.icon_community_detail_share_normal;
    /**
     * 整个控件的颜色
     */
    @ColorInt
    int solidBackground = getResources().getColor(R.color.white);

    /**
     * 触发最大最小值的距离
     */
    private float maxDistance = titleBarHeight;
    private float minDistance = initialDistance;

    /**
     * 该控件是否强制透明的
     */
    private boolean forcedTransparent;

    TextView titleText;

    View titleDivider;

    protected ImageView backImage;

    protected ImageView shareImage;

    public CommunityDetailTitleBarStyle(Context context) {
        this(context, null);
    }

    public CommunityDetailTitleBarStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A clickable view consumes touches, so taps on the bar do not reach the views beneath it.
        setClickable(true);
        initViews(context);
    }

    /**
     * 初始化View
     *
     * @param context 上下文的Context
     */
    private void initViews(Context context) {
        inflate(context, R.layout.layout_community_detail_titlebar, this);
        backImage = (ImageView) findViewById(R.id.image_back);
        shareImage = (ImageView) findViewById(R.id.image_share);
        titleDivider = findViewById(R.id.image_title_divider);
        titleText = (TextView) findViewById(R.id.text_title);
        backImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setShareVisibility(int visibility) {
        shareImage.setVisibility(visibility);
    }

    public void setBackViewBackground(int backIcon) {
        if (currentState == transparentState) {
            backImage.setImageResource(backIcon);
        }
        // The icon is stored even while the bar is solid, so it shows on the next switch to
        // transparent; it is applied at once only while transparent.
        transparentBackIcon = backIcon;
    }

    public void updateForScroll(int scrollY) {
        /**
         * 如果是强制透明的情况下
         */
        if (forcedTransparent) {
            showTransparentState();
            return;
        }
        // Example with min 0 and max equal to a 120px bar height: scrollY 60 gives factor 0.5 and
        // the solid look at half alpha, 120 or more is fully opaque, and 0 or less is transparent.
        // If min equals max the middle branch can never match, so there is no division by zero.
        if (scrollY >= maxDistance) {
            showOpaqueState();
        } else if (scrollY > minDistance && scrollY < maxDistance) {
            float factor = Math.abs((scrollY - minDistance) / (maxDistance - minDistance));
            showFadingState(factor);
        } else {
            showTransparentState();
        }
    }

    /**
     * 显示透明状态的样式
     */
    private void showTransparentState() {
        // Unlike showSolidState, this always reapplies the whole style and sets alpha back to 1,
        // so the transparent icons are fully visible.
        currentState = transparentState;
        setAlpha(1.0f);
        setBackgroundColor(transparentBackground);
        backImage.setImageResource(transparentBackIcon);
        shareImage.setImageResource(transparentShareIcon);
        titleDivider.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示完成状态的样式
     */
    private void showSolidState() {
        // Returning early when already solid stops every scroll event from resetting the images
        // and visibility; the callers set the alpha.
        if (currentState == solidState) {
            return;
        }
        currentState = solidState;
        setBackgroundColor(solidBackground);
        backImage.setImageResource(solidBackIcon);
        shareImage.setImageResource(solidShareIcon);
        titleDivider.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
    }

    /**
     * 显示不透明状态的样式
     */
    private void showOpaqueState() {
        showSolidState();
        setAlpha(1.0f);
    }

    /**
     * 显示渐变状态的样式,透明度在0.0到1.0之间
     */
    private void showFadingState(float factor) {
        showSolidState();
        // A factor outside (0,1) leaves the alpha unchanged. From updateForScroll the factor is
        // always strictly between 0 and 1 while minDistance is below maxDistance.
        if (factor > 0.0f && factor < 1.0f) {
            setAlpha(factor);
        }
    }

    /**
     * 是否强制透明的
     */
    public void setForcedTransparent(boolean forced) {
        forcedTransparent = forced;
        // Clearing the flag jumps straight to the opaque state without checking the scroll
        // position; the next updateForScroll call sets the matching state.
        if (forcedTransparent) {
            showTransparentState();
        } else {
            showOpaqueState();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A back tap calls the listener's showTransparentState and a share tap calls its
        // showSolidState; this does not change the bar's own style. With no listener set, taps do
        // nothing.
        switch (v.getId()) {
            case R.id.image_back:
                if (titleBarListener != null) {
                    titleBarListener.showTransparentState();
                }
                break;
            case R.id.image_share:
                if (titleBarListener != null) {
                    titleBarListener.showSolidState();
                }
                break;
            default:
                break;
        }
    }

    OnCommunityDetailTitleBarListener titleBarListener;

    public void setOnCommunityDetailTitleBarListener(OnCommunityDetailTitleBarListener listener) {
        titleBarListener = listener;
    }

    public interface OnCommunityDetailTitleBarListener {

        /**
         * 返回按钮被点击时回调
         */
        void showTransparentState();

        /**
         * 分享按钮被点击时回调
         */
        void showSolidState();
    }

    /**
     * Keep maxDistance above minDistance; updateForScroll divides by their difference.
     */
    public void setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMinDistance(float minDistance) {
        this.minDistance = minDistance;
    }


}
