package com.torneza.android.map.view;

import android.content.Context;
import android.util.AttributeSet;
import com.torneza.android.map.MapShowBySubwayActivity;
import com.torneza.android.map.model.FilterBean;

public class SlidingFilterView extends BaseSlidingFilterView {
    public SlidingFilterView(Context context) {
        super(context);
    }
    public SlidingFilterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setOnFilterFinishListener(MapShowBySubwayActivity onFilterFinishListener) {
    }
    /** The options as the drawer opened on them, which restoreOptions puts back. */
    private FilterBean backup;

    public void backupOptions() {
        backup = filterData;
    }

    /** Drops the edits made since backupOptions (the drawer closed without a confirm). */
    public void restoreOptions() {
        if (backup != null) {
            setFilterData(backup);
        }
    }
}
