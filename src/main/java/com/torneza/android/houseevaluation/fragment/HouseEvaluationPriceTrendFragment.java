/*
 * Price-trend screen built on the inherited price-rank fragment, adding a search icon that opens
 * the second-hand market screen for one community. newInstance packs the trend data, type,
 * community name, id and tab index into the arguments bundle. onCreate reads back the name, id and
 * tab index, so the arguments must be set before the fragment is created. initViews wires the
 * search icon and indents the chart, and onClick turns a search tap into a navigation bundle built
 * from the stored name and id.
 */
package com.torneza.android.houseevaluation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.torneza.android.R;
import com.torneza.android.datachannel.SecondHandHouseMarketActivity;
import com.torneza.android.datachannel.fragment.DataChannelPriceRankFragment;
import com.torneza.bean.HousePriceTrend;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.util.DensityUtil;

public class HouseEvaluationPriceTrendFragment extends DataChannelPriceRankFragment {
    private String communityName;
    private String communityId;

    public static HouseEvaluationPriceTrendFragment newInstance(HousePriceTrend data,
                                                                String type, String communityName, String communityId, int tabIndex) {
        HouseEvaluationPriceTrendFragment f = new HouseEvaluationPriceTrendFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putString("type", type);
        args.putString("name", communityName);
        // The tab index is stored under ConstantUtil.cachedText, the same key onCreate reads it
        // from.
        args.putInt(ConstantUtil.cachedText, tabIndex);
        args.putString("id", communityId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, communityName and communityId stay null and selectedIndex keeps its
        // inherited value; a bundle without the tab entry gives 0.
        if (bundle != null) {
            communityName = bundle.getString("name");
            selectedIndex = bundle.getInt(ConstantUtil.cachedText, 0);
            communityId = bundle.getString("id");
        }
    }

    @Override
    protected int getLayoutId() {
        return 2130969063;
    }


    @Override
    protected void initViews(View view) {
        super.initViews(view);
        View mIvSearch = findView(view, R.id.iv_search);
        mIvSearch.setOnClickListener(this);

        LinearLayout.LayoutParams chartLayoutParams = (LinearLayout.LayoutParams) findView
                (view, R.id.ll_chart_container).getLayoutParams();
        // Changes the existing layout params in place, giving the chart container a 15dp left
        // margin and zero on the other three sides.
        chartLayoutParams.setMargins(DensityUtil.dpToPx(getHostContext(), 15.0F), 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_search:
                Bundle bundle = new Bundle();
                // The target screen receives type "community" with the community name under
                // "data", which here means something different than in newInstance, where "data"
                // holds the trend object.
                bundle.putString("type", "community");
                bundle.putString("data", communityName);
                bundle.putString("id", communityId);
                goToOthers(SecondHandHouseMarketActivity.class, bundle);
                break;
        }
    }
}
