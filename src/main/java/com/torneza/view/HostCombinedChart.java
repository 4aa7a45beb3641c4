package com.torneza.view;

import com.framework.component.chart.MyCombinedChart;

public class HostCombinedChart extends MyCombinedChart {
}
