package com.module.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Red dot with an unread count ("99+" above 99); hidden at 0.
 */
public class DotView extends TextView {

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(0xf2, 0x4c, 0x3c));
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9,
                getResources().getDisplayMetrics()));
        setBackgroundDrawable(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setUnReadNum(0);
    }

    public void setUnReadNum(int num) {
        setText(num > 99 ? "99+" : String.valueOf(num));
        setVisibility(num > 0 ? VISIBLE : GONE);
    }
}
