/*
 * The card makes a TradedHouseView in code and adds it to its inflated layout, and setData then
 * sets it up and hands over the deal data. The community id comes from the first deal in the list,
 * and the city from the current city config. initViews must have run before setData, or
 * tradedHouseView is null.
 */
package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.detail.card.TradedHouseView;
import com.torneza.android.community.model.CommunityBasicInfoBean;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.util.CollectionUtils;

/** A detail page's card of the community's latest deals (小区历史成交): TradedHouseView binds them. */
public class SameCommuntyTradeView extends BaseCard {
    /**
     * Created in initViews, so it is null before that.
     */
    private TradedHouseView tradedHouseView;

    public SameCommuntyTradeView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /** The rows open their sold houses; "more" opens the community's deal history. */
    public void setData(SecondHouseDetailSecondPartBean.CommunityCardBean.Same_community_dealBean same_community_dealBean, boolean flag) {
        // Only a non-empty list sets community info; otherwise any community set by an earlier
        // call stays on the view.
        if (CollectionUtils.isNotEmpty(same_community_dealBean.getList())) {
            CommunityBasicInfoBean community = new CommunityBasicInfoBean();
            // Only the first deal's community_id is read; the ids of later deals are ignored.
            community.setId(same_community_dealBean.getList().get(0).community_id);
            // The city comes from the app's current city, not from the deal data.
            community.setCity_id(CityConfigCacheHelper.getInstance().getCurrentCityIdString());
            tradedHouseView.setCommunityInfo(community);
        }
        // The view type is set on every call before bindData, so binding always sees the
        // community-history type.
        tradedHouseView.setViewType(TradedHouseView.TYPE_COMMUNITY_HISTORY);
        tradedHouseView.bindData(same_community_dealBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.same_communty_trade_view;
    }

    @Override
    protected void initViews(View view) {
        // made in code; its rows open from this context
        tradedHouseView = new TradedHouseView(getContext());
        ((ViewGroup) view).addView(tradedHouseView);
    }
}
