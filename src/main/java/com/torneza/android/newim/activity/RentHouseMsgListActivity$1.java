/*
 * Title-bar text action for the rent-house notice screen. When tapped, it opens
 * MyFollowRentHouseListActivity through the owning activity and then uploads a statistics event.
 */
package com.torneza.android.newim.activity;

import android.view.View;

import com.torneza.android.account.MyFollowRentHouseListActivity;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class RentHouseMsgListActivity$1 extends MyTitleBar.TextAction {
  final RentHouseMsgListActivity activity;

  RentHouseMsgListActivity$1(RentHouseMsgListActivity activity, String text) {
    super(text);
    this.activity = activity;
  }

  @Override
  public void performAction(View v) {
    this.activity.goToOthers(MyFollowRentHouseListActivity.class);
    DigUploadHelper.uploadEventCode10288();
  }
}
