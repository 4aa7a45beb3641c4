/*
 * Places a full-size main child and a bottom panel child whose visible height is kept in
 * visibleHeight, so the panel's top sits at the layout height minus that value. Programmatic state
 * changes and touch releases both end in settleTo, which animates visibleHeight through moveTo and
 * commits the target state on the last frame. moveTo clamps the height, moves the panel and
 * reports a slide offset. onInterceptTouchEvent claims a vertical move past touch slop on the
 * panel, then onTouchEvent follows the finger and snaps to nearestState on release.
 */
package com.torneza.view.slidinguppanel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout of two children: the main content and a panel over its bottom. The panel shows
 * panelHeight when collapsed, anchorHeight when anchored and its maximal height (panelMaxHeight,
 * else the layout's height) when expanded; dragging it moves it, and on release it settles on the
 * nearest of those states. Listeners hear the slide offset (0 collapsed .. 1 expanded) and state
 * changes.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /** A PanelSlideListener that does nothing; override the calls you need. */
    public static class SimplePanelSlideListener implements PanelSlideListener {
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
        }

        @Override
        public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
            // The default forwards here, so a subclass may override either method.
            onStateChanged(panel, previousState, newState);
        }

        /** Called by the default onPanelStateChanged; the map screens override that one instead. */
        public void onStateChanged(View panel, PanelState previousState, PanelState newState) {
        }
    }

    private final List<PanelSlideListener> listeners = new ArrayList<PanelSlideListener>();
    private final int touchSlop;
    private int panelHeight;
    private int panelMaxHeight;
    private int anchorHeight;
    /**
     * Pixels of panel shown above the bottom edge, from 0 when hidden up to maxHeight();
     * layoutPanel places the panel from this value alone.
     */
    private int visibleHeight;
    private PanelState state = PanelState.COLLAPSED;
    private boolean touchEnabled = true;
    private boolean interceptTouch = true;
    /**
     * Set once a move on the panel passes the slop, so later moves stay intercepted; cleared on
     * down, up and cancel.
     */
    private boolean dragging;
    /**
     * Finger position and visible height when the gesture started; a move adds the finger's travel
     * to downVisible.
     */
    private float downY;
    private int downVisible;
    private ValueAnimator animator;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The density turns the default collapsed height into pixels, for example 68 × 2.0 = 136
        // px.
        panelHeight = (int) (68 * getResources().getDisplayMetrics().density);
        visibleHeight = panelHeight;
    }

    private View panel() {
        // The second child is the panel; with fewer children this is null, and listeners are then
        // handed null.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int maxHeight() {
        // For example panelMaxHeight 500 in a 1200 px layout gives 500, and panelMaxHeight 0 gives
        // 1200.
        return panelMaxHeight > 0 ? Math.min(panelMaxHeight, getHeight()) : getHeight();
    }

    private int heightOf(PanelState s) {
        switch (s) {
            case EXPANDED:
                return maxHeight();
            case ANCHORED:
                // Without an anchor height, ANCHORED sits at the expanded height.
                return anchorHeight > 0 ? anchorHeight : maxHeight();
            case HIDDEN:
                return 0;
            default:
                // COLLAPSED and DRAGGING both map to the collapsed height.
                return panelHeight;
        }
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        // Only a collapsed panel follows the new height at once; onLayout recomputes the others
        // from their state.
        if (state == PanelState.COLLAPSED) {
            visibleHeight = height;
        }
        requestLayout();
    }

    public void setPanelMaxHeight(int height) {
        panelMaxHeight = height;
        requestLayout();
    }

    public void setAnchorHeight(int height) {
        // No relayout here; the value counts from the next settle or layout.
        anchorHeight = height;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Whether a drag that starts on the panel's content is taken over by the panel. */
    public void setInterceptTouch(boolean intercept) {
        interceptTouch = intercept;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        // Null and repeated listeners are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        listeners.clear();
        addPanelSlideListener(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        // DRAGGING comes only from touch, so callers cannot set it.
        if (newState == null || newState == PanelState.DRAGGING) {
            return;
        }
        // Before the first layout the height is 0, so maxHeight() would be 0; record the state and
        // let layout place the panel.
        if (getHeight() == 0) {
            setState(newState);
            visibleHeight = heightOf(newState);
            requestLayout();
            return;
        }
        settleTo(newState);
    }

    private void setState(PanelState newState) {
        if (newState != state) {
            PanelState old = state;
            state = newState;
            // A copy is iterated so a listener may add or remove listeners during the callback.
            for (PanelSlideListener l : new ArrayList<PanelSlideListener>(listeners)) {
                l.onPanelStateChanged(panel(), old, newState);
            }
        }
    }

    private void moveTo(int height) {
        // For example 1500 in a 1200 px layout clamps to 1200, and -20 clamps to 0.
        visibleHeight = Math.max(0, Math.min(height, maxHeight()));
        layoutPanel();
        int range = maxHeight() - panelHeight;
        // With panelHeight 136, max 1200 and visible 668, offset = 532 / 1064 = 0.5; heights below
        // collapsed give a negative offset.
        float offset = range <= 0 ? 0f : (visibleHeight - panelHeight) / (float) range;
        for (PanelSlideListener l : new ArrayList<PanelSlideListener>(listeners)) {
            l.onPanelSlide(panel(), offset);
        }
    }

    private void settleTo(final PanelState target) {
        if (animator != null) {
            // A cancelled animation gets no further updates, so its target state is never
            // committed.
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(visibleHeight, heightOf(target));
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
                // State changes only on the final frame, so during the animation listeners still
                // see the previous state.
                if (animation.getAnimatedFraction() >= 1f) {
                    setState(target);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (getChildCount() > 0) {
            getChildAt(0).measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        View panel = panel();
        if (panel != null) {
            // The same rule as maxHeight(), but from the measure spec, because getHeight() is not
            // yet updated while measuring.
            int max = panelMaxHeight > 0 ? Math.min(panelMaxHeight, height) : height;
            panel.measure(exactWidth, MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        }
        // While dragging or animating, visibleHeight is the live position; recomputing it here
        // would snap the panel back.
        if (state != PanelState.DRAGGING && (animator == null || !animator.isRunning())) {
            visibleHeight = heightOf(state);
        }
        layoutPanel();
    }

    private void layoutPanel() {
        View panel = panel();
        if (panel == null) {
            return;
        }
        // For example a 1200 px layout showing 136 px puts the top at 1064, and the rest of the
        // panel lies below the layout.
        int top = getHeight() - visibleHeight;
        panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
    }

    private boolean isOnPanel(MotionEvent ev) {
        View panel = panel();
        // The test uses the panel's full bounds, so only the part inside the layout can receive
        // the touch.
        return panel != null && ev.getY() >= panel.getTop() && ev.getY() <= panel.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down is never intercepted, so children still get taps; the start point is only
                // recorded.
                dragging = false;
                downY = ev.getY();
                downVisible = visibleHeight;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Intercepting passes the rest of the gesture to onTouchEvent, which then uses the
                // start point recorded here.
                if (interceptTouch && isOnPanel(ev) && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch on the panel stops a running settle and leaves the state as it was.
                if (isOnPanel(ev) && animator != null) {
                    animator.cancel();
                }
                downY = ev.getY();
                downVisible = visibleHeight;
                // Consuming the down only on the panel keeps touches on the main content from
                // starting a drag.
                return isOnPanel(ev);
            case MotionEvent.ACTION_MOVE:
                // Re-anchoring at the current position keeps the panel from jumping when a move
                // cuts into a running settle.
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                    downY = ev.getY();
                    downVisible = visibleHeight;
                }
                setState(PanelState.DRAGGING);
                // For example downVisible 136, downY 900 and a finger at 700 give 336; moving up
                // raises the panel.
                moveTo(downVisible + (int) (downY - ev.getY()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The panel snaps by position alone; finger speed is not considered.
                settleTo(nearestState());
                return true;
            default:
                return false;
        }
    }

    private PanelState nearestState() {
        PanelState best = PanelState.COLLAPSED;
        int bestDistance = Math.abs(visibleHeight - heightOf(PanelState.COLLAPSED));
        PanelState[] candidates = anchorHeight > 0
                ? new PanelState[]{PanelState.ANCHORED, PanelState.EXPANDED}
                : new PanelState[]{PanelState.EXPANDED};
        for (PanelState s : candidates) {
            int d = Math.abs(visibleHeight - heightOf(s));
            // Strict comparison lets earlier candidates win ties: with collapsed 136, anchor 600,
            // max 1200 and visible 900, ANCHORED and EXPANDED are both 300 away, so ANCHORED wins;
            // HIDDEN is never chosen.
            if (d < bestDistance) {
                bestDistance = d;
                best = s;
            }
        }
        return best;
    }
}
