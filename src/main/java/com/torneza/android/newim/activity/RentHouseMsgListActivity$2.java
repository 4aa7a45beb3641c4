/*
 * Network callback for the rent-house notice request. It passes every response to the owning
 * activity's showMessages, whether or not the call succeeded.
 */
package com.torneza.android.newim.activity;

import com.torneza.bean.MessageLists;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class RentHouseMsgListActivity$2 extends LinkCallbackAdapter {
  final RentHouseMsgListActivity activity;

  RentHouseMsgListActivity$2(RentHouseMsgListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Object result, Response response, Throwable error) {
    // The untyped result is cast to BaseResultDataInfo and the response and error are passed along
    // untouched, but handleResponse uses only the result, so a failed call reaches showMessages as
    // whatever result the adapter supplies.
    handleResponse((BaseResultDataInfo) result, response, error);
  }

  public void handleResponse(BaseResultDataInfo<MessageLists> messageLists, Response<?> response, Throwable error) {
    this.activity.showMessages(messageLists);
  }
}
