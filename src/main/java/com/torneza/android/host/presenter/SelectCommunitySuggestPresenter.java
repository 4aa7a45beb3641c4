/*
 * Requests community suggestions for a query within a city, keeping the call so it can be
 * cancelled. searchCommunities builds the call, stores it in suggestCall and enqueues a
 * SelectCommunitySuggestPresenter$1 that shows the results. clearSuggestions cancels the stored
 * call.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.contract.SelectCommunitySuggestContract;
import com.torneza.android.host.contract.SelectCommunitySuggestContract$View;
import com.torneza.android.host.contract.SelectCommunitySuggestContract$Presenter;
import com.torneza.android.host.net.response.HostNearbyCommunityResponse;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

public class SelectCommunitySuggestPresenter implements SelectCommunitySuggestContract$Presenter {
    /**
     * Package-private so SelectCommunitySuggestPresenter$1 can reach the view.
     */
    SelectCommunitySuggestContract$View view;
    /**
     * Only the latest search is kept; a new search overwrites it without cancelling the previous
     * one.
     */
    private HttpCall<HostNearbyCommunityResponse> suggestCall;

    public SelectCommunitySuggestPresenter(SelectCommunitySuggestContract$View view) {
        this.view = view;
    }

    @Override
    public void searchCommunities(String query, String city) {
        // The city comes first and the query second, the reverse of this method's parameters; the
        // third argument is always 0.
        suggestCall = APIService.createService(NetApiService$HostMode.class)
                .getSuggestCommunity(city, query, 0);
        suggestCall.enqueue(new SelectCommunitySuggestPresenter$1(this));
    }

    @Override
    public void clearSuggestions() {
        // Does nothing before the first search, while suggestCall is still null.
        if(suggestCall != null) {
            suggestCall.cancel();
        }
    }
}
