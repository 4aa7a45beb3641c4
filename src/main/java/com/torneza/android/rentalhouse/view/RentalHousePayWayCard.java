/*
 * Shows a rental's payment options as a titled list. The constructor stores the bean and fills the
 * list at once, inflating one row per non-null option into the content container with its title,
 * price and description. The last row's divider is hidden so no line trails the list.
 */
package com.torneza.android.rentalhouse.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.rentalhouse.bean.RentalHousePayWayBean;

public class RentalHousePayWayCard extends BaseCard {


    @Bind(R.id.ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.tv_payway_title)
    TextView mTvPayWayTitle;

    private RentalHousePayWayBean payWayBean;

    public RentalHousePayWayCard(Context context, @NonNull ViewGroup parent, RentalHousePayWayBean bean) {
        super(context, parent);
        payWayBean = bean;
        // This runs right after super, so mTvPayWayTitle and mLlContent must already be bound by
        // then or the fill throws.
        fillPayWays();
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_rental_pay_way_layout;
    }


    protected void fillPayWays() {
        if (payWayBean == null) {
            return;
        }
        mTvPayWayTitle.setText(payWayBean.name);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        int count = 1;
        View item = null;
        // A null bean is skipped above, but its list is read without a check and must be non-null.
        for (RentalHousePayWayBean.ListBean way : payWayBean.list) {
            if (way != null) {
                item = inflater.inflate(R.layout.card_rental_pay_way_item_layout, mLlContent,
                        false);
                ((TextView) (item.findViewById(R.id.tv_pay_way))).setText(way.title);
                ((TextView) (item.findViewById(R.id.tv_pay_money))).setText(way.price);
                ((TextView) (item.findViewById(R.id.tv_pay_way_desc))).setText(way.desc);
            }
            // count is the 1-based position, so it equals the list size only on the final element.
            // For example, with three options the counts are 1, 2 and 3, and the third row loses
            // its divider. If the final element is null, nothing is hidden and the previous row
            // keeps its line.
            if (count++ == payWayBean.list.size() && way != null) {
                item.findViewById(R.id.divide_line).setVisibility(View.GONE);
            }
            if (way != null) {
                mLlContent.addView(item);
            }
        }
    }

}
