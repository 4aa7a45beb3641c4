package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.widget.DrawerLayout;

/** The project's own DrawerLayout, used by name in its layouts. */
public class MyDrawerLayout extends DrawerLayout {

    public MyDrawerLayout(Context context) {
        super(context);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
