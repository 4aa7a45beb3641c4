package com.torneza.android.map;

public class NewHouseSlidingFilterView extends com.torneza.android.map.view.BaseSlidingFilterView {
    public NewHouseSlidingFilterView(android.content.Context p0) {
        super(p0);
    }
    public NewHouseSlidingFilterView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
}
