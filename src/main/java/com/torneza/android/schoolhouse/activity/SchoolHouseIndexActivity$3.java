/*
 * Error handler for the index request: when the subscriber reports a failure, the loading helper
 * switches to its error state.
 */
package com.torneza.android.schoolhouse.activity;

import com.torneza.net.Service.CommonSubcriber;

class SchoolHouseIndexActivity$3 implements CommonSubcriber.ErrorHandler {
  final SchoolHouseIndexActivity activity;

  SchoolHouseIndexActivity$3(SchoolHouseIndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError() {
    this.activity.loadingHelper.showError();
  }
}
