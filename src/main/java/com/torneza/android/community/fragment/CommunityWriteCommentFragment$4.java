/*
 * Toggles one tag's selection when its chip is tapped. Each chip gets its own instance, which
 * holds the shared tag list and the chip's index. A click switches the chip between gray and
 * orange styling and inverts the bean's selected flag, which collectSelectedTags reads at submit
 * time.
 */
package com.torneza.android.community.fragment;

import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.community.model.CommunityCommentInitData;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.List;

class CommunityWriteCommentFragment$4 implements View.OnClickListener {
    final CommunityWriteCommentFragment fragment;
    final int position;
    final List tags;

    CommunityWriteCommentFragment$4(CommunityWriteCommentFragment fragment, List list, int position) {
        this.fragment = fragment;
        this.tags = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TextView textView = (TextView) v;
        // The style is chosen from the state before the toggle: a selected tag turns gray and an
        // unselected one turns orange. The flag is flipped afterwards, so the chip and the bean
        // stay in step.
        if (((CommunityCommentInitData.TagsBean) this.tags.get(this.position)).isSelected()) {
            textView.setTextColor(UIUtils.getColor(R.color.gray8));
            v.setBackgroundResource(R.drawable.shape_rect_gray_stroke_corners_3);
        } else {
            textView.setTextColor(UIUtils.getColor(R.color.orange4));
            v.setBackgroundResource(R.drawable.shape_rect_orange_stroke_corners_3);
        }
        ((CommunityCommentInitData.TagsBean) this.tags.get(this.position)).setSelected(!((CommunityCommentInitData.TagsBean) this.tags.get(this.position)).isSelected());
    }
}
