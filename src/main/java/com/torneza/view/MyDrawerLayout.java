package com.torneza.view;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

public class MyDrawerLayout extends DrawerLayout {
    
    public MyDrawerLayout(Context context) {
        super(context);
    }
    
    public MyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
