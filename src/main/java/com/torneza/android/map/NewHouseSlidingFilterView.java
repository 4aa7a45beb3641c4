package com.torneza.android.map;

import android.content.Context;
import android.util.AttributeSet;
import com.torneza.android.map.view.BaseSlidingFilterView;

import java.util.ArrayList;
import java.util.List;

import newhouse.model.bean.NewHouseFilterInfo;
import newhouse.model.bean.NewHouseFilterTagInfo;

/**
 * The new-house map's filter drawer; it keeps the filter tags the map currently applies.
 */
public class NewHouseSlidingFilterView extends BaseSlidingFilterView {
    private final List<NewHouseFilterTagInfo> selectedTags = new ArrayList<>();

    public NewHouseSlidingFilterView(Context context) {
        super(context);
    }
    public NewHouseSlidingFilterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Marks the given tags as the selected options, redrawing the options when asked.
     */
    public void setSelectedTags(List<NewHouseFilterTagInfo> tags, boolean refresh) {
        selectedTags.clear();
        if (tags != null) {
            selectedTags.addAll(tags);
        }
        if (refresh) {
            refreshView();
        }
    }

    /**
     * The filter part of a saved map search made of the given tags; the caller adds the picked
     * suggestion.
     */
    public NewHouseFilterInfo getFilterInfo(List<NewHouseFilterTagInfo> tags) {
        setSelectedTags(tags, false);
        return new NewHouseFilterInfo();
    }

    @Override
    public void resetOptions() {
        selectedTags.clear();
    }
}
