/*
 * A listener on the form's tag layout; it changes the adapter's own list in place, so
 * getSelectedTags then reads the new choice.
 */
package com.torneza.android.houseevaluation;

import com.torneza.bean.TagItem;
import com.torneza.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

/**
 * Tag selection: the selected flag of every tag follows the layout's current selection.
 */
class HouseEvaluationFormActivity$2 implements TagFlowLayout.OnSelectListener {

    final HouseEvaluationFormActivity activity;

    HouseEvaluationFormActivity$2(HouseEvaluationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // The cast requires the layout's adapter to be MyFlowTagAdapter.
        List<TagItem> tags = ((HouseEvaluationFormActivity$MyFlowTagAdapter) activity.tagLayout.getAdapter()).getTagList();
        for (int i = 0; i < tags.size(); i++) {
            // Positions {0, 2} among four tags give flags 1, 0, 1, 0.
            tags.get(i).selected = selectPosSet.contains(i) ? 1 : 0;
        }
    }
}
