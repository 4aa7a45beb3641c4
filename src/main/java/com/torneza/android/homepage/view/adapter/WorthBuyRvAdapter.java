/*
 * Keeps its own list of articles and builds every cell in code instead of from a layout: a
 * fixed-width vertical LinearLayout holding a cropped image and a title of up to two lines.
 * setItems swaps the list's contents and redraws everything. Binding sets the title, loads the
 * image URL through the shared image loader, and wires a click that hands the bound item and
 * position to the listener when one is set.
 */
package com.torneza.android.homepage.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.homepage.model.HomePageContent;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of the "worth buying" articles: a picture {@code itemWidth} pixels wide and two
 * thirds as tall, with the title under it in the square row. A tap reports the item and its position.
 */
public class WorthBuyRvAdapter extends RecyclerView.Adapter<WorthBuyRvAdapter.ViewHolder> {

    /** Click on an article. */
    public interface OnItemClickListener {
        void onItemClick(HomePageContent.ContentBean.ContentItem item, int position);
    }

    private final Context context;
    private final int itemWidth;
    /**
     * A separate ArrayList filled from the caller's list, so later additions to or removals from
     * that list do not reach the adapter until setItems is called. Null input leaves it empty.
     */
    private final List<HomePageContent.ContentBean.ContentItem> items = new ArrayList<>();
    /**
     * May stay null, and clicks are then ignored.
     */
    private OnItemClickListener listener;

    public WorthBuyRvAdapter(Context context, List<HomePageContent.ContentBean.ContentItem> items, int itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setItems(List<HomePageContent.ContentBean.ContentItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // Refreshes every row, because no finer change is tracked.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        // The cell width is fixed to itemWidth whatever the RecyclerView's width is, and its
        // height follows the content.
        cell.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Image height is two thirds of the width, by integer division: an itemWidth of 300 gives
        // 200, and 100 gives 66.
        cell.addView(image, new LinearLayout.LayoutParams(itemWidth, itemWidth * 2 / 3));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setMaxLines(2);
        cell.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(cell, image, title);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HomePageContent.ContentBean.ContentItem item = items.get(position);
        holder.title.setText(item.getTitle());
        LJImageLoader.getInstance().loadUrl(item.getImageUrl(), holder.image);
        // A new listener is set on each bind, so a recycled cell reports the item it now shows.
        // The position passed is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ViewHolder(View itemView, ImageView image, TextView title) {
            super(itemView);
            this.image = image;
            this.title = title;
        }
    }
}
