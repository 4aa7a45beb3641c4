package com.torneza.bean;

import android.content.Context;
import java.io.Serializable;
import java.util.List;

public class MyChartData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String chatType;
    public Context color;
    public String des;
    public String title;
    public List yValues;
}
