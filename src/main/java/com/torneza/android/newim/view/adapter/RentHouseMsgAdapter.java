package com.torneza.android.newim.view.adapter;

public class RentHouseMsgAdapter {
    public RentHouseMsgAdapter(com.torneza.android.newim.activity.RentHouseMsgListActivity p0) {
    }
}
