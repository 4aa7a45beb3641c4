/*
 * Static helpers that show a content view in a popup over an activity. showTimedPopWindow opens a
 * plain PopupWindow that closes itself after a delay. showPopWindow keeps one shared
 * PopWinContentView and the current activity in static fields. It dims the activity, wraps the
 * content in a full-screen MyPopWindow and sends every dismiss through the content view's exit
 * animation. restoreWindowAlpha then undoes the dimming.
 */
package com.component.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.framework.component.module.util.ViewUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.cydetec.sh.android.R;

public class CommonView {

    public final static int  NO_VALUE = -1;
    /**
     * Only one MyPopWindow is tracked; each showPopWindow call replaces it.
     */
    static MyPopWindow popWindow;
    static PopWinContentView popContentView;

    /**
     * Activity dimmed by the last showPopWindow; restoreWindowAlpha resets its alpha and sets this
     * back to null.
     */
    static Activity activity;

    /**
     * Here style is used as a background colour int, not as a style resource as in showPopWindow.
     */
    public static void showTimedPopWindow(final Activity activity, final View content, int width, int height, final int time, int style) {
        final PopupWindow pw = new PopupWindow(content, width, height);
        pw.setAnimationStyle(R.style.PopupWindowAnim);
        pw.setBackgroundDrawable(new ColorDrawable(style));
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        pw.update();
        View parent = activity.getWindow().getDecorView();
        VdsAgent.showAtLocation(pw, parent, Gravity.CENTER, 0, 0);
        // Closes the popup after 1200 + time ms, so a time of 800 closes it after 2000 ms.
        content.postDelayed(new Runnable() {

            @Override
            public void run() {
                pw.dismiss();
            }
        }, 1200 + time);
    }

    /**
     * Passing NO_VALUE (-1) for x and y makes PopWinContentView.addContent center the content on
     * both axes.
     */
    public static void showPopWindowAtCenter(Activity activity, View content, int width, int height, float alpha, int style) {
        showPopWindow(activity,content,width,height,alpha,NO_VALUE,NO_VALUE,style);
    }

    public static void showPopWindow(final Activity activity, final View content, int width, int height, float alpha, int x, int y, int style) {
        CommonView.activity = activity;

        setWindowAlpha(activity, alpha);
        // An existing content view is dismissed, which starts its exit animation, and is then
        // reused. Only the first call creates one, using the application context.
        if(popContentView != null){
            dismissPopWindow();
        }else{
            popContentView = new PopWinContentView(activity.getApplicationContext());
        }

        // The popup covers the whole screen so the content view can catch taps outside the content
        // and place the content by margins.
        popWindow = new MyPopWindow(popContentView, ViewUtil.getScreenWidth(activity),
                ViewUtil.getScreenHeight(activity));
        popContentView.addContent(content,width,height,x,y);

        popContentView.setOutsideTouchable(true);
        // Must follow addContent. It gives the content view the window, which its dismiss
        // requires, and attaches the enter animation to the content just added.
        popContentView.applyStyle(style,popWindow);
        popContentView.observeKeyboard(activity);
        // Any dismiss request on the window becomes the animated dismiss. Returning true stops
        // MyPopWindow from closing at once; reset closes it later with dismissWithoutIntercept.
        popWindow.setOnInterceptDismissEvent(new MyPopWindow.OnInterceptDismissEvent() {
            @Override
            public boolean onInterceptDismiss() {
                dismissPopWindow();
                restoreWindowAlpha();
                return true;
            }
        });

        popWindow.setFocusable(true);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popContentView.setFocusable(true);
        popContentView.setFocusableInTouchMode(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        popWindow.setOutsideTouchable(true);
        popWindow.update();
        View parent = activity.getWindow().getDecorView();
        VdsAgent.showAtLocation(popWindow, parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 1.0 clears FLAG_DIM_BEHIND, and any other non-zero value, such as 0.5, sets it. A value of 0
     * is treated as "leave the window alone".
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        if (alpha != 0) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            if(alpha == 1.0f)
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            else
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        }
    }

    public static void dismissPopWindow() {
        if (popContentView != null){
            popContentView.dismiss();
        }
    }

    /**
     * A second call finds activity null and only clears the field again.
     */
    public static void restoreWindowAlpha() {
        if(activity != null) {
            setWindowAlpha(activity, 1f);
        }
        activity = null;
    }


}
