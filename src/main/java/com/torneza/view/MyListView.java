package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The project's own ListView, used by name in its layouts. */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
