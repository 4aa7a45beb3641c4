/*
 * Row view for one sold house. initView inflates the layout and looks up the child views once, and
 * bindHouse overwrites every field on each call, so a recycled row never shows the previous
 * house's text or image. Missing values fall back to empty text, placeholder text or a default
 * image.
 */
package com.module.house.trade.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.TradedHouseDataInfo;
import com.cydetec.sh.android.utils.UIUtils;

public class HouseTradeItemView extends FrameLayout {
    public HouseTradeItemView(Context context) {
        this(context, null);
    }

    public HouseTradeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.home_traded_house_list_item, this);

        // init views
        houseImage = (LLImageView) findViewById(R.id.iv_house_img);
        titleText = (TextView) findViewById(R.id.tv_house_title);
        infoText = (TextView) findViewById(R.id.tv_house_info);
        signPriceText = (TextView) findViewById(R.id.tv_sign_price);
        unitPriceText = (TextView) findViewById(R.id.tv_unit_price);
        signDateText = (TextView) findViewById(R.id.tv_sign_date);
        showPriceText = (TextView) findViewById(R.id.show_price);
        divider = findViewById(R.id.view_trade_house_divider);
    }

    /**
     * An empty title or sign date clears the text the view shows.
     */
    public void bindHouse(TradedHouseDataInfo houseInfo) {
        // set title
        if (!TextUtils.isEmpty(houseInfo.title)) {
            titleText.setText(houseInfo.title);
        } else {
            titleText.setText("");
        }

        // set location info
        String location = (TextUtils.isEmpty(houseInfo.face) ? "" : houseInfo.face + " ")
                + houseInfo.floorTypeName + "/" + houseInfo.totalFloor + "层";
        // The face is optional: face S, floor type Mid and 18 total floors give "S Mid/18层", and
        // an empty face gives "Mid/18层".
        infoText.setText(location);

        // set sign price
        signPriceText.setText(houseInfo.soldPrice + "万");

        // set unit
        unitPriceText.setText(houseInfo.soldUnitPrice + UIUtils.getString6(R.string.unit_sell_avg_price));

        // set sign date
        if (!TextUtils.isEmpty(houseInfo.soldDateString)) {
            signDateText.setText(houseInfo.soldDateString);
        } else {
            signDateText.setText("");
        }

        // set showing price
        if (houseInfo.showPrice != 0) {
            // A showPrice of zero counts as no asking price, and the row shows fixed placeholder
            // text instead.
            showPriceText.setText(houseInfo.showPrice + "万");
        } else {
            showPriceText.setText("暂无数据");
        }

        // set main image
        if (!TextUtils.isEmpty(houseInfo.mainPhotoUrl)) {
            // Without a photo URL the default image is set, which replaces any image left from an
            // earlier bind.
            houseImage.setImageUrl(houseInfo.mainPhotoUrl);
        } else {
            houseImage.setImageRes(R.drawable.img_default);
        }

        // Reset on every bind because hideDivider may have hidden it when this view was last used
        // as the last row.
        divider.setVisibility(VISIBLE);
    }

    public void hideDivider() {
        // The adapter calls this only for the last row, and the next bindHouse shows the divider
        // again.
        divider.setVisibility(GONE);
    }

    private LLImageView houseImage;
    private TextView titleText;
    private TextView infoText;
    private TextView signPriceText;
    private TextView unitPriceText;
    private TextView signDateText;
    private TextView showPriceText;
    private View divider;
}
