/*
 * Handles a pick in the three-column room wheel: it joins the three selected labels into the
 * house-type text and copies each entry's Integer id into the bedroom, hall and bathroom counts of
 * the activity's request.
 */
package com.torneza.android.asset.activity;

import com.torneza.bean.OptionsBean;
import com.torneza.view.pickerview.OptionsPickerView;

import java.util.ArrayList;

class AddAssetMainActivity$2 implements OptionsPickerView.OnOptionsSelectListener {
  AddAssetMainActivity$2(AddAssetMainActivity activity, ArrayList roomOneList, ArrayList roomTwoList, ArrayList roomThreeList) {
    this.activity = activity;
    this.roomOneList = roomOneList;
    this.roomTwoList = roomTwoList;
    this.roomThreeList = roomThreeList;
  }
  final AddAssetMainActivity activity;
  
  final ArrayList roomOneList;
  
  final ArrayList roomTwoList;
  
  final ArrayList roomThreeList;
  
  @Override
  public void onOptionsSelect(int options1, int option2, int options3) {
    // The second and third columns each hold a single shared list at outer index 0, so option2 and
    // options3 always index that list whatever options1 is; picks 2, 1, 1 store ids 3, 1 and 1
    // because bedrooms start at 1.
    String room = ((OptionsBean) roomOneList.get(options1)).getPickerViewText()
                                 + ((OptionsBean) ((ArrayList) roomTwoList.get(0)).get(option2)).getPickerViewText()
                         + ((OptionsBean) ((ArrayList) ((ArrayList) roomThreeList.get(0)).get(0)).get(options3)).getPickerViewText();
    activity.mTvHouseType.setText(room);
    activity.subscribeRequest.frame_bedroom_num = (Integer) ((OptionsBean) roomOneList.get(options1)).id;
    activity.subscribeRequest.frame_hall_num = (Integer) ((OptionsBean) ((ArrayList) roomTwoList.get(0)).get(option2)).id;
    activity.subscribeRequest.frame_bathroom_num = (Integer) ((OptionsBean) ((ArrayList) ((ArrayList) roomThreeList.get(0)).get(0)).get(options3)).id;
  }
}
