/*
 * Renders one followed-community row. The constructors inflate a fixed layout into this
 * RelativeLayout and cache its children. bindItem then copies a FollowCommunityItem into those
 * children, setting every one of them on each call. Zero year, price and sale-count values get
 * fallback text, so a reused row keeps nothing from the item it showed before.
 */
package com.framework.component.module.followed.holder;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.module.followed.bean.FollowCommunityItem;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;

public class FollowCommunityItemView extends RelativeLayout {
    private LLImageView houseImage;
    private TextView titleText;
    private TextView infoText;
    private TextView finishYearText;
    private TextView avgPriceText;
    private TextView buildingTypeText;
    private ImageView checkedIcon;
    private ImageView uncheckedIcon;
    private View checkBox;

    public FollowCommunityItemView(Context context) {
        this(context, null);
    }

    public FollowCommunityItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowCommunityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so inflation and view lookup happen once per instance.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflation must come before bindViews, because the child ids only exist under this view
        // once the layout is attached to it.
        inflate(context, R.layout.myfollow_community_list_item, this);
        bindViews();
    }

    private void bindViews() {
        houseImage = (LLImageView) findViewById(R.id.iv_house_img);
        titleText = (TextView) findViewById(R.id.tv_house_title);
        infoText = (TextView) findViewById(R.id.tv_house_info);
        finishYearText = (TextView) findViewById(R.id.tv_building_finish_year);
        avgPriceText = (TextView) findViewById(R.id.tv_avg_price);
        buildingTypeText = (TextView) findViewById(R.id.tv_building_type);
        checkedIcon = (ImageView) findViewById(R.id.iv_follow_second_house_checked);
        uncheckedIcon = (ImageView) findViewById(R.id.iv_follow_second_house_unchecked);
        checkBox = findViewById(R.id.cb_selected);
    }

    public void bindItem(FollowCommunityItem bean) {
        checkBox.setVisibility(bean.showCheckBox ? View.VISIBLE : View.GONE);
        // The checked and unchecked icons take opposite visibilities from isChecked, so exactly
        // one of them is shown.
        checkedIcon.setVisibility(bean.isChecked ? View.VISIBLE : View.GONE);
        uncheckedIcon.setVisibility(!bean.isChecked ? View.VISIBLE : View.GONE);
        houseImage.setImageUrl(bean.hotImage);
        titleText.setText(bean.propertyName);
        // Java string concatenation renders a null district or plate name as the text null.
        infoText.setText(bean.districtName + "-" + bean.plateName);
        // A year of 0 means no year. For example, 2005 yields 2005 followed by the resource
        // suffix, while 0 yields the placeholder text.
        String yearString = bean.completeYear != 0 ? bean.completeYear + UIUtils.getString6(R.string.building_finish_year) : "--年建造";
        finishYearText.setText(yearString);

        if (bean.dealAvgPrice != 0) {
            // Casting to int drops any fraction, so 12345.8 becomes 12345. The same int gives both
            // the text and the span length.
            int priceS = (int) bean.dealAvgPrice;
            SpannableString finalPriceString = new SpannableString(priceS + UIUtils
                    .getString6(R.string.unit_sell_avg_price));
            // The span covers only the leading digits: for 12345 the range is 0 to 5, which leaves
            // the unit suffix outside it.
            StringUtils.setTextSizeSpan(finalPriceString, 16, 0, String.valueOf(priceS).length());
            avgPriceText.setText(finalPriceString);
        } else {
            avgPriceText.setText("暂无数据");
        }

        if (bean.saleTotal != 0) {
            buildingTypeText.setText("在售套数" + bean.saleTotal + "套");
        } else {
            // The text is cleared rather than left alone, so a reused row does not show the
            // previous item's sale count.
            buildingTypeText.setText("");
        }
    }
}
