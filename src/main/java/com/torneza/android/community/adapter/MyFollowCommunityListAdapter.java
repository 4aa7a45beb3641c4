package com.torneza.android.community.adapter;

public class MyFollowCommunityListAdapter {
    public MyFollowCommunityListAdapter(com.torneza.android.account.MyFollowCommunityListActivity p0) {
    }
    public void notifyDataSetChanged() {
    }
}
