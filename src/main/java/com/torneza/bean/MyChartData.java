package com.torneza.bean;

import com.github.mikephil.charting.charts.CombinedChart;

import java.io.Serializable;
import java.util.List;

/** One line or bar series of a trend chart: its values (numbers or numeric strings), colour and drawing kind. */
public class MyChartData implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<?> yValues;
    public int color;
    public CombinedChart.DrawOrder chatType;
    public String title;
    public String des;

    public MyChartData(List<?> yValues, int color, CombinedChart.DrawOrder chatType, String title, String des) {
        this.yValues = yValues;
        this.color = color;
        this.chatType = chatType;
        this.title = title;
        this.des = des;
    }
}
