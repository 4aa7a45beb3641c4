/*
 * Handles community suggestions for SelectCommunitySuggestPresenter. onResponse casts the payload
 * to HostNearbyCommunityResponse, and onSuggestCommunitiesLoaded either lists the suggestions or
 * calls showLoading.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.net.response.HostNearbyCommunityResponse;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class SelectCommunitySuggestPresenter$1 extends LinkCallbackAdapter {
    SelectCommunitySuggestPresenter$1(SelectCommunitySuggestPresenter selectCommunitySuggestPresenter) {
        presenter = selectCommunitySuggestPresenter;
    }

    public void onSuggestCommunitiesLoaded(HostNearbyCommunityResponse communityResponse, Response<?> response, Throwable throwable)
    {
        // A null reply makes no view call. A missing data block, a nonzero errno, or a null or
        // empty list lead to showLoading. Only a non-empty list reaches showSuggestions, and
        // showError is never used here.
        if(communityResponse != null)
            if(communityResponse.data == null || communityResponse.errno != 0 || communityResponse.data.list == null || communityResponse.data.list.isEmpty())
                presenter.view.showLoading();
            else
                presenter.view.showSuggestions(communityResponse.data.list);
    }

    @Override
    public void onResponse(Object data, Response response, Throwable throwable)
    {
        onSuggestCommunitiesLoaded((HostNearbyCommunityResponse)data, response, throwable);
    }

    final SelectCommunitySuggestPresenter presenter;
}
