/*
 * Adapter that builds experience rows for the experience card's list, showing at most three items.
 * Each row shows the item's title and summary, with fallback strings when either is empty. The
 * head picture loads with a default rectangle as both placeholder and error image.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.community.model.ExperienceBean;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.UIUtils;

class ExperienceCard$ExperienceAdapter extends BaseListAdapter<ExperienceBean.ListEntity> {

    ExperienceCard$ExperienceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // Example: 7 items report 3 rows, and 2 items report 2.
        return super.getCount() <= MAX_ITEM_COUNT ? super.getCount() : MAX_ITEM_COUNT;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        ExperienceCard$ExperienceAdapter$ViewHolder viewHolder;
        if(view == null) {
            view = inflater.inflate(R.layout.item_experience, parent, false);
            viewHolder = new ExperienceCard$ExperienceAdapter$ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ExperienceCard$ExperienceAdapter$ViewHolder)view.getTag();
        }

        ExperienceBean.ListEntity experienceBean = this.getItem(i);
        // A null item skips text and image binding; the divider is still set below.
        if(experienceBean != null) {
            if(TextUtils.isEmpty(experienceBean.getTitle())) {
                viewHolder.mTvTitle.setText(UIUtils.getString(R.string.experience));
            } else {
                viewHolder.mTvTitle.setText(experienceBean.getTitle());
            }

            if(TextUtils.isEmpty(experienceBean.getSummary())) {
                viewHolder.mTvDesc.setText(UIUtils.getString(R.string.no_experience_desc));
            } else {
                viewHolder.mTvDesc.setText(experienceBean.getSummary());
            }
            LJImageLoader.getInstance().loadUrlWithOptions(experienceBean.getHead_pic(),viewHolder.mIvExperience,new ImageOptions().setPlaceholder(R.drawable.bg_defaulthead_rect).setError(R.drawable.bg_defaulthead_rect));
        }

        // The row at index 2, the last one the cap allows, hides its divider; other rows show it.
        if(i == MAX_ITEM_COUNT-1) {
            viewHolder.mDivider.setVisibility(View.GONE);
        } else {
            viewHolder.mDivider.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Row cap used by getCount and by the divider check above.
     */
    private static final int MAX_ITEM_COUNT = 3;
}
