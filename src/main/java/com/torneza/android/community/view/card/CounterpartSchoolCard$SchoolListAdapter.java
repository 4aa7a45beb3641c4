/*
 * Adapter that turns a school list into row views for the counterpart-school card, capped at three
 * rows. Each row gets its cover image, tags, name, community and promotion text, price and listing
 * count. A layout step that depends on the title is posted to the title view.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.community.model.CounterpartSchoolBean;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.view.TagSchoolListGray;

class CounterpartSchoolCard$SchoolListAdapter extends BaseListAdapter<CounterpartSchoolBean.ListEntity> {

    /**
     * getCount returns the smaller of the item count and this cap, e.g. 5 items give 3 and 2 items
     * give 2.
     */
    private static final int MAX_ITEM_COUNT = 3;

    public CounterpartSchoolCard$SchoolListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return super.getCount() <= MAX_ITEM_COUNT?super.getCount():MAX_ITEM_COUNT;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {CounterpartSchoolCard$SchoolListAdapter$ViewHolder viewHolder;
        if(convertView == null) {
            // A new row is inflated without attaching it to parent, and its holder is stored as
            // its tag for reuse.
            convertView = this.inflater.inflate(2130968820, parent, false);
            viewHolder = new CounterpartSchoolCard$SchoolListAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CounterpartSchoolCard$SchoolListAdapter$ViewHolder)convertView.getTag();
        }

        final CounterpartSchoolBean.ListEntity school = this.getItem(position);
        LJImageLoader.getInstance().loadUrl(school.getCover_pic(),viewHolder.mIvSchoolImg);
        // Tags are cleared before being re-added so a reused row does not keep the previous
        // school's tags.
        viewHolder.mLlSchoolTag.removeAllViews();
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)viewHolder.mRlRight.getLayoutParams();
        final RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams)viewHolder.mLlBottomTxt.getLayoutParams();
        // Posting defers the layout choice to a later pass on the UI thread, after the title text
        // set further down is in place.
        viewHolder.mTvSchoolTitle.post(new CounterpartSchoolCard$SchoolListAdapter$1(this,viewHolder,school,layoutParams,bottomParams));
        if(school.getTags() != null && school.getTags().size() > 0) {
            viewHolder.mLlSchoolTag.setVisibility(View.VISIBLE);

            for(int i = 0; i < school.getTags().size(); ++i) {
                TagSchoolListGray tagSchoolListGray = new TagSchoolListGray(this.context);
                tagSchoolListGray.setText(school.getTags().get(i));
                viewHolder.mLlSchoolTag.addView(tagSchoolListGray);
            }
        } else {
            viewHolder.mLlSchoolTag.setVisibility(View.GONE);
        }

        viewHolder.mTvSchoolTitle.setText(school.getSchool_name());
        StringBuilder builder = new StringBuilder();
        // Example: with a community count of 4 and two promotion types, this is the
        // related-communities string formatted with 4, then " /" and each type followed by a
        // space.
        builder.append(this.context.getString(R.string.related_communities, new Object[]{Integer.valueOf(school.getCommunity_count())}));
        int promotion_type_count;
        if(school.getPromotion_type() != null) {
            promotion_type_count = school.getPromotion_type().size();
            if(promotion_type_count > 0) {
                builder.append(" /");

                for(int i = 0; i < promotion_type_count; ++i) {
                    builder.append(school.getPromotion_type().get(i));
                    builder.append(" ");
                }
            }
        }

        viewHolder.mTvCommunityInfo.setText(builder.toString());
        // With listings, the price shows only if the minimum price is positive. Without listings,
        // the price slot shows the promotion text and the count is hidden.
        if(school.getHouse_sell_count() > 0) {
            if(school.getMin_price() > 0) {
                viewHolder.mTvDownPayment.setText(school.getMin_price() + this.context.getString(R.string.price_unit));
            } else {
                viewHolder.mTvDownPayment.setVisibility(View.GONE);
            }

            viewHolder.mTvSellinghouseNumber.setText(school.getHouse_sell_count() + this.context.getString(R.string.house_resource));
        } else {
            viewHolder.mTvDownPayment.setText(this.context.getString(R.string.school_promotion_txt));
            viewHolder.mTvSellinghouseNumber.setVisibility(View.GONE);
        }

        // getCount is the capped count, so with 5 items the divider is hidden under the third row.
        if(position == this.getCount() - 1) {
            viewHolder.mListDivider.setVisibility(View.GONE);
        } else {
            viewHolder.mListDivider.setVisibility(View.VISIBLE);
        }

        LJImageLoader.getInstance().loadUrl(school.getCover_pic(),viewHolder.mIvSchoolImg);
        return convertView;
    }
}
