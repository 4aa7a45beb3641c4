/*
 * Card listing houses related to an asset under three tabs (sold, for sale and for rent), plus a
 * more button that opens the full list for the current tab. bindWithBasicInfo stores the
 * community, city and room filters for those lists, then calls bindData, which keeps the data and
 * redraws the current tab. Every bind and every click runs the same three steps in order. They
 * recolour the tab labels, rebuild up to three rows or an empty panel, and show or hide the more
 * button from the tab's flag.
 */
package com.torneza.android.asset.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.torneza.adapter.houselist.HouseSoldListAdapter;
import com.torneza.adapter.houselist.SecondHouseRecommendAdapter;
import com.torneza.android.R;
import com.torneza.android.asset.model.AssetHomePageDetail.BasicInfoBean;
import com.torneza.android.asset.model.AssetHomePageDetail.RelateHouseBean;
import com.torneza.android.community.old.CommunityRentalHouseListActivity;
import com.torneza.android.map.adapter.MapRentHouseListAdapter;
import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.secondhouse.activity.CommunitySecondHouseListActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseSameCommunityListActivity;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.TradedHouseDataInfo;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.util.ToastUtil;

import java.util.List;

public class AssetDetailRelateHouseCardView extends BaseViewCard<RelateHouseBean> implements View.OnClickListener {

    /**
     * The tab keys are distinct ints compared only in the switches below.
     */
    private static final int SOLD_TAB = 1000;
    private static final int SELLING_TAB = 2000;
    private static final int RENT_TAB = 3000;
    /**
     * At most this many rows are shown per tab, e.g. five sold houses give three rows.
     */
    private static final int MAX_ITEMS = 3;
    /**
     * Bound by ButterKnife in bindViews and null until then.
     */
    @Bind(R.id.tv_sold_house) TextView mBtnSold;
    @Bind(R.id.tv_selling_house) TextView mBtnSelling;
    @Bind(R.id.tv_rent_house) TextView mBtnRent;
    @Bind(R.id.tv_more) TextView mBtnMore;
    @Bind(R.id.view_more_split) View mDividerMore;
    @Bind(R.id.ll_content) LinearLayout mLlContent;
    /**
     * Colour of the selected tab label; mColorNormal is used for the others.
     */
    @BindColor(R.color.bg_orange) int mColorSelected;
    @BindColor(2131624018) int mColorNormal;
    /**
     * Starts on the sold tab and is kept across bindData calls, so rebinding redraws whichever tab
     * was last chosen.
     */
    private int selectedTab = SOLD_TAB;
    private RelateHouseBean relateHouse;
    /**
     * This and the fields below are set only by bindWithBasicInfo and read only when the more
     * button opens a list.
     */
    private int bedroomNum;
    private String conditionKey;
    private String communityId;
    private String cityId;
    private String communityName;
    private String conditionName;

    public AssetDetailRelateHouseCardView(Context context) {
        super(context);
    }

    public AssetDetailRelateHouseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssetDetailRelateHouseCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
        mBtnSold.setOnClickListener(this);
        mBtnSelling.setOnClickListener(this);
        mBtnRent.setOnClickListener(this);
        mBtnMore.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_asset_detail_relate_house_card;
    }

    /**
     * basicInfoBean must be non-null. If only bindData is used, a later more click passes null ids
     * and a bedroom count of 0.
     */
    public void bindWithBasicInfo(RelateHouseBean data, BasicInfoBean basicInfoBean){
        bedroomNum = basicInfoBean.getFrameBedroomNum();
        communityId = basicInfoBean.getCommunityId();
        cityId = basicInfoBean.getCityId();
        conditionName = basicInfoBean.getConditionName();
        conditionKey = basicInfoBean.getConditionKey();
        communityName = basicInfoBean.getCommunityName();
        bindData(data);
    }

    @Override
    public void bindData(RelateHouseBean data) {
        // Must be non-null, because fillTabContent and updateMoreButtons dereference it.
        this.relateHouse = data;
        highlightTab(selectedTab);
        fillTabContent(selectedTab);
        updateMoreButtons(selectedTab);
    }

    @Override
    public void onClick(View view) {
        // Tab buttons switch the tab, while the more button opens the list and keeps the tab.
        // Either way the card is redrawn below.
        switch (view.getId()) {
            case R.id.tv_sold_house:
                selectedTab = SOLD_TAB;
                break;
            case R.id.tv_selling_house:
                selectedTab = SELLING_TAB;
                break;
            case R.id.tv_rent_house:
                selectedTab = RENT_TAB;
                break;
            case R.id.tv_more:
                openMoreList(selectedTab);
                break;
        }
        highlightTab(selectedTab);
        fillTabContent(selectedTab);
        updateMoreButtons(selectedTab);
    }

    /**
     * Resets all three labels to the normal colour, then colours only the selected one.
     */
    private void highlightTab(int selectedTab) {
        mBtnSold.setTextColor(mColorNormal);
        mBtnSelling.setTextColor(mColorNormal);
        mBtnRent.setTextColor(mColorNormal);
        switch (selectedTab) {
            case SOLD_TAB:
                mBtnSold.setTextColor(mColorSelected);
                break;
            case SELLING_TAB:
                mBtnSelling.setTextColor(mColorSelected);
                break;
            case RENT_TAB:
                mBtnRent.setTextColor(mColorSelected);
                break;
        }
    }

    private void fillTabContent(int selectedTab) {
        switch (selectedTab) {
            case SOLD_TAB: //成交房源
                // Each tab clears the container first so rows from the previous tab do not remain.
                mLlContent.removeAllViews();

                List<TradedHouseDataInfo> sold = relateHouse.getSold();
                if (CollectionUtils.isNotEmpty(sold)) {
                    HouseSoldListAdapter adapter = new HouseSoldListAdapter(getContext(), true);
                    adapter.setItems(sold);
                    // Rows come straight from the adapter's getView with no recycled view, e.g.
                    // two sold houses give two rows and five give three.
                    for (int i = 0; i < MAX_ITEMS && i < sold.size(); i++) {
                        // A final local, so each row's click listener keeps its own house.
                        final TradedHouseDataInfo info = sold.get(i);
                        View itemView = adapter.getView(i, null, mLlContent);
                        itemView.setOnClickListener(new OnClickListener() {
                            @Override public void onClick(View view) {
                                // A matching sign_source, ignoring case, only shows a toast. Other
                                // houses open the sold-house detail page with their house code as
                                // "id".
                                if(UIUtils.getString(R.string.asset_casa).equalsIgnoreCase(
                                        info.sign_source)){
                                    ToastUtil.showToast(
                                            UIUtils.getString(R.string.won_transaction_data));
                                }else{
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", info.house_code);
                                    openActivity(TradedHouseDetailActivity.class, bundle);
                                }
                            }
                        });
                        mLlContent.addView(itemView);
                    }
                } else {
                    // The empty message is the no_related_house string formatted with the tab
                    // label's current text.
                    showEmptyPanel(UIUtils.getString(R.string.no_related_house, mBtnSold.getText()));
                }
                break;
            case SELLING_TAB: //在售房源
                mLlContent.removeAllViews();

                List<HouseListBean> sell = relateHouse.getSell();
                if (CollectionUtils.isNotEmpty(sell)) {
                    SecondHouseRecommendAdapter adapter = new SecondHouseRecommendAdapter(getContext(), false);
                    adapter.setItems(sell);
                    for (int i = 0; i < MAX_ITEMS && i < sell.size(); i++) {
                        final HouseListBean bean = sell.get(i);
                        View itemView = adapter.getView(i, null, mLlContent);
                        itemView.setOnClickListener(new OnClickListener() {
                            @Override public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", bean.house_code);
                                openActivity(SecondHandHouseDetailActivity.class, bundle);
                            }
                        });
                        mLlContent.addView(itemView);
                    }
                } else {
                    showEmptyPanel(UIUtils.getString(R.string.no_related_house, mBtnSelling.getText()));
                }
                break;
            case RENT_TAB: //租赁房源
                mLlContent.removeAllViews();

                List<HouseListBean> rent = relateHouse.getRent();
                if (CollectionUtils.isNotEmpty(rent)) {
                    MapRentHouseListAdapter adapter = new MapRentHouseListAdapter(getContext(), false);
                    adapter.setItems(rent);
                    for (int i = 0; i < MAX_ITEMS && i < rent.size(); i++) {
                        final HouseListBean bean = rent.get(i);
                        View itemView = adapter.getView(i, null, mLlContent);
                        itemView.setOnClickListener(new OnClickListener() {
                            @Override public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", bean.house_code);
                                openActivity(RentHouseDetailActivity.class, bundle);
                            }
                        });
                        mLlContent.addView(itemView);
                    }
                } else {
                    showEmptyPanel(UIUtils.getString(R.string.no_related_house, mBtnRent.getText()));
                }
                break;
        }
    }

    /**
     * Clears again so the panel becomes the container's only child even when called on its own.
     */
    private void showEmptyPanel(String message) {
        mLlContent.removeAllViews();
        View emptyPanel = CommonEmptyPanelHelper.createEmptyPanel(getContext(), message);
        mLlContent.addView(emptyPanel);
    }

    private void updateMoreButtons(int selectedTab) {
        int visibility = View.GONE;
        switch (selectedTab) {
            case SOLD_TAB: //成交房源
                // A flag of 0 hides the more button and its divider; any other value shows both.
                visibility = relateHouse.getIsSoldMore() == 0 ? View.GONE : View.VISIBLE;
                break;
            case SELLING_TAB: //在售房源
                visibility = relateHouse.getIsSellMore() == 0 ? View.GONE : View.VISIBLE;
                break;
            case RENT_TAB: //租赁房源
                visibility = relateHouse.getIsRentMore() == 0 ? View.GONE : View.VISIBLE;
                break;
            // Shows the button for any tab key outside the three known ones.
            default:
                visibility = View.VISIBLE;
                break;
        }
        mBtnMore.setVisibility(visibility);
        mDividerMore.setVisibility(visibility);
    }

    /**
     * Each tab starts a different list screen. Sold filters by community, city and bedroom count.
     * For sale uses city, community and the stored condition key and name. Rent uses community,
     * city, bedroom count and community name.
     */
    private void openMoreList(int selectedTab) {
        switch (selectedTab) {
            case SOLD_TAB:
                TradedHouseSameCommunityListActivity
                        .startWithBedroomCount(getContext(), communityId, cityId, bedroomNum);
                break;
            case SELLING_TAB:
                CommunitySecondHouseListActivity
                        .startWithRoom(getContext(), cityId, communityId, communityName, conditionKey, conditionName);
                break;
            case RENT_TAB:
                CommunityRentalHouseListActivity
                        .start(getContext(), communityId, cityId, bedroomNum, communityName);
                break;
        }
    }
}
