/*
 * Popup shown when a point on the price chart is selected, listing the plate and community names
 * with their prices for that month. setData must run before the first selection: it fills the name
 * labels once and keeps the price lists. refreshContent then indexes those lists by the entry's x
 * value on each highlight, and draw places the box beside the point, switching sides when it would
 * leave the chart's content area.
 */
package com.framework.component.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.cydetec.sh.android.R;

import java.util.List;

public class MyMarkerView extends MarkerView {

    private TextView plateNameView;
    private TextView platePriceView;
    private TextView propertyNameView;
    private TextView propertyPriceView;

    private List<Integer> plateAvgs;
    private String plateName;
    private List<Integer> propertyAvgs;
    private String propertyName;
    private Chart chartView;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        plateNameView = (TextView) findViewById(R.id.tvPlateName);
        platePriceView = (TextView) findViewById(R.id.tvPlatePrice);
        propertyNameView = (TextView) findViewById(R.id.tvPropertyName);
        propertyPriceView = (TextView) findViewById(R.id.tvPropertyPrice);
    }

    @Override
    public void setChartView(Chart chart) {
        this.chartView = chart;
    }

    @Override
    public Chart getChartView() {
        return chartView;
    }

    // 每次绘制内容都会调用的方法
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float x = e.getX();
        // x is the month index given when ChartUtil builds the entries, so the cast recovers it;
        // an x of 3.0 shows element 3 of each list.
        int index = (int) x;
        platePriceView.setText(String.valueOf(plateAvgs.get(index)));
        propertyPriceView.setText(String.valueOf(propertyAvgs.get(index)));
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chart = getChartView();
        int llWidth = getWidth();
        // The box sits to the left of the point with a 6dp gap and is centred vertically on it.
        float localLeft = posX - Utils.convertDpToPixel(6) - llWidth;
        float localTop = posY - getHeight() / 2;

        float defaultTop = localTop;
        if (defaultTop < 0) {
            //如果话框顶部超过图表顶部，则top=0
            defaultTop = 0;
        }
        boolean isLeftOverflow = isLeftOverflow(chart, localLeft);
        if ( isLeftOverflow) {
            //如果左越界，则话框出现在点击点右侧
            localLeft = posX + Utils.convertDpToPixel(6);
        }

        // translate to the correct position and draw
        int saveId = canvas.save();
        // Translating first lets View.draw paint at the origin, and restoring afterwards keeps the
        // offset from shifting the rest of the chart's drawing.
        canvas.translate(localLeft, defaultTop);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
    private boolean isLeftOverflow(Chart chart, float left) {
        if (null != chart) {
            if (left < chart.getViewPortHandler().contentLeft()) {
                return true;
            }
        } else {
            // With no chart, a fixed 30dp margin serves as the left limit.
            if (left < getLeftPadding()) {
                return true;
            }
        }
        return false;
    }

    private float getLeftPadding() {
        return Utils.convertDpToPixel(30);
    }

    public void setData(List<Integer> plateAvgs,
                        String plateName,
                        List<Integer> propertyAvgs,
                        String propertyName
    ) {
        this.plateAvgs = plateAvgs;
        this.plateName = plateName;
        this.propertyAvgs = propertyAvgs;
        this.propertyName = propertyName;
        plateNameView.setText(this.plateName +":");
        propertyNameView.setText(this.propertyName +":");
    }
}
