package com.torneza.android.host.adapter;

public class HostHouseEventAdapter {
    public HostHouseEventAdapter(com.torneza.android.host.activity.HouseEventListActivity p0) {
    }
}
