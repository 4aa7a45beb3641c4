package com.torneza.android.schoolhouse.adapter;

public class SchoolAgentListAdapter {
    public void setItems(java.util.List<com.torneza.android.schoolhouse.model.AgentsBean> p0) {
    }
    public void onItemClick(int p0, com.torneza.android.schoolhouse.model.AgentsBean p1, android.view.View p2) {
    }
}
