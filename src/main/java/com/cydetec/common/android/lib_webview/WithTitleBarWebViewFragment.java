/*
 * Adds a title bar with back, close, title and right-hand buttons on top of the JS-bridge WebView
 * fragment. Arguments read in onCreate choose a floating or fixed layout and whether the bar
 * animates. The builder setters for colors, divider and image loader take effect when initView
 * calls resetTitleBar, so they must be set before the view is created. The page drives the bar
 * through an inner callback registered on the bridge, setting the title, the animation flag and
 * the right buttons. Finger-up events from ScrollWebView slide the bar out of view or back into
 * view by animating its top margin.
 */
package com.cydetec.common.android.lib_webview;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.android.R;
import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.android.lib_webview.util.ImageLoader;
import com.cydetec.common.android.lib_webview.util.TintUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 具有TitleBar的WebView Fragment
 *
 * <p> 用户可以自行创建一个 带有TitleBar的WebView Fragment
 * <p> 也可以使用{@link WithTitleBarWebViewFragment}, 便捷的对title bar 操作
 */
public abstract class WithTitleBarWebViewFragment extends BaseJsBridgeWebViewFragment implements View.OnClickListener {

    /**
     * 参数键：当前页面是否使用浮动标题栏
     */
    public static final String FLOATING = "floating";
    /**
     * Argument key: when true, the bar slides on finger up from the start; the page can change
     * this later through openNaviAnimation.
     */
    public static final String OPEN_ANIM = "openAnim";

    /**
     * Created in onRegisterJS, attached to the bridge only when a bridge exists, and cleared in
     * onDestroyView.
     */
    private InnerJsCallback mInnerJsCallback;
    private ImageLoader mImageLoader;

    protected ImageView mBtnBack;
    protected ImageView mBtnClose;
    protected TextView mTvTitle;
    protected LinearLayout mTitleBar;
    protected LinearLayout mRightButtonContainer;

    /**
     * Cached from the bar's measured height on the first onUp, so it is read only after layout.
     */
    private int mTitleBarHeight;
    ViewGroup.MarginLayoutParams mTitleBarParams;
    /**
     * mIsHide records whether the bar was last animated out, so repeated gestures in the same
     * direction start no new animation.
     */
    private boolean mIsShowTitleBarBottomLine, mIsHide;
    /**
     * Zero means unset for both colors, so the color value 0 can't be applied.
     */
    @ColorInt
    private int mTextColor, mTitleBarColor;

    private View mDividerTitlebarBottom;

    private int mRightButtonSize;

    private Drawable mCloseDrawable, mBackDrawable;

    // 默认情况下使用TitleBar
    public boolean mIsFloating;
    /**
     * 是否在手指抬起时以动画显示或隐藏标题栏
     */
    protected boolean mIsOpenAnim;
    private ValueAnimator mCurrAnim;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys default to false, which gives a fixed title bar with no animation.
            mIsFloating = arguments.getBoolean(FLOATING);
            mIsOpenAnim = arguments.getBoolean(OPEN_ANIM);
        }
    }

    @CallSuper
    @Override
    protected void initView(View view) {
        super.initView(view);
        mRightButtonSize = getResources().getDimensionPixelSize(R.dimen.bwv_rightbutton_size);
        mBackDrawable = ContextCompat.getDrawable(mActivity, R.drawable.icon_bwv_back_normal);
        mCloseDrawable = ContextCompat.getDrawable(mActivity, R.drawable.icon_bwv_close_normal);

        mTitleBar = (LinearLayout) view.findViewById(R.id.title_bar);
        mTitleBarParams = (ViewGroup.MarginLayoutParams) mTitleBar.getLayoutParams();
        mDividerTitlebarBottom = view.findViewById(R.id.divider_titlebar_bottom);
        mTvTitle = (TextView) mTitleBar.findViewById(R.id.tv_title);
        mRightButtonContainer = (LinearLayout) mTitleBar.findViewById(R.id.right_container);
        ((ScrollWebView) mWebView).setOnScrollListener(new MyOnScrollChangeListener());
        mBtnBack = (ImageView) view.findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(this);
        mBtnClose = (ImageView) view.findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(this);
        // Applies the colors and divider set through the builders; call it again after changing
        // them to refresh the bar.
        resetTitleBar();
    }

    /**
     * 设置TitleBar样式
     */
    public void resetTitleBar() {
        // In floating mode only the title takes the text color; the back and close icons and the
        // bar background keep their layout styling.
        if (mTextColor != 0) {
            mTvTitle.setTextColor(mTextColor);
            if (!mIsFloating) {
                TintUtil.tintDrawable(mBackDrawable, mTextColor);
                mBtnBack.setImageDrawable(mBackDrawable);
                TintUtil.tintDrawable(mCloseDrawable, mTextColor);
                mBtnClose.setImageDrawable(mCloseDrawable);
            }
        }

        if (mTitleBarColor != 0 && !mIsFloating) {
            mTitleBar.setBackgroundColor(mTitleBarColor);
        }
        if (mIsShowTitleBarBottomLine && !mIsFloating) {
            mDividerTitlebarBottom.setVisibility(View.VISIBLE);
        } else {
            mDividerTitlebarBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected int initLayoutId() {
        // Read in onCreateView, which runs after onCreate has set mIsFloating from the arguments.
        return mIsFloating ? R.layout.lib_bwv_with_floating_titlebar_webview : R.layout.lib_bwv_with_titlebar_webview;
    }

    @Override
    protected void onRegisterJS() {
        // super runs first so that mHybridBridgeLJ exists. Without a JS callback there is no
        // bridge, and page-driven title and button changes never arrive.
        super.onRegisterJS();
        mInnerJsCallback = new MyInnerJsCallback();
        if (mHybridBridgeLJ != null) {
            mHybridBridgeLJ.setInnerCallback(mInnerJsCallback);
        }
    }

    @CallSuper
    @Override
    protected void onPageFinished(WebView view, String url, boolean success) {
        super.onPageFinished(view, url, success);
        //可以后退且关闭按钮隐藏时 显示关闭按钮
        if (mBtnClose.getVisibility() == View.GONE && view.canGoBack()) {
            mBtnClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置 Image Loader
     */
    public WithTitleBarWebViewFragment setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /**
     * 显示 TitleBar 下面的灰色线
     *
     * @param show 是否显示
     */
    public WithTitleBarWebViewFragment showTitleBarBottomLine(boolean show) {
        mIsShowTitleBarBottomLine = show;
        return this;
    }

    /**
     * 设置字体颜色
     *
     * @param color 字体颜色
     */
    public WithTitleBarWebViewFragment setTextColor(@ColorInt int color) {
        mTextColor = color;
        return this;
    }

    /**
     * 设置 title bar 颜色
     *
     * @param color 背景颜色
     */
    public WithTitleBarWebViewFragment setTitleBarColor(@ColorInt int color) {
        mTitleBarColor = color;
        return this;
    }

    /**
     * 创建右边按钮
     * <p> 必须保证bean不能为null，由{@link MyInnerJsCallback#setRightButton2InNative(List)}
     * 进行过滤
     */
    @NonNull
    final View createRightButton(@NonNull final RightButtonBean bean) {
        View view;
        // Picks the button content in this order: a supplied view, then an image URL (loaded only
        // when an ImageLoader is set), then a drawable, and otherwise a text label with the name.
        if (bean.view != null) {
            view = bean.view;
        } else {
            if (!TextUtils.isEmpty(bean.imageUrl)) {
                view = createImageView();
                if (mImageLoader != null)
                    mImageLoader.displayImage(mActivity, (ImageView) view, bean.imageUrl);
            } else if (bean.drawable != null) {
                view = createImageView();
                ((ImageView) view).setImageDrawable(bean.drawable);
            } else {
                view = createTextView();
                ((TextView) view).setText(bean.name);
                if (mTextColor != 0) {
                    ((TextView) view).setTextColor(mTextColor);
                }
            }
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click runs the bean's action first, then calls onClickRightButton only when
                // clickUrl is non-empty.
                if (bean.action != null) {
                    bean.action.run();
                }
                if (!TextUtils.isEmpty(bean.clickUrl)) {
                    onClickRightButton(bean);
                }
            }
        });
        return view;
    }

    /**
     * 右边按钮点击事件的回调
     */
    protected abstract void onClickRightButton(@NonNull RightButtonBean bean);

    /**
     * 创建TextView按钮
     */
    private TextView createTextView() {
        TextView textView = new TextView(mActivity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        if (mTextColor != 0) {
            mTvTitle.setTextColor(mTextColor);
        } else {
            textView.setTextColor(Color.WHITE);
        }
        return textView;
    }

    /**
     * 创建ImageView按钮
     */
    private ImageView createImageView() {
        ImageView imageView = new ImageView(mActivity);
        // The fixed layout gives image buttons the square bwv_rightbutton_size; the floating
        // layout leaves them at the container's default size.
        if (!mIsFloating) {
            imageView.setLayoutParams(new LinearLayout.LayoutParams(mRightButtonSize, mRightButtonSize));
        }
        return imageView;
    }

    @CallSuper
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            // Back walks the WebView history before finishing; close finishes the activity
            // directly.
            goBack();
        } else if (v.getId() == R.id.btn_close && mActivity != null) {
            mActivity.finish();
        }
    }

    private void performAnim(float... values) {
        // Cancels any running animation so that only one drives topMargin. The new one starts from
        // the current margin, so a reversal in mid-slide continues from where the bar is.
        if (mCurrAnim != null) {
            mCurrAnim.cancel();
        }
        mCurrAnim = ValueAnimator.ofFloat(values);
        mCurrAnim.setDuration(300);
        mCurrAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame truncates the animated float to an int margin and reapplies the
                // params so the bar is laid out again.
                mTitleBarParams.topMargin = ((Float) animation.getAnimatedValue()).intValue();
                mTitleBar.setLayoutParams(mTitleBarParams);
            }
        });
        mCurrAnim.start();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Cancelling here stops update callbacks from touching the title bar after the view is
        // gone.
        mInnerJsCallback = null;
        if (mCurrAnim != null) {
            mCurrAnim.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Buttons from addRightButton carry a tag under R.string.localbutton. Passing true removes the
     * tagged ones; passing false removes only the untagged, page-created ones. Children are
     * collected first so indexes don't shift during the scan.
     */
    public void clearRightButton(boolean clearAddByAddMethod) {
        List<View> needRemove = new ArrayList<>();
        for (int i = 0; i < mRightButtonContainer.getChildCount(); i++) {
            View child = mRightButtonContainer.getChildAt(i);
            Object tag = child.getTag(R.string.localbutton);
            if (tag != null && clearAddByAddMethod) {
                needRemove.add(child);
            } else if (tag == null && !clearAddByAddMethod) {
                needRemove.add(child);
            }
        }

        for (int i = 0; i < needRemove.size(); i++) {
            mRightButtonContainer.removeView(needRemove.get(i));
        }
    }

    /**
     * 添加本地右边按钮，visible 为 false 时按钮先隐藏
     */
    @Nullable
    public View addRightButton(RightButtonBean bean, boolean visible) {
        View view = null;
        if (bean != null) {
            view = createRightButton(bean);
            // The tag marks the button as local, so page updates, which clear only untagged
            // buttons, keep it.
            view.setTag(R.string.localbutton, true);
            if (!visible) {
                view.setVisibility(View.GONE);
            }
            mRightButtonContainer.addView(view);
        }
        return view;
    }

    /**
     * inner JS Call back
     */
    class MyInnerJsCallback implements InnerJsCallback {
        @Override
        public void openNaviAnimation(final String naviAnimation) {
            // Only the exact string "1" enables animation; any other value, including null,
            // disables it.
            mIsOpenAnim = "1".equals(naviAnimation);
        }

        @Override
        public void setPageTitleInNative(final String title) {
            if (TextUtils.isEmpty(title)) {
                // A null or empty title hides the view. In floating mode a non-empty title is set,
                // but its visibility is left as it was.
                mTvTitle.setVisibility(View.GONE);
            } else {
                mTvTitle.setText(title);
                if (!mIsFloating) {
                    mTvTitle.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void setRightButtonInNative(@Nullable List<RightButtonBean> rightButtons) {
            // A null or empty list clears the page buttons; otherwise setRightButton2InNative
            // replaces them.
            if (rightButtons == null || rightButtons.size() == 0) {
                clearRightButton(false);
            } else {
                setRightButton2InNative(rightButtons);
            }
        }

        @Override
        public void setRightButton2InNative(@Nullable List<RightButtonBean> rightButtons) {
            // Replaces every page-created button with the list and skips null entries. Local
            // buttons stay, and the new buttons are appended after them.
            clearRightButton(false);
            if (rightButtons != null && rightButtons.size() != 0) {
                Iterator<RightButtonBean> iterator = rightButtons.iterator();
                while (iterator.hasNext()) {
                    final RightButtonBean next = iterator.next();
                    if (next != null) {
                        mRightButtonContainer.addView(createRightButton(next));
                    }
                }
            }
        }
    }

    class MyOnScrollChangeListener implements ScrollWebView.OnScrollChangeListener {
        @Override
        public void onScrollChange(int oldT, int t, int orientation) {

        }

        @Override
        public void onPageEnd() {

        }

        @Override
        public void onPageTop() {

        }

        @Override
        public void onUp(int orientation) {
            // Forwards finger-up only while animation is enabled, so the bar never moves while
            // mIsOpenAnim is false.
            if (mIsOpenAnim) {
                WithTitleBarWebViewFragment.this.onUp(orientation);
            }
        }
    }

    public void onUp(int orientation) {
        // Example: with a visible bar 48px tall, UP animates topMargin from 0 to -48 and slides
        // the bar off the top; a later DOWN brings it back to 0. NO_MOVE changes nothing.
        if (mTitleBarHeight == 0) {
            mTitleBarHeight = mTitleBar.getHeight();
        }
        if (!mIsHide && orientation == ScrollWebView.UP) {
            mIsHide = true;
            performAnim(mTitleBarParams.topMargin, -mTitleBarHeight);
        } else if (mIsHide && orientation == ScrollWebView.DOWN) {
            mIsHide = false;
            performAnim(mTitleBarParams.topMargin, 0);
        }
    }

}
