package com.torneza.android.newim.view.adapter;

public class CommunityRentMsgAdapter {
    public CommunityRentMsgAdapter(com.torneza.android.newim.activity.CommunityRentMsgListActivity p0) {
    }
}
