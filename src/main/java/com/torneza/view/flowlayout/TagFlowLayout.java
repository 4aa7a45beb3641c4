package com.torneza.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {
    
    public TagFlowLayout(Context context) {
        super(context);
    }
    
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
