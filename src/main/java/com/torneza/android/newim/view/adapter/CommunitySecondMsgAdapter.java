package com.torneza.android.newim.view.adapter;

import com.torneza.android.newim.activity.CommunitySecondMsgListActivity;

public class CommunitySecondMsgAdapter {
    public CommunitySecondMsgAdapter(CommunitySecondMsgListActivity communitySecondMsgListActivity) {
    }
}
