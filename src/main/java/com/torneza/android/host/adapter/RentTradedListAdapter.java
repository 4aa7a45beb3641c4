/*
 * Fills the rows of a list of traded listings, one TradedHouseListBean per row, for an
 * adapter-backed list. getView reuses a row and its ItemHolder when one is passed in; otherwise it
 * inflates a new row and stores a fresh holder as the row's tag. bindItem then runs one protected
 * step per field, and a subclass can override each step on its own. The context, inflater and
 * image options come from BaseListAdapter.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.bean.TradedHouseListBean;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;

public class RentTradedListAdapter extends BaseListAdapter<TradedHouseListBean> {


    public RentTradedListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RentTradedListAdapter$ItemHolder holder;
        // A null convertView means a new row must be inflated along with its holder; a reused row
        // already carries its holder in the tag set in the branch below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.host_item_traded, parent, false);
            holder = new RentTradedListAdapter$ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RentTradedListAdapter$ItemHolder) convertView.getTag();
        }
        // The position indexes the inherited item list directly, so it must lie within that list's
        // bounds.
        TradedHouseListBean bean = getItems().get(position);
        bindItem(holder, bean);
        return convertView;
    }

    protected void bindItem(RentTradedListAdapter$ItemHolder holder, TradedHouseListBean bean) {
        bindCover(holder, bean);
        bindTitle(holder, bean);
        bindDesc(holder, bean);
        bindPrice(holder, bean);
        bindSignDate(holder, bean);
        bindExtra(holder, bean);
    }

    protected void bindCover(RentTradedListAdapter$ItemHolder holder, TradedHouseListBean bean) {
        // The cover URL goes through Tools.nullToEmpty before it is passed to the shared image
        // loader.
        LJImageLoader.getInstance().loadUrlWithOptions(Tools.nullToEmpty(bean.getCoverPic()), holder.ivCover, imageOptions);
    }

    protected void bindTitle(RentTradedListAdapter$ItemHolder holder, TradedHouseListBean bean) {
        // A null or empty title falls back to a fixed string resource given by its numeric id.
        holder.tvTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? context.getString(2131297556) : bean.getTitle());
    }

    protected void bindDesc(RentTradedListAdapter$ItemHolder holder, TradedHouseListBean bean) {
        holder.tvDesc.setText(bean.getDesc());
    }
    protected void bindPrice(RentTradedListAdapter$ItemHolder holder, TradedHouseListBean bean) {
        holder.tvPrice.setText(TextUtils.isEmpty(bean.getPrice()) ? context.getString(2131297552) : bean.getPrice());
        // The sub-price view is hidden for every row and nothing is ever written to it.
        holder.tvSubPrice.setVisibility(View.GONE);
    }

    protected void bindSignDate(RentTradedListAdapter$ItemHolder holder, TradedHouseListBean bean) {
        holder.tvSignDate.setText(TextUtils.isEmpty(bean.getSignDate()) ? context.getString(R.string.home_page_no_holder) : bean.getSignDate());
    }
    protected void bindExtra(RentTradedListAdapter$ItemHolder holder, TradedHouseListBean bean) {
        // Rows are recycled, so hiding the extra line on every bind keeps a reused row from
        // showing it.
        holder.tvExtra.setVisibility(View.GONE);
    }


}
