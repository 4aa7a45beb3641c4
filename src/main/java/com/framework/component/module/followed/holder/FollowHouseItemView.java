/*
 * Draws one followed-listing row for either a second-hand sale item or a rental item, with both
 * kinds sharing one inflated layout and one set of cached child views. Construction inflates the
 * layout, sets the row background and focus policy, then looks up the children. bindSecondHandItem
 * or bindTenementItem then fills the children from a bean and styles them by its putAway state.
 * Both binds clear and rebuild the tag row before setTagsEnabled walks its children, so the enable
 * state lands on the current item's tags.
 */
package com.framework.component.module.followed.holder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.module.followed.bean.FollowHouseItemBean;
import com.framework.component.module.followed.bean.FollowTenementListBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.constant.TabContant;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;

public class FollowHouseItemView extends RelativeLayout {

    private LLImageView houseImage;
    private TextView titleText;
    private TextView infoText;
    private TextView priceText;
    private TextView addressText;
    private TextView avgPriceText;
    private LinearLayout tagLayout;
    private View checkBox;
    private TextView stateTag;
    private ImageView videoIcon;
    private ImageView checkedIcon;
    private ImageView uncheckedIcon;
    private LinearLayout desLayout;
    private TextView ziRoomTag;
    /**
     * This FrameLayout holds the photo. Its foreground dims the image for inactive states and is
     * reset to transparent for active ones.
     */
    private FrameLayout imageContainer;

    public FollowHouseItemView(Context context) {
        this(context, null);
    }

    public FollowHouseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowHouseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.my_follow_house_not_yi_shou, this);
        setBackgroundResource(R.drawable.list_item_selector);
        // Children never take focus, so the row as a whole is the focus target.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        bindViews();
    }

    /**
     * Must run after inflate in init; otherwise findViewById finds nothing and every field stays
     * null.
     */
    protected void bindViews() {
        imageContainer = (FrameLayout)findViewById(R.id.fl_house_img);
        checkBox = findViewById(R.id.cb_selected);
        houseImage = (LLImageView) findViewById(R.id.iv_house_img);
        stateTag = (TextView) findViewById(R.id.text_house_state_tag);
        titleText = (TextView) findViewById(R.id.tv_house_title);
        infoText = (TextView) findViewById(R.id.tv_house_info);
        priceText = (TextView) findViewById(R.id.tv_house_price);
        addressText = (TextView) findViewById(R.id.tv_house_address);
        avgPriceText = (TextView) findViewById(R.id.tv_house_avgprice);
        tagLayout = (LinearLayout) findViewById(R.id.ll_house_tag);
        videoIcon = (ImageView) findViewById(R.id.iv_house_video);
        checkedIcon = (ImageView) findViewById(R.id.iv_follow_second_house_checked);
        uncheckedIcon = (ImageView) findViewById(R.id.iv_follow_second_house_unchecked);
        desLayout = (LinearLayout) findViewById(R.id.ll_house_des);
        ziRoomTag = (TextView) findViewById(R.id.text_item_tenement_zi_room);
    }

    public void bindSecondHandItem(FollowHouseItemBean bean) {
        // Sale rows never show the rental brand tag, so it is hidden on every sale bind.
        ziRoomTag.setVisibility(View.GONE);
        checkBox.setVisibility(bean.showCheckBox ? View.VISIBLE : View.GONE);
        checkedIcon.setVisibility(bean.isChecked ? View.VISIBLE : View.GONE);
        uncheckedIcon.setVisibility(bean.isChecked ? View.GONE : View.VISIBLE);
        // State 2 below overrides this and hides the video icon regardless of videoDisplay.
        videoIcon.setVisibility(bean.videoDisplay ? View.VISIBLE : View.GONE);

        houseImage.setImageUrl(bean.mainPhotoUrl);
        // unitPrice is shown as is with the per-square-metre suffix, so 45000 gives 45000元/㎡.
        avgPriceText.setText(bean.unitPrice + "元/㎡");

        titleText.setText(bean.title);
        SpannableString finalPriceString = new SpannableString(bean.showPrice + UIUtils
                .getString6(R.string.unit_sell_price));
        // String.valueOf yields the same text the concatenation above used for showPrice. The span
        // therefore ends exactly where the number ends: 350 spans characters 0 to 3.
        StringUtils.setTextSizeSpan(finalPriceString, 16, 0, String.valueOf(bean.showPrice).length());
        priceText.setText(finalPriceString);

        String face = bean.face;
        // face is normalised so that String.format receives a plain empty string instead of
        // whatever empty value face held.
        if (StringUtils.isEmpty(face)) {
            face = "";
        }
        // Any fractional acreage is dropped before formatting, so 89.7 prints as 89. The four
        // arguments must match the housecard_info pattern in order.
        String infoString = String.format(UIUtils.getString6(R.string.housecard_info), bean
                .room, bean.hall, (int) bean.acreage, face);
        infoText.setText(infoString);

        addressText.setText(bean.propertyName);
        // The reused layout still holds the previous item's tag views until it is cleared here.
        tagLayout.removeAllViews();
        TabContant.addTagViews(tagLayout, bean.chineseTags);

        // putAway selects the styling. State 0 greys the row, shows the stopped-sale tag and dims
        // the photo. State 1 restores normal colours and hides the state tag. State 2 hides the
        // price, average price, tags and video icon and shows the sold tag. Any other value leaves
        // the styling from the previous bind.
        switch (bean.putAway) {
            case 0:
                // States 0 and 1 must show these three views again, because state 2 hides them on
                // a row that may be reused.
                tagLayout.setVisibility(View.VISIBLE);
                avgPriceText.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.VISIBLE);

                stateTag.setVisibility(View.VISIBLE);
                stateTag.setText("已停售");
                stateTag.setBackgroundColor(UIUtils.getColor3(R.color.black_50_394043));
                titleText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                priceText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                infoText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                addressText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                avgPriceText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                imageContainer.setForeground(new ColorDrawable(UIUtils.getColor3(com.cydetec.sh.R.color
                                .bright_foreground_disabled_material_dark)));
                // This runs after the tags were rebuilt above, so it disables the current item's
                // tag views.
                setTagsEnabled(false);
                break;
            case 1:
                tagLayout.setVisibility(View.VISIBLE);
                avgPriceText.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.VISIBLE);

                priceText.setTextColor(UIUtils.getColor3(R.color.orange_ff6333));
                infoText.setTextColor(UIUtils.getColor3(R.color.black_333333));
                addressText.setTextColor(UIUtils.getColor3(R.color.black_999999));
                avgPriceText.setTextColor(UIUtils.getColor3(R.color.black_999999));
                titleText.setTextColor(UIUtils.getColor3(R.color.black_333333));
                stateTag.setVisibility(View.GONE);
                // A transparent foreground clears any dimming left by an earlier inactive-state
                // bind.
                imageContainer.setForeground(new ColorDrawable(UIUtils.getColor3(R.color
                        .transparent)));
                setTagsEnabled(true);
                break;

            case 2:
                tagLayout.setVisibility(View.GONE);
                avgPriceText.setVisibility(View.GONE);
                priceText.setVisibility(View.GONE);

                stateTag.setVisibility(View.VISIBLE);
                videoIcon.setVisibility(View.GONE);
                stateTag.setText("已成交");
                stateTag.setBackgroundColor(UIUtils.getColor3(R.color.orange_70_ff7326));
                infoText.setTextColor(UIUtils.getColor3(R.color.black_333333));
                addressText.setTextColor(UIUtils.getColor3(R.color.black_999999));
                titleText.setTextColor(UIUtils.getColor3(R.color.black_333333));
                imageContainer.setForeground(new ColorDrawable(UIUtils.getColor3(R.color
                        .transparent)));
                setTagsEnabled(true);
                break;
        }
    }

    /**
     * This is the rental counterpart of bindSecondHandItem. The price is the monthly rent, the
     * average price text is never filled, and the brand tag may appear.
     */
    public void bindTenementItem(FollowTenementListBean bean) {
        // The tag is hidden first so that only the brand and rentType combinations below can show
        // it. rentType values other than 1 and 2 leave it hidden.
        ziRoomTag.setVisibility(View.GONE);
        // The literal comes first in the comparison, so a null brand simply fails the match.
        if ("ziru".equals(bean.brand)) {
            if (1 == bean.rentType) { // 整
                ziRoomTag.setVisibility(View.VISIBLE);
                ziRoomTag.setText("自如整租");
            } else if (2 == bean.rentType) { // 合
                ziRoomTag.setVisibility(View.VISIBLE);
                ziRoomTag.setText("自如合租");
            }
        }

        checkBox.setVisibility(bean.showCheckBox ? View.VISIBLE : View.GONE);
        checkedIcon.setVisibility(bean.isChecked ? View.VISIBLE : View.GONE);
        uncheckedIcon.setVisibility(bean.isChecked ? View.GONE : View.VISIBLE);

        houseImage.setImageUrl(bean.mainPhotoUrl);
        titleText.setText(bean.title);
        // The rent is shown without a span, so 3500 gives 3500元/月.
        priceText.setText(bean.rentPrice + "元/月");
        String face = bean.face;
        if (StringUtils.isEmpty(face)) {
            face = "";
        }
        String infoString = String.format(UIUtils.getString6(R.string.housecard_info),
                bean.room, bean.hall, (int)bean.acreage, face);
        infoText.setText(infoString);
        addressText.setText(bean.propertyName);

        tagLayout.removeAllViews();
        TabContant.addTagViews(tagLayout, bean.chineseTags);

        // Unlike the sale branches, these never change the visibility of the tag row, price or
        // average price. States 0 (stopped renting) and 2 (rented out) both grey the row, dim the
        // photo and disable tags; state 1 restores normal colours.
        switch (bean.putAway) {
            case 0:
                stateTag.setVisibility(View.VISIBLE);
                stateTag.setText("已停租");
                stateTag.setBackgroundColor(UIUtils.getColor3(R.color.black_50_394043));
                titleText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                priceText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                infoText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                addressText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                avgPriceText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                imageContainer.setForeground(new ColorDrawable(UIUtils.getColor3(com.cydetec.sh.R.color
                        .bright_foreground_disabled_material_dark)));
                setTagsEnabled(false);
                break;

            case 1:
                stateTag.setVisibility(View.GONE);

                priceText.setTextColor(UIUtils.getColor3(R.color.orange_ff6333));
                infoText.setTextColor(UIUtils.getColor3(R.color.black_333333));
                addressText.setTextColor(UIUtils.getColor3(R.color.black_999999));
                avgPriceText.setTextColor(UIUtils.getColor3(R.color.black_999999));
                titleText.setTextColor(UIUtils.getColor3(R.color.black_333333));
                imageContainer.setForeground(new ColorDrawable(UIUtils.getColor3(R.color
                        .transparent)));
                setTagsEnabled(true);
                break;

            case 2:
                stateTag.setVisibility(View.VISIBLE);
                stateTag.setText("已出租");
                stateTag.setBackgroundColor(UIUtils.getColor3(R.color.orange_70_ff7326));
                titleText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                priceText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                infoText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                addressText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                avgPriceText.setTextColor(UIUtils.getColor3(R.color.grey_cacaca));
                imageContainer.setForeground(new ColorDrawable(UIUtils.getColor3(com.cydetec.sh.R.color
                        .bright_foreground_disabled_material_dark)));
                setTagsEnabled(false);
                break;
        }
    }

    /**
     * set房源标签可用或不可用
     */
    private void setTagsEnabled(boolean enable) {
        // Every child is cast to TextView, so tagLayout must hold only TextView children or this
        // throws ClassCastException.
        for (int i = 0; i < tagLayout.getChildCount(); i++) {
            TextView textView = (TextView) tagLayout.getChildAt(i);
            textView.setEnabled(enable);
        }
    }
}
