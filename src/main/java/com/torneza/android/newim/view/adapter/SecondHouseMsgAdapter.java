package com.torneza.android.newim.view.adapter;

import com.torneza.android.newim.activity.SecondHouseMsgListActivity;

public class SecondHouseMsgAdapter {
    public SecondHouseMsgAdapter(SecondHouseMsgListActivity secondHouseMsgListActivity) {
    }
}
