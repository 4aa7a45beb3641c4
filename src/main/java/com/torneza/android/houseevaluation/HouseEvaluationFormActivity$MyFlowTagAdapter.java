package com.torneza.android.houseevaluation;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.bean.TagItem;
import com.torneza.view.flowlayout.FlowLayout;
import com.torneza.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The form's house tags: one text tag per {@link TagItem}; a tag is selected when its
 * {@code selected} flag is 1.
 */
class HouseEvaluationFormActivity$MyFlowTagAdapter extends TagAdapter<TagItem> {

    final HouseEvaluationFormActivity activity;
    private final List<TagItem> tags;

    HouseEvaluationFormActivity$MyFlowTagAdapter(HouseEvaluationFormActivity activity, List<TagItem> tags) {
        super(tags);
        this.activity = activity;
        this.tags = tags;
    }

    @Override
    public View getView(FlowLayout parent, int position, TagItem tagItem) {
        TextView tagView = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_evaluation_tag, parent, false);
        tagView.setText(tagItem.name);
        return tagView;
    }

    public List<TagItem> getTagList() {
        return tags;
    }

    /** The keys of the selected tags, in display order. */
    List<String> getSelectedTags() {
        List<String> keys = new ArrayList<>();
        for (TagItem tag : tags) {
            if (tag.selected == 1) {
                keys.add(tag.key);
            }
        }
        return keys;
    }
}
