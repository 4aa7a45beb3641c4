package com.torneza.view.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        ;
    }

    public static class SimplePanelSlideListener {
    }
    
    public SlidingUpPanelLayout(Context context) {
        super(context);
    }
    
    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
