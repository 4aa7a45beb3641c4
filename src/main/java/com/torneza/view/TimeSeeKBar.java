package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class TimeSeeKBar extends SeekBar {
    
    public TimeSeeKBar(Context context) {
        super(context);
    }
    
    public TimeSeeKBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
