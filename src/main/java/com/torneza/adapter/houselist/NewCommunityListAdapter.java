/*
 * Builds rows of a community list from CommunityListBean, reusing views through an ItemHolder
 * stored in the view tag. bindItem fills the cover, name, location line, description and average
 * price, and then sets the divider. The divider is hidden under the final row, and also under one
 * row chosen by the lastPosition value passed at construction.
 */
package com.torneza.adapter.houselist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.bean.CommunityListBean;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;

/**
 * 新列表适配器-小区
 */
public class NewCommunityListAdapter extends BaseListAdapter<CommunityListBean> {
    /**
     * Counts rows from 1, so the divider is hidden under the row at index lastPosition − 1. The
     * default of −1 never matches, because position + 1 is at least 1.
     */
    private int lastPosition;

    public NewCommunityListAdapter(Context context) {
        this(context, -1);
    }

    public NewCommunityListAdapter(Context context, int lastPosition) {
        super(context);
        this.lastPosition = lastPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching it, so the layout's own params are
            // kept.
            convertView = inflater.inflate(R.layout.list_item_community, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        bindItem(holder, getItems().get(position), position);
        return convertView;
    }

    /**
     * bindDivider is private, so subclasses can override every step except the divider.
     */
    protected void bindItem(ItemHolder holder, CommunityListBean entity, int position) {
        bindCover(holder, entity);
        bindName(holder, entity);
        bindLocation(holder, entity);
        bindDesc(holder, entity);
        bindPrice(holder, entity);
        bindDivider(holder, entity, position);
    }

    /**
     * 加载房源封面
     */
    protected void bindCover(ItemHolder holder, CommunityListBean entity) {
        LJImageLoader.getInstance().loadUrlWithOptions(Tools.nullToEmpty(entity.cover_pic), holder.coverImage, imageOptions);
    }

    /**
     * 楼盘名
     */
    protected void bindName(ItemHolder holder, CommunityListBean entity) {
        holder.nameView.setText(entity.community_name);
    }

    /**
     * 地理位置信息
     */
    protected void bindLocation(ItemHolder holder, CommunityListBean entity) {

        // Writes the default into the bean itself, so later reads of the bean see it too. This
        // must happen before formatting, or the year slot would be left empty.
        if (entity.building_finish_year == null) {
            entity.building_finish_year = context.getString(R.string.finish_year_default);
        }
        // The four slots of community_location_text are filled in order: district, business
        // circle, building type and finish year, with nulls turned into empty strings.
        String text = String.format(context.getString(R.string.community_location_text),
                Tools.nullToEmpty(entity.district_name), Tools.nullToEmpty(entity.bizcircle_name),
                Tools.nullToEmpty(entity.building_type), Tools.nullToEmpty(entity.building_finish_year));

        holder.locationView.setText(text);
    }

    /**
     * 房源描述
     */
    protected void bindDesc(ItemHolder holder, CommunityListBean entity) {
        // A null description is shown as empty text.
        holder.descView.setText(Tools.nullToEmpty(entity.neo_desc));
    }

    /**
     * 楼盘均价
     */
    protected void bindPrice(ItemHolder holder, CommunityListBean entity) {
        // The price is a whole number, so it shows as e.g. "52300". No unit is appended here.
        holder.priceView.setText(String.valueOf(entity.ershoufang_avg_unit_price));
    }

    private void bindDivider(ItemHolder holder, CommunityListBean entity, int position) {
        // For example, with getCount 8 and lastPosition 3, the dividers at positions 2 and 7 are
        // invisible and all others are visible.
        if ((position + 1 == getCount()) || (position + 1 == lastPosition)) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    public class ItemHolder {
        public ImageView coverImage;
        public TextView nameView;
        public TextView locationView;
        public TextView descView;
        public TextView priceView;
        public View dividerView;

        public ItemHolder(View view) {
            coverImage = (ImageView) view.findViewById(R.id.house_cover_image);
            nameView = (TextView) view.findViewById(R.id.house_title_view);
            locationView = (TextView) view.findViewById(R.id.community_subtitle_view);
            descView = (TextView) view.findViewById(R.id.community_desc_view);
            priceView = (TextView) view.findViewById(R.id.house_price_view);
            dividerView = view.findViewById(R.id.divider);
        }
    }
}
