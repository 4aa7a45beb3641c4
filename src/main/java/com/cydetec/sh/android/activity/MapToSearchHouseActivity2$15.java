/*
 * Handles taps on rows of the filter option list. Each tap first clears the map markers, then acts
 * on the key of the SorlCode that the adapter holds at that position. Keys "f", "v", "c" and "t"
 * flip both the row's checkbox and the item's isChecked flag. Keys "a", "u" and "y" pass the
 * matching adapter list to the activity's saveSelected and then refresh the whole list.
 */
package com.cydetec.sh.android.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.SorlCode;

class MapToSearchHouseActivity2$15
  implements AdapterView.OnItemClickListener
{
  /**
   * Activity whose adapter, marker clearing and selection helper each tap works on.
   */
  final MapToSearchHouseActivity2 activity;

  MapToSearchHouseActivity2$15(MapToSearchHouseActivity2 paramMapToSearchHouseActivity2)
  {
    this.activity = paramMapToSearchHouseActivity2;
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    VdsAgent.onItemClick(this, paramAdapterView, paramView, paramInt, paramLong);
    // Markers are cleared before the switch, so even a tap whose key matches no case removes them.
    this.activity.clearMarker();
    SorlCode localSorlCode = this.activity.sgadapter.getItem(paramInt);
    CheckBox localCheckBox = (CheckBox)paramView.findViewById(R.id.option_check);
    // The key is read through a second getItem call at the same position, so it belongs to the
    // same item as localSorlCode; a null key would throw NullPointerException, as any string
    // switch does.
    switch (this.activity.sgadapter.getItem(paramInt).key)
    {
    case "f":
      localCheckBox.setChecked(!localCheckBox.isChecked());
      localSorlCode.isChecked = !localSorlCode.isChecked;
      break;
    case "a":
      this.activity.saveSelected(this.activity.sgadapter.acreages, this.activity.sgadapter, paramView, paramInt);
      this.activity.sgadapter.notifyDataSetChanged();
      break;
    case "u":
      this.activity.saveSelected(this.activity.sgadapter.u, this.activity.sgadapter, paramView, paramInt);
      this.activity.sgadapter.notifyDataSetChanged();
      break;
    case "y":
      this.activity.saveSelected(this.activity.sgadapter.house_year, this.activity.sgadapter, paramView, paramInt);
      this.activity.sgadapter.notifyDataSetChanged();
      break;
    case "v":
    case "c":
    case "t":
      // For these keys the item is taken from the adapter's list field, not from getItem, and no
      // notifyDataSetChanged follows, because the visible checkbox has already been toggled
      // directly.
      localCheckBox.setChecked(!localCheckBox.isChecked());
      SorlCode localSorlCode2 = this.activity.sgadapter.list.get(paramInt);
      localSorlCode2.isChecked = !this.activity.sgadapter.list.get(paramInt).isChecked;
      break;
    default:
      break;
    }
  }
}
