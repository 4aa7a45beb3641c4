package com.torneza.android.map;

import android.content.Context;
import android.util.AttributeSet;
import com.torneza.android.map.view.BaseSlidingFilterView;

public class NewHouseSlidingFilterView extends BaseSlidingFilterView {
    public NewHouseSlidingFilterView(Context context) {
        super(context);
    }
    public NewHouseSlidingFilterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
