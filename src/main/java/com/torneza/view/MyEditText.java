package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The project's own EditText, used by name in its layouts. */
public class MyEditText extends EditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
