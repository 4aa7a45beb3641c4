/*
 * Marker for an MPAndroidChart chart. When an entry is highlighted, it shows the values at that
 * entry's x index in two parallel lists, next to a label. The constructor stores the lists and
 * label and looks up the three text views once. refreshContent fills them for each highlight, and
 * draw places the marker at a fixed height, moving it left near the right side.
 */
package com.cydetec.sh.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.LogUtils;

import java.util.List;

public class MyMarkerView extends MarkerView {

    private TextView price1;
    private TextView price2;
    private TextView tvText2;
    /**
     * Both lists are indexed by the entry's x index, so each needs at least as many elements as
     * the chart has x values.
     */
    private List list1;
    private List list2;
    String plateName;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public MyMarkerView(Context context, int layoutResource,List list1,List list2,String plateName) {
        super(context, layoutResource);
        this.list1 = list1;
        this.list2 = list2;
        this.plateName = plateName;
        price1 = (TextView) findViewById(R.id.price1);
        price2 = (TextView) findViewById(R.id.price2);
        tvText2 = (TextView) findViewById(R.id.tvText2);
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The displayed text comes from the lists rather than from the entry's own value. An x
        // index past the end of either list throws.
        int index = e.getXIndex();
        price1.setText(""+list1.get(index));
        tvText2.setText(plateName+"：");
        price2.setText(""+list2.get(index));
    }

    @Override
    public int getXOffset(float xPos) {
        LogUtils.e(xPos+"");
        // Flips the marker to the left of the point when xPos minus 80 exceeds the marker width.
        // With a width of 200, xPos 300 gives 300 - 80 = 220 > 200, so -200. xPos 250 gives 170,
        // so 0.
        if (xPos - 80  > getWidth())
            return -getWidth();
        else
            return 0;
    }

    @Override
    public int getYOffset(float xPos) {
        // Returns half the marker height. draw below does not call this method.
        return getHeight() / 2 ;
    }

    @Override
    public void draw(Canvas canvas, float posx, float posy) {

        // take offsets into consideration
        posx = posx+getXOffset(posx);
        // The incoming y position is replaced by 250, so the marker sits at the same height
        // whichever value is highlighted.
        posy = 250;

        // translate to the correct position and draw
        canvas.translate(posx, posy);
        draw(canvas);
        // Undoes the translation so later drawing on the shared canvas is not shifted.
        canvas.translate(-posx, -posy);
    }

}
