/*
 * Title-bar text action for the search-subscription message screen. When tapped, it opens
 * MySearchSubscribeListActivity through the owning activity.
 */
package com.torneza.android.newim.activity;

import android.view.View;

import com.torneza.android.account.MySearchSubscribeListActivity;
import com.torneza.middlewarelibrary.view.MyTitleBar;

class SearchSubscriptionMessageListActivity$1 extends MyTitleBar.TextAction {
  final SearchSubscriptionMessageListActivity activity;

  SearchSubscriptionMessageListActivity$1(SearchSubscriptionMessageListActivity activity, String text) {
    super(text);
    this.activity = activity;
  }

  @Override
  public void performAction(View v) {
    this.activity.goToOthers(MySearchSubscribeListActivity.class);
  }
}
