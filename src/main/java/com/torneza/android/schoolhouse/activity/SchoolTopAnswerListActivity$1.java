/*
 * Callback for one page of school answers: after the base adapter's onResponse, the reply, null
 * included, goes to showAnswers through access$3200, which treats null as an empty page.
 */
package com.torneza.android.schoolhouse.activity;

import com.torneza.android.schoolhouse.model.SchoolDetailQAList;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class SchoolTopAnswerListActivity$1 extends LinkCallbackAdapter<BaseResultDataInfo<SchoolDetailQAList>> {
  final SchoolTopAnswerListActivity activity;

  SchoolTopAnswerListActivity$1(SchoolTopAnswerListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(BaseResultDataInfo<SchoolDetailQAList> data, Response<?> response, Throwable t) {
    super.onResponse(data, response, t);
    SchoolTopAnswerListActivity.access$3200(this.activity, data);
  }
}
