/*
 * Reads listType from the launching intent, 0 when absent, in onCreate. For 0 it creates a
 * followed-house push protocol, and for 1 a followed-community one, each with a null callback. Any
 * other value creates nothing.
 */
package com.cydetec.sh.android.activity;

import android.os.Bundle;

import com.cydetec.sh.android.protocol.PushFollowCommunityProtocol;
import com.cydetec.sh.android.protocol.PushFollowHouseProtocol;

public class PushFollowSecondHandHouseActivity extends BaseActivityForTheme {
    private int listType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listType = getIntent().getIntExtra("listType", 0);
        switch (listType) {
            case 0:
                new PushFollowHouseProtocol().setonCallBackListener(null);
                break;
            case 1:
                new PushFollowCommunityProtocol().setonCallBackListener(null);
                break;
            default:
                break;
        }
    }

}
