/*
 * A text view that applies the application-wide typeface from MyApplication when built from XML
 * attributes.
 */
package com.torneza.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.torneza.android.MyApplication;

/**
 * 数字自定义字体
 */
public class MyNumberTextView extends MyTextView {

    /**
     * This constructor leaves the default typeface.
     */
    public MyNumberTextView(Context context) {
        super(context);
    }

    public MyNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface = getAppTypeface();
        setTypeface(typeface);
    }

    /**
     * Called from the two-argument constructor, so an override runs before a subclass's own fields
     * are initialized.
     */
    protected Typeface getAppTypeface() {
        return MyApplication.getInstance().typeface;
    }


}
