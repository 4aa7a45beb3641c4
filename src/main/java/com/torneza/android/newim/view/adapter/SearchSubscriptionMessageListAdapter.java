/*
 * Feeds the search-subscription message list. getView recycles row views through a holder kept in
 * the row's tag, then bindItem fills the row. It sets a date header and the divider layout from
 * the neighbouring items, then the search-condition strip, then a house card drawn by one of three
 * methods chosen by the house state string. A row view may last have shown another item or state,
 * so each binding branch sets the visibilities, texts, paint flags and margins it relies on.
 */
package com.torneza.android.newim.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.newim.model.SearchSubscriptionMessageBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.TagUtil;

import java.util.List;

/**
 * context and inflater are not declared here; they come from BaseListAdapter, which also holds the
 * item list.
 */
public class SearchSubscriptionMessageListAdapter extends BaseListAdapter<SearchSubscriptionMessageBean> {

    public SearchSubscriptionMessageListAdapter(Context context) {
        super(context);
    }

    /**
     * A row is inflated only when no recycled view is offered. Its holder is created once and
     * stored as the tag, and later binds read it back from there.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchSubscriptionMessageListAdapter$ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(2130969389, parent, false);
            viewHolder = new SearchSubscriptionMessageListAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchSubscriptionMessageListAdapter$ViewHolder) convertView.getTag();
        }
        SearchSubscriptionMessageBean item = getItems().get(position);
        bindItem(viewHolder, item, position);
        // Gives every returned row the same fixed analytics view id, whatever the item's state.
        LJAnalyticsUtils.setViewId(convertView, "sousuodingyue/xiaoxi");
        return convertView;
    }

    /**
     * The date and dividers are bound first, then the condition strip, then the card. The listener
     * is replaced last, so a recycled row never keeps the previous bean's listener.
     */
    private void bindItem(SearchSubscriptionMessageListAdapter$ViewHolder viewHolder, SearchSubscriptionMessageBean bean, int position) {
        bindDateAndDividers(viewHolder, bean, position);
        bindSearchCondition(viewHolder, bean);
        // The state must be non-null, because a switch on a String calls hashCode on it. Matching
        // is exact and case-sensitive.
        switch (bean.getHouseState()) {
            case "zai_shou": //在售
                bindOnSale(viewHolder, bean, position);
                break;
            case "ting_shou": //停售
                bindSuspended(viewHolder, bean, position);
                break;
            case "yi_shou": //已售
                bindSold(viewHolder, bean, position);
                break;
            // Any other state string fills none of the card views, only the date, dividers and
            // condition strip bound above.
            default:
                break;
        }
        // The listener is set even when the strip is hidden. Its own null check covers a bean
        // without a condition.
        viewHolder.mRlSearchCondition.setOnClickListener(new SearchSubscriptionMessageListAdapter$1(this, bean));
    }

    /**
     * The strip is GONE, not just invisible, when there is no condition, so it takes no space.
     */
    private void bindSearchCondition(SearchSubscriptionMessageListAdapter$ViewHolder viewHolder, SearchSubscriptionMessageBean bean) {
        if (bean.getSearchConditon() != null) {
            viewHolder.mRlSearchCondition.setVisibility(View.VISIBLE);
            viewHolder.mTvSearchConditionText.setText(bean.getSearchConditon().getText());
        } else {
            viewHolder.mRlSearchCondition.setVisibility(View.GONE);
        }
    }

    /**
     * Groups consecutive items by messageDate. For dates A, A, B: row 0 shows header A with a
     * divider inset 15dp. Row 1 hides its header and gets a full-width divider, because the next
     * date differs. Row 2 shows header B and, as the last row, gets a full-width divider and a
     * 20dp bottom margin.
     */
    private void bindDateAndDividers(SearchSubscriptionMessageListAdapter$ViewHolder viewHolder, SearchSubscriptionMessageBean bean, int position) {
        // With a single item, both neighbours are null, so that row gets a header and the
        // end-of-list spacing.
        SearchSubscriptionMessageBean prevItem = (position == 0) ? null : getItem(position - 1);
        SearchSubscriptionMessageBean nextItem = (position == getCount() - 1) ? null : getItem(position + 1);
        if (prevItem == null) {
            viewHolder.mTvDate.setText(bean.getMessageDate());
            viewHolder.mTvDate.setVisibility(View.VISIBLE);
            viewHolder.mTopDivider.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(prevItem.getMessageDate()) && !TextUtils.isEmpty(bean.getMessageDate()) && !bean.getMessageDate().equals(prevItem.getMessageDate())) {
            viewHolder.mTvDate.setText(bean.getMessageDate());
            viewHolder.mTvDate.setVisibility(View.VISIBLE);
            viewHolder.mTopDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvDate.setVisibility(View.GONE);
            viewHolder.mTopDivider.setVisibility(View.GONE);
        }
        // On the last row, the divider runs to the left edge and the card gets 20dp of bottom
        // space, converted to pixels for the screen density.
        if (nextItem == null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.mBottomDivider.getLayoutParams();
            layoutParams.leftMargin = 0;
            viewHolder.mBottomDivider.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewHolder.mRlCard.getLayoutParams();
            layoutParams1.bottomMargin = DensityUtil.dpToPx(20f);
            viewHolder.mRlCard.setLayoutParams(layoutParams1);
        } else if (!TextUtils.isEmpty(bean.getMessageDate()) && !TextUtils.isEmpty(nextItem.getMessageDate()) && !bean.getMessageDate().equals(nextItem.getMessageDate())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.mBottomDivider.getLayoutParams();
            layoutParams.leftMargin = 0;
            viewHolder.mBottomDivider.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewHolder.mRlCard.getLayoutParams();
            layoutParams1.bottomMargin = 0;
            viewHolder.mRlCard.setLayoutParams(layoutParams1);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.mBottomDivider.getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dpToPx(15f);
            viewHolder.mBottomDivider.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewHolder.mRlCard.getLayoutParams();
            layoutParams1.bottomMargin = 0;
            viewHolder.mRlCard.setLayoutParams(layoutParams1);
        }
    }

    /**
     * On-sale card: the image tab shows only when isFocus is true, the title is drawn without
     * strike-through, the sold-time view is hidden and the colour tags are rebuilt.
     */
    private void bindOnSale(final SearchSubscriptionMessageListAdapter$ViewHolder viewHolder, final SearchSubscriptionMessageBean bean, int position) {
        //房源图片
        if (!TextUtils.isEmpty(bean.getCoverPic())) {
            LJImageLoader.getInstance().loadUrl(bean.getCoverPic(), viewHolder.mIvHouseImg);
        } else {
            viewHolder.mIvHouseImg.setImageResource(2130837997);
        }
        if (bean.isFocus()) {
            viewHolder.mTvImageTab.setBackgroundColor(UIUtils.getColor(2131624058));
            viewHolder.mTvImageTab.setText(UIUtils.getString(2131298051));
            viewHolder.mTvImageTab.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvImageTab.setVisibility(View.GONE);
        }

        viewHolder.mTvHouseTitle.setText(bean.getTitle());
        viewHolder.mTvHouseTitle.setTextColor(UIUtils.getColor(2131624005));
        // setFlags replaces the whole flag set, so this clears any strike-through that
        // bindSuspended left on a recycled title.
        viewHolder.mTvHouseTitle.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        viewHolder.mTvHouseInfo.setText(bean.getDesc());
        viewHolder.mTvSoldTime.setVisibility(View.GONE);

        //房源标签（0到多个）
        if (bean.getColorTags() != null && bean.getColorTags().size() > 0) {
            // Old tag views are removed before new ones are added, so a recycled row does not pile
            // up earlier items' tags. A null or empty tag list hides the tag row instead.
            viewHolder.mLlHouseTag.removeAllViews();
            List<TextView> tags = TagUtil.createNewColorTags(context, bean.getColorTags());
            viewHolder.mLlHouseTag.addTagViews(tags);
            viewHolder.mLlHouseTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLlHouseTag.setVisibility(View.GONE);
        }
        // With no price, a placeholder string is shown and the unit and unit-price views are
        // hidden. Otherwise all three views are shown and filled.
        if (TextUtils.isEmpty(bean.getPrice())) {
            viewHolder.mTvHousePrice.setText(UIUtils.getString(2131297552));
            viewHolder.mTvHousePriceUnit.setVisibility(View.GONE);
            viewHolder.mTvUnitPrice.setVisibility(View.GONE);
        } else {
            viewHolder.mTvHousePrice.setText(bean.getPrice());
            viewHolder.mTvHousePriceUnit.setVisibility(View.VISIBLE);
            viewHolder.mTvHousePriceUnit.setText(2131298147);
            viewHolder.mTvUnitPrice.setVisibility(View.VISIBLE);
            viewHolder.mTvUnitPrice.setText(bean.getUnitPrice());
        }
    }

    /**
     * Suspended card: the image, info, tag and price handling match the on-sale card. The image
     * tab is always shown with its own text and colour, and the title is struck through in a
     * different colour.
     */
    private void bindSuspended(SearchSubscriptionMessageListAdapter$ViewHolder viewHolder, SearchSubscriptionMessageBean bean, int position) {
        //房源图片
        if (!TextUtils.isEmpty(bean.getCoverPic())) {
            LJImageLoader.getInstance().loadUrl(bean.getCoverPic(), viewHolder.mIvHouseImg);
        } else {
            viewHolder.mIvHouseImg.setImageResource(2130837997);
        }

        viewHolder.mTvImageTab.setVisibility(View.VISIBLE);
        viewHolder.mTvImageTab.setText(2131298068);
        viewHolder.mTvImageTab.setBackgroundColor(UIUtils.getColor(2131624028));

        viewHolder.mTvHouseTitle.setText(bean.getTitle());
        viewHolder.mTvHouseTitle.setTextColor(UIUtils.getColor(2131624121));
        // Strike-through is combined with anti-aliasing because setFlags overwrites every flag.
        // The other two states set anti-aliasing alone, which removes the strike-through again.
        viewHolder.mTvHouseTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        viewHolder.mTvHouseInfo.setText(bean.getDesc());
        viewHolder.mTvSoldTime.setVisibility(View.GONE);

        if (bean.getColorTags() != null && bean.getColorTags().size() > 0) {
            viewHolder.mLlHouseTag.removeAllViews();
            List<TextView> tags = TagUtil.createNewColorTags(context, bean.getColorTags());
            viewHolder.mLlHouseTag.addTagViews(tags);
            viewHolder.mLlHouseTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLlHouseTag.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(bean.getPrice())) {
            viewHolder.mTvHousePrice.setText(UIUtils.getString(2131297552));
            viewHolder.mTvHousePriceUnit.setVisibility(View.GONE);
            viewHolder.mTvUnitPrice.setVisibility(View.GONE);
        } else {
            viewHolder.mTvHousePrice.setText(bean.getPrice());
            viewHolder.mTvHousePriceUnit.setVisibility(View.VISIBLE);
            viewHolder.mTvHousePriceUnit.setText(2131298147);
            viewHolder.mTvUnitPrice.setVisibility(View.VISIBLE);
            viewHolder.mTvUnitPrice.setText(bean.getUnitPrice());
        }
    }

    /**
     * Sold card: the tab is always shown with its own text and colour, the sign date goes into the
     * sold-time view, the tag row is hidden, and the price unit uses a different string resource
     * from the other two states.
     */
    private void bindSold(SearchSubscriptionMessageListAdapter$ViewHolder viewHolder, SearchSubscriptionMessageBean bean, int position) {
        //房源图片
        if (!TextUtils.isEmpty(bean.getCoverPic())) {
            LJImageLoader.getInstance().loadUrl(bean.getCoverPic(), viewHolder.mIvHouseImg);
        } else {
            viewHolder.mIvHouseImg.setImageResource(2130837997);
        }

        viewHolder.mTvImageTab.setVisibility(View.VISIBLE);
        viewHolder.mTvImageTab.setText(2131298053);
        viewHolder.mTvImageTab.setBackgroundColor(UIUtils.getColor(2131624062));

        viewHolder.mTvHouseTitle.setText(bean.getTitle());
        viewHolder.mTvHouseTitle.setTextColor(UIUtils.getColor(2131624005));
        viewHolder.mTvHouseTitle.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        viewHolder.mTvHouseInfo.setText(bean.getDesc());

        viewHolder.mTvSoldTime.setVisibility(View.VISIBLE);
        viewHolder.mTvSoldTime.setText(bean.getSignDate());
        // The tag row is only hidden, not cleared, so its old child views stay until an on-sale or
        // suspended bind removes them.
        viewHolder.mLlHouseTag.setVisibility(View.GONE);

        if (TextUtils.isEmpty(bean.getPrice())) {
            viewHolder.mTvHousePrice.setText(UIUtils.getString(2131297552));
            viewHolder.mTvHousePriceUnit.setVisibility(View.GONE);
            viewHolder.mTvUnitPrice.setVisibility(View.GONE);
        } else {
            viewHolder.mTvHousePrice.setText(bean.getPrice());
            viewHolder.mTvHousePriceUnit.setVisibility(View.VISIBLE);
            viewHolder.mTvHousePriceUnit.setText(2131298150);
            viewHolder.mTvUnitPrice.setVisibility(View.VISIBLE);
            viewHolder.mTvUnitPrice.setText(bean.getUnitPrice());
        }
    }
}
