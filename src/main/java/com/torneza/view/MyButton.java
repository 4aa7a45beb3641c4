package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The project's own Button, used by name in its layouts. */
public class MyButton extends Button {

    public MyButton(Context context) {
        super(context);
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
