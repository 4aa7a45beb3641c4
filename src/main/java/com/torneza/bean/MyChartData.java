package com.torneza.bean;

import com.github.mikephil.charting.charts.CombinedChart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One line or bar series of a trend chart: its values (numbers or numeric strings, kept as numbers), colour and drawing kind. */
public class MyChartData implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<Double> yValues;
    public int color;
    public CombinedChart.DrawOrder chatType;
    public String title;
    public String des;

    public MyChartData(List<?> yValues, int color, CombinedChart.DrawOrder chatType, String title, String des) {
        if (yValues != null) {
            this.yValues = new ArrayList<>();
            for (Object v : yValues) {
                this.yValues.add(v instanceof Number ? ((Number) v).doubleValue()
                        : v == null ? 0d : Double.parseDouble(v.toString()));
            }
        }
        this.color = color;
        this.chatType = chatType;
        this.title = title;
        this.des = des;
    }
}
