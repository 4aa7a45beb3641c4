package com.torneza.android.community.adapter;

import com.torneza.adapter.houselist.NewCommunityListAdapter;
import com.torneza.android.account.MyFollowCommunityListActivity;

/** The followed communities, shown with the community list's rows. */
public class MyFollowCommunityListAdapter extends NewCommunityListAdapter {
    public MyFollowCommunityListAdapter(MyFollowCommunityListActivity activity) {
        super(activity);
    }
}
