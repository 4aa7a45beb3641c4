/*
 * Shows each TagItem's name as a fixed-size tag in a RecyclerView, sized so four tags fit across
 * the screen width minus 70dp. Binding styles each tag by its selected flag. A tap passes the full
 * list and the tapped position to the registered listener, which decides how selection changes and
 * when to refresh.
 */
package com.torneza.android.houseevaluation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torneza.android.R;
import com.torneza.bean.TagItem;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.ArrayList;

public class HouseTagAdapter extends RecyclerView.Adapter<HouseTagAdapter$MyViewHolder> {


    private Context context;
    /**
     * Shared by reference with the caller; binding and getItemCount read whatever list is
     * currently set.
     */
    ArrayList<TagItem> tagItems;
    HouseTagAdapter$OnRecyclerViewItemClickListener listener;
    /**
     * Screen width in pixels as passed in; only the tag width uses it.
     */
    private int screenWidth;

    public void setOnItemClickListener(HouseTagAdapter$OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public HouseTagAdapter(Context context, ArrayList<TagItem> items, int screenWidth) {
        this.context = context;
        this.tagItems = items;
        this.screenWidth = screenWidth;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public HouseTagAdapter$MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_tag_view, null);
        HouseTagAdapter$MyViewHolder viewHolder = new HouseTagAdapter$MyViewHolder(this, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HouseTagAdapter$MyViewHolder holder, final int position) {
        TagItem tagItem = tagItems.get(position);
        holder.tagText.setText(tagItem.name);
        // The handler keeps the position from bind time. It calls the listener directly, so a
        // listener must be set before any tag is tapped.
        holder.tagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(tagItems, position);
            }
        });

        // A selected value of 0 gets the first background and grey text; any other value gets the
        // second background and white text.
        if (tagItems.get(position).selected == 0) {
            holder.tagText.setBackgroundResource(R.drawable.selector_tag_bg);
            holder.tagText.setTextColor(UIUtils.getColor(R.color.gay_color2));
        } else {
            holder.tagText.setBackgroundResource(R.drawable.selector_tag_zero_bg);
            holder.tagText.setTextColor(UIUtils.getColor(R.color.white));
        }

        // Integer division: with screenWidth 1080 and dpToPx(70f) returning 210, (1080 - 210) / 4
        // = 217 pixels wide, and 36dp tall.
        int layoutWidth = (screenWidth - DensityUtil.dpToPx(70f)) / 4;
        holder.tagText.setLayoutParams(new LinearLayout.LayoutParams(layoutWidth, DensityUtil.dpToPx(36f)));//限制长度
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return tagItems.size();
    }

    /**
     * Only swaps the list reference; views change once the adapter is notified.
     */
    public void setTagItems(ArrayList<TagItem> tagItems) {
        this.tagItems = tagItems;
    }

    public ArrayList<TagItem> getTagItems() {
        return tagItems;
    }

}
