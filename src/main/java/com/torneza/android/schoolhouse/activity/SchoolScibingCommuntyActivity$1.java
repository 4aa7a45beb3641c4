/*
 * Callback for one page of the school community list: the base adapter's onResponse runs first,
 * then whatever data arrived, null included, goes to the activity through access$3200, and
 * showCommunities treats null as an empty page.
 */
package com.torneza.android.schoolhouse.activity;

import com.torneza.android.schoolhouse.model.SchoolScibingCommuntyLists;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class SchoolScibingCommuntyActivity$1 extends LinkCallbackAdapter<BaseResultDataInfo<SchoolScibingCommuntyLists>> {
  final SchoolScibingCommuntyActivity activity;

  SchoolScibingCommuntyActivity$1(SchoolScibingCommuntyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(BaseResultDataInfo<SchoolScibingCommuntyLists> data, Response<?> response, Throwable t) {
    super.onResponse(data, response, t);
    SchoolScibingCommuntyActivity.access$3200(this.activity, data);
  }
}
