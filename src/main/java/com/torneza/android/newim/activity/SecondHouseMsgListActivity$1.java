/*
 * Title-bar text action for the second-hand house notice screen. When tapped, it opens
 * MyFollowSecondHouseListActivity through the owning activity and then uploads a statistics event.
 */
package com.torneza.android.newim.activity;

import android.view.View;

import com.torneza.android.account.MyFollowSecondHouseListActivity;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class SecondHouseMsgListActivity$1 extends MyTitleBar.TextAction {
  final SecondHouseMsgListActivity activity;

  SecondHouseMsgListActivity$1(SecondHouseMsgListActivity activity, String text) {
    super(text);
    this.activity = activity;
  }

  @Override
  public void performAction(View v) {
    this.activity.goToOthers(MyFollowSecondHouseListActivity.class);
    DigUploadHelper.uploadEventCode10288();
  }
}
