/*
 * Shows hot-activity banner images in a RecyclerView, each card at a fixed width with a 16:9 image
 * loaded through Picasso. The adapter itself is the click handler of every card image, and binding
 * tags that image with its bean's action URL. onClick reports the URL to a view-and-URL listener.
 * Separately, it looks the bean back up by URL for a bean-and-position listener. Either listener,
 * both or neither may be set.
 */
package com.torneza.android.homepage.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.R;
import com.torneza.android.common.view.OnRecyclerViewItemClickListener;
import com.torneza.android.homepage.model.HomePageUIConfig;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HotActivitiesRvAdapter extends RecyclerView.Adapter<HotActivitiesRvAdapter$MyViewHolder> implements View.OnClickListener {

    private Context context;
    private List<HomePageUIConfig.IconBtnBean> items;
    private int itemWidth;
    private OnRecyclerViewItemClickListener listener = null;

    public HotActivitiesRvAdapter(Context context, List<HomePageUIConfig.IconBtnBean> items, int itemWidth) {
        this.context = context;
        this.items = items;
        this.itemWidth = itemWidth;
    }

    public void setItems(List<HomePageUIConfig.IconBtnBean> items) {
        this.items = items;
        // Replacing the list redraws every card.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Told the clicked item and its position.
     */
    public interface OnItemBeanClickListener {
        void onItemClick(HomePageUIConfig.IconBtnBean item, int position);
    }

    private OnItemBeanClickListener beanListener = null;

    /**
     * Overload of the setter above; the argument's type decides which of the two listeners is
     * replaced.
     */
    public void setOnItemClickListener(OnItemBeanClickListener listener) {
        this.beanListener = listener;
    }

    @Override
    public HotActivitiesRvAdapter$MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_hotactivities_item, parent, false);
        // The width is forced onto the inflated card's layout params so every card has the same
        // width, whatever the layout file says.
        view.getLayoutParams().width = itemWidth;
        HotActivitiesRvAdapter$MyViewHolder viewHolder = new HotActivitiesRvAdapter$MyViewHolder(view);
        // Set once per holder; on rebind only the tag changes, not the listener.
        viewHolder.image.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HotActivitiesRvAdapter$MyViewHolder holder, int position) {
        holder.image.setTag(items.get(position).getActionUrl());
        // The height is 9/16 of the width in integer math, so a 640 px card asks for 640 x 360.
        String imageUrl = ImageUtil.getSizedImageUrl(items.get(position).getImageUrl(), itemWidth, (itemWidth * 9 / 16));
        Picasso.with(context).load(imageUrl).placeholder(R.drawable.image_house_pic_loading).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onItemClick(v, (String) v.getTag());
        // The bean listener gets the first item with that action URL and its position.
        for (int i = 0; beanListener != null && i < items.size(); i++) {
            if (String.valueOf(v.getTag()).equals(items.get(i).getActionUrl())) {
                beanListener.onItemClick(items.get(i), i);
                break;
            }
        }
    }
}
