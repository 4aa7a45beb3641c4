// Stand-in for the GuideView library's Guide (small working replacement): a dimmed overlay over the activity with
// a clear highlight around the target view and the components placed beside it. A tap dismisses it. Shrunk names
// the app calls: a(boolean) = check the target's place in the window, a(Activity) = show.
package com.blog.www.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {

    private final GuideBuilder config;
    private boolean checkLocationInWindow = true;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void a(boolean checkLocationInWindow) {
        this.checkLocationInWindow = checkLocationInWindow;
    }

    public void a(Activity activity) {
        if (mask != null || config.target == null) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        float density = activity.getResources().getDisplayMetrics().density;
        Rect target = new Rect();
        int[] loc = new int[2];
        int[] rootLoc = new int[2];
        config.target.getLocationInWindow(loc);
        if (!checkLocationInWindow) {
            config.target.getLocationOnScreen(loc);
            root.getLocationOnScreen(rootLoc);
        }
        target.set(loc[0] - rootLoc[0], loc[1] - rootLoc[1], loc[0] - rootLoc[0] + config.target.getWidth(),
                loc[1] - rootLoc[1] + config.target.getHeight());
        RectF hole = new RectF(target.left - config.paddingLeft * density, target.top - config.paddingTop * density,
                target.right + config.paddingRight * density, target.bottom + config.paddingBottom * density);
        mask = new MaskView(activity, hole);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.a(inflater);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            float x;
            float y;
            switch (component.a()) {
                case Component.ANCHOR_LEFT:
                    x = hole.left - w;
                    y = fit(component.b(), hole.top, hole.bottom, h);
                    break;
                case Component.ANCHOR_TOP:
                    x = fit(component.b(), hole.left, hole.right, w);
                    y = hole.top - h;
                    break;
                case Component.ANCHOR_RIGHT:
                    x = hole.right;
                    y = fit(component.b(), hole.top, hole.bottom, h);
                    break;
                case Component.ANCHOR_BOTTOM:
                    x = fit(component.b(), hole.left, hole.right, w);
                    y = hole.bottom;
                    break;
                default:
                    x = fit(component.b(), hole.left, hole.right, w);
                    y = fit(component.b(), hole.top, hole.bottom, h);
                    break;
            }
            lp.leftMargin = Math.round(x + component.c() * density);
            lp.topMargin = Math.round(y + component.d() * density);
            mask.addView(view, lp);
        }
        root.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.a();
        }
    }

    private static float fit(int fit, float start, float end, int size) {
        if (fit == Component.FIT_END) {
            return end - size;
        }
        if (fit == Component.FIT_CENTER) {
            return (start + end - size) / 2;
        }
        return start;
    }

    /** Removes the overlay and tells the listener. */
    void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (config.listener != null) {
            config.listener.b();
        }
    }

    private class MaskView extends FrameLayout {

        private final RectF hole;
        private final Paint dim = new Paint();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, RectF hole) {
            super(context);
            this.hole = hole;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            dim.setColor(0xff000000);
            dim.setAlpha(config.alpha);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
            if (!config.overlayTarget) {
                if (config.graphStyle == 1) {
                    canvas.drawCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2, clear);
                } else {
                    float r = config.corner * getResources().getDisplayMetrics().density;
                    canvas.drawRoundRect(hole, r, r, clear);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return !config.outsideTouchable || hole.contains(event.getX(), event.getY());
        }
    }
}
