/*
 * Adapts HouseListBean items to rental list rows, each with an optional badge, cover, title, room
 * line, community name, tags and price. The constructor works out once how wide the tag row may
 * be, and getView passes that width to TagUtil.addRentTags on every bind. Rows are reused through
 * a view tag that holds their ItemHolder.
 */
package com.torneza.android.rentalhouse.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.PriceUtil;
import com.torneza.util.TagUtil;
import com.torneza.view.TagRentalTags;
import com.cydetec.common.utils.math.DecimalUtil;

public class RentalHouseListAdapter extends BaseListAdapter<HouseListBean> {

    private int tagMaxWidth;

    /**
     * mContext must be an Activity, because the screen width comes from its display; any other
     * Context throws ClassCastException.
     */
    public RentalHouseListAdapter(Context mContext) {
        super(mContext);

        int screenWidth = Tools.getDisplay((Activity) mContext).getWidth();

        int leftRightMagin = mContext.getResources().getDimensionPixelSize(R.dimen.rentalhouse_item_margin);
        int imgWidth = mContext.getResources().getDimensionPixelSize(R.dimen.rentalhouse_item_image_width);
        int middleMagin = mContext.getResources().getDimensionPixelSize(R.dimen.rentalhouse_item_middle_margin);

        // This is the width left beside the image. For example, a 1080 px screen with 30 px side
        // margins, a 300 px image and a 20 px gap gives 1080 - 60 - 300 - 20 = 700 px.
        tagMaxWidth = screenWidth - leftRightMagin * 2 - imgWidth - middleMagin;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RentalHouseListAdapter$ItemHolder itemHolder;

        // Unlike NewRentalHouseListAdapter, only a null convertView triggers inflation, so every
        // reused view must already carry an ItemHolder tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.rentalhouse_item, null);
            itemHolder = new RentalHouseListAdapter$ItemHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (RentalHouseListAdapter$ItemHolder) convertView.getTag();
        }

        HouseListBean bean = this.getItems().get(position);

        // Only the value 1 shows the badge; any other value hides it with GONE.
        if (bean.is_ziroom == 1) {
            itemHolder.ziroomBadge.setVisibility(View.VISIBLE);
        } else {
            itemHolder.ziroomBadge.setVisibility(View.GONE);
        }
        LJImageLoader.getInstance().loadUrlWithOptions(Tools.nullToEmpty(bean.cover_pic), itemHolder.coverImage, imageOptions);
        itemHolder.titleText.setText(Tools.nullToEmpty(bean.title));

        String roomFormat = context.getString(R.string.com_roomFormat_withShi);
        // Fills the room format with the bedroom count, hall count, area and orientation. The area
        // is passed through DecimalUtil.doubleToSmartInt, and a null orientation becomes empty
        // text.
        String roomInfoText = Tools.format(roomFormat, bean.blueprint_bedroom_num, bean.blueprint_hall_num, DecimalUtil.doubleToSmartInt(Double.valueOf(bean.area)), Tools.nullToEmpty(bean.orientation));

        itemHolder.roomInfoText.setText(roomInfoText);
        String communityAndDistrict = Tools.nullToEmpty(bean.community_name);
        itemHolder.communityText.setText(Tools.nullToEmpty(communityAndDistrict));

        TagUtil.addRentTags(context, bean.heating_type, bean.decoration, itemHolder.tagsContainer, bean.tags, tagMaxWidth);

        itemHolder.priceText.setText(PriceUtil.spanAreaPrice(context, bean.price));
        // Both margins are set again on every bind, so recycled rows keep the same spacing. The
        // casts require the parents of these views to be a LinearLayout and a RelativeLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemHolder.roomInfoText
                .getLayoutParams();
        params.setMargins(0, DensityUtil.dpToPx(context, 5f), 0, 0);
        RelativeLayout.LayoutParams paramsLL = (RelativeLayout.LayoutParams) itemHolder.bottomContainer
                .getLayoutParams();
        paramsLL.setMargins(0, 0, 0, 0);

        return convertView;
    }

    private void addRentalTag(LinearLayout layout, String rental_tag) {
        layout.removeAllViews();
        String[] rentalTagArr = UIUtils.getStringArray(R.array.rent_tag);

        if (rental_tag.equals(rentalTagArr[1])) {
            layout.addView(new TagRentalTags(context, 2));
        } else if (rental_tag.equals(rentalTagArr[2])) {
            layout.addView(new TagRentalTags(context, 3));

        } else if (rental_tag.equals(rentalTagArr[3])) {
            layout.addView(new TagRentalTags(context, 4));

        }
    }
}
