/*
 * Shows houses for sale that are similar to the host's house, as a horizontal list, with a more
 * button that opens the community's listing. initViews sets up the list, its adapter and the item
 * click, which opens a house detail page. setData must be called after construction: it stores the
 * houses and the house spec and calls refreshView. refreshView shows either the list or an empty
 * panel. The more button reads the same stored houses and spec, so it does nothing until setData
 * has supplied a non-empty list and a spec.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.view.HorizontalSpaceItemDecoration;
import com.torneza.android.common.widget.base.BaseRVAdapter;
import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.host.adapter.SimilarHouseAdapter;
import com.torneza.android.host.fragment.HostShowOtherStatusFragment;
import com.torneza.android.secondhouse.activity.CommunitySecondHouseListActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.bean.SimilarHouseInSell;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;

import java.util.List;

public class HouseSimilarCard extends BaseCard implements View.OnClickListener {
    @Bind(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @Bind(R.id.tv_btn_chart_more)
    TextView mTvBtnMore;
    @Bind(R.id.tv_card_title)
    TextView mTvTitle;
    @Bind(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @Bind(R.id.rv_house_similar)
    RecyclerView mRvRecyclerView;
    @Bind(R.id.ll_house_state_select)
    LinearLayout mLlHouseStateSelect;
    /**
     * Null until setData is called; refreshView and openHouseList both treat null as empty.
     */
    private List<SimilarHouseInSell> houses;
    /**
     * Created in initViews; refreshView shows the empty panel if it is still null.
     */
    private BaseRVAdapter adapter;
    /**
     * Supplies the city and community ids and name for the more button's list page.
     */
    private HostShowOtherStatusFragment.HostHouseSpecInfo houseSpec;


    /**
     * Builds the views only; no data is shown until setData.
     */
    public HouseSimilarCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void initViews(View v) {
        ButterKnife.bind(this, v);
        mTvBtnMore.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRecyclerView.setLayoutManager(layoutManager);
        // A 10dp gap separates neighbouring house items.
        mRvRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dpToPx(10.0F)));
        adapter = new SimilarHouseAdapter();
        adapter.setOnItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onItemClick(Object item, int viewType, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", ((SimilarHouseInSell) item).getHouse_code());
                startActivityWithData(SecondHandHouseDetailActivity.class, bundle);
            }
        });
        mRvRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.host_card_house_similar;
    }

    public void setData(List<SimilarHouseInSell> houses, HostShowOtherStatusFragment.HostHouseSpecInfo houseSpec) {
        // The state selector is always hidden in this card, and the title is fixed.
        mLlHouseStateSelect.setVisibility(View.GONE);
        mTvTitle.setText(R.string.host_similar_title);
        this.houses = houses;
        this.houseSpec = houseSpec;
        refreshView();
    }

    private void refreshView() {
        // Clears the content layout first, so repeated setData calls do not stack empty panels.
        mLlContentLayout.removeAllViews();
        boolean showEmpty = false;
        int emptyTextId = R.string.loading_empty_msg;
        // Example: setData with an empty list hides the list and adds one empty panel with the
        // loading_empty_msg text. A non-empty list goes to the adapter and the list becomes
        // visible.
        if (houses == null || !CollectionUtils.isNotEmpty(houses) || adapter == null) {
            showEmpty = true;
        } else {
            // The adapter is only updated here; on the empty path it keeps its old items, and the
            // list is just hidden.
            adapter.setData(houses);
        }
        if (showEmpty) {
            mRvRecyclerView.setVisibility(View.GONE);
            View emptyView = CommonEmptyPanelHelper.createEmptyPanel(getContext(), UIUtils.getString(emptyTextId));
            mLlContentLayout.addView(emptyView);
        } else {
            mRvRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the more button is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.tv_btn_chart_more:
                openHouseList();
                break;
        }
    }

    private void openHouseList() {
        // Example: setData(houses, null) leaves the button doing nothing, as does an empty list
        // with a valid spec.
        if (CollectionUtils.isNotEmpty(houses) && houseSpec != null) {
            Bundle bundle = new Bundle();
            bundle.putString("cityId", houseSpec.cityId);
            bundle.putString("id", houseSpec.communityId);
            bundle.putString("name", houseSpec.communityName);
            startActivityWithData(CommunitySecondHouseListActivity.class, bundle);
        }
    }
}
