/*
 * Binds show-record house rows, choosing one of three row builders from each item's house_state. A
 * builder reuses convertView only when the view's tag holds that builder's own holder type.
 * Otherwise it inflates a fresh row and stores a new holder as the tag, so rows of different
 * states never share a holder. The in-sale and stop-sale builders inflate the same layout resource
 * and fill cover, title, info, price, unit price and tags. The sold builder uses a second layout
 * with a shorter info line and a signing date in place of tags.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.bean.ApiBean.HostShowRecordHouseBean;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.TagUtil;
import com.cydetec.common.utils.math.DecimalUtil;

import java.util.List;

/**
 * 按房源状态（在售、停售、已售）选用不同的列表项布局
 */
public class HostShowRecordHouseAdapter extends BaseListAdapter<HostShowRecordHouseBean> {

    public HostShowRecordHouseAdapter(Context context) {
        super(context);
    }

    /**
     * Picks a layout by house_state: "zai_shou", "ting_shou" or "yi_shou". A null or any other
     * state returns convertView as given (or an empty view when there is none), without binding it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position must be inside getItems(). Apart from house_state, orientation, cover_pic
        // and tags, the item's fields are used without null checks.
        final HostShowRecordHouseBean data = getItems().get(position);
        if (null != data.house_state) {
            switch (data.house_state) {
                case "zai_shou":
                    convertView = bindSellingHouse(data, convertView, parent);
                    break;
                case "ting_shou":
                    convertView = bindStopSellHouse(data, convertView, parent);
                    break;
                case "yi_shou":
                    convertView = bindSoldHouse(data, convertView, parent);
                    break;
            }
        }
        // This branch runs when the state matched no case and there was no recycled row. A blank
        // View is returned so getView never hands null to the list.
        if (convertView == null) {
            convertView = new View(context);
        }
        return convertView;
    }

    private View bindSellingHouse(HostShowRecordHouseBean data, View convertView, ViewGroup parent) {
        HostShowRecordHouseAdapter$SellingHouseHolder holder;
        // The instanceof test also rejects rows of another state. A stop-sale row is re-inflated
        // here even though it uses the same layout, because its tag is a different holder class.
        if (convertView == null || !(convertView.getTag() instanceof HostShowRecordHouseAdapter$SellingHouseHolder)) {
            convertView = inflater.inflate(2130969087, parent, false);
            holder = new HostShowRecordHouseAdapter$SellingHouseHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HostShowRecordHouseAdapter$SellingHouseHolder) convertView.getTag();
        }
        // A null cover URL is turned into an empty string before it reaches the image loader.
        LJImageLoader.getInstance().loadUrlWithOptions(Tools.nullToEmpty(data.cover_pic), holder.coverImage, imageOptions);
        holder.titleText.setText(data.title);
        // Only is_new == 1 shows the tag; every other value hides it, so a recycled row does not
        // keep an old tag.
        if (data.is_new == 1) {
            holder.newTag.setVisibility(View.VISIBLE);
        } else {
            holder.newTag.setVisibility(View.GONE);
        }
        // The format string receives five values in this order: bedrooms, halls, area passed
        // through doubleToSmartInt, orientation with null turned into an empty string, and
        // community name.
        holder.infoText.setText(String.format(context.getString(2131297057), data.blueprint_bedroom_num, data.blueprint_hall_num, DecimalUtil
                .doubleToSmartInt(data.area), Tools.nullToEmpty(data.orientation), data.community_name));
        // The division by 10000 is truncated by the int cast: a price of 3,569,999 shows as 356,
        // and any price under 10,000 shows as 0.
        holder.priceText.setText(String.valueOf((int) (data.price / 10000)));
        // The unit price is truncated to an int before the suffix string is appended, so 45678.9
        // becomes 45678 followed by that string.
        holder.unitPriceText.setText((int) data.unit_price
                + context.getString(2131298146));
        // Tag views are built only for a non-empty array. The layout is hidden when TagUtil
        // returns no views, so an empty tab layout is never left visible.
        if (data.tags != null && data.tags.length > 0) {
            List<TextView> views = TagUtil.createHouseTags(context, data.tags);
            if (views.size() == 0) {
                holder.tabLayout.setVisibility(View.GONE);
            } else {
                holder.tabLayout.addTagViews(views);
                holder.tabLayout.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tabLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    private View bindStopSellHouse(HostShowRecordHouseBean data, View convertView, ViewGroup parent) {
        HostShowRecordHouseAdapter$StopSellHouseHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof HostShowRecordHouseAdapter$StopSellHouseHolder)) {
            // Same layout resource as the in-sale row; only the holder type and the filling below
            // differ.
            convertView = inflater.inflate(2130969087, parent, false);
            holder = new HostShowRecordHouseAdapter$StopSellHouseHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HostShowRecordHouseAdapter$StopSellHouseHolder) convertView.getTag();
        }
        LJImageLoader.getInstance().loadUrlWithOptions(Tools.nullToEmpty(data.cover_pic), holder.coverImage, imageOptions);
        // The label's text, background colour and visibility are all set from resources on every
        // bind. Any state left in the view by earlier use is overwritten.
        holder.stopSellLabel.setText(UIUtils.getString(2131297100));
        holder.stopSellLabel.setBackgroundColor(UIUtils.getColor(2131624116));
        holder.stopSellLabel.setVisibility(View.VISIBLE);
        holder.titleText.setText(data.title);
        // The strike-through flag goes on the title's paint, which stays with this row. Only a
        // StopSellHouseHolder tag passes the check above, so a struck-through row is never reused
        // as an in-sale row.
        holder.titleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.infoText.setText(String.format(context.getString(2131297057), data.blueprint_bedroom_num, data.blueprint_hall_num, DecimalUtil.doubleToSmartInt
                (data.area), Tools.nullToEmpty(data.orientation), data.community_name));
        holder.priceText.setText(String.valueOf((int) (data.price / 10000)));
        holder.unitPriceText.setText((int) data.unit_price
                + context.getString(2131298146));
        if (data.tags != null && data.tags.length > 0) {
            List<TextView> views = TagUtil.createHouseTags(context, data.tags);
            if (views.size() == 0) {
                holder.tabLayout.setVisibility(View.GONE);
            } else {
                holder.tabLayout.addTagViews(views);
                holder.tabLayout.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tabLayout.setVisibility(View.GONE);
        }

        return convertView;
    }


    private View bindSoldHouse(HostShowRecordHouseBean data, View convertView, ViewGroup parent) {
        HostShowRecordHouseAdapter$SoldHouseHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof HostShowRecordHouseAdapter$SoldHouseHolder)) {
            // The sold row has its own layout resource, so its holder finds tv_sign_date and has
            // no tab layout.
            convertView = inflater.inflate(2130969016, parent, false);
            holder = new HostShowRecordHouseAdapter$SoldHouseHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HostShowRecordHouseAdapter$SoldHouseHolder) convertView.getTag();
        }
        LJImageLoader.getInstance().loadUrlWithOptions(Tools.nullToEmpty(data.cover_pic), holder.coverImage, imageOptions);
        holder.titleText.setText(data.title);
        // Only the label's visibility is set here; its text and colour are not touched by this
        // code.
        holder.soldLabel.setVisibility(View.VISIBLE);
        // The sold info format takes three values: bedrooms, halls and orientation. Area and
        // community name are not passed.
        holder.infoText.setText(String.format(context.getString(2131297058), data.blueprint_bedroom_num, data.blueprint_hall_num, Tools.nullToEmpty(data
                .orientation)));
        holder.priceText.setText(String.valueOf((int) (data.price / 10000)));
        holder.unitPriceText.setText((int) data.unit_price
                + context.getString(2131298146));
        // sign_date goes into the format string as it stands, with no null handling or date
        // conversion.
        holder.signDateText.setText(String.format(context.getString(2131297059), data
                .sign_date));
        return convertView;
    }
}
