/*
 * Network callback for the second-hand house notice request. Every response, successful or not, is
 * forwarded to the owning activity's showMessages.
 */
package com.torneza.android.newim.activity;

import com.torneza.bean.MessageLists;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class SecondHouseMsgListActivity$2 extends LinkCallbackAdapter {
  final SecondHouseMsgListActivity activity;

  SecondHouseMsgListActivity$2(SecondHouseMsgListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Object result, Response response, Throwable error) {
    // The untyped result is cast to BaseResultDataInfo. handleResponse uses only that result and
    // drops the response and the error.
    handleResponse((BaseResultDataInfo) result, response, error);
  }

  public void handleResponse(BaseResultDataInfo<MessageLists> messageLists, Response<?> response, Throwable error) {
    this.activity.showMessages(messageLists);
  }
}
