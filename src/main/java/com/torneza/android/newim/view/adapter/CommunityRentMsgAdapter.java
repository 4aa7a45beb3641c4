package com.torneza.android.newim.view.adapter;

import com.torneza.android.newim.activity.CommunityRentMsgListActivity;

public class CommunityRentMsgAdapter {
    public CommunityRentMsgAdapter(CommunityRentMsgListActivity communityRentMsgListActivity) {
    }
}
