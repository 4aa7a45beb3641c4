package com.torneza.adapter;

public class ChartMarkerViewAdapter {
}
