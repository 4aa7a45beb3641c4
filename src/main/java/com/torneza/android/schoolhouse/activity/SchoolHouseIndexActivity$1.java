/*
 * Click listener given to the loading helper; a click reruns the activity's loadData, which shows
 * loading and requests the index again.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;

class SchoolHouseIndexActivity$1 implements View.OnClickListener {
  final SchoolHouseIndexActivity activity;

  SchoolHouseIndexActivity$1(SchoolHouseIndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.loadData();
  }
}
