/*
 * Callback for the admissions list request. onResponse narrows the raw result to the typed payload
 * and calls handleResponse. handleResponse lets the base adapter handle the response first, then
 * passes the payload to the activity's resultListener, which updates the screen.
 */
package com.torneza.android.schoolhouse.activity;

import com.torneza.android.schoolhouse.model.SchoolAdmissionsList;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class SchoolAdmissionsActivity$1 extends LinkCallbackAdapter {
  final SchoolAdmissionsActivity activity;
  
  SchoolAdmissionsActivity$1(SchoolAdmissionsActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onResponse(Object result, Response response, Throwable throwable) { handleResponse((BaseResultDataInfo)result, response, throwable); }
  
  public void handleResponse(BaseResultDataInfo<SchoolAdmissionsList> baseResultDataInfo, Response<?> response, Throwable throwable) {
    super.onResponse(baseResultDataInfo, response, throwable);
    // The activity's own listener decides between showing content and showing the empty state.
    this.activity.resultListener.onPostResult(baseResultDataInfo);
  }
}
