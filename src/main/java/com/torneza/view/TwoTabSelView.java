package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TwoTabSelView extends LinearLayout {

    public interface TabSelectListener {
    }
    
    public TwoTabSelView(Context context) {
        super(context);
    }
    
    public TwoTabSelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
