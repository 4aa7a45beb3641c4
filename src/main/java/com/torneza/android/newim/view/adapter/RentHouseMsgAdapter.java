/*
 * Shows the rent message list with HouseMessageAdapter's rows unchanged; only the constructor's
 * context type is narrowed to that activity.
 */
package com.torneza.android.newim.view.adapter;

import com.torneza.android.newim.activity.RentHouseMsgListActivity;

/**
 * Rows of the {@link RentHouseMsgListActivity} messages.
 */
public class RentHouseMsgAdapter extends HouseMessageAdapter {
    public RentHouseMsgAdapter(RentHouseMsgListActivity activity) {
        super(activity);
    }
}
