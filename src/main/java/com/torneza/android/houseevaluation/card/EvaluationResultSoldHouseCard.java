/*
 * Shows recently sold houses for a community in an evaluation result. initViews binds the views.
 * bindData stores the ids and data, sets the title and the "more" visibility, and adds one
 * adapter-built row per sold house. Each row carries an analytics id and opens the traded-house
 * detail screen when tapped. onTvMoreClicked later uses the stored community and city ids to open
 * the same-community traded list.
 */
package com.torneza.android.houseevaluation.card;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.adapter.houselist.HouseSoldListAdapter;
import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.community.view.StatsLinearLayout;
import com.torneza.android.houseevaluation.bean.EvalHouseResultBean;
import com.torneza.android.houseevaluation.bean.EvalHouseResultBean$SoldHousesBean;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseSameCommunityListActivity;
import com.torneza.bean.TradedHouseDataInfo;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;

import java.util.HashMap;

/**
 * <成交房源card>
 */
public class EvaluationResultSoldHouseCard extends BaseCard
{

    @Bind(R.id.layout_deal)
    StatsLinearLayout mLayoutDeal;
    
    @Bind(R.id.tv_more)
    TextView mTvMore;
    
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Remains null until bindData accepts a non-empty list, and onTvMoreClicked checks that.
     */
    private EvalHouseResultBean$SoldHousesBean soldHouses;
    private String communityId;
    private String cityId;
    
    public EvaluationResultSoldHouseCard(Context context, @NonNull ViewGroup parent)
    {
        super(context, parent);
    }
    
    /**
     * Null or empty sold data returns at once and leaves the card unchanged. The "more" link
     * becomes visible only when getHasMore equals 1, and any other value hides it.
     */
    public void bindData(@NonNull String cityId, @NonNull String communityId, @NonNull EvalHouseResultBean$SoldHousesBean soldHouses)
    {
        if (soldHouses == null || !CollectionUtils.isNotEmpty(soldHouses.getList()))
        {
            return;
        }
        this.soldHouses = soldHouses;
        this.cityId = cityId;
        this.communityId = communityId;
        
        mTvTitle.setText(R.string.evaluation_sold);
        // 1 表示可查看更多
        if (1 == soldHouses.getHasMore())
        {
            mTvMore.setText(R.string.evaluation_sold_more);
            mTvMore.setVisibility(View.VISIBLE);
        }
        else
        {
            mTvMore.setVisibility(View.GONE);
        }
        
        // Rows are made directly with getView and no view to reuse, so each sold house gets its
        // own view appended to the container.
        HouseSoldListAdapter adapter = new HouseSoldListAdapter(getContext(), true);
        adapter.setItems(soldHouses.getList());
        for (int i = 0; i < soldHouses.getList().size(); i++)
        {
            final int j = i;
            final TradedHouseDataInfo info = soldHouses.getList().get(i);
            View v = adapter.getView(i, null, mLayoutDeal);
            HashMap<String, String> extras = new HashMap<>();
            // The location extra is the row's zero-based position, for example "0" for the first
            // sold house.
            extras.put("location", String.valueOf(j));
            LJAnalyticsUtils.setViewIdWithExtras(v, "xiaoquzuijinchengjiao", extras);
            v.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // info is captured per loop pass, so each row opens the detail of its own
                    // house code.
                    openHouseDetail(info.house_code);
                }
            });
            mLayoutDeal.addView(v);
        }
    }
    
    private void openHouseDetail(String houseCode)
    {
        Bundle bundle = new Bundle();
        // The traded detail screen reads the house code from the "id" key.
        bundle.putString("id", houseCode);
        startActivityWithData(TradedHouseDetailActivity.class, bundle);
    }
    
    @Override
    protected void initViews(View view)
    {
        ButterKnife.bind(this, view);
    }
    
    /* (non-Javadoc)
     * @see com.torneza.android.common.detail.card.BaseCard#getLayoutId()
     */
    @Override
    protected int getLayoutId()
    {
        // This layout is shared with the on-sale card, so both use the same container and text
        // view ids.
        return R.layout.evaluation_result_deal;
    }
    
    @OnClick(R.id.tv_more)
    void onTvMoreClicked()
    {
        // The guard makes the "more" click do nothing unless bindData has stored sold houses.
        if (soldHouses == null || soldHouses.getList() == null || soldHouses.getList().size() <= 0)
        {
            return;
        }
        // The list screen is opened through its own start method with the community id and city id
        // saved by bindData.
        TradedHouseSameCommunityListActivity.start(getContext(), communityId, null, cityId);
    }
}
