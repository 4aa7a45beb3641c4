// Stand-in for the PhotoView library's PhotoViewAttacher (small working replacement): pinch to zoom, drag to pan
// while zoomed, double tap to zoom in or back, single tap reported to the tap listener. The zoom is applied to the
// view's own scale and translation.
package uk.co.senab.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    static final float MIN_SCALE = 1f;
    static final float MID_SCALE = 2f;
    static final float MAX_SCALE = 3f;

    private final View view;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnViewTapListener tapListener;

    public PhotoViewAttacher(final View view) {
        this.view = view;
        view.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The zoom here centres on the view's pivot, which is its middle unless changed,
                // whatever the pinch focus; the library scales about the gesture's focus point.
                setScale(getScale() * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onViewTap(view, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap here goes between 1 and 2 only, with no animation and about the
                // view's pivot. The library goes from 1 to 2 to 3 and back to 1, and zooms about
                // the tapped point.
                setScale(getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() <= MIN_SCALE) {
                    return false;
                }
                float maxX = view.getWidth() * (getScale() - 1) / 2;
                float maxY = view.getHeight() * (getScale() - 1) / 2;
                view.setTranslationX(Math.max(-maxX, Math.min(maxX, view.getTranslationX() - dx)));
                view.setTranslationY(Math.max(-maxY, Math.min(maxY, view.getTranslationY() - dy)));
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        tapListener = listener;
    }

    public float getScale() {
        return view.getScaleX();
    }

    public void setScale(float scale) {
        float s = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        view.setScaleX(s);
        view.setScaleY(s);
        if (s == MIN_SCALE) {
            view.setTranslationX(0);
            view.setTranslationY(0);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (v.getParent() != null) {
            // keep the pager from paging while the photo is zoomed
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || event.getPointerCount() > 1);
        }
        return handled || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
