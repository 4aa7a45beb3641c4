/*
 * Y-axis label formatter that divides the value by 10000 and prints it with one decimal plus 万, so
 * 1,250,000 shows as 125.0万.
 */
package com.torneza.android.asset.util;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

class HousePriceChartUtil$2 implements YAxisValueFormatter {
    final HousePriceChartUtil chartUtil;

    HousePriceChartUtil$2(HousePriceChartUtil chartUtil) {
        this.chartUtil = chartUtil;
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return String.format("%.1f", new Object[]{Float.valueOf(value / 10000.0F)}) + "万";
    }
}
