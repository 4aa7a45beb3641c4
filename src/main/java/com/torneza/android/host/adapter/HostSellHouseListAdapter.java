/*
 * Lists the host's houses, with at most one row marked as selected. getView reuses rows through a
 * holder kept in the view tag, shows the title, marks the selected row with an icon, builds a
 * status line and loads the cover picture. setSelectedPosition changes the single selected index
 * and redraws the whole list.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.bean.ApiBean.HostManageHouseBean;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

public class HostSellHouseListAdapter extends BaseListAdapter<HostManageHouseBean> {


    /**
     * -1 means nothing is selected, since no list position ever equals it.
     */
    private int selectedPosition = -1;

    public HostSellHouseListAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HostSellHouseListAdapter$ItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(2130969032, null);
            holder = new HostSellHouseListAdapter$ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HostSellHouseListAdapter$ItemHolder) convertView.getTag();
        }

        HostManageHouseBean item = getItems().get(position);
        holder.titleView.setText(item.title);

        // Both branches are needed because rows are recycled; without the GONE branch, a reused
        // view could keep the icon from an earlier row.
        if (selectedPosition == position) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }

        // For these four statuses the name is followed by two spaces and desc_time; any other
        // status, including null, shows only status_name.
        if ("house_sell".equals(item.status)
                || "house_delete_cancel".equals(item.status)
                || "house_sold".equals(item.status)
                || "house_sell_no_show".equals(item.status)) {
            holder.statusView.setText(item.status_name + "  " + item.desc_time);
        } else {
            holder.statusView.setText(item.status_name);
        }

        LJImageLoader.getInstance().loadUrlWithOptions(item.cover_pic, holder.coverImage, imageOptions);
        return convertView;
    }

}
