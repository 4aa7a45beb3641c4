package com.torneza.android.newim.view.adapter;

import com.torneza.android.newim.activity.RentHouseMsgListActivity;

public class RentHouseMsgAdapter {
    public RentHouseMsgAdapter(RentHouseMsgListActivity rentHouseMsgListActivity) {
    }
}
