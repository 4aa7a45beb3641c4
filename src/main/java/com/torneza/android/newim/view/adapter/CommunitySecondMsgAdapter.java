/*
 * Shows the community second-hand message list with HouseMessageAdapter's rows unchanged; only the
 * constructor's context type is narrowed to that activity.
 */
package com.torneza.android.newim.view.adapter;

import com.torneza.android.newim.activity.CommunitySecondMsgListActivity;

/**
 * Rows of the {@link CommunitySecondMsgListActivity} messages.
 */
public class CommunitySecondMsgAdapter extends HouseMessageAdapter {
    public CommunitySecondMsgAdapter(CommunitySecondMsgListActivity activity) {
        super(activity);
    }
}
