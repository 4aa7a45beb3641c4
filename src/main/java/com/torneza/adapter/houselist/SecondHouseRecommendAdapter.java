/*
 * Recommendation variant of the second-hand house list. It overrides the base adapter's binding
 * hooks so that rows whose card_type is "house" show the server-supplied description, price and
 * unit price strings as given, while other rows use the base formatting. The footer becomes a
 * recommendation-reason line and the subtitle becomes a followed-house marker. Dividers are hidden
 * on the last row and on the row just before stopPosition unless alwaysShowDivider is set.
 */
package com.torneza.adapter.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torneza.android.R;
import com.torneza.base.OnAnalysicsAdapterListener;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.util.UIUtils;

/**
 * 二手房推荐列表
 * card_type为house的卡片直接显示接口返回的描述和价格
 */

public class SecondHouseRecommendAdapter extends BaseHouseSellingListAdapter {

    private static final String CARD_TYPE_HOUSE = "house";

    /**
     * One-based boundary: the row at index stopPosition - 1 is treated like the last row in
     * bindDivider. The -1 set by the boolean constructors never matches, since position + 1 is at
     * least 1.
     */
    private int stopPosition;

    /**
     * When true, the last row and the row before stopPosition keep their divider instead of hiding
     * it.
     */
    private boolean alwaysShowDivider = false;

    public SecondHouseRecommendAdapter(Context context) {
        this(context, false);
    }

    public SecondHouseRecommendAdapter(Context mContext, boolean alwaysShowDivider) {
        this(mContext, alwaysShowDivider, -1);
    }

    /**
     * @param stopPositon 此位置的前一项不显示分割线
     */
    public SecondHouseRecommendAdapter(Context mContext, int stopPositon) {
        this(mContext, false, stopPositon);
    }

    /**
     * The only constructor that passes an analytics listener to the base class; alwaysShowDivider
     * stays false.
     */
    public SecondHouseRecommendAdapter(Context mContext, int stopPositon, OnAnalysicsAdapterListener listener) {
        super(mContext, listener);
        this.stopPosition = stopPositon;
    }


    /**
     * Common target of the other non-listener constructors.
     */
    private SecondHouseRecommendAdapter(Context mContext, boolean alwaysShowDivider, int stopPositon) {
        super(mContext);
        this.alwaysShowDivider = alwaysShowDivider;
        this.stopPosition = stopPositon;
    }

    @Override
    protected void hideFooter(ItemHolder holder, HouseListBean item) {
        // “推荐”样式
        if (!TextUtils.isEmpty(item.recommend_reason)) {
            // A reason that is neither null nor empty is shown through the rec_reason format;
            // otherwise the footer is removed with GONE.
            holder.footerView.setVisibility(View.VISIBLE);
            holder.footerView.setText(UIUtils.getString(R.string.rec_reason, item.recommend_reason));
        } else {
            holder.footerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void hideSubtitle(ItemHolder holder, HouseListBean item) {
        //用户关注的房源显示关注标识
        if (item.is_focus) {
            // Followed houses get the color_fbc748 background and the user_focus_house label; all
            // other rows hide the subtitle with GONE.
            holder.subtitleView.setBackgroundColor(UIUtils.getColor(R.color.color_fbc748));
            holder.subtitleView.setText(UIUtils.getString(R.string.user_focus_house));
            holder.subtitleView.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }
    }

    /**
     * With the constant first, a null card_type falls through to the base-class binding instead of
     * throwing.
     */
    @Override
    protected void bindDetails(ItemHolder holder, HouseListBean item) {
        // 房源样式
        if (CARD_TYPE_HOUSE.equals(item.card_type)) {
            holder.detailView.setText(item.desc);
        } else {
            super.bindDetails(holder, item);
        }
    }

    @Override
    protected void bindPrice(ItemHolder holder, HouseListBean item) {
        // 房源样式
        if (CARD_TYPE_HOUSE.equals(item.card_type)) {
            holder.priceView.setText(item.price_str);
        } else {
            super.bindPrice(holder, item);
        }
    }

    @Override
    protected void bindUnitPrice(ItemHolder holder, HouseListBean item) {
        // 房源样式
        if (CARD_TYPE_HOUSE.equals(item.card_type)) {
            holder.unitPriceView.setText(item.unit_price_str);
        } else {
            super.bindUnitPrice(holder, item);
        }
    }

    @Override
    protected void bindDivider(ItemHolder holder, HouseListBean item, int position) {
        // Example: with 10 rows and stopPosition 4, positions 3 and 9 match; with stopPosition -1,
        // only position 9 matches.
        if ((position + 1) == getCount() || (position + 1) == stopPosition) {
            if (alwaysShowDivider) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

}
