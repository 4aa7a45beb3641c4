/*
 * Click listener given to the activity's LoadingHelper; each click re-runs loadAreaDetail, which
 * shows loading again and requests the detail again.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;

class SchoolAreaDetailActivity$2 implements View.OnClickListener {
  final SchoolAreaDetailActivity activity;
  SchoolAreaDetailActivity$2(SchoolAreaDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.loadAreaDetail();
  }
}
