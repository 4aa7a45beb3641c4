/*
 * Places a header loading layout, a wrapper holding the refreshable view, and a footer loading
 * layout in one LinearLayout. Negative padding on that LinearLayout hides both loading layouts,
 * and scrolling it shows them. Touch interception starts a drag once the finger moves past the
 * touch slop toward an end the subclass reports as reached. Each move scrolls by half the finger's
 * travel and updates the label, and a release past the loading size starts refreshing, which parks
 * the loading layout in view and calls the listener. onRefreshComplete resets the layouts and
 * animates back to 0, and all animated scrolling shares one animator.
 */
package com.torneza.view.refresh.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torneza.android.R;

/**
 * The project's pull-to-refresh container: a header loading layout, the refreshable view and a
 * footer loading layout in a row (an inner LinearLayout, moved by scrolling this view). Pulling past the loading layout's size and releasing starts a
 * refresh, reported to the OnRefreshListener (or OnRefreshListener2); onRefreshComplete hides the
 * loading layout again.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /** Which pulls start a refresh. */
    public enum Mode {
        /**
         * permitsPullToRefresh allows touch pulls, and the show methods say which loading layout a
         * mode uses. MANUAL_REFRESH_ONLY uses the footer but permits no pull, so only
         * setRefreshing starts its refresh.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        public boolean permitsPullToRefresh() {
            return this != DISABLED && this != MANUAL_REFRESH_ONLY;
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public enum AnimationStyle {
        ROTATE, FLIP
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Set instead of OnRefreshListener to learn the pull direction; the two setters clear each
     * other, so only one is active at a time.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /**
     * Pull distance is finger travel divided by this: 300 px of travel scrolls 150 px.
     */
    private static final float FRICTION = 2.0f;
    /**
     * Size of each loading layout along the orientation axis, and also the pull distance needed to
     * trigger a refresh.
     */
    private static final int LOADING_SIZE_DP = 60;
    /** Framework attributes read from the view's tag; none is expected there, see applyStyledAttributes. */
    private static final int[] STYLE_ATTRS = {
            android.R.attr.theme, android.R.attr.label, android.R.attr.icon, android.R.attr.name,
            android.R.attr.manageSpaceActivity, android.R.attr.allowClearUserData, android.R.attr.permission,
            android.R.attr.readPermission, android.R.attr.writePermission, android.R.attr.protectionLevel,
            android.R.attr.permissionGroup, android.R.attr.sharedUserId, android.R.attr.hasCode,
            android.R.attr.persistent, android.R.attr.enabled, android.R.attr.debuggable};

    private Mode mode = Mode.PULL_FROM_START;
    /**
     * Which end the current or last pull came from; it picks the loading layout, the refresh
     * scroll direction and the OnRefreshListener2 callback.
     */
    private Mode currentPull = Mode.PULL_FROM_START;
    private AnimationStyle animationStyle = AnimationStyle.ROTATE;
    T refreshableView;
    private FrameLayout refreshableViewWrapper;
    private LinearLayout inner;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;
    private boolean refreshing;
    private boolean dragging;
    /**
     * Set by pullEvent once the pull reaches loadingSize, and read on release.
     */
    private boolean releaseToRefresh;
    /**
     * Finger position along the orientation axis where the pull began; lastMotion holds the latest
     * position.
     */
    private float initialMotion;
    private float lastMotion;
    private int touchSlop;
    private ValueAnimator scrollAnimator;
    /** Set once the loading layouts and the refreshable view are in; later children go into the refreshable view. */
    private boolean built;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        this.mode = mode;
        init(context, null);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        super(context);
        this.mode = mode;
        this.animationStyle = animStyle;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        inner = new LinearLayout(context);
        // getOrientation is called during construction, so subclasses must answer it without
        // relying on their own initialized fields.
        inner.setOrientation(getOrientation() == Orientation.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        inner.setGravity(Gravity.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Runs inside this constructor, before any subclass field initializers, so a subclass may
        // only set fields that have no initializer here.
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        headerLayout = new LoadingLayout(context);
        footerLayout = new LoadingLayout(context);
        // The header, content, footer order matches the scroll directions: a negative scroll shows
        // the header and a positive one the footer.
        inner.addView(headerLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, loadingSize()));
        inner.addView(refreshableViewWrapper, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inner.addView(footerLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, loadingSize()));
        addView(inner, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Set only after the inner LinearLayout is added, so that child goes to this FrameLayout;
        // later children, such as ones inflated from a layout, are routed by addView.
        built = true;
        // attrs is null for the code-only constructors; the array is recycled once the hook has
        // read it.
        TypedArray a = context.obtainStyledAttributes(attrs, STYLE_ATTRS);
        applyStyledAttributes(a);
        a.recycle();
        // Padding depends on the orientation and on inner, so it is applied last.
        updatePadding();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Later children go into the refreshable view when it is a ViewGroup; AdapterViews reject
        // addView, so in that case children are added to this FrameLayout instead.
        if (built && refreshableView instanceof ViewGroup && !(refreshableView instanceof AdapterView)) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    /** Subclasses read their own settings here while the view is built. */
    protected void applyStyledAttributes(TypedArray a) {
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public abstract Orientation getOrientation();

    /** Whether the refreshable view shows its first row at its top, so a pull may start. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view shows its last row at its bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    protected FrameLayout getRefreshableViewWrapper() {
        return refreshableViewWrapper;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        // Reapplies the padding that hides both loading layouts.
        updatePadding();
    }

    public AnimationStyle getAnimationStyle() {
        return animationStyle;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /**
     * Each call returns a new proxy writing to the layouts; a new refreshing label shows only from
     * the next showRefreshing.
     */
    public ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setPullDownDrawable(Drawable drawable) {
                headerLayout.icon.setImageDrawable(drawable);
            }

            @Override
            public void setPullUpDrawable(Drawable drawable) {
                footerLayout.icon.setImageDrawable(drawable);
            }

            @Override
            public void setTextColor(int color) {
                headerLayout.label.setTextColor(color);
                footerLayout.label.setTextColor(color);
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                headerLayout.refreshingLabel = label;
                footerLayout.refreshingLabel = label;
            }
        };
    }

    /** Ends a refresh and hides the loading layout. */
    public void onRefreshComplete() {
        // Does nothing when no refresh is running, so repeated calls have no effect.
        if (refreshing) {
            refreshing = false;
            headerLayout.reset();
            footerLayout.reset();
            smoothScrollTo(0);
        }
    }

    /** Shows the refresh and reports it to the listener, as a pull would. */
    public void setRefreshing() {
        if (!refreshing) {
            // Picks the header unless the mode shows only the footer: PULL_FROM_END and
            // MANUAL_REFRESH_ONLY use the footer, while BOTH, PULL_FROM_START and DISABLED use the
            // header.
            currentPull = mode.showHeaderLoadingLayout() || !mode.showFooterLoadingLayout()
                    ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
            // Unlike a release, this path checks neither the mode's pull permission nor whether a
            // listener is set.
            startRefreshing();
        }
    }

    /** A short pull and release, for an over-scroll of the refreshable view. */
    void bounce(int delta) {
        // Jumps to the over-scroll offset and animates back; a negative delta uncovers the header
        // and a positive one the footer.
        setPullScroll(delta);
        smoothScrollTo(0);
    }

    private int loadingSize() {
        // 60 dp in pixels, rounded: at density 2.625 that is 157.5 + 0.5, so 158.
        return (int) (LOADING_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void updatePadding() {
        int size = loadingSize();
        // Negative padding of one loading size at both ends pushes the header and footer outside
        // this view, so scroll 0 shows only the content.
        int start = -size;
        int end = -size;
        if (getOrientation() == Orientation.VERTICAL) {
            inner.setPadding(0, start, 0, end);
        } else {
            inner.setPadding(start, 0, end, 0);
        }
    }

    /** The refreshable view takes this view's whole size; the loading layouts sit beyond it, in the padding. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) refreshableViewWrapper.getLayoutParams();
        // In an 800 px tall view the wrapper gets exactly 800 px, and the loading layouts fall
        // into the negative padding; with a size of 0 the layout params are left unchanged.
        int size = MeasureSpec.getSize(getOrientation() == Orientation.VERTICAL ? heightMeasureSpec : widthMeasureSpec);
        if (size > 0) {
            if (getOrientation() == Orientation.VERTICAL) {
                lp.height = size;
            } else {
                lp.width = size;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private boolean isReadyForPull() {
        // True if any end the mode uses is reached; the move handling then checks the direction.
        return (mode.showHeaderLoadingLayout() && isReadyForPullStart())
                || (mode.showFooterLoadingLayout() && isReadyForPullEnd());
    }

    private float motionOf(MotionEvent event) {
        return getOrientation() == Orientation.VERTICAL ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // No new drag starts while refreshing, so the loading layout stays parked until
        // onRefreshComplete.
        if (!mode.permitsPullToRefresh() || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    // Positions are recorded only when an end is reached, so a drag can begin only
                    // from one.
                    initialMotion = lastMotion = motionOf(event);
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isReadyForPull()) {
                    float motion = motionOf(event);
                    // lastMotion is not updated on small moves, so the travel accumulates from the
                    // down position until it passes the slop.
                    float diff = motion - lastMotion;
                    if (Math.abs(diff) > touchSlop) {
                        // A finger moving down (positive diff) pulls the start end and moving up
                        // pulls the far end; each also requires that end to be reached.
                        if (mode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                            lastMotion = motion;
                            dragging = true;
                            currentPull = Mode.PULL_FROM_START;
                        } else if (mode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
                            lastMotion = motion;
                            dragging = true;
                            currentPull = Mode.PULL_FROM_END;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // Once this returns true, the child gets a cancel and the following events come to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mode.permitsPullToRefresh() || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    initialMotion = lastMotion = motionOf(event);
                    // Claims the gesture when this view itself gets the down, which happens when
                    // no child takes it.
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    lastMotion = motionOf(event);
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Refreshes only if released past the threshold with a listener set; otherwise
                    // the layout slides back.
                    if (releaseToRefresh && (onRefreshListener != null || onRefreshListener2 != null)) {
                        startRefreshing();
                    } else {
                        smoothScrollTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        int value;
        if (currentPull == Mode.PULL_FROM_END) {
            // From the end only upward travel counts, from the start only downward travel, each
            // halved. Moving from 400 to 100 gives 150 at the end, and moving from 100 to 400
            // gives -150 at the start.
            value = Math.round(Math.max(initialMotion - lastMotion, 0) / FRICTION);
        } else {
            value = Math.round(Math.min(initialMotion - lastMotion, 0) / FRICTION);
        }
        setPullScroll(value);
        LoadingLayout layout = currentPull == Mode.PULL_FROM_END ? footerLayout : headerLayout;
        // Compared in pixels with the loading size: with a 158 px layout, 150 is not enough yet.
        releaseToRefresh = Math.abs(value) >= loadingSize();
        layout.showPull(releaseToRefresh);
    }

    private void setPullScroll(int value) {
        if (getOrientation() == Orientation.VERTICAL) {
            inner.scrollTo(0, value);
        } else {
            inner.scrollTo(value, 0);
        }
    }

    private int currentScroll() {
        return getOrientation() == Orientation.VERTICAL ? inner.getScrollY() : inner.getScrollX();
    }

    private void startRefreshing() {
        refreshing = true;
        // Cleared so a later release cannot act on the threshold state of this pull.
        releaseToRefresh = false;
        LoadingLayout layout = currentPull == Mode.PULL_FROM_END ? footerLayout : headerLayout;
        layout.showRefreshing();
        // Parks the loading layout fully in view while the refresh runs.
        smoothScrollTo(currentPull == Mode.PULL_FROM_END ? loadingSize() : -loadingSize());
        // Listeners run synchronously after the animation has started, and may call
        // onRefreshComplete at once.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (currentPull == Mode.PULL_FROM_END) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    private void smoothScrollTo(int target) {
        if (scrollAnimator != null) {
            // A running animation is stopped first, so two animators never drive the scroll at
            // once.
            scrollAnimator.cancel();
        }
        int from = currentScroll();
        if (from == target) {
            // Nothing to animate; any previous animator stays cancelled.
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(from, target);
        scrollAnimator.setDuration(200);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPullScroll((Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }

    /** Header or footer: an icon, a progress wheel and a label. */
    private static final class LoadingLayout extends LinearLayout {
        final ImageView icon;
        final ProgressBar progress;
        final TextView label;
        CharSequence refreshingLabel;

        LoadingLayout(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            icon = new ImageView(context);
            progress = new ProgressBar(context);
            label = new TextView(context);
            // The progress wheel is fixed at 24 dp.
            int wheel = (int) (24 * context.getResources().getDisplayMetrics().density);
            addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(progress, new LayoutParams(wheel, wheel));
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Default refreshing text; the proxy can replace it.
            refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
            reset();
        }

        void reset() {
            // Back to the idle look: icon shown, no wheel, and the pull label.
            icon.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            label.setText(R.string.pull_to_refresh_pull_label);
        }

        void showPull(boolean release) {
            // Only the label changes during a pull.
            label.setText(release ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_pull_label);
        }

        void showRefreshing() {
            icon.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            label.setText(refreshingLabel);
        }
    }
}
