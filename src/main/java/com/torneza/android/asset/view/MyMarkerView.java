package com.torneza.android.asset.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.torneza.android.R;
import com.torneza.util.PriceUtil;

import java.util.List;

/**
 * Custom implementation of the MarkerView.
 */
public class MyMarkerView extends MarkerView {
	private Context context;
	private TextView valueText;
	private int xIndex;
	private int entryCount;
	private List<String> xLabels;

	public MyMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);
		this.context = context;
		valueText = (TextView) findViewById(R.id.valueText);
	}

	// callbacks every time the MarkerView is redrawn, can be used to update the
	// content (user-interface)
	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		// xLabels must be set before the first redraw and hold a numeric string at every entry
		// index; a label that does not parse as a float throws.
		xIndex = e.getXIndex();
		// A negative x label marks a point with no value, so N/A is shown instead of the formatted
		// price.
		if (Float.valueOf(xLabels.get(xIndex)) < 0)
			valueText.setText(context.getResources().getString(R.string.na));
		else
			valueText.setText(PriceUtil.formatRoundPrice(context, e.getVal()));
	}

	@Override
	public int getXOffset(float xpos) {
		// the marker of the last entry is drawn to the left of the value
		if (xIndex == entryCount - 1)
			return -(getWidth());
		return 0;
	}

	@Override
	public int getYOffset(float ypos) {
		// this will center the marker-view vertically on the selected value
		return -(getHeight() / 2);
	}

	/**
	 * Must equal the number of entries in the chart, or the last point's marker is not shifted
	 * left.
	 */
	public void setEntryCount(int entryCount) {
		this.entryCount = entryCount;
	}

	public void setXLabels(List<String> xlabels) {
		this.xLabels = xlabels;
	}
}
