package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FullListView extends ListView {
    
    public FullListView(Context context) {
        super(context);
    }
    
    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
