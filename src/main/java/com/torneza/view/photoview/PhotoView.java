/*
 * Shows a drawable fitted into the view and lets gestures zoom and pan it using two matrices. A
 * base matrix centres and fits the picture and is rebuilt when the picture or the view size
 * changes. A user matrix holds zoom and pan on top of it, and applyMatrix combines both into the
 * matrix the ImageView draws with. Zoom stays between 1 and 3 times the fitted size, and reaching
 * 1 resets the user matrix so the picture returns to its fitted place. Single taps are split into
 * taps on the picture, reported as fractions of its size, and taps elsewhere.
 */
package com.torneza.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that fits its picture and lets the user zoom it (pinch, double tap) and move it
 * when zoomed; taps go to the OnPhotoTapListener (on the picture) or OnViewTapListener.
 */
public class PhotoView extends ImageView {

    /**
     * Zoom limits relative to the fitted picture; a double tap steps 1, then 2, then 3, then back
     * to 1.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    /**
     * The fit of the picture into the view; suppMatrix is the user's zoom and pan, and drawMatrix
     * is their product handed to the ImageView.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, reused so getScale allocates nothing.
     */
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    private PhotoViewAttacher.OnViewTapListener viewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is needed for setImageMatrix in applyMatrix to take effect.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The pinch factor is clamped by its result: at scale 2.5 a factor of 1.5 would
                // give 3.75, so the target becomes 3 and the factor applied is 3 / 2.5 = 1.2.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * factor));
                factor = target / getScale();
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // At the lower limit any leftover pan is dropped along with the zoom, so the
                // picture snaps back to its fitted, centred place.
                if (target == MIN_SCALE) suppMatrix.reset();
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Pans only while zoomed in; returning false at scale 1 leaves the drag to normal
                // touch handling.
                if (getScale() > MIN_SCALE) {
                    suppMatrix.postTranslate(-dx, -dy);
                    applyMatrix();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Below 2 goes to 2, below 3 goes to 3, anything else goes back to 1, always
                // zooming about the tapped point.
                float target = scale < MID_SCALE ? MID_SCALE : (scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE);
                setScale(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                // A tap inside the picture's on-screen bounds is reported as fractions: with the
                // picture at left 100 and 400 wide, a tap at x 300 gives 0.5. Such a tap does not
                // reach the view-tap listener.
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                    return true;
                }
                // Taps outside the picture, or taps made with no photo listener, notify the photo
                // listener of a miss and then also go to the view-tap listener.
                if (photoTapListener != null) {
                    photoTapListener.onOutsidePhotoTap();
                }
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public float getMinimumScale() {
        return MIN_SCALE;
    }

    /**
     * Reads only the user matrix's x scale, so 1 means the fitted size whatever the picture's
     * pixel size; every postScale here uses equal x and y factors.
     */
    public float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale) {
        setScale(scale, getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * Clamps to the limits, then scales the user matrix by the ratio to the current zoom about the
     * focus point; a target of 1 resets instead, which clears the pan too.
     */
    public void setScale(float scale, float focusX, float focusY) {
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        if (target == MIN_SCALE) {
            suppMatrix.reset();
        } else {
            float factor = target / getScale();
            suppMatrix.postScale(factor, factor, focusX, focusY);
        }
        applyMatrix();
    }

    /** The picture's bounds on screen, or null without a picture. */
    public RectF getDisplayRect() {
        // Maps the intrinsic bounds through the last applied drawMatrix, so the rect reflects the
        // most recent applyMatrix call.
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Fields are assigned only after the ImageView constructor returns, so a call made from
        // that constructor finds suppMatrix still null and must stop here.
        if (suppMatrix == null) return;
        // A new picture drops the previous zoom and pan before it is fitted.
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            // A new size needs a new fit; the user's zoom and pan are kept.
            updateBaseMatrix();
        }
        return changed;
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        // If there is no picture, no laid-out size or no positive intrinsic size (drawables
        // without one report -1), the base stays identity and the picture draws unscaled at the
        // top left.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the user matrix after the fit, so its pan offsets and zoom focus
        // points are in view pixels.
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        // While zoomed in, the parent is asked not to intercept, so drags pan the picture instead
        // of scrolling an enclosing view.
        if (getScale() > MIN_SCALE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Events neither detector handled fall back to the ImageView's own handling.
        return handled || super.onTouchEvent(event);
    }
}
