package com.torneza.adapter;

import android.content.Context;

import com.torneza.adapter.houselist.NewCommunityListAdapter;

/** The community list's rows: the community cards of NewCommunityListAdapter. */
public class CommunityListAdapter extends NewCommunityListAdapter {

    public CommunityListAdapter(Context context) {
        super(context);
    }
}
