package com.torneza.android.map;

public class NewHouseSlidingFilterView extends com.torneza.android.map.view.BaseSlidingFilterView {
    public NewHouseSlidingFilterView(android.content.Context p0) {
    }
}
