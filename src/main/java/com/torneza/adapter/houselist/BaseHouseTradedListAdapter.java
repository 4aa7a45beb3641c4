/*
 * Builds rows of a list of traded homes from TradedHouseDataInfo, reusing views through an
 * ItemHolder kept in the view tag. getView binds each row with bindItem and then tags the row with
 * an analytics view id if one is set. bindItem is a series of protected steps that subclasses
 * override to change the title, subtitle, sign date, divider or description. The base class fills
 * the cover, title, price, unit price and sign date, and hides the subtitle and the description.
 */
package com.torneza.adapter.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.BaseListAdapter.ViewHolderSwitch;
import com.torneza.android.R;
import com.torneza.bean.TradedHouseDataInfo;
import com.torneza.common.db.ReadFlagDataHelper;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.cydetec.sdk.analytics.utils.AnalyticsUtils;

/**
 * 已成交列表清单
 */
public class BaseHouseTradedListAdapter extends BaseListAdapter<TradedHouseDataInfo> {
    /**
     * Set through setViewId. When it is empty, rows are not tagged.
     */
    private String viewId;

    public BaseHouseTradedListAdapter(Context context) {
        super(context);
    }

    public void setViewId(String viewId){
        this.viewId = viewId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // Any non-null convertView is assumed to carry an ItemHolder tag set here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_traded_house, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        bindItem(holder, getItems().get(position), position);

        if (!TextUtils.isEmpty(viewId)){
            AnalyticsUtils.setViewId(convertView, viewId);
        }

        return convertView;
    }

    /**
     * The divider step runs before the description step. Each step sets its own views, so the
     * order among them does not change the result.
     */
    protected void bindItem(ItemHolder holder, TradedHouseDataInfo entity, int position) {

        bindCover(holder, entity);
        bindTitle(holder, entity);
        hideSubtitle(holder, entity);
        bindPrice(holder, entity);
        bindUnitPrice(holder, entity);
        bindSignDate(holder, entity);
        bindDivider(holder, entity, position);
        bindDescription(holder, entity);
    }

    /**
     * 加载房源封面
     */
    protected void bindCover(ItemHolder holder, TradedHouseDataInfo entity) {
        LJImageLoader.getInstance().loadUrlWithOptions(Tools.nullToEmpty(entity.cover_pic), holder.coverImage, imageOptions);
    }

    /**
     * 房源标题
     */
    protected void bindTitle(ItemHolder holder, TradedHouseDataInfo entity) {
        // A null or empty title falls back to the string_default text.
        holder.titleView.setText(TextUtils.isEmpty(entity.title) ? context.getString(R.string.string_default) : entity.title);
    }

    /**
     * 隐藏二级标题
     */
    protected void hideSubtitle(ItemHolder holder, TradedHouseDataInfo entity) {
        holder.subtitleView.setVisibility(View.GONE);
    }

    /**
     * 房源信息成交价
     */
    protected void bindPrice(ItemHolder holder, TradedHouseDataInfo entity) {
        String value = "";
        // A zero price shows the uncommit text and hides extraView. Any other price shows whole
        // ten-thousands: 3,256,000 becomes "325". Both branches set the visibility because rows
        // are reused.
        if (0 == entity.price) {
            value = context.getString(R.string.uncommit);
            holder.priceView.setText(value);
            holder.extraView.setVisibility(View.GONE);
        } else {
            value = String.valueOf((int) (entity.price / 10000));
            holder.priceView.setText(value);
            holder.extraView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 房源单价
     */
    protected void bindUnitPrice(ItemHolder holder, TradedHouseDataInfo entity) {
        // The unit price appears only when both the price and the unit price are positive.
        // Otherwise the text is cleared, so a reused row does not show the previous item's value.
        if (entity.price > 0 && entity.unit_price > 0) {
            holder.unitPriceView.setText((int) entity.unit_price + context.getString(R.string.unit_price_label));
        } else {
            holder.unitPriceView.setText("");
        }
    }

    /**
     * 成交日期
     */
    protected void bindSignDate(ItemHolder holder, TradedHouseDataInfo entity) {
        // A null or empty sign_date is replaced by the no_sign_date text before it is placed into
        // the traded_date format.
        String value = String.format(context.getString(R.string.traded_date),
                TextUtils.isEmpty(entity.sign_date) ? context.getString(R.string.no_sign_date) : entity.sign_date);
        holder.signDateView.setText(value);
    }

    /**
     * 买卖房源描述
     */
    protected void bindDescription(ItemHolder holder, TradedHouseDataInfo entity) {
        // The base class hides the description in every case. HouseSoldReferListAdapter overrides
        // this to show it.
        holder.descView.setVisibility(View.GONE);
    }

    /**
     * Does nothing here. HouseSoldListAdapter overrides it to show or hide dividerView.
     */
    protected void bindDivider(ItemHolder holder, TradedHouseDataInfo entity, int position) {
    }

    /**
     * A static class, so it keeps no reference to the adapter. subtitleView is bound to
     * house_details_view and extraView to house_subprice_view.
     */
    public static class ItemHolder implements ViewHolderSwitch {
        public ImageView coverImage;
        public TextView titleView;
        public TextView subtitleView;
        public TextView priceView;
        public TextView signDateView;
        public TextView unitPriceView;
        public TextView extraView;
        public View dividerView;
        public TextView descView;

        public ItemHolder(View view) {
            coverImage = (ImageView) view.findViewById(R.id.house_cover_image);
            titleView = (TextView) view.findViewById(R.id.house_title_view);
            subtitleView = (TextView) view.findViewById(R.id.house_details_view);
            priceView = (TextView) view.findViewById(R.id.house_price_view);
            signDateView = (TextView) view.findViewById(R.id.traded_house_sign_date);
            unitPriceView = (TextView) view.findViewById(R.id.house_unit_price_view);
            extraView = (TextView) view.findViewById(R.id.house_subprice_view);
            dividerView = view.findViewById(R.id.divider);
            descView = (TextView) view.findViewById(R.id.traded_house_desc);
        }

        @Override
        public void setChecked(boolean checked) {
            // The read state recolours both the title and the subtitle.
            ReadFlagDataHelper.getInstance().applyReadColor(checked, titleView, subtitleView);
        }
    }
}
