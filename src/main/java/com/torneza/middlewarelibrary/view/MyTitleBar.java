/*
 * Builds a 48dp title bar in code on a RelativeLayout. On the left are a back icon and optional
 * text; on the right are a text view followed by added actions; a centre frame holds the title or
 * a custom view; a divider sits just under the bar. onMeasure recomputes the centre frame's
 * margins on every pass so it stays clear of both side groups. Added actions are kept in insertion
 * order in a map from action to view, which the removal methods use. Background colour, background
 * alpha and a status-bar top padding are applied to the bar itself.
 */
package com.torneza.middlewarelibrary.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.middlewarelibrary.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The title bar of the host's screens: a back button (with optional text) on the left, the title
 * (or a custom view) in the middle, actions (images, texts, views, fragments) on the right and a
 * divider at the bottom. The back button finishes the activity unless another listener is set.
 */
public class MyTitleBar extends RelativeLayout {

    /** Something shown on the right that reacts to a tap. */
    public interface Action {
        /**
         * addAction calls this once per action and puts a tap listener on the returned view. The
         * parent is given only as context; addAction adds the view itself.
         */
        View createView(Context context, ViewGroup parent);

        /** The icon an action shows; 0 for none. */
        default int getDrawable() {
            return 0;
        }

        /** Runs on a tap. */
        default void performAction(View view) {
        }
    }

    /** An icon action. */
    public static class ImageAction implements Action {
        /**
         * A drawable resource id shown centred, without scaling.
         */
        private final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public View createView(Context context, ViewGroup parent) {
            ImageView view = new ImageView(context);
            view.setImageResource(mDrawable);
            view.setScaleType(ImageView.ScaleType.CENTER);
            // 10dp of side padding widens the touch area. The height comes from the action row.
            int pad = dp(context, 10);
            view.setPadding(pad, 0, pad, 0);
            return view;
        }
    }

    /** A text action, optionally in its own colour. */
    public static class TextAction implements Action {
        private final String mText;
        private final int mColor;
        /**
         * Tells "no colour given" apart from colour 0, which is a valid colour int (transparent
         * black).
         */
        private final boolean mHasColor;

        public TextAction(String text) {
            mText = text;
            mColor = 0;
            mHasColor = false;
        }

        public TextAction(String text, int color) {
            mText = text;
            mColor = color;
            mHasColor = true;
        }

        @Override
        public View createView(Context context, ViewGroup parent) {
            TextView view = new TextView(context);
            view.setText(mText);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Dark grey is used when no colour was given.
            view.setTextColor(mHasColor ? mColor : Color.DKGRAY);
            int pad = dp(context, 12);
            view.setPadding(pad, 0, pad, 0);
            return view;
        }
    }

    /** A ready view as an action; taps are the view's own. */
    public static class ViewAction implements Action {
        private final View mView;

        public ViewAction(View view) {
            mView = view;
        }

        @Override
        public View createView(Context context, ViewGroup parent) {
            // Returns the same view on every call. addAction detaches it from any earlier parent
            // before adding it.
            return mView;
        }

        /**
         * An empty body, so a tap runs nothing through the action.
         */
        @Override
        public void performAction(View view) {
        }
    }

    /**
     * A fragment as an action: a container (with the given id, or a new one) into which the
     * fragment of the class is put with the arguments.
     */
    public static class FrameLayoutAction<T extends Fragment> implements Action {
        private final FrameLayout mContainer;
        private final T mFragment;

        public FrameLayoutAction(Context context, FragmentManager fm, Class<T> cls, android.os.Bundle args) {
            // A freshly generated id, so the fragment transaction can find this container by id.
            this(context, fm, cls, args, View.generateViewId());
        }

        @SuppressWarnings("unchecked")
        public FrameLayoutAction(Context context, FragmentManager fm, Class<T> cls, android.os.Bundle args, int containerId) {
            mContainer = new FrameLayout(context);
            mContainer.setId(containerId);
            // The fragment is built from the class name with the arguments attached. The cast
            // holds because the name comes from cls.
            mFragment = (T) Fragment.instantiate(context, cls.getName(), args);
            // The transaction waits until the container is attached, because replace() looks the
            // container up by id in the activity's view tree.
            mContainer.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                // Makes sure the fragment is put in only once, even if the container is detached
                // and attached again.
                private boolean mAdded;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!mAdded) {
                        mAdded = true;
                        // commitAllowingStateLoss does not throw if the activity has already saved
                        // its state. Like any commit, it runs later, not at once.
                        fm.beginTransaction().replace(mContainer.getId(), mFragment).commitAllowingStateLoss();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        public T getFragment() {
            return mFragment;
        }

        public View getContentView() {
            return mContainer;
        }

        public View getContainerView() {
            return mContainer;
        }

        @Override
        public View createView(Context context, ViewGroup parent) {
            return mContainer;
        }

        @Override
        public void performAction(View view) {
        }
    }

    /**
     * Measured in onMeasure; its width fixes the centre frame's left margin.
     */
    private final LinearLayout mLeft;
    private final ImageView mBack;
    private final TextView mLeftText;
    private final TextView mTitle;
    private final FrameLayout mCenter;
    /**
     * Holds the right text as its first child, so added actions appear to its right.
     */
    private final LinearLayout mActions;
    private final TextView mRightText;
    private final View mDivider;
    /**
     * The LinkedHashMap keeps the order actions were added, which removeActionAt relies on to
     * count positions.
     */
    private final Map<Action, View> mActionViews = new LinkedHashMap<Action, View>();
    private int mBackgroundColor = Color.WHITE;
    private boolean mFitStatusBar;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(mBackgroundColor);
        // The same 48dp height is used by both side groups, the centre frame and the divider's top
        // margin.
        int barHeight = dp(context, 48);

        LinearLayout left = new LinearLayout(context);
        mLeft = left;
        left.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        leftLp.addRule(ALIGN_PARENT_LEFT);
        addView(left, leftLp);
        mBack = new ImageView(context);
        mBack.setScaleType(ImageView.ScaleType.CENTER);
        mBack.setImageResource(R.drawable.btn_back_normal);
        mBack.setPadding(dp(context, 12), 0, dp(context, 12), 0);
        left.addView(mBack, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        mLeftText = new TextView(context);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setVisibility(GONE);
        left.addView(mLeftText);
        // Calls onBackPressed only when the context is an Activity. With any other context a tap
        // does nothing.
        OnClickListener finish = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        };
        // Both left views share this listener. setLeftClickListener replaces it on both.
        mBack.setOnClickListener(finish);
        mLeftText.setOnClickListener(finish);

        mActions = new LinearLayout(context);
        mActions.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams actionsLp = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        actionsLp.addRule(ALIGN_PARENT_RIGHT);
        addView(mActions, actionsLp);
        mRightText = new TextView(context);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightText.setGravity(Gravity.CENTER);
        mRightText.setPadding(dp(context, 12), 0, dp(context, 12), 0);
        mRightText.setVisibility(GONE);
        mActions.addView(mRightText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));

        mCenter = new FrameLayout(context);
        // between the back button and the actions (onMeasure)
        addView(mCenter, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setGravity(Gravity.CENTER);
        // The title wraps its text width and is centred in the frame; onMeasure reads that width.
        mCenter.addView(mTitle, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.rgb(229, 229, 229));
        // The divider is at least 1px tall. At density 1.5, 0.5dp gives 0.75, which truncates to
        // 0, so max makes it 1.
        LayoutParams dividerLp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(context, 0.5f)));
        dividerLp.addRule(ALIGN_PARENT_TOP);
        // The divider is placed by a top margin equal to the bar height, counted from the top
        // padding. It therefore moves down together with the status-bar padding.
        dividerLp.topMargin = barHeight;
        addView(mDivider, dividerLp);
    }

    /**
     * The middle (title or custom view) keeps clear of the back button and the actions: centred on
     * the bar where it has room, else in the space between them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The side groups are measured first, because their widths decide the centre margins.
        measureChild(mLeft, widthMeasureSpec, heightMeasureSpec);
        measureChild(mActions, widthMeasureSpec, heightMeasureSpec);
        int left = mLeft.getMeasuredWidth();
        int right = mActions.getMeasuredWidth();
        // Centring on the bar needs equal room on both sides, so the wider side sets it.
        int side = Math.max(left, right);
        // the width the middle asks for (a title, tabs), at least 100dp
        mCenter.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
        int wanted = Math.max(mCenter.getMeasuredWidth(), dp(getContext(), 100));
        // For example, at 360px with left 60 and right 120, side is 120 and 360 - 240 = 120. A
        // wanted width of 100 gives margins of 120 on both sides (centred). A wanted width of 150
        // gives margins of 60 and 120 instead.
        boolean centred = MeasureSpec.getSize(widthMeasureSpec) - 2 * side >= wanted;
        LayoutParams lp = (LayoutParams) mCenter.getLayoutParams();
        lp.leftMargin = centred ? side : left;
        lp.rightMargin = centred ? side : right;
        // The superclass then measures and places every child using the margins just set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Looks up the platform's status bar height by resource name, and returns 0 when that resource
     * is not found.
     */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    // ---- title

    public void setTitle(CharSequence title) {
        // an unchanged title is left alone: screens set it from layout listeners, and a new text lays the bar out again
        if (!TextUtils.equals(mTitle.getText(), title)) {
            mTitle.setText(title);
        }
        // Visibility is set on every call, even when the text is unchanged.
        mTitle.setVisibility(VISIBLE);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    /** The title, in dark text (true) or white (false). */
    public void setTitle(CharSequence title, boolean dark) {
        setTitle(title);
        setTitleDark(dark);
    }

    public void setTitleVisible(boolean visible) {
        mTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleTextColor(int color) {
        mTitle.setTextColor(color);
    }

    /** Dark title text (true) or white (false). */
    public void setTitleDark(boolean dark) {
        // This replaces any colour set through setTitleTextColor.
        mTitle.setTextColor(dark ? Color.BLACK : Color.WHITE);
    }

    /** A view in place of the title text. */
    public void setCustomTitleView(View view) {
        // This also takes the title text view out of the frame. Later setTitle calls change its
        // text but do not put it back.
        mCenter.removeAllViews();
        if (view != null) {
            mCenter.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    /** A view filling the whole bar between the back button and the actions. */
    public void setCustomView(View view) {
        mCenter.removeAllViews();
        LayoutParams lp = (LayoutParams) mCenter.getLayoutParams();
        // The frame's margins still come from onMeasure, so the view fills only the space between
        // them.
        lp.width = LayoutParams.MATCH_PARENT;
        mCenter.setLayoutParams(lp);
        if (view != null) {
            mCenter.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    // ---- left

    public void setLeftImageResource(int resId) {
        // Resource 0 clears the icon but keeps the padded view in place.
        if (resId == 0) {
            mBack.setImageDrawable(null);
        } else {
            mBack.setImageResource(resId);
        }
    }

    /** White back icon (light) for dark bars, else the dark one. */
    public void setIconLight(boolean light) {
        mBack.setImageResource(light ? R.drawable.btn_back_white : R.drawable.btn_back_normal);
    }

    public void setLeftVisibility(int visibility) {
        // Affects the back icon only; the left text keeps its own visibility.
        mBack.setVisibility(visibility);
    }

    public void setLeftVisible(boolean visible) {
        mBack.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
        // Null or empty text hides the left text.
        mLeftText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setLeftText(int resId) {
        setLeftText(getContext().getString(resId));
    }

    public void setLeftTextVisible(boolean visible) {
        mLeftText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftClickListener(OnClickListener listener) {
        // Replaces the default back behaviour on both the icon and the left text.
        mBack.setOnClickListener(listener);
        mLeftText.setOnClickListener(listener);
    }

    // ---- right

    public void setRightText(String text) {
        mRightText.setText(text);
        // Shown on every call, even with empty text.
        mRightText.setVisibility(VISIBLE);
    }

    public void setRightText(int resId) {
        setRightText(getContext().getString(resId));
    }

    public void setRightTextVisible(boolean visible) {
        mRightText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightClickListener(OnClickListener listener) {
        // Applies to the right text only. Added actions get their taps through addAction.
        mRightText.setOnClickListener(listener);
    }

    /** Adds the action at the right end; its view is returned. */
    public View addAction(final Action action) {
        View view = action.createView(getContext(), mActions);
        // This wrapper routes taps to the action's performAction.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // A ViewAction keeps its view's own taps, unless it is subclassed with its own performAction.
        if ((action instanceof ViewAction && action.getClass() == ViewAction.class) || action instanceof FrameLayoutAction) {
            view.setOnClickListener(null);
            // A FrameLayoutAction container ends up not clickable, so it does not take taps
            // itself.
            view.setClickable(action instanceof ViewAction && view.isClickable());
        }
        // Detaches a view that already has a parent, such as a ViewAction view taken from a
        // layout.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mActions.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The map lets getViewByAction and removeAction find the view again later.
        mActionViews.put(action, view);
        return view;
    }

    public View addActionView(View view) {
        return addAction(new ViewAction(view));
    }

    public View getViewByAction(Action action) {
        return mActionViews.get(action);
    }

    public void removeAction(Action action) {
        View view = mActionViews.remove(action);
        if (view != null) {
            mActions.removeView(view);
        }
    }

    /**
     * The index counts added actions in the order they were added, not the right text. An index
     * out of range removes nothing.
     */
    public void removeActionAt(int index) {
        int i = 0;
        for (Action action : mActionViews.keySet()) {
            if (i++ == index) {
                removeAction(action);
                return;
            }
        }
    }

    public void removeAllActions() {
        // Only added action views are removed; the right text stays.
        for (View view : mActionViews.values()) {
            mActions.removeView(view);
        }
        mActionViews.clear();
    }

    // ---- divider

    public void setDividerVisible(boolean visible) {
        mDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
    }

    // ---- background

    @Override
    public void setBackgroundColor(int color) {
        // Remembers the colour on every call, the constructor's call included.
        mBackgroundColor = color;
        super.setBackgroundColor(color);
    }

    /** The background's opacity, 0 (clear) to 255. */
    public void setAlpha(int alpha) {
        Drawable background = getBackground();
        if (background != null) {
            // mutate() keeps the alpha change from reaching other views that share the drawable.
            // Values are clamped, so 300 becomes 255 and -5 becomes 0.
            background.mutate().setAlpha(Math.max(0, Math.min(255, alpha)));
        }
    }

    /** Opaque (white) or transparent bar. */
    public void setOpaque(boolean opaque) {
        // A transparent bar also hides its divider; an opaque one shows it again.
        setBackgroundColor(opaque ? Color.WHITE : Color.TRANSPARENT);
        setDividerVisible(opaque);
    }

    public void setTransparent(boolean transparent) {
        setOpaque(!transparent);
    }

    /** Drawn under a translucent status bar: the bar keeps the status bar's height free. */
    public void setFitStatusBar(boolean fit) {
        // Acts only on a change of state. Turning it off sets the top padding to 0, whatever it
        // was before.
        if (fit != mFitStatusBar) {
            mFitStatusBar = fit;
            setPadding(getPaddingLeft(), fit ? getStatusBarHeight() : 0, getPaddingRight(), getPaddingBottom());
        }
    }

    /** 1: drawn under the status bar; other values: below it. */
    public void setStatusBarMode(int mode) {
        // Only mode 1 turns the status-bar padding on.
        setFitStatusBar(mode == 1);
    }
}
