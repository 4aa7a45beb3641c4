/*
 * Lays out one second-hand house row: photo with optional video badge, title, room summary, price,
 * unit price, address, a recommend tag and sorted tags. `bindHouse` fills every field from a
 * `ListBean` and resets the tags and divider, so a recycled view shows no leftovers. The other
 * public methods adjust address visibility, divider, recommend mode and title colour. The
 * recommend flag must be set before `bindHouse`, since it is read only there.
 */
package com.framework.component.module.secondhand.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.framework.util.StringUtil;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.constant.TabContant;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.cydetec.sh.android.utils.TagCompare;

import java.util.Collections;
import java.util.List;

/**
 * 二手房列表条目布局
 *
 */
public class SecondHandHouseItemLayout extends LinearLayout{
    private LLImageView image;
    private TextView title;
    private TextView info;
    private TextView price;
    private LinearLayout descLayout;
    private TextView address;
    private TextView avgPrice;
    private TextView recommendTag;
    private LinearLayout tagLayout;

    private ImageView videoIcon;
    private View divider;
    /**
     * Defaults to false, so the recommend tag stays hidden until `setRecommended(true)` is called.
     */
    private boolean recommended;

    public SecondHandHouseItemLayout(Context context) {
        this(context,null);
    }

    public SecondHandHouseItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondHandHouseItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context,attrs,defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.home_second_hand_house_list_item, this);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.list_item_selector);
        findViews();
    }

    private void findViews() {
        image = (LLImageView) findViewById(R.id.iv_house_img);
        title = (TextView) findViewById(R.id.tv_house_title);
        info = (TextView) findViewById(R.id.tv_house_info);
        price = (TextView) findViewById(R.id.tv_house_price);
        descLayout = (LinearLayout) findViewById(R.id.ll_house_des);
        address = (TextView) findViewById(R.id.tv_house_address);
        avgPrice = (TextView) findViewById(R.id.tv_house_avgprice);
        recommendTag = (TextView) findViewById(R.id.tv_is_recommend);
        tagLayout = (LinearLayout) findViewById(R.id.house_tag);
        videoIcon = (ImageView) findViewById(R.id.iv_house_video);
        divider = findViewById(R.id.line_divider);
    }

    public void bindHouse(ListBean house) {
        // Clears tag views first, so a reused row whose new house has no tags shows none.
        tagLayout.removeAllViews();
        image.loadUrlWithPlaceHolder(house.mainPhotoUrl, R.drawable.img_default);
        videoIcon.setVisibility(house.videoDisplay ? VISIBLE : GONE);

        title.setText(house.title);
        // The cast drops the fraction, e.g. 35678.9 shows as "35678元/" followed by the area unit.
        avgPrice.setText((int) house.unitPrice + "元/" + StringUtil.getAreaUnit());
        address.setText(house.propertyName);
        // Writes "" back into the bean when `face` is null or empty, so the summary never contains
        // the text "null".
        if (TextUtils.isEmpty(house.face)) house.face = "";
        // Example: room 3, hall 2, acreage 89.6, face "南" gives "3室2厅 89" plus the unit, a space
        // and "南".
        info.setText(house.room + "室" + house.hall + "厅 " + (int) house.acreage + StringUtil.getAreaUnit() + " " + house.face);
        price.setText((int)house.showPrice + "");

        // Both conditions are required: the house must be flagged 1 and this row must be in
        // recommended mode.
        int visibility = (house.isRecommend == 1 && recommended) ? VISIBLE : GONE;
        recommendTag.setVisibility(visibility);
        if (house.tags != null) {
            List tags = house.getTags();
            // Tags are ordered by `TagCompare` before their views are added.
            Collections.sort(tags, new TagCompare());
            tagLayout.removeAllViews();
            TabContant.addTagViews(tagLayout, tags);
        }
        // Restores the divider on every bind, since `hideDivider` may have hidden it on this view
        // before it was reused.
        divider.setVisibility(VISIBLE);
    }

    public void setAddressVisible(boolean visible) {
        address.setVisibility(visible ? VISIBLE : GONE);
    }

    public void hideDivider() {
        divider.setVisibility(GONE);
    }

    public void setRecommended(boolean yes) {
        recommended = yes;
    }

    /**
     * Colour changes persist across binds, so callers must choose light or dark for each row they
     * bind.
     */
    public void setTitleLight() {
        title.setTextColor(getResources().getColor(R.color.font_color_999999));
    }

    public void setTitleDark() {
        title.setTextColor(getResources().getColor(R.color.font_color_333333));
    }
}
