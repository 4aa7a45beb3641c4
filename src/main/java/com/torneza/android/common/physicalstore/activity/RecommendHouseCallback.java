/*
 * Receives the recommended-house reply for MoreRecSecondHouseListActivity and writes its list into
 * that activity's adapter.
 */
package com.torneza.android.common.physicalstore.activity;

import com.torneza.android.common.physicalstore.model.MoreSecHouseBeans;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class RecommendHouseCallback extends LinkCallbackAdapter {
  final MoreRecSecondHouseListActivity activity;

  RecommendHouseCallback(MoreRecSecondHouseListActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object result, Response response, Throwable throwable) {
    handleRecommendResponse((BaseResultDataInfo<MoreSecHouseBeans>) result, response, throwable);
  }

  public void handleRecommendResponse(BaseResultDataInfo<MoreSecHouseBeans> result, Response<?> response, Throwable throwable) {

    // Items are replaced only when the result exists, errno is 0 and data is non-null. In every
    // other case, including a failed call, the list is left unchanged.
    if (result != null
        && result.getErrno() == 0) {
      if (result.getData() != null)
        activity.adapter.setItems(result.getData().getList());
    }
  }
}
