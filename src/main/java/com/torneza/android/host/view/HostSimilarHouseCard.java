/*
 * A card that shows houses for sale in two horizontal lists, one for the same community and one
 * for the surrounding area, with tab labels that switch between them. `setData` stores the bean's
 * `similar_sell` and `house_info`, builds a fresh adapter, selects the same-community tab and then
 * attaches the adapter. `switchTab` recolours the labels, either fills the adapter or shows the
 * empty view, and decides whether "check all" is visible. `switchTab` records the active tab in
 * `currentTab`, and `onCheckAllClicked` turns that tab into the extra it passes to the full
 * listing screen.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.view.HorizontalSpaceItemDecoration;
import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.host.activity.SimilarHouseSellingListActivity;
import com.torneza.android.host.adapter.HostSimilarHouseAdapter;
import com.torneza.bean.ApiBean.HostManageHouseDetailBean;
import com.torneza.bean.HostHouseDetailInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.UrlSchemeUtils;

import java.util.List;

/**
 * 
 * @desc 相似房源卡片
 */
public class HostSimilarHouseCard extends BaseCard {
    /**
     * These are compared only inside this class; `onCheckAllClicked` maps them to 1 and 2 in the
     * extras.
     */
    public static final int TAB_SAME_COMMUNITY = 71;
    public static final int TAB_SURROUNDING_COMMUNITY = 72;
    
    @Bind(R.id.tv_same_community) TextView mTvSameCommunity;
    @Bind(R.id.tv_surrounding_community) TextView mTvSurroundingCommunity;
    @Bind(R.id.tv_check_all) TextView mTvCheckAll;
    @Bind(R.id.rv_recycler_container) RecyclerView mRvRecyclerContainer;
    @Bind(R.id.ll_empty_view) LinearLayout mLlEmptyView;
    
    private HostSimilarHouseAdapter adapter;
    private HostManageHouseDetailBean.SimilarSellBean similarSell;
    private HostHouseDetailInfo houseInfo;
    /**
     * This stays 0 until the first `setData`, and with 0 neither case in `onCheckAllClicked`
     * matches, so no tab extra is added.
     */
    private int currentTab;
    
    public HostSimilarHouseCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }
    
    @Override
    protected void initViews(View itemView) {
        ButterKnife.bind(this, itemView);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.card_host_similar_house;
    }
    
    /**
     * A null bean is ignored and the previous data remains. `initRecyclerView` has to run before
     * `switchTab`, because `showHouseList` calls `adapter.setData`, which would hit a null adapter
     * on the first call.
     */
    public void setData(HostManageHouseDetailBean manageHouseDetailBean) {
        if (manageHouseDetailBean != null) {
            similarSell = manageHouseDetailBean.similar_sell;
            houseInfo = manageHouseDetailBean.house_info;
            initRecyclerView();
            switchTab(TAB_SAME_COMMUNITY);
            // Each call replaces the adapter, so the list always shows the adapter that was just
            // filled.
            mRvRecyclerContainer.setAdapter(adapter);
        }
    }
    
    /**
     * The active tab is coloured `c2` and the other tab `c3`. Any other value changes nothing,
     * including `currentTab`.
     */
    private void switchTab(int tab) {
        switch (tab) {
        case TAB_SAME_COMMUNITY:
            currentTab = TAB_SAME_COMMUNITY;
            mTvSameCommunity.setTextColor(UIUtils.getColor(R.color.c2));
            mTvSurroundingCommunity.setTextColor(UIUtils.getColor(R.color.c3));
            if (similarSell != null && CollectionUtils.isNotEmpty(similarSell.present_sell_house)) {
                showHouseList(similarSell.present_sell_house);
                // Only the exact string "1" shows "check all". Null or any other value hides it,
                // and calling `equals` on the literal keeps a null flag from throwing.
                if ("1".equals(similarSell.present_sell_house_more)) {
                    mTvCheckAll.setVisibility(View.VISIBLE);
                } else {
                    mTvCheckAll.setVisibility(View.GONE);
                }
            } else {
                // This path also hides "check all", so a tab with no houses never offers the full
                // list.
                showEmptyView();
            }
            break;
        case TAB_SURROUNDING_COMMUNITY:
            currentTab = TAB_SURROUNDING_COMMUNITY;
            mTvSameCommunity.setTextColor(UIUtils.getColor(R.color.c3));
            mTvSurroundingCommunity.setTextColor(UIUtils.getColor(R.color.c2));
            if (similarSell != null && CollectionUtils.isNotEmpty(similarSell.around_sell_house)) {
                showHouseList(similarSell.around_sell_house);
                if ("1".equals(similarSell.around_sell_house_more)) {
                    mTvCheckAll.setVisibility(View.VISIBLE);
                } else {
                    mTvCheckAll.setVisibility(View.GONE);
                }
            } else {
                showEmptyView();
            }
            break;
        } 
    }
    
    /**
     * This leaves "check all" alone, so callers must set its visibility themselves.
     */
    private void showHouseList(List<HostManageHouseDetailBean.SimilarSellBean.SellHouseBean> list) {
        mLlEmptyView.setVisibility(View.GONE);
        mRvRecyclerContainer.setVisibility(View.VISIBLE);
        adapter.setData(list);
    }
    
    private void showEmptyView() {
        mRvRecyclerContainer.setVisibility(View.GONE);
        mTvCheckAll.setVisibility(View.GONE);
        mLlEmptyView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Runs on every `setData`, replacing the layout manager each time. The spacing decoration is
     * added only while `adapter` is still null, which is the first call, so repeated `setData`
     * calls do not pile up gaps. The gap is 10 dp converted to pixels.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRecyclerContainer.setLayoutManager(layoutManager);
        if (adapter == null) {
            mRvRecyclerContainer.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dpToPx(10.0f)));
        }
        adapter = new HostSimilarHouseAdapter();
        adapter.setOnItemClickListener(new OnRVItemClickListener<HostManageHouseDetailBean.SimilarSellBean.SellHouseBean>() {
            @Override
            public void onItemClick(HostManageHouseDetailBean.SimilarSellBean.SellHouseBean item, int viewType,
                    int position) {
                // The card's context must be a `BaseActivity`; otherwise this cast throws a
                // `ClassCastException` when an item is tapped.
                UrlSchemeUtils.openUrl(item.action_url, (BaseActivity) getContext());
            }
        });
    }
    
    @OnClick(R.id.tv_same_community) void onSameCommunityTagClicked() {
        switchTab(TAB_SAME_COMMUNITY);
    }
    
    @OnClick(R.id.tv_surrounding_community) void onSurrondingCommunityTagClicked() {
        switchTab(TAB_SURROUNDING_COMMUNITY);
    }
    
    /**
     * Sends 1 for the same-community tab or 2 for the surrounding tab, together with the house
     * code. If `houseInfo` is null the tap does nothing.
     */
    @OnClick(R.id.tv_check_all) void onCheckAllClicked() {
        Bundle bundle = new Bundle();
        switch (currentTab) {
        case TAB_SAME_COMMUNITY:
            bundle.putInt("same_or_surrounding_community", 1);
            break;
        case TAB_SURROUNDING_COMMUNITY:
            bundle.putInt("same_or_surrounding_community", 2);
            break;
        }
        if (houseInfo != null) {
            bundle.putString("house_code", houseInfo.house_code);
            startActivityWithData(SimilarHouseSellingListActivity.class, bundle);
        }
    }
    
}
