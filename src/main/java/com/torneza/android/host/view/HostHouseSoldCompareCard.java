/*
 * Lists recently sold houses that compare to the owner's house, under two tabs: same community and
 * surrounding communities. showHouseDetail keeps the similar-sold data and house info and opens
 * the same-community tab. switchTab recolours the tab labels, records currentTab and either
 * rebuilds the row list or shows the empty view. onCheckAllClicked reads currentTab and the house
 * info to open the full list for the active tab, and each row opens its own action URL when
 * tapped.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.host.activity.SimilarHouseSoldListActivity;
import com.torneza.bean.ApiBean.HostManageHouseDetailBean;
import com.torneza.bean.HostHouseDetailInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.UrlSchemeUtils;

import java.util.List;

public class HostHouseSoldCompareCard extends BaseCard {

    @Bind(R.id.tv_same_community)
    TextView mTvSameCommunity;

    @Bind(R.id.tv_surrounding_community)
    TextView mTvSurroundingCommunity;

    @Bind(R.id.tv_check_all)
    TextView mTvCheckAll;

    @Bind(R.id.ll_content_container)
    LinearLayout mLlContentContainer;

    @Bind(R.id.ll_empty_view)
    LinearLayout mLlEmptyView;

    /**
     * These tab ids are kept in currentTab; they are mapped to 1 and 2 only when the full list
     * screen is opened.
     */
    public static final int SAME_COMMUNITY = 11;
    public static final int SURROUNDING_COMMUNITY = 12;

    /**
     * Stays 0 until the first switchTab, which showHouseDetail performs.
     */
    private int currentTab;
    private HostManageHouseDetailBean.SimilarSoldBean similarSoldBean;
    private HostHouseDetailInfo houseInfo;

    public HostHouseSoldCompareCard(Context context, @NonNull ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    protected void initViews(View dicRootView) {
        ButterKnife.bind(this, dicRootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_host_house_similar_sold;
    }

    public void showHouseDetail(HostManageHouseDetailBean hostManageHouseDetailBean) {
        // A null bean leaves the tabs unselected and the fields as they were.
        if (hostManageHouseDetailBean != null) {
            similarSoldBean = hostManageHouseDetailBean.similar_sold;
            houseInfo = hostManageHouseDetailBean.house_info;
            // 默认选择同小区
            switchTab(SAME_COMMUNITY);
        }
    }

    private void showSellHouseList(List<HostManageHouseDetailBean.SimilarSoldBean.SellHouseBean> dataList) {
        mLlContentContainer.setVisibility(View.VISIBLE);
        // Old rows are removed first, so switching tabs replaces the list instead of appending to
        // it.
        mLlContentContainer.removeAllViews();
        mLlEmptyView.setVisibility(View.GONE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (final HostManageHouseDetailBean.SimilarSoldBean.SellHouseBean bean : dataList) {
            // Inflated with the container as parent but not attached, so the row gets the
            // container's layout params and is added by addView below.
            View view = inflater.inflate(R.layout.list_item_house_sold_compare, mLlContentContainer, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.setText(bean.title);
            TextView tvTotalPrice = (TextView) view.findViewById(R.id.tv_total_price);
            tvTotalPrice.setText(bean.price);
            TextView tvCommunity = (TextView) view.findViewById(R.id.tv_community);
            tvCommunity.setText(bean.community_name);
            TextView tvUnitPrice = (TextView) view.findViewById(R.id.tv_unit_price);
            tvUnitPrice.setText(bean.unit_price);
            TextView tvSellDate = (TextView) view.findViewById(R.id.tv_sell_date);
            tvSellDate.setText(bean.sign_date);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context must be a BaseActivity, and the row's own action_url decides
                    // where the tap leads.
                    UrlSchemeUtils.openUrl(bean.action_url, (BaseActivity) getContext());
                }
            });
            mLlContentContainer.addView(view);
        }
    }

    // 无数据时
    private void showEmptyState() {
        mLlContentContainer.setVisibility(View.GONE);
        // Check-all is hidden here too, so an empty tab never offers the full list.
        mTvCheckAll.setVisibility(View.GONE);
        mLlEmptyView.setVisibility(View.VISIBLE);
    }

    private void switchTab(int tabId) {
        switch (tabId) {
            case SAME_COMMUNITY:
                currentTab = SAME_COMMUNITY;
                mTvSameCommunity.setTextColor(UIUtils.getColor(R.color.blue_text));
                mTvSurroundingCommunity.setTextColor(UIUtils.getColor(R.color.text_gray));
                // Null data and an empty list both lead to the empty state: a bean whose
                // present_sold_house is empty shows ll_empty_view and hides check-all.
                if (similarSoldBean != null && CollectionUtils.isNotEmpty(similarSoldBean.present_sold_house)) {
                    showSellHouseList(similarSoldBean.present_sold_house);
                    // showSellHouseList leaves check-all alone, so its visibility is set here;
                    // only the flag string "1" shows it, and a null flag hides it.
                    if ("1".equals(similarSoldBean.present_sold_house_more)) {
                        mTvCheckAll.setVisibility(View.VISIBLE);
                    } else {
                        mTvCheckAll.setVisibility(View.GONE);
                    }
                } else {
                    showEmptyState();
                }
                break;
            case SURROUNDING_COMMUNITY:
                currentTab = SURROUNDING_COMMUNITY;
                mTvSameCommunity.setTextColor(UIUtils.getColor(R.color.text_gray));
                mTvSurroundingCommunity.setTextColor(UIUtils.getColor(R.color.blue_text));
                if (similarSoldBean != null && CollectionUtils.isNotEmpty(similarSoldBean.around_sold_house)) {
                    showSellHouseList(similarSoldBean.around_sold_house);
                    if ("1".equals(similarSoldBean.around_sold_house_more)) {
                        mTvCheckAll.setVisibility(View.VISIBLE);
                    } else {
                        mTvCheckAll.setVisibility(View.GONE);
                    }
                } else {
                    showEmptyState();
                }
                break;
        }
    }

    @OnClick(R.id.tv_same_community)
    void onSameCommunityTagClicked() {
        switchTab(SAME_COMMUNITY);
    }

    @OnClick(R.id.tv_surrounding_community)
    void onSurrondingCommunityTagClicked() {
        switchTab(SURROUNDING_COMMUNITY);
    }


    @OnClick(R.id.tv_check_all)
    void onCheckAllClicked() {
        Bundle bundle = new Bundle();
        // Any other tab value, such as the 0 before data arrives, leaves this key out of the
        // bundle.
        switch (currentTab) {
            case SAME_COMMUNITY:
                bundle.putInt("same_or_surrounding_community", 1);
                break;
            case SURROUNDING_COMMUNITY:
                bundle.putInt("same_or_surrounding_community", 2);
                break;
        }
        // Without house info the full list screen is not opened at all.
        if (houseInfo != null) {
            bundle.putString("house_code", houseInfo.house_code);
            startActivityWithData(SimilarHouseSoldListActivity.class, bundle);
        }
    }
}
