/*
 * Adapter for invite-friend rows. It gives the base adapter a single pairing of the
 * invite_social_friend_list_item layout with FriendInviteListFragment$ViewHolder, so every row
 * uses that layout and holder.
 */
package com.torneza.android.integralmall;

import android.content.Context;

import com.torneza.android.R;
import com.torneza.android.simplebase.BaseListAdapterExt;

import java.util.List;

public class FriendInviteListFragment$ListAdapter extends BaseListAdapterExt<InviteFriendListData.InviteFriendBean> {

    public FriendInviteListFragment$ListAdapter(Context context) {
        super(context);

    }

    @Override
    protected void onBindViewHolder(List<ViewBundle> dataList) {
        dataList.add(new ViewBundle(R.layout.invite_social_friend_list_item, FriendInviteListFragment$ViewHolder.class));
    }
}
