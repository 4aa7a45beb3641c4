/*
 * Keeps two matrices for an ImageView: a base one that fits the picture centred in the view, and a
 * supplementary one holding the user's zoom and pan. The two are concatenated into the matrix the
 * view draws with. Touches go to a scale detector and then to a gesture detector, whose callbacks
 * change the supplementary matrix and apply it again. update must run after a new drawable or
 * size, since it resets both matrices.
 */
package com.torneza.middlewarelibrary.view.gallery.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch and double-tap zoom and drag for an ImageView, with taps on the picture or beside it
 * reported to listeners. The picture is fitted to the view at scale 1.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    /**
     * Upper bound of the zoom, relative to the fitted size.
     */
    private static final float MAX_SCALE = 3f;

    /** A tap on the picture; x and y are 0..1 across the picture. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /** A tap anywhere on the view (picture or not), in view pixels. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private final Matrix mBase = new Matrix();
    private final Matrix mSupp = new Matrix();
    private final Matrix mDraw = new Matrix();
    private final GestureDetector mGestures;
    private final ScaleGestureDetector mScaleGestures;
    private OnPhotoTapListener mPhotoTapListener;
    private OnViewTapListener mViewTapListener;
    private View.OnLongClickListener mLongClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        mScaleGestures = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Clamps the step so the scale lands on the bound. At scale 2.5, a factor of 1.5
                // would give 3.75, so the factor becomes 3 / 2.5 = 1.2.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    // Back at scale 1 the picture is fitted again, without any offset.
                    mSupp.reset();
                    apply();
                    return true;
                }
                mSupp.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestures = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                // Positions are fractions of the drawn picture: with the picture drawn from x 100
                // to 500, a tap at x 300 reports 0.5. The view tap listener is called on either
                // path.
                if (rect != null && rect.contains(e.getX(), e.getY()) && mPhotoTapListener != null) {
                    mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                    if (mViewTapListener != null) {
                        mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
                    }
                    return true;
                }
                if (mViewTapListener != null) {
                    mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The threshold of 1.01 rather than 1 allows for float rounding. A double tap at
                // fit zooms to 2x around the tap point, and a double tap at any zoom goes back to
                // fit.
                if (getScale() > 1.01f) {
                    mSupp.reset();
                } else {
                    mSupp.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > 1.01f) {
                    // Drags pan only while zoomed. dx and dy are the distance scrolled since the
                    // last event, hence the negation. At fit scale, returning false leaves the
                    // drag unhandled.
                    mSupp.postTranslate(-dx, -dy);
                    apply();
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(mImageView);
                }
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    /**
     * The x scale of the supplementary matrix alone, so 1 means fitted and the base scale is left
     * out.
     */
    public float getScale() {
        float[] values = new float[9];
        mSupp.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Fits the picture to the view again (after a new picture or size). */
    public void update() {
        Drawable d = mImageView.getDrawable();
        mBase.reset();
        mSupp.reset();
        int vw = mImageView.getWidth();
        int vh = mImageView.getHeight();
        // Without a drawable or a measured size, the base stays identity. For example, a 1000 by
        // 500 picture in a 500 by 500 view gets scale 0.5 and is drawn 250 high, starting at y
        // 125.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            mBase.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the picture's own bounds through the draw matrix into view coordinates.
        mDraw.mapRect(rect);
        return rect;
    }

    private void apply() {
        mDraw.set(mBase);
        mDraw.postConcat(mSupp);
        mImageView.setImageMatrix(mDraw);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = mScaleGestures.onTouchEvent(event);
        handled |= mGestures.onTouchEvent(event);
        if (v.getParent() != null) {
            // While zoomed, a parent such as a pager may not take over the drag, so panning is not
            // read as a page swipe. At fit scale the parent can intercept again.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
        }
        return handled || true;
    }
}
