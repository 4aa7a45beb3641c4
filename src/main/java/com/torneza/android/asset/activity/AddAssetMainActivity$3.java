/*
 * Handles a pick in the orientation wheel: the chosen entry's label fills the orientation text,
 * and its String id, such as east for index 0, becomes the request's orientation, which
 * validateForm requires to be non-empty.
 */
package com.torneza.android.asset.activity;

import com.torneza.bean.OptionsBean;
import com.torneza.view.pickerview.OptionsPickerView;

import java.util.ArrayList;

class AddAssetMainActivity$3 implements OptionsPickerView.OnOptionsSelectListener {
  AddAssetMainActivity$3(AddAssetMainActivity activity, ArrayList list) {
    this.activity = activity;
    this.list = list;
  }
  final AddAssetMainActivity activity;
  
  final ArrayList list;
  
  @Override
  public void onOptionsSelect(int options1, int option2, int options3) {
    String orientation = ((OptionsBean) list.get(options1)).getPickerViewText();
    activity.mTvHouseOrientation.setText(orientation);
    activity.subscribeRequest.orientation = (String) ((OptionsBean) list.get(options1)).id;
  }
}
