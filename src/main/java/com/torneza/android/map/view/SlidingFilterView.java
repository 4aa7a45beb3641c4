package com.torneza.android.map.view;

import android.content.Context;
import android.util.AttributeSet;
import com.torneza.android.map.MapShowBySubwayActivity;

public class SlidingFilterView extends BaseSlidingFilterView {
    public SlidingFilterView(Context context) {
        super(context);
    }
    public SlidingFilterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setOnFilterFinishListener(MapShowBySubwayActivity onFilterFinishListener) {
    }
    public void backupOptions() {
    }
    public void restoreOptions() {
    }
}
