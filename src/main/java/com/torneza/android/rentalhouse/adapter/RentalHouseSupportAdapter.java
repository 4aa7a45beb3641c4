/*
 * Shows supporting-facility entries in a RecyclerView, each row with a name and a 32dp icon.
 * Entries of type 0 draw their name in the color_9b resource color. Other entries restore the name
 * colors the layout originally gave the view, which the adapter captures from the first holder it
 * creates.
 */
package com.torneza.android.rentalhouse.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.R;
import com.torneza.android.rentalhouse.bean.RentalHouseSupportBean;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.List;

public class RentalHouseSupportAdapter extends RecyclerView.Adapter<RentalHouseSupportViewHolder> {

    private List<RentalHouseSupportBean.ListBean> supportList;

    /**
     * Text colors read from the name view of the first inflated row. The field is null until
     * onCreateViewHolder first runs, and a holder is always created before any bind, so
     * onBindViewHolder can rely on it.
     */
    private ColorStateList defaultNameColors;

    public RentalHouseSupportAdapter(List<RentalHouseSupportBean.ListBean> supportList) {
        this.supportList = supportList;
    }

    @Override
    public RentalHouseSupportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_rental_house_support, parent, false);
        RentalHouseSupportViewHolder holder = new RentalHouseSupportViewHolder(view);
        if (defaultNameColors == null) {
            defaultNameColors = holder.mTvName.getTextColors();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RentalHouseSupportViewHolder holder, int position) {
        RentalHouseSupportBean.ListBean data = supportList.get(position);

        if (data.type == 0) {
            holder.mTvName.setTextColor(UIUtils.getColor(R.color.color_9b));
        } else {
            // Restoring the saved colors is needed because a recycled holder may have been tinted
            // by a type-0 entry earlier.
            holder.mTvName.setTextColor(defaultNameColors);
        }
        holder.mTvName.setText(data.name);

        // Requests the icon sized to 32dp converted to pixels for both width and height, e.g. 64
        // by 64 on a screen with density factor 2.
        String iconUrl = ImageUtil.getSizedImageUrl(data.icon, DensityUtil.dpToPx(32f), DensityUtil.dpToPx(32f));
        LJImageLoader.getInstance().loadUrl(iconUrl, holder.mTvImage);
    }

    @Override
    public int getItemCount() {
        return supportList.size();
    }
}
