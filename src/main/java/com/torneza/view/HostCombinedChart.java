package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;

/** The owner pages' trend chart (heat of the owner's house against similar houses). */
public class HostCombinedChart extends MyCombinedChart {

    public HostCombinedChart(Context context) {
        super(context);
    }

    public HostCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
