/*
 * Shows the houses currently on sale in an evaluation result. initViews binds the title, the
 * "more" link and the row container. bindData then saves the ids and the data, sets the texts and
 * adds one row per house, each with an analytics id and a click that opens that house's detail
 * screen. bindData writes to the bound views directly, so binding must already have happened. The
 * saved city id, community id and community name are reused later when the "more" link opens the
 * community's on-sale list.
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

import com.torneza.adapter.houselist.BaseHouseSellingListAdapter;
import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.community.view.StatsLinearLayout;
import com.torneza.android.houseevaluation.bean.EvalHouseResultBean;
import com.torneza.android.houseevaluation.bean.EvalHouseResultBean$SellHousesBean;
import com.torneza.android.secondhouse.activity.CommunitySecondHouseListActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;

import java.util.HashMap;

/**
 * <在售房源card>
 */
public class EvaluationResultSellHouseCard extends BaseCard
{

    /**
     * Rows are appended to this container one by one, not supplied through an adapter.
     */
    @Bind(R.id.layout_deal)
    StatsLinearLayout mLayoutDeal;
    
    @Bind(R.id.tv_more)
    TextView mTvMore;
    
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Stays null until bindData accepts data, which lets onTvMoreClicked tell whether anything was
     * shown.
     */
    private EvalHouseResultBean$SellHousesBean sellHouses;
    private String cityId;
    private String communityId;
    private String communityName;
    
    public EvaluationResultSellHouseCard(Context context, @NonNull ViewGroup parent)
    {
        super(context, parent);
    }
    
    /**
     * Returns without touching any field or view when the bean is null or its list is empty. In
     * that case a later "more" click does nothing. The "more" link is shown only when getHasMore
     * is exactly 1, so 0 or 2 hides it.
     */
    public void bindData(@NonNull String cityId, @NonNull String communityId, String communityName, @NonNull EvalHouseResultBean$SellHousesBean sellHouses)
    {
        if (sellHouses == null || !CollectionUtils.isNotEmpty(sellHouses.getList()))
        {
            return;
        }
        this.sellHouses = sellHouses;
        this.cityId = cityId;
        this.communityId = communityId;
        this.communityName = communityName;
        
        mTvTitle.setText(R.string.evaluation_on_sale);
        // 1 表示可查看更多
        if (1 == sellHouses.getHasMore())
        {
            mTvMore.setText(R.string.evaluation_on_sale_more);
            mTvMore.setVisibility(View.VISIBLE);
        }
        else
        {
            mTvMore.setVisibility(View.GONE);
        }
        
        // The adapter only builds row views here. Each call to getView passes no view to reuse, so
        // every house gets a new row view.
        BaseHouseSellingListAdapter adapter = new BaseHouseSellingListAdapter(getContext(), false);
        adapter.setItems(sellHouses.getList());
        for (int i = 0; i < sellHouses.getList().size(); i++)
        {
            final int j = i;
            final HouseListBean bean = sellHouses.getList().get(i);
            // Passing the container as parent lets the row be inflated with matching layout
            // parameters before it is added.
            View v = adapter.getView(i, null, mLayoutDeal);
            HashMap<String, String> extras = new HashMap<>();
            // The analytics location is the zero-based row index, so the third house records "2".
            extras.put("location", String.valueOf(j));
            LJAnalyticsUtils.setViewIdWithExtras(v, "xiaoquzaishoucankao", extras);
            v.setOnClickListener(new View.OnClickListener()
            {
                
                @Override
                public void onClick(View v)
                {
                    // bean is captured fresh on each pass of the loop, so each row opens its own
                    // house code rather than the last one.
                    openHouseDetail(bean.house_code);
                }
                
            });
            mLayoutDeal.addView(v);
        }
    }
    
    /**
     * The detail screen receives the house code under the key "id".
     */
    private void openHouseDetail(String code)
    {
        Bundle bundle = new Bundle();
        bundle.putString("id", code);
        startActivityWithData(SecondHandHouseDetailActivity.class, bundle);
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
        // The sold-house card uses the same layout, which is why both bind identical view ids.
        return R.layout.evaluation_result_deal;
    }
    
    @OnClick(R.id.tv_more)
    void onTvMoreClicked()
    {
        // This guard keeps the click a no-op until bindData has stored a non-empty list.
        if (sellHouses == null || sellHouses.getList() == null || sellHouses.getList().size() <= 0)
        {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("cityId", cityId);
        // The community id travels under "id", next to "cityId" and "name", as the extras the list
        // screen is started with.
        bundle.putString("id", communityId);
        bundle.putString("name", communityName);
        
        startActivityWithData(CommunitySecondHouseListActivity.class, bundle);
    }
}
