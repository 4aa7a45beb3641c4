package com.torneza.android.schoolhouse.adapter;

public class SchoolAgentListAdapter {
    public void onItemClick(int p0, com.torneza.android.schoolhouse.model.AgentsBean p1, android.view.View p2) {
    }
    public void setItems(java.util.List<com.torneza.android.schoolhouse.model.AgentsBean> p0) {
    }
}
