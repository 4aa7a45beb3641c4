/*
 * Draws a grid of dashed lines spaced cellSize pixels apart, starting at offsetX and offsetY. The
 * spacing, offsets, dash length, stroke width, dash flag and colour resource are read from XML
 * attributes once, in the constructor. onDraw sets the paint colour and width on every frame, then
 * picks the drawing routine by the dashed flag.
 */
package newhouse.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.torneza.middlewarelibrary.util.DensityUtil;
import com.cydetec.sh.android.R;

/**
 * 提示线
 * 
 */
public class GridLine extends View
{
    // 线间隔
    private float cellSize;
    private float offsetX;
    private float offsetY;
    // 虚线长度
    private float dashLength;
    // 线宽
    private float strokeWidth;
    // 画笔
    private Paint paint;
    // 是否为虚线
    private boolean dashed = true;
    // 颜色
    private int colorRes;
    
	public GridLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// cellSize's default of 30 is already pixels, since getDimension does not scale its
		// default; offsetX keeps fractions, while the other dimensions are rounded to whole
		// pixels.
		TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.GridLine);
		offsetX = arr.getDimension(R.styleable.GridLine_offsetX, 0);
		cellSize  = arr.getDimension(R.styleable.GridLine_cellSize, 30);
		offsetY  = arr.getDimensionPixelSize(R.styleable.GridLine_offsetY, 0);
		dashLength  = arr.getDimensionPixelSize(R.styleable.GridLine_dashLength, 3);
		strokeWidth  = arr.getDimensionPixelSize(R.styleable.GridLine_strokeWidth, 0);
		// A stroke width that is unset or explicitly 0 becomes 0.3dp converted to pixels.
		if (strokeWidth == 0) {
			strokeWidth = DensityUtil.dpToPx(context, 0.3f);
		}
		dashed  = arr.getBoolean(R.styleable.GridLine_dashed, true);
		colorRes  = arr.getResourceId(R.styleable.GridLine_colorRes, -2);
		
		// -2 marks a missing colour attribute and is replaced by a fixed colour resource.
		if (colorRes == -2) {
			colorRes = R.color.house_tag_2;
		}
		arr.recycle();

		initPaint();
	}
	
    /**
     * 供初始化时调用
     */
	private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
	}
	
	@Override
    protected void onDraw(Canvas canvas)
    {
        paint.setColor(getResources().getColor(colorRes));
        paint.setStrokeWidth(strokeWidth);

        if (dashed)
        {
        	drawDashedGrid(canvas);
        	
        }else{
        	drawSolidGrid(canvas);
        }
    }

    private void drawSolidGrid(Canvas canvas) {
    	
    	
	}

	private void drawDashedGrid(Canvas canvas) {

    	//绘制虚线
    	Path path = new Path();          
        // Dashes and gaps are both dashLength long, with a phase of 1.
        DashPathEffect effects = new DashPathEffect(new float[]{dashLength,dashLength,dashLength,dashLength}, 1);
        
        //先画横线
        for (int i = 0; i < getHeight() / cellSize; i++) {
        	path.moveTo(strokeWidth, offsetY + i*cellSize);
        	path.lineTo(getWidth(), offsetY + i*cellSize);
        	paint.setPathEffect(effects);
        	canvas.drawPath(path, paint);
        	// The path is reset so the next drawPath draws only the next line, not every earlier
        	// one again.
        	path.reset();
		}
        //后画竖线
        int vline = (int) (getHeight()/cellSize);
        for (int i = 0; i < getWidth() / cellSize; i++) {
        	float x = offsetX + i*cellSize;
        	// Skips columns that offsetX pushes past the right edge.
        	if (x <= getWidth()) {
        		path.moveTo(x, offsetY);
        		path.lineTo(offsetX + i*cellSize, offsetY + vline * cellSize);
        		paint.setPathEffect(effects);
        		canvas.drawPath(path, paint);
        		path.reset();
        	}
        	
		}
	}

}
