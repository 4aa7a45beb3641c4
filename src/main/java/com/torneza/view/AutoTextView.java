package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

public class AutoTextView extends TextSwitcher {

    public interface OnItemClickListener {
    }
    
    public AutoTextView(Context context) {
        super(context);
    }
    
    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
