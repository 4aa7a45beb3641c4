/*
 * Draws a rounded rectangle, outlined or filled, behind a TextView's text. XML attributes or the
 * chained setters set its color, alpha factor, fill, stroke width, corner radius and bold. onDraw
 * asks shouldDraw, which refreshes the paint color; when drawing is allowed, it sizes the rect to
 * the view and paints it before the text. Changes to stroke, fill or bold go into the paint at
 * once, while color, alpha and corner radius are read on the next draw, which refresh requests.
 */
package newhouse.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cydetec.sh.android.R;

/**
 * 圆角文本框
 *
 */

public class RoundTextView extends TextView {

    /**
     * A color attribute equal to this value turns on useTextColor, so the view's current text
     * color is used for the shape.
     */
    private static final int TEXT_COLOR_SENTINEL = -2;
    private Paint paint;
    private boolean filled;
    private boolean useTextColor;
    private int color;
    /**
     * Scales the paint alpha: 1.0 gives 255, and 0.5 gives (int) 127.5 = 127.
     */
    private float alphaFactor = 1.0f;
    private float strokeWidth;
    private float cornerRadius;
    private boolean bold;
    private final RectF rect = new RectF();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.SANS_SERIF);
        // Without attrs, the fields keep their defaults; color stays 0, so nothing is drawn until
        // a color is set.
        if (attrs != null) {
            // Reads corner radius, stroke width, alpha factor, color, filled and bold by index
            // from the styleable array.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView_common);
            color = a.getColor(3, 0);
            if (color == TEXT_COLOR_SENTINEL) {
                useTextColor = true;
            }
            alphaFactor = a.getFloat(2, 1.0f);
            filled = a.getBoolean(4, false);
            bold = a.getBoolean(5, false);
            strokeWidth = a.getDimensionPixelSize(1, 0);
            cornerRadius = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
        initPaint();
    }

    private void initPaint() {
        // The paint is created only once; later calls just reapply stroke, style and bold.
        if (paint == null) {
            paint = new Paint();
            if (bold) {
                // Here bold also makes the TextView's own text paint fake bold, while updateBold
                // affects only the shape paint.
                getPaint().setFakeBoldText(true);
            }
            paint.setAntiAlias(true);
        }
        updateStrokeWidth();
        updateStyle();
        updateBold();
    }

    public RoundTextView setBold(boolean bold) {
        if (this.bold != bold) {
            this.bold = bold;
            updateBold();
        }
        return this;
    }

    public boolean getBold() {
        return bold;
    }

    public RoundTextView setFilled(boolean fill) {
        if (this.filled != fill) {
            this.filled = fill;
            updateStyle();
        }
        return this;
    }

    public boolean getFilled() {
        return filled;
    }

    public RoundTextView setUseTextColor(boolean use) {
        useTextColor = use;
        return this;
    }

    public boolean getUseTextColor() {
        return useTextColor;
    }

    public RoundTextView setColor(int color) {
        if (this.color != color) {
            this.color = color;
        }
        return this;
    }

    public int getColor() {
        return color;
    }

    public RoundTextView setAlphaFactor(float alphaFactor) {
        if (this.alphaFactor != alphaFactor) {
            this.alphaFactor = alphaFactor;
        }
        return this;
    }

    public float getAlphaFactor() {
        return alphaFactor;
    }

    public RoundTextView setStrokeWidth(float strokeWidth) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            updateStrokeWidth();
        }
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public RoundTextView setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void refresh() {
        invalidate();
    }

    private void updateStrokeWidth() {
        paint.setStrokeWidth(strokeWidth);
    }

    private void updatePaintColor() {
        if (useTextColor) {
            // setColor stores the text color in color, so after a draw with useTextColor, getColor
            // returns the text color.
            setColor(getCurrentTextColor());
        }
        paint.setColor(color);
        // setAlpha after setColor replaces whatever alpha the color carried.
        paint.setAlpha((int) (255 * alphaFactor));
    }

    private void updateBold() {
        paint.setFakeBoldText(bold);
    }

    private void updateStyle() {
        paint.setStyle(filled ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
    }

    private void updateRect() {
        // The stroke is centered on the rect edge, so insetting by half its width keeps it inside
        // the view. A 4 px stroke on a 100x40 view gives the rect (2, 2, 98, 38).
        float halfStrokeWidth = paint.getStrokeWidth() / 2.0f;
        rect.set(halfStrokeWidth, halfStrokeWidth, (getWidth() - halfStrokeWidth), (getHeight() - halfStrokeWidth));
    }

    private boolean shouldDraw() {
        updatePaintColor();
        // A color of 0 means no shape is drawn.
        if (color == 0) {
            return false;
        }
        if (filled) {
            // A filled shape with no stroke width still draws, using a 1 px paint stroke; an
            // outline with zero width draws nothing.
            if (strokeWidth == 0) {
                paint.setStrokeWidth(1);
            }
        } else {
            if (strokeWidth == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shouldDraw()) {
            updateRect();
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        // super.onDraw runs after the shape, so the text is painted on top.
        super.onDraw(canvas);
    }
}
