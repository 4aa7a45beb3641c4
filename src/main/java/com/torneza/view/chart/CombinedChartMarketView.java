package com.torneza.view.chart;

import com.github.mikephil.charting.components.MarkerView;

public class CombinedChartMarketView extends MarkerView {
}
