/*
 * Keeps direct references to one message row's views, so the adapter can refill a recycled row
 * without searching its view tree again. The adapter builds one holder for each newly inflated row
 * and stores it as that row's tag. The generated binder fills each @Bind field from the row view.
 */
package com.torneza.android.newim.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.HouseListTabLayout;
import com.torneza.view.MyTextView;

class SearchSubscriptionMessageListAdapter$ViewHolder {

    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.top_divider)
    View mTopDivider;
    @Bind(R.id.rl_card)
    RelativeLayout mRlCard;
    @Bind(R.id.iv_house_img)
    ImageView mIvHouseImg;
    @Bind(R.id.tv_image_tab)
    TextView mTvImageTab;
    @Bind(R.id.rl_image)
    RelativeLayout mRlImage;
    @Bind(R.id.tv_house_title)
    TextView mTvHouseTitle;
    @Bind(R.id.tv_house_info)
    MyTextView mTvHouseInfo;
    @Bind(R.id.ll_house_tag)
    HouseListTabLayout mLlHouseTag;
    @Bind(R.id.tv_sold_time)
    MyTextView mTvSoldTime;
    @Bind(R.id.tv_house_price)
    TextView mTvHousePrice;
    @Bind(R.id.tv_house_price_unit)
    MyTextView mTvHousePriceUnit;
    @Bind(R.id.ll_house_price)
    LinearLayout mLlHousePrice;
    @Bind(R.id.bottom_divider)
    View mBottomDivider;
    @Bind(R.id.tv_unit_price)
    MyTextView mTvUnitPrice;
    @Bind(R.id.rl_search_condition)
    RelativeLayout mRlSearchCondition;
    @Bind(R.id.tv_search_condition_text)
    TextView mTvSearchConditionText;

    /**
     * The view passed in must be the inflated row layout, because binding requires every annotated
     * id to be present in it.
     */
    SearchSubscriptionMessageListAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
