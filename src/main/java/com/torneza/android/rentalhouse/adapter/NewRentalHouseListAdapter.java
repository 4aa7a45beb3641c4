/*
 * Adapts a list of RentalItemBean to rental house rows in a list view. getView reuses a tagged row
 * or inflates a new one with its ItemHolder. bindItem then fills the cover, the optional feature
 * word, title, description, colour tags, price, read colour and divider. Finally trackItemExposure
 * tags the row view for analytics with its position and house code.
 */
package com.torneza.android.rentalhouse.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.rentalhouse.bean.RentalItemBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.util.TagUtil;

import java.util.HashMap;
import java.util.List;

public class NewRentalHouseListAdapter extends BaseListAdapter<RentalItemBean> {

    /**
     * Defaults to false, so the last row's divider stays hidden until this is set to true.
     */
    private boolean showLastDivider;

    public NewRentalHouseListAdapter(Context mContext) {
        super(mContext);
    }

    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewRentalHouseListAdapter$ItemHolder itemHolder;
        // A row without a tag is also inflated afresh, so a reused view that never received an
        // ItemHolder is not cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.item_rental_house_list, parent, false);
            itemHolder = new NewRentalHouseListAdapter$ItemHolder(this, convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (NewRentalHouseListAdapter$ItemHolder) convertView.getTag();
        }
        RentalItemBean rentalItemBean = getItems().get(position);
        bindItem(itemHolder, rentalItemBean, position);
        trackItemExposure(position, rentalItemBean.getHouseCode(), convertView);
        return convertView;
    }

    /**
     * 绑定列表项
     *
     * @param holder
     * @param rentalItemBean
     * @param position
     */
    protected void bindItem(NewRentalHouseListAdapter$ItemHolder holder, RentalItemBean rentalItemBean, int position) {
        LJImageLoader.getInstance().loadUrl(rentalItemBean.getCoverPic(), holder.coverImage);

        // An empty or null feature word hides the text with GONE, so the row gives up that space.
        if (!TextUtils.isEmpty(rentalItemBean.getFeatureWord())) {
            holder.featureText.setVisibility(View.VISIBLE);
            holder.featureText.setText(rentalItemBean.getFeatureWord());
        } else {
            holder.featureText.setVisibility(View.GONE);
        }
        holder.titleText.setText(rentalItemBean.getTitle());
        holder.descText.setText(rentalItemBean.getDesc());

        if (CollectionUtils.isNotEmpty(rentalItemBean.getColorTags())) {
            // Old tags are removed first because a recycled row still holds the views from its
            // previous item. When an item has no tags the layout is only hidden, and its old
            // children remain until the next non-empty bind.
            holder.tagsLayout.removeAllViews();
            List<TextView> textViews = TagUtil.createNewColorTags(context, rentalItemBean.getColorTags());
            holder.tagsLayout.addTagViews(textViews);
            holder.tagsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.tagsLayout.setVisibility(View.GONE);
        }

        holder.priceText.setText(rentalItemBean.getPrice());
        holder.setChecked(rentalItemBean.isReadFlag());
        // With 10 items, position 9 gives 9 + 1 == 10, the last row, so its divider becomes
        // INVISIBLE, keeping its space, unless showLastDivider is true; every other row shows its
        // divider.
        if (position + 1 == getCount() && !showLastDivider) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    private void trackItemExposure(int position, String houseCode, View view) {
        // location holds the position as text, so position 3 gives "3". The map is rebuilt on each
        // getView, so a reused row is retagged for its current item.
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("location", String.valueOf(position));
        hashMap.put("house_code", houseCode);
        LJAnalyticsUtils.setViewIdWithExtras(view, "fangyuankapian", hashMap);
    }
}
