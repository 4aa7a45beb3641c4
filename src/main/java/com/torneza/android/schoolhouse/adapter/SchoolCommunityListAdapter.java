package com.torneza.android.schoolhouse.adapter;

public class SchoolCommunityListAdapter {
    public SchoolCommunityListAdapter(com.torneza.android.schoolhouse.activity.NewCommunityListActivity p0) {
    }
    public java.lang.String getItem(int p0) {
        return null;
    }
}
