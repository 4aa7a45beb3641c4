package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {
    
    public NoScrollListView(Context context) {
        super(context);
    }
    
    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
