package com.torneza.android.newim.view.adapter;

public class CommunitySecondMsgAdapter {
    public CommunitySecondMsgAdapter(com.torneza.android.newim.activity.CommunitySecondMsgListActivity p0) {
    }
}
