package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MyButton extends Button {
    
    public MyButton(Context context) {
        super(context);
    }
    
    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
