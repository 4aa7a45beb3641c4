/*
 * Drives the houses tab of the community detail: a radio group switches one merged list between
 * recommended second-hand houses and rental houses, each capped at three, with a footer showing
 * either an empty message or a link to the full second-hand listing. initData builds both row
 * adapters over lists this container owns, setAdapter places both between title and footer, and
 * bindData fills the lists and selects the second-hand view. The radio choice and the data then
 * decide which adapter is enabled. setAdapter must come before bindData and before any radio
 * change.
 */
package com.module.house.community.container;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.framework.component.module.community.bean.CommunityDetailData;
import com.framework.component.module.homepage.adapter.RecommendHouseAdapter;
import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.framework.component.module.util.MergeAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.CommunityProperty;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.module.house.rent.adapter.RecommendRentHousesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区详情_房源Tab
 */
public class CommunityDetailHousesContainer extends BaseCommunityDetailContainer implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private CommunityDetailData detailData;
    /**
     * Set on each bindData call, possibly to null, and read by the more-link click to build the
     * listing request.
     */
    private CommunityProperty property;

    // This view contain radio type such as second hand, rent.
    private RadioGroup typeGroup;
    // This views compatible the empty data or more data text hint
    private TextView emptyView;
    private TextView moreView;

    /**
     * True when the last non-empty list received for that type held more than three entries.
     */
    private boolean hasMoreSecondHand = false,
            hasMoreRent = false;

    /**
     * Both adapters hold the lists below by reference, which is why those lists are only ever
     * cleared and refilled.
     */
    private BaseAdapter houseAdapter, rentAdapter;

    private List<ListBean> secondHandHouses, rentHouses;

    public CommunityDetailHousesContainer(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_community_detail_houses, null);
        titleView = rootView.findViewById(R.id.ll_community_detail_title);
        titleView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        typeGroup = (RadioGroup) rootView.findViewById(R.id.radio_group_houses_type);
        footerView = rootView.findViewById(R.id.ll_community_detail_footer);
        footerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        emptyView = (TextView) rootView.findViewById(R.id.text_empty);
        moreView = (TextView) rootView.findViewById(R.id.text_more_second_hand_houses);
        moreView.setOnClickListener(this);
        // The default choice is checked before the listener is attached, so no callback fires here
        // while the merge adapter used by the show methods is not yet set.
        typeGroup.check(R.id.radio_button_second_hand);
        typeGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData(Context context) {
        secondHandHouses = new ArrayList<>();
        rentHouses = new ArrayList<>();
        houseAdapter = new RecommendHouseAdapter(context, secondHandHouses);
        rentAdapter = new RecommendRentHousesAdapter(context, rentHouses);
    }

    @Override
    public void setAdapter(MergeAdapter adapter) {
        super.setAdapter(adapter);
        adapter.addView(titleView);
        // Both house adapters sit between title and footer; the show methods enable at most one of
        // them at a time.
        adapter.addAdapter(houseAdapter);
        adapter.addAdapter(rentAdapter);
        adapter.addView(footerView);
    }

    public void bindData(CommunityDetailData data) {
        List<ListBean> newSecondHandHouses = data.getRecommendHouses();
        List<ListBean> newRentHouses = data.getRecommendRentHouses();
        property = data.getProperty();

        // An empty or missing list keeps the houses shown before. Example: 7 rentals keep the
        // first 3 and set hasMoreRent; 2 rentals keep both and clear it.
        if (newSecondHandHouses != null && newSecondHandHouses.size() != 0) {
            this.secondHandHouses.clear();
            hasMoreSecondHand = newSecondHandHouses.size() > 3;
            this.secondHandHouses.addAll(hasMoreSecondHand ? newSecondHandHouses.subList(0, 3) : newSecondHandHouses);
        }
        if (newRentHouses != null && newRentHouses.size() != 0) {
            this.rentHouses.clear();
            hasMoreRent = newRentHouses.size() > 3;
            this.rentHouses.addAll(hasMoreRent ? newRentHouses.subList(0, 3) : newRentHouses);
        }

        // by default
        showSecondHand();
    }

    private void showSecondHand() {
        if (secondHandHouses == null || secondHandHouses.size() == 0) {
            showEmpty("没有更多在售房源");
        } else {
            adapter.setAdapterEnabled(houseAdapter, true);
            adapter.setAdapterEnabled(rentAdapter, false);
            // The more link appears only when more than three second-hand houses were received.
            moreView.setVisibility(hasMoreSecondHand ? View.VISIBLE : View.GONE);
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    private void showRent() {
        if (rentHouses != null && rentHouses.size() != 0) {
            adapter.setAdapterEnabled(houseAdapter, false);
            adapter.setAdapterEnabled(rentAdapter, true);
            // The more link stays hidden in rent mode because its click handler always opens the
            // second-hand listing.
            moreView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            showEmpty("没有更多在租房源");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Disables both adapters so only the title and footer remain; callers notify the merge adapter
     * afterwards.
     */
    private void showEmpty(String text) {
        adapter.setAdapterEnabled(houseAdapter, false);
        adapter.setAdapterEnabled(rentAdapter, false);
        moreView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(text);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Without a property or a non-empty city code the click does nothing; otherwise the
        // property number, name and city code are passed to the second-hand listing.
        if (property == null || TextUtils.isEmpty(property.cityCode)) {
            return;
        }
        Intent intent = new Intent(context, SecondHandListActivity.class);
        intent.putExtra("propertyNo", property.propertyNo);
        intent.putExtra("propertyName", property.propertyName);
        intent.putExtra("cityCode", property.cityCode);
        intent.putExtra("to_second_hand_type", 1);
        context.startActivity(intent);
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        // Any id other than the two house types is ignored.
        switch (checkedId) {
            case R.id.radio_button_second_hand:
                showSecondHand();
                break;
            case R.id.radio_button_rent:
                showRent();
                break;
            default:
                break;
        }
    }
}
