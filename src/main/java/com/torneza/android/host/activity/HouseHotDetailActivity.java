/*
 * Hosts three tab pages of one house's heat figures: browse, follow and showing counts.
 * initIntentData reads the house detail, delegation id and house code from the intent, and addTabs
 * forwards them to each tab fragment. The title area gets a chat button and a back button that
 * finishes the screen.
 */
package com.torneza.android.host.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.host.fragment.HouseHotBrowseCountFragment;
import com.torneza.android.host.fragment.HouseHotFollowCountFragment;
import com.torneza.android.host.fragment.HouseHotShowCountFragment;
import com.torneza.base.BaseTabPagerActivity;
import com.torneza.bean.HostHouseDetailInfo;
import com.torneza.middlewarelibrary.base.ChatCapionButtonFragment;

/**
 * 房源热度详情，分浏览、关注、带看三个标签页
 */
public class HouseHotDetailActivity extends BaseTabPagerActivity {
    private HostHouseDetailInfo houseDetail;
    private String delegationId;
    private String houseCode;
    private ChatCapionButtonFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_house_hot_detail);
    }

    @Override
    protected void initIntentData(Bundle extras) {
        // house_detail must be a HostHouseDetailInfo when present; a missing entry leaves
        // houseDetail null and the tabs receive null.
        houseDetail = (HostHouseDetailInfo) extras.getSerializable("house_detail");
        delegationId = extras.getString("delegation_id", "");
        houseCode = extras.getString("house_code", "");
    }

    private void initViews() {
        // Looks up views of activity_house_hot_detail, so it must run after initLayout has set the
        // content view.
        findViewById(R.id.top_back_iv).setOnClickListener(this);
        initChatFragment();
    }

    private void initChatFragment() {
        Bundle data = new Bundle();
        data.putInt("id", R.drawable.ic_host_conversation_white);
        chatFragment = new ChatCapionButtonFragment();
        chatFragment.setArguments(data);
        replaceFragment(R.id.activity_frame_title_fl, chatFragment, false);
    }

    @Override
    protected int onSetTintColor() {
        return R.color.tint_white_bg_ud;
    }

    @Override
    protected void addTabs() {
        // One bundle instance is shared by all three tabs, so each fragment receives the same
        // three values.
        Bundle data = new Bundle();
        data.putSerializable("house_detail", houseDetail);
        data.putString("delegation_id", delegationId);
        data.putString("house_code",houseCode);
        // Tab order here is the order of the pages: browse, follow, showing.
        addTab(createTabView(R.string.house_browse), HouseHotBrowseCountFragment.class, data);
        addTab(createTabView(R.string.house_follow), HouseHotFollowCountFragment.class, data);
        addTab(createTabView(R.string.house_show), HouseHotShowCountFragment.class, data);
    }

    private View createTabView(int strId) {
        // Inflated with no parent, so the returned view is not attached and its root layout
        // parameters are ignored.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_top_layout, null);
        ((TextView) view.findViewById(R.id.tab_top_text)).setText(strId);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_iv:
                finish();
                break;
        }
    }
}
