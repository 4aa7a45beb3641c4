package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HouseListFilterView extends LinearLayout {
    
    public HouseListFilterView(Context context) {
        super(context);
    }
    
    public HouseListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
