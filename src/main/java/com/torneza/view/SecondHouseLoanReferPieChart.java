package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SecondHouseLoanReferPieChart extends View {
    
    public SecondHouseLoanReferPieChart(Context context) {
        super(context);
    }
    
    public SecondHouseLoanReferPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
