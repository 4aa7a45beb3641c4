/*
 * Network callback for the search-subscription message request. Each response is passed to the
 * owning activity's showMessages, which also dismisses the progress bar.
 */
package com.torneza.android.newim.activity;

import com.torneza.bean.SearchSubscriptionMessageLists;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class SearchSubscriptionMessageListActivity$2 extends LinkCallbackAdapter {
  final SearchSubscriptionMessageListActivity activity;

  SearchSubscriptionMessageListActivity$2(SearchSubscriptionMessageListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Object result, Response response, Throwable error) {
    // The untyped result is cast to BaseResultDataInfo, and handleResponse ignores the response
    // and the error, so a failed call is handled the same way as an empty one.
    handleResponse((BaseResultDataInfo) result, response, error);
  }

  public void handleResponse(BaseResultDataInfo<SearchSubscriptionMessageLists> messageLists, Response<?> response, Throwable error) {
    this.activity.showMessages(messageLists);
  }
}
