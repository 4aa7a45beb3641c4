package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PkView extends View {
    
    public PkView(Context context) {
        super(context);
    }
    
    public PkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
