package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TipTextView extends TextView {
    
    public TipTextView(Context context) {
        super(context);
    }
    
    public TipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
