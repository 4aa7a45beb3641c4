/*
 * Shows a community strategy summary with a title and a 'more' label. A click on mLtStrategy opens
 * the strategy's action URL and records the strategy in the user's history cache. initViews binds
 * the fields and tags the clickable layout for analytics, so it must come before bindStrategy.
 */
package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.homepage.util.UserHistoryCacheHelper;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseDetailSecondPartBean.CommunityCardBean.StrategyBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.util.UrlSchemeUtils;

public class CommunityStrategyView extends BaseCard {

    @Bind(R.id.tv_title)    TextView mTvTitle;
    @Bind(R.id.tv_more)    TextView mTvMore;
    @Bind(R.id.tv_strategy_infor)   TextView mTvStrategyInfor;
    @Bind(R.id.lt_strategy)  LinearLayout mLtStrategy;

    public CommunityStrategyView(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int getLayoutId() {
        return 2130968777;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        LJAnalyticsUtils.setViewId(mLtStrategy, "xiaoqugonglve");
    }

    /**
     * strategyBean must be non-null. Each call replaces the click listener, so a click acts on the
     * latest bean only.
     */
    public void bindStrategy(final StrategyBean strategyBean) {
        mTvTitle.setText(strategyBean.getName());
        mTvMore.setText(strategyBean.getMore_desc());
        mTvStrategyInfor.setText(strategyBean.getSummary());
        mLtStrategy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeUtils.openUrl(strategyBean.getAction_url(),(BaseActivity)getContext());
                // Integer.valueOf throws NumberFormatException when the id is not an integer
                // string, and by then the URL has already been opened.
                UserHistoryCacheHelper.addStrategyRecord(Integer.valueOf(strategyBean.getId()),strategyBean.getCommunity_name(),strategyBean.getAction_url());

            }
        });
    }
}
