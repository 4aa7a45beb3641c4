/*
 * A text view that draws a rounded rectangle, either outlined or filled, behind its text. The
 * stroke colour, alpha factor, fill flag, stroke width and corner radius come from XML attributes
 * or chained setters, and each setter pushes only the changed property into one shared Paint.
 * onDraw checks whether anything is visible, sizes the rectangle, draws it, then draws the text on
 * top. The setters do not invalidate the view; callers use refresh() to redraw.
 */
package newhouse.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cydetec.sh.android.R;

public class RoundTextView extends AppCompatTextView
{
    /**
     * A strokeColor attribute that resolves to -2 is replaced by the text colour; the default of 0
     * makes shouldDraw skip the box.
     */
    private static final int UNSET_COLOR = -2;
    public static final String DEFAULT_COLOR = "849AAE";
    private Paint paint;
    private int strokeColor;
    private float alphaFactor = 1.0f;
    private boolean filled;
    private float strokeWidth;
    private float cornerRadius;

    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private final RectF rect = new RectF();

    public RoundTextView(Context context)
    {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setTypeface(Typeface.SANS_SERIF);
        if (attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
            strokeColor = typedArray.getColor(R.styleable.RoundTextView_strokeColor, 0);
            if (strokeColor == UNSET_COLOR)
            {
                strokeColor = getCurrentTextColor();
            }
            alphaFactor = typedArray.getFloat(R.styleable.RoundTextView_alpha, 1.0f);
            filled = typedArray.getBoolean(R.styleable.RoundTextView_filled, false);
            // The stroke width and corner radius are read as whole pixels.
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_strokeWidth, 0);
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.RoundTextView_cornerRadius, 0);
            typedArray.recycle();
        }
        // This also runs without attrs; strokeColor is then 0 and nothing is drawn until
        // setStrokeColor.
        setupPaint();
    }

    private void setupPaint()
    {
        if (paint == null)
        {
            paint = new Paint();
            paint.setAntiAlias(true);
        }

        // Paint.setColor also sets alpha from the colour, which is why applyColor reapplies alpha
        // itself.
        applyStrokeWidth();
        applyAlpha();
        applyColor();
        applyFillStyle();
    }

    /**
     * Only the paint changes; call refresh() to redraw.
     */
    public RoundTextView setFilled(boolean filled)
    {
        if (this.filled != filled)
        {
            this.filled = filled;
            applyFillStyle();
        }
        return this;
    }

    public RoundTextView setStrokeColor(int strokeColor)
    {
        if (this.strokeColor != strokeColor)
        {
            this.strokeColor = strokeColor;
            applyColor();
        }
        return this;
    }

    public int getStrokeColor()
    {
        return strokeColor;
    }

    public RoundTextView setAlphaFactor(float alpha)
    {
        if (this.alphaFactor != alpha)
        {
            this.alphaFactor = alpha;
            applyAlpha();
        }
        return this;
    }

    public RoundTextView setStrokeWidth(float strokeWidth)
    {
        if (this.strokeWidth != strokeWidth)
        {
            this.strokeWidth = strokeWidth;
            applyStrokeWidth();
        }
        return this;
    }

    /**
     * No paint update is needed, since onDraw passes cornerRadius directly to drawRoundRect.
     */
    public RoundTextView setCornerRadius(float cornerRadius)
    {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public void refresh()
    {
        invalidate();
    }

    private void applyStrokeWidth()
    {
        paint.setStrokeWidth(strokeWidth);
    }

    private void applyColor()
    {
        paint.setColor(strokeColor);
        applyAlpha();
    }

    private void applyAlpha()
    {
        // The factor replaces the colour's own alpha; for example, 0.5 gives (int) 127.5 = 127.
        paint.setAlpha((int) (0xff * alphaFactor));
    }

    private void applyFillStyle()
    {
        paint.setStyle(filled ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
    }

    private void updateRect()
    {
        // This uses the paint's width, which shouldDraw may have set to 1. For example, a 4px
        // stroke on a 100x40 view gives a rectangle from (2,2) to (98,38), keeping the stroke
        // inside the bounds.
        float hlfStrokeWidth = paint.getStrokeWidth() / 2;
        rect.set(hlfStrokeWidth, hlfStrokeWidth, getWidth() - hlfStrokeWidth, getHeight() - hlfStrokeWidth);
    }

    private boolean shouldDraw()
    {
        // A colour of 0, fully transparent, draws nothing.
        if (strokeColor == 0)
        {
            return false;
        }

        if (filled)
        {
            // A filled box is still drawn with zero width: the paint gets width 1, so updateRect
            // insets by 0.5.
            if (strokeWidth == 0)
                paint.setStrokeWidth(1);
        }
        else
        {
            // An outline with zero width is skipped entirely.
            if (strokeWidth == 0)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (shouldDraw())
        {
            updateRect();
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }

        // The text is drawn after the box so it sits on top.
        super.onDraw(canvas);
    }
}
