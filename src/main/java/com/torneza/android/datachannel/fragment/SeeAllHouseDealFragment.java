/*
 * Shows a one-line row built from the card's display name; a tap anywhere on the row opens
 * TradedSearchHouseListActivity with the query string. newInstance packs both values into the
 * arguments, onCreate unpacks them and onCreateView draws the row, so the fragment must be made
 * through newInstance for either value to be set.
 */
package com.torneza.android.datachannel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.tradedhouse.activity.TradedSearchHouseListActivity;
import com.torneza.bean.DataChannelDataInfo;

/**
 * The "see all deals" row of the market screen: it names the region of the card and opens the
 * traded-house list searched by the screen's query.
 */
public class SeeAllHouseDealFragment extends com.torneza.middlewarelibrary.base.BaseFragment {

    private DataChannelDataInfo.DataCard card;
    private String queryStr;

    public static SeeAllHouseDealFragment newInstance(DataChannelDataInfo.DataCard card, String queryStr) {
        SeeAllHouseDealFragment fragment = new SeeAllHouseDealFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", card);
        bundle.putString("query_str", queryStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reading from the arguments lets the values come back when the system recreates the
            // fragment, which plain fields alone would not; a missing "data" key yields null,
            // which onCreateView tolerates.
            card = (DataChannelDataInfo.DataCard) getArguments().getSerializable("data");
            queryStr = getArguments().getString("query_str");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_see_all_house_deal, container, false);
        TextView title = (TextView) rootView.findViewById(R.id.tv_see_all_deal);
        // Without a card or a display name, the title keeps the layout's own text.
        if (card != null && card.display_name != null) {
            title.setText(getString(R.string.see_all_house_deal, card.display_name));
        }
        rootView.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();
        bundle.putString("query_str", queryStr);
        goToOthers(TradedSearchHouseListActivity.class, bundle);
    }
}
