/*
 * Renders a three-bar price comparison for a house. bindData reads the house's unit price and two
 * similar-house prices, sorts the three panels by price in descending order, then sizes and
 * colours each bar through stylePricePanel. stylePricePanel also keeps the tallest bar in
 * cardHeight, which sizes the content area. The house detail and manage bean stored by bindData
 * are what the click handlers send to the lower-price, higher-price and change-price screens, so
 * the handlers do nothing until those values are non-null. Views come from ButterKnife.bind in
 * initViews, which must run before bindData.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.host.activity.HostChangePriceActivity;
import com.torneza.android.host.activity.PriceHigherHouseListActivity;
import com.torneza.android.host.activity.PriceLowerHouseListActivity;
import com.torneza.bean.ApiBean.HostManageHouseBean;
import com.torneza.bean.ApiBean.HostManageHouseDetailBean;
import com.torneza.bean.HostHouseDetailInfo;
import com.torneza.bean.PricePanelInfo;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HostHouseMyPriceCard extends BaseCard {

    @Bind(R.id.tv_my_house_price)
    TextView mTvMyHousePrice;
    @Bind(R.id.tv_same_sell_price)
    TextView mTvSameSellPrice;
    @Bind(R.id.tv_same_sold_price)
    TextView mTvSameSoldPrice;
    @Bind(R.id.iv_my_price)
    ImageView mIvMyPrice;
    @Bind(R.id.iv_same_sell)
    ImageView mIvSameSell;
    @Bind(R.id.iv_same_sold)
    ImageView mIvSameSold;
    @Bind(R.id.tv_one_area)
    TextView mTvOneArea;
    @Bind(R.id.tv_two_area)
    TextView mTvTwoArea;
    @Bind(R.id.tv_three_area)
    TextView mTvThreeArea;
    @Bind(R.id.tv_same_sell)
    TextView mTvSameSell;
    @Bind(R.id.tv_same_sold)
    TextView mTvSameSold;
    @Bind(R.id.tv_my_guapai)
    TextView mTvMyGuapai;
    @Bind(R.id.tv_price_higher)
    TextView mTvPriceHigher;
    @Bind(R.id.tv_sum_price_high)
    TextView mTvSumPriceHigh;
    @Bind(R.id.tv_sum_price_low)
    TextView mTvSumPriceLow;
    @Bind(R.id.ll_my_house_content)
    LinearLayout mLlMyHouseContent;

    /**
     * Set on every bindData call with non-null data, even when the later null check returns early.
     * Each of the three click handlers reads this field.
     */
    private HostHouseDetailInfo houseDetail;
    private HostManageHouseBean manageHouseBean;
    /**
     * Tallest bar height in px recorded by stylePricePanel in the current bind; used below to size the content
     * area.
     */
    private int cardHeight;

    public HostHouseMyPriceCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void initViews(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected int getLayoutId() {
        return 2130969021;
    }

    /**
     * 绑定数据
     */
    public void bindData(final HostManageHouseDetailBean data, HostManageHouseBean houseBean) {
        // Null data leaves the stored fields and every view exactly as the previous bind left
        // them.
        if (data == null) {
            return;
        }

        houseDetail = data.house_info;
        manageHouseBean = houseBean;

        // Both stored fields are already updated at this point. A missing house_price therefore
        // still lets the click handlers use the new houseDetail, while the views keep what the
        // last full bind showed.
        if (data.house_price == null || houseDetail == null) {
            return;
        }

        // 我的价格
        mTvMyHousePrice.setText(String.valueOf((int) houseDetail.unit_price));
        // A zero similar-house price is shown as a fixed string instead of 0. The sort below still
        // uses 0, so such a panel ranks below any positive price.
        mTvSameSellPrice.setText((data.house_price.similar_house_sell_price == 0) ? UIUtils.getString(2131297585) : String.valueOf(data.house_price.similar_house_sell_price));
        mTvSameSoldPrice.setText((data.house_price.similar_house_sold_price == 0) ? UIUtils.getString(2131297585) : String.valueOf(data.house_price.similar_house_sold_price));

        // Each entry ties one bar's image and three labels to its price so they move together
        // through the sort. The house price is truncated to int, the same value shown on screen.
        List<PricePanelInfo> priceList = new ArrayList<>();
        priceList.add(new PricePanelInfo(mIvMyPrice, mTvMyHousePrice, mTvOneArea, mTvMyGuapai, (int) houseDetail.unit_price));
        priceList.add(new PricePanelInfo(mIvSameSell, mTvSameSellPrice, mTvTwoArea, mTvSameSell, data.house_price.similar_house_sell_price));
        priceList.add(new PricePanelInfo(mIvSameSold, mTvSameSoldPrice, mTvThreeArea, mTvSameSold, data.house_price.similar_house_sold_price));

        //根据价格大小降序排列
        Collections.sort(priceList, new HostHouseMyPriceCard$1(this));

        // True unless both lower-ranked prices are 0. Example: prices 90, 0, 0 give false, so the
        // top bar drops to 60 dp and is not red. Prices 90, 50, 0 give true, and the top bar is
        // 100 dp.
        boolean isAllSame = hasPrice(priceList.get(1).price, priceList.get(2).price);
        // Reset so the tallest height comes only from this bind's three stylePricePanel calls.
        cardHeight = 0;
        // The top bar is red only when its price equals the house's own price and some other price
        // is non-zero. Example: house 120, sell 100, sold 0 sorts to 120, 100, 0, giving a red 100
        // dp bar, an 80 dp bar and a 60 dp bar.
        stylePricePanel(priceList.get(0).iv_price_panel, priceList.get(0).tv_price, priceList.get(0).tv_price_unit, priceList.get(0).tv_price_prompt, isAllSame ? 100 : 60, (priceList.get(0).price == (int) houseDetail.unit_price) && isAllSame);
        // The middle bar is 80 dp unless its price is 0, and the bottom bar is always 60 dp.
        // Checked case by case, heights never increase down the sorted list.
        stylePricePanel(priceList.get(1).iv_price_panel, priceList.get(1).tv_price, priceList.get(1).tv_price_unit, priceList.get(1).tv_price_prompt, priceList.get(1).price == 0 ? 60 : 80, false);
        // After these calls cardHeight equals the top bar's height in px, and the next line adds
        // 23 dp to it for the content area.
        stylePricePanel(priceList.get(2).iv_price_panel, priceList.get(2).tv_price, priceList.get(2).tv_price_unit, priceList.get(2).tv_price_prompt, 60, false);

        //卡片高度
        mLlMyHouseContent.getLayoutParams().height = cardHeight + DensityUtil.dpToPx(23);

        // Only price_type 1 changes this label; any other value leaves the visibility it already
        // had.
        if (1 == data.house_price.price_type) {
            mTvPriceHigher.setVisibility(View.VISIBLE);
        }
        mTvSumPriceHigh.setText(Tools.format(UIUtils.getString(2131297114), data.house_price.sum_price_high));
        mTvSumPriceLow.setText(Tools.format(UIUtils.getString(2131297114), data.house_price.sum_price_low));

    }

    /**
     * Returns false only when both prices are 0.
     */
    private boolean hasPrice(int price1, int price2) {
        return price1 != 0 || price2 != 0;
    }

    /**
     * 样式设置
     */
    private void stylePricePanel(ImageView iv, TextView tv_price, TextView tv_area, TextView tv_name, int no, boolean isRed) {

        // no is a height in dp, converted to px here. The px value both sets the bar's layout
        // height and competes for cardHeight.
        int height = DensityUtil.dpToPx(getContext(), no);
        iv.getLayoutParams().height = height;

        //筛选最大的框框的高度
        cardHeight = cardHeight > height ? cardHeight : height;

        // Each branch sets the image and all three colours, so a bar that was red in an earlier
        // bind is fully repainted when it is not red now.
        if (isRed) {
            iv.setImageResource(2130837724);
            tv_price.setTextColor(UIUtils.getResources().getColor(2131624281));
            tv_area.setTextColor(UIUtils.getResources().getColor(2131624281));
            tv_name.setTextColor(UIUtils.getResources().getColor(2131624062));
        } else {
            iv.setImageResource(2130837666);
            tv_price.setTextColor(UIUtils.getResources().getColor(2131623964));
            tv_area.setTextColor(UIUtils.getResources().getColor(2131623964));
            tv_name.setTextColor(UIUtils.getResources().getColor(2131624116));

        }
    }


    /**
     * Opens the lower-price list keyed by house_code, and does nothing until a bind has stored a
     * house detail.
     */
    @OnClick(2131756510)
    public void onPriceLowClicked() {
        if (houseDetail != null) {
            Bundle bundle = new Bundle();
            bundle.putString("house_code", houseDetail.house_code);
            startActivityWithData(PriceLowerHouseListActivity.class, bundle);
        }
    }

    /**
     * Opens the higher-price list keyed by house_code, and does nothing until a bind has stored a
     * house detail.
     */
    @OnClick(2131756513)
    public void onPriceHighClicked() {
        if (houseDetail != null) {
            Bundle bundle = new Bundle();
            bundle.putString("house_code", houseDetail.house_code);
            startActivityWithData(PriceHigherHouseListActivity.class, bundle);
        }
    }

    @OnClick(R.id.tv_change_price)
    public void onChangePriceClicked() {
        // Needs both stored objects. It sends the house detail as a Serializable, the publish id
        // from the manage bean and the house_code.
        if (houseDetail != null && manageHouseBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("house_detail", houseDetail);
            bundle.putString("delegation_id", manageHouseBean.publish_id);
            bundle.putString("house_code", houseDetail.house_code);
            startActivityWithData(HostChangePriceActivity.class, bundle);
        }
    }

}
