/*
 * Shows a list of payment-way entries in a RecyclerView, one row per element of the list given to
 * the constructor. Each row is inflated from the pay-way item layout and held by a
 * RentalHousePayWayViewHolder, whose text views receive the entry's title, price and desc on bind.
 */
package com.torneza.android.rentalhouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.R;
import com.torneza.android.rentalhouse.bean.RentalHousePayWayBean;

import java.util.List;

public class RentalHousePayWayAdapter extends RecyclerView.Adapter<RentalHousePayWayViewHolder> {

    /**
     * The adapter keeps this list reference and reads it on every bind and count, so it must not
     * be null.
     */
    private List<RentalHousePayWayBean.ListBean> payWayList;

    public RentalHousePayWayAdapter(List<RentalHousePayWayBean.ListBean> payWayList) {
        this.payWayList = payWayList;
    }

    @Override
    public RentalHousePayWayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_rental_house_pay_way, parent, false);
        return new RentalHousePayWayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RentalHousePayWayViewHolder holder, int position) {
        RentalHousePayWayBean.ListBean data = payWayList.get(position);
        holder.mTvLeftText.setText(data.title);
        holder.mTvRightText.setText(data.price);
        holder.mTvSubText.setText(data.desc);

        // Only the final row hides its divider. Every other row shows its divider.
        if (position == payWayList.size() - 1) {
            // INVISIBLE hides the divider but keeps its space, so the last row keeps the same
            // height as the others.
            holder.mTvDivide.setVisibility(View.INVISIBLE);
        } else {
            // Needed because a recycled holder that last showed the final row would otherwise keep
            // its divider hidden.
            holder.mTvDivide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return payWayList.size();
    }
}
