/*
 * Shows the community rent message list with HouseMessageAdapter's rows unchanged; only the
 * constructor's context type is narrowed to that activity.
 */
package com.torneza.android.newim.view.adapter;

import com.torneza.android.newim.activity.CommunityRentMsgListActivity;

/**
 * Rows of the {@link CommunityRentMsgListActivity} messages.
 */
public class CommunityRentMsgAdapter extends HouseMessageAdapter {
    public CommunityRentMsgAdapter(CommunityRentMsgListActivity activity) {
        super(activity);
    }
}
