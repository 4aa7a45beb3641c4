/*
 * Handles a pick in the building-type wheel: the entry's label fills the building-type text and
 * its String id, one of ban, ta, banta or other, goes into the request's building_type field.
 */
package com.torneza.android.asset.activity;

import com.torneza.bean.OptionsBean;
import com.torneza.view.pickerview.OptionsPickerView;

import java.util.ArrayList;

class AddAssetMainActivity$4 implements OptionsPickerView.OnOptionsSelectListener {
  AddAssetMainActivity$4(AddAssetMainActivity activity, ArrayList list) {
    this.activity = activity;
    this.list = list;
  }
  final AddAssetMainActivity activity;
  
  final ArrayList list;
  
  @Override
  public void onOptionsSelect(int options1, int option2, int options3) {
    String buildingType = ((OptionsBean) list.get(options1)).getPickerViewText();
    activity.mTvBuildingType.setText(buildingType);
    activity.subscribeRequest.building_type = (String) ((OptionsBean) list.get(options1)).id;
  }
}
