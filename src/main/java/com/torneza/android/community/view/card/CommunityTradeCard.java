/*
 * Shows past deals from the same community: a title, a more button, and rows that open a
 * traded-house detail page. setDeal stores the bean, fills the title and button text, and installs
 * a fresh DealListAdapter over its list. The more button and row clicks read that stored bean
 * later.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.secondhouse.bean.newbean.SameCommunityDealBean;
import com.torneza.android.secondhouse.view.adapter.DealListAdapter;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.util.UrlSchemeUtils;
import com.torneza.view.NoScrollListView;

public class CommunityTradeCard extends BaseCard {

    @Bind(R.id.btn_more)
    TextView mBtnMore;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.slv_deal)
    NoScrollListView mScrollListView;

    /**
     * Holds the last non-null bean given to setDeal. A null call keeps the previous bean and
     * leaves the views as they were.
     */
    SameCommunityDealBean deal;

    public CommunityTradeCard(Context context, @NonNull ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected void initViews(View convertView) {
        ButterKnife.bind(this, convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_community_trade;
    }

    @OnClick(R.id.btn_more)
    void onHouseMoreClicked() {
        // Relies on setDeal having stored a deal; the action URL is opened through the hosting
        // BaseActivity.
        UrlSchemeUtils.openUrl(deal.getAction_url(), (BaseActivity) getContext());
    }

    public void setDeal(SameCommunityDealBean deal) {
        if (deal == null) {
            return;
        }
        this.deal = deal;
        mTvTitle.setText(deal.getName());
        mBtnMore.setText(deal.getMore_desc());

        DealListAdapter dealListAdapter = new DealListAdapter(getContext());
        dealListAdapter.setItems(deal.getList());
        mScrollListView.setAdapter(dealListAdapter);

        // Row index i is looked up in the stored deal's list at click time, the same list the
        // adapter shows. Its house code goes into the bundle under the key id.
        mScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putString("id",
                        CommunityTradeCard.this.deal.getList().get(i).getHouse_code());
                ((BaseActivity) getContext()).goToOthers(TradedHouseDetailActivity.class, bundle);
            }
    });
    }
}
