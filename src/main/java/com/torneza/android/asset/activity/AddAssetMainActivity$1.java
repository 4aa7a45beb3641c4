/*
 * Handles a pick in the year wheel: options1 indexes the list built in initYearPicker, whose label
 * is the year's digits, so that label both fills the year text and parses cleanly into
 * build_finish_year.
 */
package com.torneza.android.asset.activity;

import com.torneza.bean.OptionsBean;
import com.torneza.view.pickerview.OptionsPickerView;

import java.util.ArrayList;

class AddAssetMainActivity$1 implements OptionsPickerView.OnOptionsSelectListener {
  AddAssetMainActivity$1(AddAssetMainActivity activity, ArrayList list) {
    this.activity = activity;
    this.list = list;
  }
  final AddAssetMainActivity activity;
  
  final ArrayList list;
  
  @Override
  public void onOptionsSelect(int options1, int option2, int options3) {
    String year = ((OptionsBean) list.get(options1)).getPickerViewText();
    activity.mTvHouseYear.setText(year);
    activity.subscribeRequest.build_finish_year = Integer.valueOf(year);
  }
}
