/*
 * Renders a community's recommended houses in two horizontal lists, fed by the bean's view section
 * and its around section. Each list sits under its own title, with a divider between the two.
 * initViews binds the views and gives each list its own horizontal layout manager and 10dp
 * spacing, so it must run before bindData. bindData fills each section that has items and hides
 * the title and list of any section that is absent or empty. It also hides the divider whenever
 * either section is hidden.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.view.HorizontalSpaceItemDecoration;
import com.torneza.android.community.adapter.RelatedCommunityHouseAdapter;
import com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;

/**
 * 描述 ：小区详情页推荐房源card
 */

public class CommunityRecommendHouseCard extends BaseCard {

    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.tv_title_first)
    TextView mTitleFirst;
    @Bind(R.id.tv_title_secd)
    TextView mTitleSecd;
    @Bind(R.id.rv_first)
    RecyclerView mRvFirst;
    @Bind(R.id.rv_second)
    RecyclerView mRvSecond;
    @Bind(R.id.divider)
    View mDivider;

    public CommunityRecommendHouseCard(Context context, @NonNull ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * A null bean leaves every view untouched. This method only ever sets views to GONE and never
     * sets them back to VISIBLE.
     */
    public void bindData(NewCommunityDetailSecondPartBean.RecommendBean bean) {
        if (bean == null)
            return;
        mTitle.setText(bean.getTitle());

        // The section needs both a non-null view object and a list that CollectionUtils counts as
        // non-empty. For example, with 3 view houses and no around houses, the first title and
        // list show, while the second title, the second list and the divider are GONE.
        if (bean.getView() != null && CollectionUtils.isNotEmpty(bean.getView().getList())) {
            mTitleFirst.setText(bean.getView().getTitle());
            RelatedCommunityHouseAdapter mAdapter = new RelatedCommunityHouseAdapter();
            // Taps in this list open the house's schema; the second list gets its own listener
            // instance below.
            mAdapter.setOnItemClickListener(new CommunityRecommendHouseCard$1(this));
            mAdapter.setData(bean.getView().getList());
            mRvFirst.setAdapter(mAdapter);
        } else {
            mTitleFirst.setVisibility(View.GONE);
            mRvFirst.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }

        if (bean.getAround() != null && CollectionUtils.isNotEmpty(bean.getAround().getList())) {
            mTitleSecd.setText(bean.getAround().getTitle());
            RelatedCommunityHouseAdapter mAdapter = new RelatedCommunityHouseAdapter();
            mAdapter.setOnItemClickListener(new CommunityRecommendHouseCard$2(this));
            mAdapter.setData(bean.getAround().getList());
            mRvSecond.setAdapter(mAdapter);
        } else {
            mTitleSecd.setVisibility(View.GONE);
            mRvSecond.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        // Each RecyclerView gets its own LinearLayoutManager because RecyclerView throws if one
        // layout manager is attached to two lists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvFirst.setLayoutManager(linearLayoutManager);
        // Decorations are added once here, so repeated bindData calls do not add more spacing.
        mRvFirst.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dpToPx(10f)));

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSecond.setLayoutManager(linearLayoutManager2);
        mRvSecond.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dpToPx(10f)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xq_detail_recommend_card;
    }
}
