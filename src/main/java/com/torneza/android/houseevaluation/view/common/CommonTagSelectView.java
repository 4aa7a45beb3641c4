/*
 * Tag selector card showing a title over a four-column grid of tags, with single-choice selection
 * handled by a click listener. setup must be called before any other method because it creates the
 * adapter they all read. updateTags swaps the list that is shown, and getSelectedValue and
 * hasSelection scan the adapter's current items for the flag value 1.
 */
package com.torneza.android.houseevaluation.view.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.homepage.view.adapter.GridSpaceItemDecoration;
import com.torneza.android.houseevaluation.adapter.HouseTagAdapter;
import com.torneza.bean.TagItem;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;

import java.util.ArrayList;

public class CommonTagSelectView extends BaseCard {

    /**
     * Used both as the grid's column count and in the item decoration, so the two stay in step.
     */
    private static final int SPAN_COUNT = 4;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.rv_tags)
    RecyclerView mRecyclerView;

    HouseTagAdapter adapter;

    public CommonTagSelectView(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return 2130968769;
    }

    public void setup(String title, ArrayList<TagItem> tags, int tagType) {
        // The adapter always exists so the later methods can use it; with an empty list
        // the views are not set up.
        adapter = new HouseTagAdapter(getContext(), tags != null ? tags : new ArrayList<TagItem>(), tagType);
        if (!CollectionUtils.isEmpty(tags)) {
            mTvTitle.setText(title);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
            mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(0, DensityUtil.dpToPx(10.0F), SPAN_COUNT));
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new CommonTagSelectView$1(this));
        }
    }

    /**
     * 更新recyclerView高度
     */
    public void setRecyclerHeight(int height) {
        // The height argument is in dp and is converted to pixels; the width always matches the
        // parent.
        mRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx((float) height)));
    }

    /**
     * 更新标签数据
     */
    public void updateTags(ArrayList<TagItem> tags) {
        adapter.setTagItems(tags);
        // The refresh follows so the grid redraws with the passed tags.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取标签数据
     */
    public ArrayList<TagItem> getTags() {
        return adapter.getTagItems();
    }

    /**
     * 获取选中值
     */
    public String getSelectedValue() {
        // Returns the value of the first tag flagged 1, or null when none is flagged; after any
        // click, the listener leaves at most one tag flagged.
        for (TagItem tag : adapter.getTagItems()) {
            if (tag.selected == 1) {
                return tag.value;
            }
        }
        return null;
    }

    public boolean hasSelection() {
        boolean isSelected = false;
        for (TagItem tag : adapter.getTagItems()) {
            if (tag.selected == 1) {
                // Returns at the first flagged tag; an empty list gives false.
                return isSelected = true;
            }
        }
        return isSelected;
    }

}
