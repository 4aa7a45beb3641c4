package com.torneza.android.host.adapter;

import com.torneza.android.host.activity.HouseEventListActivity;

public class HostHouseEventAdapter {
    public HostHouseEventAdapter(HouseEventListActivity houseEventListActivity) {
    }
}
