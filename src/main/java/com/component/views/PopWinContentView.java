/*
 * Full-screen layout inside a MyPopWindow that holds one content view at given margins and plays
 * its enter and exit animations. addContent places the content. applyStyle links the window and
 * loads the animations. observeKeyboard moves the content up once when the visible area shrinks,
 * as it does when a soft keyboard opens. A tap outside the content, or the back key, calls
 * dismiss. dismiss restores the activity alpha and plays the exit animation; reset then closes the
 * window and clears state so the instance can be reused.
 */
package com.component.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.framework.component.module.util.ViewUtil;
import com.framework.component.util.PluginCommon;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.utils.UIUtils;

public class PopWinContentView extends RelativeLayout {
    /**
     * Point of the last ACTION_DOWN outside the content, in this view's coordinates; the ACTION_UP
     * point is compared against it to detect a tap.
     */
    private int touchDownX, touchDownY;
    /**
     * Top-left corner of the content in this view's coordinates. addContent sets it from x and y,
     * then corrects it to the final margins after layout.
     */
    private int anchorX, anchorY;
    /**
     * Largest movement, 15 dp in pixels, that a down and up pair may have and still count as a
     * tap.
     */
    private int touchSlop;
    Context context;
    View contentView;
    /**
     * Set only by applyStyle. dismiss does nothing while it is null, and reset and
     * onDetachedFromWindow both clear it.
     */
    private MyPopWindow popWindow;
    private boolean outsideTouchable;
    private int enterAnimResId, exitAnimResId;
    private int contentWidth, contentHeight;
    /**
     * True from the start of the exit animation until reset, so repeated dismiss calls do not
     * restart the animation.
     */
    private boolean dismissing = false;
    /**
     * Kept so the layout listener can be removed from the same decor view on detach.
     */
    private View keyboardDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    public PopWinContentView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PopWinContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(Context context){
        // Stores the application context, not the given one. It is used for animations, styled
        // attributes and the status bar height.
        this.context = AppApplication.getContext();
        touchSlop = UIUtils.dp2px(15);

    }

    public void observeKeyboard(final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        keyboardDecorView = decorView;
        // Kept in keyboardListener so onDetachedFromWindow can remove it if it never removed
        // itself.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            int lastHeight = -1;
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);

                // Example: decor height 2000 px and a visible frame of 1200 px give a ratio of
                // 0.6, which is not above 0.8, and heightDiff 800. The first child's top margin
                // then drops by 800 px and the listener removes itself, so the shift happens once
                // per observeKeyboard call.
                int screenHeight = r.bottom - r.top;
                int totalHeight = decorView.getHeight();

                int heightDiff = totalHeight - screenHeight;
                if (lastHeight != heightDiff && !(screenHeight/(double)totalHeight > 0.8)) { // if the visible area lost more than a fifth of the screen, probably the keyboard is shown
                    //move the content of the PopWindow up
                    View firstChildView = PopWinContentView.this.getChildAt(0);
                    LayoutParams param = (LayoutParams) firstChildView.getLayoutParams();
                    param.topMargin = param.topMargin - heightDiff;
                    firstChildView.setLayoutParams(param);

                    decorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                lastHeight = totalHeight;
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches inside the content rectangle go to the content's own onTouchEvent, and its
        // result is returned.
        if (isInsideContent((int) event.getX(), (int) event.getY())) {
            return contentView.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                // A touch-down outside the content only records where it started.

                break;
            case MotionEvent.ACTION_UP:
                //tap
                if (isTapWithinSlop((int) event.getX(), (int) event.getY()) && outsideTouchable) {
                    dismiss();
                }
                break;
            default:
                break;
        }
        // Returning true keeps the gesture, so the ACTION_UP that follows an outside ACTION_DOWN
        // arrives here.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys reach this view only while it has focus; CommonView makes it focusable. The event
        // still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            dismiss();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Straight-line distance check. A down at (100,100) and an up at (109,112) moved 15 px, which
     * counts as a tap only if touchSlop is above 15 px.
     */
    private boolean isTapWithinSlop(int x, int y) {
        return Math.sqrt((x - touchDownX) * (x - touchDownX) + (y - touchDownY) * (y - touchDownY)) < touchSlop;
    }

    public void dismiss() {
        // Needs applyStyle to have run, no exit already in progress, and content present;
        // otherwise it does nothing.
        if(hasPopWindow()&&!dismissing&&contentView != null) {
            dismissing = true;
            // Alpha is restored as soon as the dismiss starts, not when the window finally closes.
            CommonView.restoreWindowAlpha();
            final Animation popExitAnimation = AnimationUtils.loadAnimation(context, exitAnimResId);
            popExitAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Runs only when the exit animation ends, so the window stays open while the
                    // animation plays.
                    reset();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            contentView.startAnimation(popExitAnimation);
        }


    }

    private boolean hasPopWindow(){
        return popWindow != null;
    }

    /**Closes the popwindow without interception and clears the content state*/
    private void reset(){
        if(popWindow!= null) {
            // A plain dismiss would go to CommonView's listener, which calls this view's dismiss
            // again. That call is a no-op while dismissing is true, so the window would stay open.
            popWindow.dismissWithoutIntercept();
            popWindow = null;
        }
        removeAllViews();
        outsideTouchable = false;
        contentView=null;
        enterAnimResId=0; exitAnimResId  =0;
        dismissing = false;
    }

    public void setOutsideTouchable(boolean touchable){
        outsideTouchable=touchable;
    }

    /**
     * Bounds are inclusive: an anchor at (50,200) with content 300 by 400 covers x 50 to 350 and y
     * 200 to 600.
     */
    private boolean isInsideContent(int x, int y) {
        return x >= anchorX && x <= (anchorX + contentWidth)
                && y >= anchorY && y <= (anchorY + contentHeight);
    }

    //x or y equal to CommonView.NO_VALUE centers the content on that axis
    public void addContent(final View view, int w, int h, final int x, int y){
        // When PluginCommon reports no plugin, a y below the status bar is shifted up by the bar's
        // height; for example, y 500 with a 60 px bar becomes 440.
        int statusHeight = ViewUtil.getStatusBarHeight(context);
        if(!PluginCommon.isPluginAvailable()&&y>statusHeight){
            y = y - statusHeight;
        }

        contentView = view;
        // The content gets the requested w and h; its margins are set later in the posted
        // runnable.
        addView(view, w, h);
        final int topMargin = y;
        // Posted so it runs after layout, when this view's measured size and the content's size
        // are known. A centered left is (width − content width) / 2, so 1080 and 800 give 140. A
        // centered top is (height − status bar − content height) / 2, so (2000 − 60 − 600) / 2 =
        // 670.
        view.post(new Runnable() {
            @Override
            public void run() {
                LayoutParams param = (LayoutParams) view.getLayoutParams();
                param.leftMargin = x;
                param.topMargin = topMargin;
                if (x == CommonView.NO_VALUE) {
                    param.leftMargin = (getMeasuredWidth() - contentView.getWidth()) / 2;
                }
                if (topMargin == CommonView.NO_VALUE) {
                    param.topMargin = (getMeasuredHeight() - ViewUtil.getStatusBarHeight(context) - contentView.getHeight()) / 2;
                }
                view.setLayoutParams(param);
                anchorX = param.leftMargin;
                anchorY = param.topMargin;
            }
        });

        // These take effect at once. Until the runnable runs, isInsideContent uses the raw x and
        // y, which are -1 for a centered axis.
        contentHeight = h;
        contentWidth = w;
        anchorX = x;
        anchorY = y;
    }
    /**
     * Reads the style's window enter and exit animations and falls back to the default animations
     * when either is missing (-1). It must follow addContent so the enter animation is attached to
     * the content, and setAnimation starts that animation when the content next draws.
     */
    public void applyStyle(int style, MyPopWindow popWindow) {
        this.popWindow = popWindow;
        TypedArray typedArray = context.obtainStyledAttributes(style, new int[]{android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation});
        enterAnimResId = typedArray.getResourceId(0, -1);
        exitAnimResId = typedArray.getResourceId(1, -1);
        typedArray.recycle();
        if (exitAnimResId == -1)
            exitAnimResId = R.anim.pop_window_exit;
        if (enterAnimResId == -1)
            enterAnimResId = R.anim.pop_window_enter;
        if(contentView!=null)
            contentView.setAnimation(AnimationUtils.loadAnimation(context, enterAnimResId));

    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(color);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing popWindow turns later dismiss calls into no-ops. The keyboard listener is
        // removed from the decor view it was added to, in case it never removed itself.
        super.onDetachedFromWindow();
        popWindow = null;
        if (keyboardListener != null) {
            keyboardDecorView.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
            keyboardListener = null;
            keyboardDecorView = null;
        }
    }
}
