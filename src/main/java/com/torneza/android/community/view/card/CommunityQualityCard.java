/*
 * Shows a community quality section as a title above a single horizontal RecyclerView. The list is
 * backed by a CommunityQualityAdapter wrapped with an inflated footer view. initViews binds the
 * fields and sets the layout manager, so it must run before bindQuality, which uses mTitle and
 * mRecyclerView directly. Tapping the footer opens the quality's URL, but only when one is
 * present.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.view.HorizontalSpaceItemDecoration;
import com.torneza.android.community.adapter.CommunityQualityAdapter;
import com.torneza.android.community.adapter.CommunityQualityAdapterWrapper;
import com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean;
import com.torneza.middlewarelibrary.util.DensityUtil;

/**
 * 描述 ：小区品质
 */

public class CommunityQualityCard extends BaseCard {

    @Bind(2131755155)
    TextView mTitle;
    @Bind(R.id.rv_quality)
    RecyclerView mRecyclerView;

    public CommunityQualityCard(Context context, @NonNull ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * A null quality leaves the card as it was. Otherwise each call builds a fresh adapter and
     * wrapper and swaps them into the list.
     */
    public void bindQuality(NewCommunityDetailFirstPartBean.QualityBean quality) {
        if (quality == null)
            return;
        mTitle.setText(quality.getTitle());
        CommunityQualityAdapter adapter = new CommunityQualityAdapter();
        adapter.setData(quality.getList());
        // The quality's URL decides whether the footer gets a click listener; see
        // createAdapterWrapper.
        CommunityQualityAdapterWrapper wrapper = createAdapterWrapper(adapter, quality.getmUrl());
        mRecyclerView.setAdapter(wrapper);
        // The 4dp gap is converted to pixels through DensityUtil before the decoration receives
        // it.
        mRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dpToPx(4f)));
    }

    @Override
    protected void initViews(View rootView) {
        // Binding must come first, because the lines below use mRecyclerView, which is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, rootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the quality items out in one sideways-scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xq_detail_quality_recyclerview_card;
    }

    /**
     * The footer is inflated with mRecyclerView as its parent and attachToRoot set to false, so it
     * gets the RecyclerView's layout params without being added as a child. It is then handed to
     * the wrapper as its footer view. A null or empty url leaves the footer with no click
     * listener.
     */
    private CommunityQualityAdapterWrapper createAdapterWrapper(CommunityQualityAdapter adapter, String url) {
        CommunityQualityAdapterWrapper classifyListClueAdapterWrapper = new CommunityQualityAdapterWrapper(adapter);
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.xq_detail_quality_recyclerview_footer, mRecyclerView, false);
        if (!TextUtils.isEmpty(url)) {
            footerView.setOnClickListener(new CommunityQualityCard$1(this, url));
        }
        classifyListClueAdapterWrapper.setFooterView(footerView);
        return classifyListClueAdapterWrapper;
    }
}
