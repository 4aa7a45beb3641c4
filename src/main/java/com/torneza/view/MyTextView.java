package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The project's own TextView, used by name in its layouts. */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
