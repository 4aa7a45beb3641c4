package com.torneza.android.map.presenter;

public class SecdMapShowPresenter {
    public SecdMapShowPresenter(android.content.Context p0, com.torneza.android.map.view.LJMapView p1, com.torneza.android.map.view.MapSubwaySelectView.SelectSubwayOptionListener.TipTextView p2, com.torneza.android.map.view.MapSubwaySelectView.SelectSubwayOptionListener.SlidingUpPanelLayout p3, android.widget.LinearLayout p4) {
    }
}
