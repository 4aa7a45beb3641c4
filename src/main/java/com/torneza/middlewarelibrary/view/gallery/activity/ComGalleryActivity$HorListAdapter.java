/*
 * Adapts a list of picture groups for a horizontal list. Each row shows the group's name with its
 * picture count. The row at selectedIndex gets white text on a rounded background, and every other
 * row gets dark text on a transparent background. The activity moves the highlight by calling
 * setSelectedIndex, which redraws all rows.
 */
package com.torneza.middlewarelibrary.view.gallery.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torneza.middlewarelibrary.R;
import com.torneza.middlewarelibrary.view.adapter.BaseListAdapterExt;

import java.text.MessageFormat;
import java.util.List;

class ComGalleryActivity$HorListAdapter extends BaseListAdapterExt<ComGalleryActivity$PictureList> {
    /**
     * Position of the highlighted group among the adapter's rows, not a flat picture index; the
     * first row is highlighted until told otherwise.
     */
    int selectedIndex = 0;

    public ComGalleryActivity$HorListAdapter(Context context) {
        super(context);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void addViewBundles(List<BaseListAdapterExt.ViewBundle> viewBundles) {
        viewBundles.add(new BaseListAdapterExt.ViewBundle(R.layout.item_gallery_school, ComGalleryActivity$ViewHolder.class));
    }

    @Override
    protected void initViewHolder(BaseListAdapterExt.BaseViewHolder viewHolder, View view) {
        ComGalleryActivity$ViewHolder holder = (ComGalleryActivity$ViewHolder) viewHolder;
        holder.titleView = (TextView) view.findViewById(R.id.tv_name);
    }

    @Override
    protected void bindData(int position, ComGalleryActivity$PictureList item, BaseListAdapterExt.BaseViewHolder viewHolder) {
        ComGalleryActivity$ViewHolder holder = (ComGalleryActivity$ViewHolder) viewHolder;

        // A group whose list is null counts as zero pictures, so its row still appears.
        int count = item.mPictureInfoList == null ? 0 : item.mPictureInfoList.size();

        // A group named Kitchen with 3 pictures reads "Kitchen (3)"; MessageFormat applies the
        // locale's number format to the count.
        holder.titleView.setText(MessageFormat.format("{0} ({1})", item.name, count));

        if (position == selectedIndex) {
            holder.titleView.setTextColor(getContext().getResources()
                    .getColor(R.color.white));
            holder.titleView.setBackgroundResource(R.drawable.rect_round_backgray);
        } else {
            holder.titleView.setTextColor(getContext().getResources()
                    .getColor(R.color.color_4D4D4D));
            holder.titleView.setBackgroundResource(R.color.transparent);
        }

    }
}
