// Stand-in for MPAndroidChart's PieChart (small working chart replacement): one slice per entry of the
// first data set, sized by its value and coloured with the set's colours.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xToPixel(float xIndex) {
        return getWidth() / 2f;
    }

    @Override
    protected float yToPixel(float value, DataSet<?> set) {
        return getHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PieDataSet set = mData == null ? null : mData.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            super.onDraw(canvas);
            return;
        }
        float total = 0;
        for (Entry e : set.getValues()) {
            total += Math.abs(e.getVal());
        }
        float size = Math.min(getWidth(), getHeight()) - dp(20);
        RectF box = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f,
                (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        float start = -90;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0 ? 0 : 360f * Math.abs(set.getValues().get(i).getVal()) / total * mAnimator.getPhaseY();
            mRenderPaint.setColor(set.getColor(i));
            // Slices are drawn as solid wedges from the top of the chart. There is no centre hole
            // and there are no slice labels, although MPAndroidChart's PieChart draws both by
            // default.
            canvas.drawArc(box, start, sweep, true, mRenderPaint);
            start += sweep;
        }
    }
}
