package com.torneza.android.newim.view.adapter;

public class SecondHouseMsgAdapter {
    public SecondHouseMsgAdapter(com.torneza.android.newim.activity.SecondHouseMsgListActivity p0) {
    }
}
