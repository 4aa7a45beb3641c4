package com.torneza.android.community.adapter;

import com.torneza.android.account.MyFollowCommunityListActivity;

public class MyFollowCommunityListAdapter {
    public MyFollowCommunityListAdapter(MyFollowCommunityListActivity myFollowCommunityListActivity) {
    }
    public void notifyDataSetChanged() {
    }
}
