/*
 * Shows a list of house-support entries in a RecyclerView, each as an icon and a name. The items
 * arrive as a list held by reference, and every row shares the same house code. onCreateViewHolder
 * inflates one house_support_item row per holder; onBindViewHolder fills that row from the item at
 * its position and attaches a click handler.
 */
package com.torneza.android.rentalhouse.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.rentalhouse.activity.RentalHouseSupportActivity;
import com.torneza.android.rentalhouse.bean.RentHouseDetailFirstPartBean.HouseSupportBean.ListBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;

import java.util.List;

public class HouseSupportRecyclerViewAdapter extends RecyclerView.Adapter<HouseSupportRecyclerViewAdapter$ViewHolder> {
    /**
     * Must be a BaseActivity, because the row click casts it in order to open the next screen; any
     * other Context throws ClassCastException.
     */
    Context context;
    private List<ListBean> items;
    String houseCode;

    public HouseSupportRecyclerViewAdapter(Context context, List<ListBean> items, String houseCode) {
        this.context = context;
        this.items = items;
        this.houseCode = houseCode;
    }

    @Override
    public HouseSupportRecyclerViewAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.house_support_item, parent, false);
        return new HouseSupportRecyclerViewAdapter$ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final HouseSupportRecyclerViewAdapter$ViewHolder holder, int position) {
        LJAnalyticsUtils.setViewId(holder.itemView, "fangwupeitao");
        // Every row opens the same RentalHouseSupportActivity with only the house code, whatever
        // item was tapped. Each rebind replaces the holder's previous listener with a new one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("house_code", houseCode);
                ((BaseActivity) context).goToOthers(RentalHouseSupportActivity.class, bundle);
            }
        });
        holder.mTvHouseSupport.setText(items.get(position).getName());
        // The icon URL is requested at 32 dp converted to pixels for both width and height.
        LJImageLoader.getInstance().loadUrl(ImageUtil.getSizedImageUrl(items.get(position).getIcon(), DensityUtil.dpToPx(32f), DensityUtil.dpToPx(32f)), holder.mIvHouseSupport);
    }

    @Override
    public int getItemCount() {
        // items must not be null, or this call throws.
        return items.size();
    }
}
