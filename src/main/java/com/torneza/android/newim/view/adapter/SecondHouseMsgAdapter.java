/*
 * Shows the second-hand message list with HouseMessageAdapter's rows unchanged; only the
 * constructor's context type is narrowed to that activity.
 */
package com.torneza.android.newim.view.adapter;

import com.torneza.android.newim.activity.SecondHouseMsgListActivity;

/**
 * Rows of the {@link SecondHouseMsgListActivity} messages.
 */
public class SecondHouseMsgAdapter extends HouseMessageAdapter {
    public SecondHouseMsgAdapter(SecondHouseMsgListActivity activity) {
        super(activity);
    }
}
