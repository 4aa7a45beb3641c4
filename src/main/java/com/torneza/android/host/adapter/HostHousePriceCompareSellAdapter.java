/*
 * Specializes the base selling list adapter by overriding two hooks. hideSubtitle shows a subtitle
 * with fixed text and background only for items flagged as new. hideBadge shows the item's price
 * change in units of ten thousand, using a different string resource for the sell and rent modes,
 * and hides the badge in any other mode. The mode is fixed at construction.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.View;

import com.torneza.adapter.houselist.BaseHouseSellingListAdapter;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.util.UIUtils;

public class HostHousePriceCompareSellAdapter extends BaseHouseSellingListAdapter {
    public static final int TYPE_SELL = 1;
    public static final int TYPE_RENT = 2;
    /**
     * Any value other than TYPE_SELL or TYPE_RENT hides the badge.
     */
    private int mode;// 0:不显示角标

    public HostHousePriceCompareSellAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    protected void hideSubtitle(BaseHouseSellingListAdapter.ItemHolder holder, HouseListBean item) {
        // Only an is_new of exactly 1 shows the subtitle; every other value hides it, so a reused
        // row does not keep it.
        if (item.is_new == 1) {
            holder.subtitleView.setText(UIUtils.getString(2131298062));
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setBackgroundColor(UIUtils.getColor(2131623991));
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void hideBadge(BaseHouseSellingListAdapter.ItemHolder holder, HouseListBean item) {
        if (mode == HostHousePriceCompareSellAdapter.TYPE_SELL) {
            holder.badgeView.setVisibility(View.VISIBLE);
            // The int cast truncates toward zero: a price_change of 25000 gives 2.5 and shows 2,
            // and -15000 gives -1.5 and shows -1.
            holder.badgeView.setText(String.format(context
                    .getString(2131297049), (int) (item.price_change / 10000D)));
        } else if (mode == HostHousePriceCompareSellAdapter.TYPE_RENT) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setText(String.format(context
                    .getString(2131297050), (int) (item.price_change / 10000D)));
        } else {   // 0默认不显示角标
            holder.badgeView.setVisibility(View.GONE);
        }
    }

}
