/*
 * Row-click handler for the search-subscription message list. It reads the owning activity's
 * messages list by position and branches on the house state. zai_shou opens the second-hand detail
 * screen and yi_shou the traded-house detail screen, each with the house code under the key "id".
 * ting_shou shows an off-sale toast instead of opening a screen.
 */
package com.torneza.android.newim.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.android.R;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.ToastUtil;

class SearchSubscriptionMessageListActivity$3 implements AdapterView.OnItemClickListener {
  final SearchSubscriptionMessageListActivity activity;

  SearchSubscriptionMessageListActivity$3(SearchSubscriptionMessageListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The list is read directly from the activity's package-private messages field, which
    // showMessages fills, and a row is used only when the list is non-empty and that row is
    // non-null.
    if (this.activity.messages != null && this.activity.messages.size() > 0
        && this.activity.messages.get(position) != null) {
      // 在售
      if (this.activity.messages.get(position).getHouseState().equals("zai_shou")) {
        String houseCodeString = this.activity.messages.get(position).getHouseCode();
        Bundle bundle = new Bundle();
        bundle.putString("id", houseCodeString);
        this.activity.goToOthers(SecondHandHouseDetailActivity.class, bundle);
      }
      // 已售
      else if (this.activity.messages.get(position).getHouseState().equals("yi_shou")) {
        Bundle bundle = new Bundle();
        bundle.putString("id", this.activity.messages.get(position).getHouseCode());
        this.activity.goToOthers(TradedHouseDetailActivity.class, bundle);
      }
      // 停售
      else if (this.activity.messages.get(position).getHouseState().equals("ting_shou")) {
        // No screen is opened for this state, and unlike the other message lists no statistics
        // event is sent on any tap.
        ToastUtil.showToast(UIUtils.getString(R.string.home_room_off_sell));
      }

    }
  }
}
